/*
 * Runs the face liveness step of a verification flow. It makes sure camera permission is granted
 * and gets a liveness token from the server. It then opens LivenessActivity and, when that reports
 * success, uploads the resulting face token and reloads the user's details to decide whether to
 * move on to OcrVerifyActivity. faceToken is shared across these steps and is reset to null on
 * every failure, so the next button press starts a fresh liveness round instead of uploading
 * again. Requests go through addDisposable, and their failure paths hide the loading indicator
 * that the request showed.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import ai.advance.liveness.activity.LivenessActivity;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.Market;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.UserDetailBean;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.io.ByteArrayOutputStream;

import unnamed.AppState;
import unnamed.Analytics;
import unnamed.BaseDialog;
import unnamed.ConvertListener;
import unnamed.DialogBuilder;
import unnamed.DialogViewHolder;
import unnamed.LivenessResultHolder;
import unnamed.LogUtil;
import unnamed.Navigator;
import unnamed.PermissionHelper;
import unnamed.RxSchedulers;
import unnamed.SdkInitializer;
import unnamed.ToastUtil;

public class FaceVerifyActivity extends BaseActivity{
    @BindView(2131231562)
    public TextView tv_title_title;
    @BindView(2131231513)
    public TextView tv_money;
    @BindView(2131231098)
    public ImageView iv_face;
    @BindView(2131230849)
    public Button btn_next;
    @BindView(2131231450)
    public TextView tv_change;
    @BindView(2131231140)
    public LinearLayout ll_faceResult;
    @BindView(2131231458)
    public TextView tv_faceResult;
    @BindView(2131231099)
    public ImageView iv_faceResult;
    public boolean firstLaunch = true;
    /**
     * Null until a liveness result arrives in onActivityResult. startFaceVerify uses null to
     * choose between a new liveness round and an upload.
     */
    public String faceToken;
    /**
     * Holds the SDK's return for the server response. startLivenessActivity launches only when it
     * equals "SUCCESS".
     */
    public String livenessToken;
    @Override
    public int getLayoutId() {
        return R.layout.activity_face_verify;
    }
    /**
     * Same action as the hardware back key in onKeyDown.
     */
    @OnClick(2131231116)
    public void returnClick(View view){
        goBack(this);
    }

    @OnClick(2131231117)
    public void customerClick(View view)
    {
        startActivity(new Intent(context, CustomerActivity.class));
    }
    /**
     * The SDK setup runs first on every start. With camera permission already granted, the token
     * fetch here opens the liveness screen without a tap. Otherwise the permission request with
     * code 10003 is answered in onRequestPermissionsResult.
     */
    @Override
    public void initData() {
        GuardianLivenessDetectionSDK.k(Navigator.getApplication(), Market.Indonesia);
        GuardianLivenessDetectionSDK.o();
        SdkInitializer.init(AppState.appConfig);

        if (!PermissionHelper.hasPermission(this,Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this,Manifest.permission.CAMERA,10003);
        } else {
            fetchLivenessToken();
        }
    }

    @Override
    public void initView() {
        tv_title_title.setText("Pengenalan wajah（1/4）");
        tv_money.setText("1.000.000");
        SpannableStringBuilder style=new SpannableStringBuilder("* Jika pengenalan bio gagal,tolong lepas topengnya,lepaskan kacamata dan coba kembali");
        // The span covers index 0 to 1, so only the leading asterisk is coloured.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(2131034426)),0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_change.setText(style);
    }
    /**
     * Same permission check as initData, but a granted permission leads to startFaceVerify, which
     * either retries the upload or starts a new liveness round.
     */
    @OnClick(2131230849)
    public void faceClick(View view) {
        if (!PermissionHelper.hasPermission(this,Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this,Manifest.permission.CAMERA,10003);
        } else {
            startFaceVerify();
        }
    }
    @Override
    public void showPermissionDialog() {
        // Not cancelable, so the dialog leaves only through its single button, which opens the
        // app's settings page.
        DialogBuilder.create().setLayoutId(2131427402)
                .setCancelable(false)
                .setConvertListener(new ConvertListener() {
                    @Override
                    public void convertView(DialogViewHolder holder, final BaseDialog dialog) {
                        ((TextView) holder.getView(2131231457)).setText("Pengenalan OCR perlu membuka izin kamera Anda untuk mengambil foto");
                        ((TextView) holder.getView(2131230847)).setText("Setuju dan Lanjut");
                        holder.setOnClickListeners(new int[] { 2131230847 }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int viewId = view.getId();
                                if (viewId == 2131230847) {
                                    // Send the user to the app's system settings to grant the camera permission
                                    Intent localIntent = new Intent();
                                    // NEW_TASK opens the settings screen as a separate task from
                                    // this activity.
                                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package", FaceVerifyActivity.this.getPackageName(), null));
                                    FaceVerifyActivity.this.startActivity(localIntent);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .show(getSupportFragmentManager());
    }
    /**
     * A non-"SUCCESS" token shows a toast and requests a token again, and that request calls back
     * here on success. A launch returns through onActivityResult with request code 10002.
     */
    public final void startLivenessActivity() {
        if ("SUCCESS".equals(livenessToken)) {
            startActivityForResult(new Intent(context, LivenessActivity.class), 10002);
        }else {
            ToastUtil.show("Model Deteksi Manusia Bergerak Gagal Dimulai");
            fetchLivenessToken();
        }
    }

    /**
     * Loading is shown here and is not hidden on success. It stays up through fetchUserDetail
     * until handleUserDetail hides it.
     */
    public final void uploadFaceImage() {
        showLoading();
        addDisposable(apiService.verifyFace(faceToken)
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.<String>handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        Analytics.track("xjbbik");
                        fetchUserDetail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Puts the screen into the retry state. Clearing faceToken makes the next
                        // tap run liveness again instead of re-uploading the same token.
                        hideLoading();
                        btn_next.setText("Verifikasi ulang");
                        faceToken = null;
                        Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
                        Glide.with(context).load(2131492878).into(iv_faceResult);
                        tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
                        tv_faceResult.setTextColor(getResources().getColor(2131034263));
                    }
                }));
    }

    /**
     * holdIdReslut, matchResult and bindCardStatus must be non-null when they are reached, because
     * equals is called on them. Example: livenessStatus true, holdIdReslut "0" and matchResult "1"
     * gives 6004.
     */
    public final void handleUserDetail(UserDetailBean userDetailBean) {
        // Pick the next verification step from the checks that already passed
        if (userDetailBean.livenessStatus) {
            if (userDetailBean.holdIdReslut.equals("0")) {
                if (userDetailBean.matchResult.equals("0")) {
                    if (userDetailBean.bindCardStatus.equals("0")) {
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
        // Only 6002, from a false livenessStatus, is below 6003. So every case with livenessStatus
        // true opens OcrVerifyActivity, and 6002 shows the failure state.
        if (AppState.verifyStatus >=6003) {
            startActivity(new Intent(context,OcrVerifyActivity.class));

            Navigator.finishActivity(context, FaceVerifyActivity.this);
        }else {
            Glide.with(context).load(2131492878).into(iv_faceResult);
            tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
            tv_faceResult.setTextColor(getResources().getColor(2131034263));
            ToastUtil.show("Pengesahan gagal");
            btn_next.setText("Verifikasi ulang");
            faceToken = null;
        }
        // Runs for both branches and ends the loading shown by uploadFaceImage.
        hideLoading();
    }
    public final void fetchLivenessToken() {
        // On success loading is not hidden here, because the liveness screen opens next;
        // onActivityResult hides it when that screen returns.
        showLoading();
        addDisposable(apiService.fetchLivenessToken()
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.<String>handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    public void onNext(String livenessModel) {
                        livenessToken = GuardianLivenessDetectionSDK.q(livenessModel);
                        startLivenessActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                        hideLoading();
                    }
                }));
    }
    /**
     * Shows no loading of its own, since it runs while the upload's indicator is still visible.
     */
    public void fetchUserDetail() {
        addDisposable(apiService.getUserDetail()
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.<UserDetailBean>handleResult())
                .subscribeWith(new CommonSubscriber<UserDetailBean>() {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The bank number is stored before branching, so it is set even when the
                        // result leads to the failure state.
                        AppState.bankCardNumber = userDetailBean.bankNo;
                        LogUtil.log("读取用户数据接口", "接口请求成功" + userDetailBean.toString());
                        handleUserDetail(userDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then this screen hides loading and resets
                        // to the retry state.
                        super.onError(e);
                        hideLoading();
                        btn_next.setText("Verifikasi ulang");
                        faceToken = null;
                    }
                }));
    }
    public final void startFaceVerify() {
        // Without a liveness result yet, start over with a fresh liveness check
        if (faceToken == null) {
            fetchLivenessToken();
        } else {
            uploadFaceImage();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as the user leaving the liveness screen, only hides
        // loading and leaves faceToken as it was.
        if (resultCode != Activity.RESULT_OK) {
            hideLoading();
            return;
        }
        switch (requestCode) {
            case 10002:
                // Read before the success check, so a failed run also writes faceToken; the
                // failure branch then clears it.
                faceToken = LivenessResultHolder.getToken();
                Bitmap bitmap = LivenessResultHolder.getBitmap();
                ll_faceResult.setVisibility(View.VISIBLE);

                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The bitmap is turned into PNG bytes so Glide can load it from a byte array.
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] data_img = baos.toByteArray();
                    Glide.with(context).load(data_img).into(iv_face);
                }
                if (LivenessResultHolder.isSuccess()) {
                    Glide.with(context).load(2131492879).into(iv_faceResult);
                    tv_faceResult.setText("biopsi sukses");
                    tv_faceResult.setTextColor(getResources().getColor(2131034264));
                    // With a non-null token this goes straight to uploadFaceImage. If getToken
                    // returned null, it starts another liveness round instead.
                    startFaceVerify();
                } else {
                    btn_next.setText("Verifikasi ulang");
                    faceToken = null;
                    Toast.makeText(context, LivenessResultHolder.getErrorMessage() ,Toast.LENGTH_LONG).show();
                    Glide.with(context).load(2131492878).into(iv_faceResult);
                    tv_faceResult.setText("biopsi gagal\nmohon mencoba kembali");
                    tv_faceResult.setTextColor(getResources().getColor(2131034263));
                    hideLoading();
                }
                break;
            // Other request codes only need the loading indicator hidden.
            default:
                hideLoading();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through goBack, like the return button. Returning true keeps
        // the default finish from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10003:
                // An empty or null grantResults, as when the request is interrupted, is treated as
                // a refusal.
                if (grantResults != null && grantResults.length > 0) {
                    // Checks the permission again instead of reading grantResults[0]; once
                    // granted, it fetches a token just as initData does.
                    if (!PermissionHelper.hasPermission(this,Manifest.permission.CAMERA)) {
                        showPermissionDialog();
                        LogUtil.log("onRequestPermissionsResult", "权限没有获取到，弹框获取");
                    }else {
                        fetchLivenessToken();
                    }
                }else {
                    showPermissionDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
