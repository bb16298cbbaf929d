/*
 * The screen opens with only the phone panel visible and both buttons disabled. The text handlers
 * enable the phone button at 9 characters and the code button at 4. Pressing the phone button with
 * the agreement box checked swaps to the code panel and sends the code. Logging in saves the
 * session to SpUtil and AppState, opens HomeActivity and closes this screen.
 */
package com.mimeren.cti.cpc_mvp.cpc_login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.LoginBean;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import unnamed.AppState;
import unnamed.Navigator;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

/**
 * Login in two steps: the phone number (with the agreement), then the one-time code sent to it.
 */
public class LoginActivity extends BaseActivity {
    public TextView tv_main_money;
    public TextView tv_main_money_left;
    public ConstraintLayout cl_phone;
    public EditText et_phone;
    public Button bt_phone;
    public CheckBox tv_phone_hint;
    public ConstraintLayout cl_code;
    public EditText et_code;
    public Button bt_code_send;
    public Button bt_code;
    public TextView tv_code_number;
    public TextView tv_code_hint;
    public ConstraintLayout linearLayout;
    public ConstraintLayout constraintLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Fixed display text, the same as the identification tab's.
        tv_main_money_left.setText("Rp");
        tv_main_money.setText("4.000.000");
        tv_code_hint.setText("Kode verifikasi dikirim ke");
        // The code panel stays hidden until a number has been accepted.
        cl_code.setVisibility(View.GONE);
        bt_phone.setEnabled(false);
        bt_code.setEnabled(false);
    }

    public void onBankFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // Moves the cursor to the end of et_phone whenever it gains focus.
            et_phone.setSelection(et_phone.length());
        }
    }

    public void onPhoneTextChange(CharSequence text) {
        // Only the length is checked: "81234567" (8 characters) keeps the button disabled, while
        // "812345678" (9) enables it.
        bt_phone.setEnabled(text.length() >= 9);
    }

    public void onCodeTextChange(CharSequence text) {
        // "123" keeps login disabled; any 4 or more characters enable it.
        bt_code.setEnabled(text.length() >= 4);
    }

    public void onViewClicked(View view) {
        // Any view other than bt_phone that reaches this handler triggers login.
        if (view.getId() == R.id.bt_phone) {
            if (!tv_phone_hint.isChecked()) {
                ToastUtil.show("Harap setujui perjanjian terlebih dahulu");
                return;
            }
            cl_phone.setVisibility(View.GONE);
            cl_code.setVisibility(View.VISIBLE);
            tv_code_number.setText(et_phone.getText().toString());
            // Passes bt_code_send so its label can change once the send succeeds.
            sendCodeClick(bt_code_send);
        } else {
            login();
        }
    }

    public void sendCodeClick(Button button) {
        addDisposable(apiService.sendCode(et_phone.getText().toString()).compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean sent) {
                        // The Boolean is not inspected: any successful answer switches the label
                        // to the resend text.
                        button.setText("Kirim ulang");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show(e.getMessage());
                    }
                }));
    }

    public void codeReturnClick(ImageView view) {
        cl_code.setVisibility(View.GONE);
        cl_phone.setVisibility(View.VISIBLE);
        // Clears the code so an old code is not sent with a changed number.
        et_code.setText("");
    }

    public void login() {
        showLoading();
        addDisposable(apiService.login(et_phone.getText().toString(), et_code.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        hideLoading();
                        // The whole session is saved as JSON, which App reads on the next start.
                        // uuid is saved on its own because ApiClient's interceptor adds it to
                        // every request.
                        mSpUtil.put("loginBean", new Gson().toJson(bean));
                        mSpUtil.put("uuid", bean.uuid);
                        mSpUtil.put("userId", bean.userId);
                        AppState.isLogin = true;
                        // AppState is updated directly because App reads the saved session only
                        // when the process starts.
                        AppState.isLoggedOut = false;
                        AppState.confirmKey = bean.confirmKey;
                        startActivity(new Intent(context, HomeActivity.class));
                        // Home is started before this screen finishes, so the task is not left
                        // without a screen.
                        Navigator.finishActivity(context, LoginActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        ToastUtil.show(e.getMessage());
                    }
                }));
    }
}
