/*
 * Drives the ID-card photo step of a verification flow: once camera permission is granted and the
 * dialog is confirmed, a photo is taken, compressed, JPEG-encoded and sent to a recognition
 * service, and the returned ID number and name fill the two text fields. The flag ocrDone is set
 * when recognition succeeds and cleared when the photo is deleted, and it gates the next button.
 * Pressing next submits both fields, then reloads user details and routes on their verification
 * flags. A loading indicator shown before a request chain is hidden when that chain ends in
 * success or error.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.BusinessStatusBean;
import com.mimeren.cti.cpc_bean.UserDetailBean;
import com.mimeren.cti.cpc_camera.IdCameraActivity;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import unnamed.AppState;
import unnamed.Analytics;
import unnamed.Base64Util;
import unnamed.ImageUtil;
import unnamed.LogUtil;
import unnamed.Navigator;
import unnamed.PermissionHelper;
import unnamed.RxSchedulers;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.BaseDialog;
import unnamed.DialogBuilder;
import unnamed.ConvertListener;
import unnamed.DialogViewHolder;
import io.reactivex.functions.Consumer;

public class OcrVerifyActivity extends BaseActivity{


    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.btn_next)
    public Button btn_next;
    @BindView(R.id.et_ktp)
    public EditText et_ktp;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.tv_center)
    public TextView tv_center;
    @BindView(R.id.tv_photo)
    public TextView tv_photo;
    @BindView(R.id.iv_photo)
    public ImageView iv_photo;
    @BindView(R.id.cl_photo)
    public FrameLayout cl_photo;

    /**
     * Request code for a photo file result; onActivityResult tells the two photo sources apart by
     * comparing against this and requestIdCamera.
     */
    public final int requestPhotoFile = 1003;
    /**
     * Must point to an existing file before a requestPhotoFile result arrives; otherwise that
     * result is only logged.
     */
    public File photoFile;
    public final int requestIdCamera = 1004;
    /**
     * Gate for nextClick: true only after a recognition response filled the fields, reset by
     * delImgClick.
     */
    public boolean ocrDone;

    @Override
    public void initView() {
        tv_title_title.setText("Unggah Foto（2/4）");
        tv_money.setText("2.000.000");

        // The span offsets below are tied to this exact text, which is 61 characters long: 0 to 1
        // colours the leading asterisk, and 38 to 61 colours "Keberhasilan Hingga 20%". If the
        // text is changed, the offsets must be updated, because SpannableStringBuilder throws
        // IndexOutOfBoundsException when a span ends past its length.
        SpannableStringBuilder builder = new SpannableStringBuilder("* Foto KTP yg Jelas Akan Meningkatkan Keberhasilan Hingga 20%");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_button));
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, 38, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_center.setText(builder);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_title_customer})
    public void customerClick(View view) {
        startActivity(new Intent(context, CustomerActivity.class));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.iv_del_img,})
    public void delImgClick(View view){
        // Restores the empty-photo placeholder and disables next, so the user must take and
        // recognize a new photo before submitting again.
        iv_photo.setVisibility(View.VISIBLE);
        tv_photo.setVisibility(View.VISIBLE);
        cl_photo.setBackground(getResources().getDrawable(R.drawable.photo_bg));
        btn_next.setBackground(getResources().getDrawable(R.drawable.ocr_login_unclick_btn));
        btn_next.setClickable(false);
        ocrDone=false;
    }

    // 识别身份证
    public final void recognizeKtpBitmap(final Bitmap bitmap) {
        // Compression and encoding of a full-size bitmap run off the UI thread; the failure toast
        // is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] photoData = null;
                ByteArrayOutputStream outputStream = null;
                try {
                    outputStream = new ByteArrayOutputStream();
                    // Quality 100 keeps the JPEG as close to the bitmap as the format allows, at
                    // the cost of a larger upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    // Closing here and again in finally is harmless, since closing a
                    // ByteArrayOutputStream has no effect and its bytes stay readable.
                    outputStream.close();

                    photoData = outputStream.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // If encoding threw, photoData stays null, no recognition request is sent and the
                // user is asked for another photo.
                if (photoData != null) {
                    String data = Base64Util.encode(photoData);
                    // Strips line breaks that a Base64 encoder may insert, so the payload is one
                    // continuous string.
                    data = data.replaceAll("\r|\n*", "");
                    // The service receives a data URI; the prefix is added only if missing, so it
                    // is never doubled.
                    if (!data.startsWith("data:image/jpeg;base64,")) {
                        data = "data:image/jpeg;base64," + data;
                    }
                    addDisposable(apiService.recognizeKtp(data)
                            .compose(RxSchedulers.applySchedulers())
                            .compose(CommonHandleResult.handleResult())
                            .subscribeWith(new CommonSubscriber<BusinessStatusBean>() {
                                @Override
                                public void onNext(BusinessStatusBean o) {
                                    hideLoading();
                                    // The recognized values are editable, and nextClick submits
                                    // whatever the fields hold at that moment.
                                    et_ktp.setText(o.idNo);
                                    et_name.setText(o.name);
                                    btn_next.setClickable(true);
                                    btn_next.setBackground(getResources().getDrawable(R.drawable.ocr_btn2));
                                    ocrDone = true;
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    hideLoading();
                                }
                            }));
                } else {
                    runOnUiThread(() -> {
                        hideLoading();
                        ToastUtil.show("Silakan mengambil gambar lain");
                    });
                }
            }
        }).start();
    }


    /**
     * Maps the user's flags to AppState.verifyStatus by checking them in order, each failed check
     * ending the chain with its own code. Example: livenessStatus true, holdIdReslut "0",
     * matchResult "1" gives 6004. Every string field compared with equals must be non-null when it
     * is reached.
     */
    public final void routeByVerifyStatus(UserDetailBean bean) {
        // 解析用户的状态，然后进行页面跳转
        if (bean.livenessStatus) { // 已经活体验证了
            if (bean.holdIdReslut.equals("0")) { // 手持验证
                if (bean.matchResult.equals("0")) { // 验证
                    if (bean.bindCardStatus.equals("0")) {
                        AppState.verifyStatus = 6010;
                        Analytics.track("3clgeo");
                    } else {
                        AppState.verifyStatus = 6005;
                    }
                } else {
                    AppState.verifyStatus = 6004;
                }
            } else {
                AppState.verifyStatus = 6003;
            }
        } else {
            AppState.verifyStatus = 6002;
        }
        // Codes 6004, 6005 and 6010 move on to ContactsVerifyActivity and close this screen, while
        // 6002 and 6003 keep the user here. The loading indicator is hidden in both cases.
        if (AppState.verifyStatus >= 6004) {
            startActivity(new Intent(context, ContactsVerifyActivity.class));
            Navigator.finishActivity(context,this);
        }
        hideLoading();
    }

    public void loadUserDetail() {
        addDisposable(apiService.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<UserDetailBean>() {
                    @Override
                    public void onNext(UserDetailBean o) {
                        // Stored before routing so later screens can read the bank card number
                        // from AppState.
                        AppState.bankCardNumber = o.bankNo;
                        LogUtil.log("读取用户数据接口", "接口请求成功" + o.toString());
                        routeByVerifyStatus(o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                    }
                }));
    }

    public final void showCameraDialog() {
        DialogBuilder.create()
                .setLayoutId(R.layout.id_camera_dialog)
                .setDimAmount(0.94f)
                .setConvertListener(new ConvertListener() {
                    @Override
                    public void convertView(DialogViewHolder holder, final BaseDialog dialog) {

                        // Only the confirm button gets a listener; it starts the ID camera with
                        // requestIdCamera, so the photo comes back through onActivityResult.
                        holder.setOnClickListeners(new int[]{R.id.btn_confirm}, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.btn_confirm) {
                                    Intent intent = new Intent(OcrVerifyActivity.this, IdCameraActivity.class);
                                    intent.addCategory("android.intent.category.MY_CATEGORY");
                                    intent.putExtra("aaa","this is a message");
                                    startActivityForResult(intent, requestIdCamera);
                                    dialog.dismiss();
                                }
                            }
                        });

                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Returns a new bitmap and leaves the input as it is; filtering smooths the resampling. A
     * 90-degree turn swaps the sides, so 4000x3000 becomes 3000x4000.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @OnClick({R.id.btn_next,})
    public void nextClick(View view){
        // Taps before a successful recognition are ignored silently.
        if (ocrDone){
            String et_name1 = et_name.getText().toString();
            String et_ktp1 = et_ktp.getText().toString();
            // Both checks show the same toast, so the user is not told which field failed.
            if (!StringUtil.isValid(et_name1)){
                ToastUtil.show("Sesuai Dengan KTP");
                return;
            }
            if (!StringUtil.isValid(et_ktp1)){
                ToastUtil.show("Sesuai Dengan KTP");
                return;
            }
            showLoading();
            addDisposable(apiService.verifyKtp(et_ktp1,et_name1)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(CommonHandleResult.handleResult())
                    .subscribeWith(new CommonSubscriber<Boolean>() {
                        @Override
                        public void onNext(Boolean isSuccess) {
                            Analytics.track("svvvdx");
                                // The loading indicator stays up across both requests;
                                // routeByVerifyStatus or the detail error path hides it.
                                loadUserDetail();//认证成功之后请求用户详情
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.show(e.getMessage());
                            hideLoading();
                        }
                    }));
        }
    }

    @OnClick({R.id.cl_photo})
    public void photoClick(View view) {

        if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            // The request code 10003 must match the case in onRequestPermissionsResult, which
            // opens the camera dialog once permission is granted.
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 10003);
        } else {
            showCameraDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != requestPhotoFile) {
            if (requestCode == requestIdCamera){
                showLoading();
                // The camera activity returns the image path in the extra "xxx"; the compressor
                // reports the compressed file's path to this consumer.
                ImageUtil.compress(data.getStringExtra("xxx"), new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Bitmap bitmap = ImageUtil.decodeFile(new File(o.toString()));
                        //校验图片路径是否为空
                        if (!TextUtils.isEmpty(o.toString())) {
                            cl_photo.setBackground(new BitmapDrawable(bitmap));
                            iv_photo.setVisibility(View.GONE);
                            tv_photo.setVisibility(View.GONE);

                            // The loading indicator shown above is hidden by recognizeKtpBitmap's
                            // callbacks.
                            recognizeKtpBitmap(bitmap);
                        } else {
                            ToastUtil.show("Silakan mengambil gambar lain");
                            LogUtil.log("OCR识别", "请重新拍照获取图片！");
                            hideLoading();
                        }

                    }
                });
            }
        } else {
            showLoading();
            if (photoFile != null && photoFile.exists()) {
                Glide.with(context).load(photoFile).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // The rotated copy serves only as the preview background; recognition uses
                        // a fresh decode of the compressed original file, which is not rotated.
                        Bitmap bitmap = rotateBitmap(resource, 90f);
                        cl_photo.setBackground(new BitmapDrawable(bitmap));
                        ImageUtil.compress(photoFile.getPath(), new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Bitmap compressedBitmap = ImageUtil.decodeFile(new File(o.toString()));
                                iv_photo.setVisibility(View.GONE);
                                tv_photo.setVisibility(View.GONE);

                                recognizeKtpBitmap(compressedBitmap);
                            }
                        });
                    }
                });
            } else {
                LogUtil.log("OCR识别", "请重新拍照获取图片！");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press routes it through goBack, so the default finish does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_title_return})
    public void returnClick(View view){
        goBack(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr_verify;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10003:
                // An empty result array can arrive when the permission request is interrupted, so
                // it is treated like a denial.
                if (grantResults == null || grantResults.length <= 0) {
                    showPermissionDialog();
                } else {
                    // The permission is checked again rather than read from grantResults, so the
                    // current grant state decides.
                    if (!PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                        showPermissionDialog();
                        LogUtil.log("onRequestPermissionsResult", "权限没有获取到，弹框获取");
                    } else {
                        showCameraDialog();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
