/*
 * The camera is opened in onResume and released in onPause, while the surface callbacks track the
 * SurfaceHolder. startPreview works only once both exist, so both paths call it and whichever
 * comes second starts the preview. The shutter button requests a JPEG, and savePhoto writes it to
 * the cache and finishes with RESULT_OK.
 */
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
 * The camera is held while the screen is resumed; its preview runs while the surface exists.
 */
public class IdCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder surfaceHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_camera;
    }

    @Override
    public void initView() {
        ((SurfaceView) findViewById(R.id.sv_camera)).getHolder().addCallback(this);
        findViewById(R.id.btn_take).setOnClickListener(v -> {
            if (camera != null) {
                // Only the third, JPEG callback is set; the shutter and raw callbacks are null.
                camera.takePicture(null, null, (data, c) -> savePhoto(data));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable. The
            // failure is only logged, so camera stays null and the shutter button does nothing.
            camera = Camera.open();
        } catch (RuntimeException e) {
            LogUtil.log("IdCameraActivity", String.valueOf(e.getMessage()));
        }
        startPreview();
    }

    @Override
    public void onPause() {
        if (camera != null) {
            // Released on every pause so other apps can open the camera. The field is cleared so
            // the click handler and startPreview see that it is gone.
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    public void startPreview() {
        if (camera == null || surfaceHolder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            LogUtil.log("IdCameraActivity", String.valueOf(e.getMessage()));
        }
    }

    /** Writes the camera's JPEG bytes to a file in the cache and returns its path. */
    public void savePhoto(byte[] data) {
        // A timestamped name, ktp_<millis>.jpg, gives each shot its own file in the cache.
        File file = new File(getCacheDir(), "ktp_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            ToastUtil.show("Silakan mengambil gambar lain");
            // On a write failure no result is set and the screen stays open for another shot.
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("xxx", file.getPath()));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so a later startPreview does not attach the camera to a destroyed surface.
        surfaceHolder = null;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
