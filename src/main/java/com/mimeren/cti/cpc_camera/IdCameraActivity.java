package com.mimeren.cti.cpc_camera;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.LogUtil;
import unnamed.ToastUtil;

/**
 * Takes the KTP photo with the device's camera and returns the JPEG file's path in the "xxx" extra.
 */
public class IdCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    public Camera camera;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_camera;
    }

    @Override
    public void initView() {
        ((SurfaceView) findViewById(R.id.sv_camera)).getHolder().addCallback(this);
        findViewById(R.id.btn_take).setOnClickListener(v -> camera.takePicture(null, null, (data, c) -> savePhoto(data)));
    }

    public void savePhoto(byte[] data) {
        File file = new File(getCacheDir(), "ktp_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            ToastUtil.show("Silakan mengambil gambar lain");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("xxx", file.getPath()));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.log("IdCameraActivity", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
