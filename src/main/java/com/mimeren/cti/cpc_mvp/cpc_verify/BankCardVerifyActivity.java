/*
 * Collects bank card details for the last step of a four-step flow and submits them. onResume
 * loads the bank list, which feeds the option picker, and the user name, which fills and locks the
 * full name field. Each text change revalidates the form and enables next only when it passes.
 * Next checks that both card numbers match, binds the card, reloads the user detail, and maps its
 * flags to AppState.verifyStatus. Only status 6010 goes on to apply for a loan and open home. The
 * loading indicator stays up until the step that ends the chain hides it.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.BankCardListBean;
import com.mimeren.cti.cpc_bean.BusinessStatusBean;
import com.mimeren.cti.cpc_bean.HomeApplyBean;
import com.mimeren.cti.cpc_bean.MineUserBean;
import com.mimeren.cti.cpc_bean.UserDetailBean;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.Analytics;
import unnamed.LogUtil;
import unnamed.Navigator;
import unnamed.OptionPicker;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

/**
 * 银行卡验证
 */
public class BankCardVerifyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_verify;
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    /*
     * 現金タグ
     * */
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.btn_next)
    public Button btn_next;
    /*
     * フルネーム
     * */
    @BindView(R.id.et_lengkap)
    public EditText et_lengkap;
    /*
     * 銀行
     * */
    @BindView(R.id.et_name_bank)
    public EditText et_name_bank;
    /*
     * アカウント番号
     * */
    @BindView(R.id.et_pilih)
    public EditText et_pilih;
    /*
     * アカウント番号 再入力
     * */
    @BindView(R.id.et_rekening)
    public EditText et_rekening;

    /**
     * Stays null until getBankList succeeds. showBankPicker returns early while it is null.
     */
    public BankCardListBean bankCardList;

    /**
     * Built in the same order as bankCardList.bankList, so a picker position indexes both lists.
     */
    public List<String> bankNames;

    /**
     * code, bankCode and thirdChannelCode come from the picked bank and are sent to bindBankCard.
     * They stay null until a bank is picked.
     */
    public String code;
    public String bankCode;
    public String thirdChannelCode;
    /**
     * Set in nextClick from the first card entry after trimming. checkVerifyStatus stores it.
     */
    public String cardNumber;

    @Override
    public void initView() {
        tv_title_title.setText("Informasi bank（4/4）");
        tv_money.setText("4.000.000");
        // TYPE_NULL keeps the soft keyboard away from the bank field, so only the picker fills it.
        et_name_bank.setInputType(InputType.TYPE_NULL);
        // Next starts disabled. onTextChange enables it once isFormValid passes.
        btn_next.setBackground(getResources().getDrawable(R.mipmap.btn_disabled));
        btn_next.setClickable(false);
    }

    @OnClick
    public void customerClick(View v) {
        startActivity(new Intent(context, CustomerActivity.class));
    }

    /**
     * 表单是否完整
     */
    public final boolean isFormValid(String fullname, String bankName, String bankNumber, String bankNumberAgain) {
        // Fields are checked untrimmed, so spaces count toward length. Example: card numbers
        // "12345" and "123456" fail on the first one's length of 5. "123456" and "654321" pass
        // here, because equality is only checked later, in nextClick.
        if (TextUtils.isEmpty(fullname)) {
            return false;
        }
        if (TextUtils.isEmpty(bankName)) {
            return false;
        }
        if (TextUtils.isEmpty(bankNumber)) {
            return false;
        }
        if (bankNumber.length() < 6) {
            return false;
        }
        // An empty re-entry also fails here, since its length 0 is below 6.
        if (bankNumberAgain.length() < 6) {
            return false;
        }
        return true;
    }

    public final void checkVerifyStatus(UserDetailBean bean) {
        // Flags are checked in order: liveness, then holdIdReslut, matchResult and bindCardStatus.
        // The first failure sets 6002, 6003, 6004 or 6005, and all passing sets 6010. Example:
        // liveness true, holdIdReslut "0" and matchResult "1" give 6004, which only hides loading.
        if (bean.livenessStatus) {
            if (bean.holdIdReslut.equals("0")) {
                if (bean.matchResult.equals("0")) {
                    if (bean.bindCardStatus.equals("0")) {
                        AppState.verifyStatus = 6010;
                        Analytics.track("3clgeo");
                    } else {
                        AppState.verifyStatus = 6005;
                    }
                } else AppState.verifyStatus = 6004;
            } else AppState.verifyStatus = 6003;
        } else AppState.verifyStatus = 6002;
        // Only 6010 stores the entered card number and submits the loan application, whose answer
        // hides loading. Any other status just hides loading and stays here.
        if (AppState.verifyStatus >= 6010) {
            // The locally entered number replaces the bankNo that loadUserData just put into
            // AppState, and is also saved under "bankCardNumber".
            AppState.bankCardNumber = cardNumber;
            mSpUtil.put("bankCardNumber", cardNumber);
            applyLoan();
        } else {
            hideLoading();
        }
    }

    @OnClick
    public void nextClick(View v) {
        // Both entries are trimmed before comparison, so leading or trailing spaces do not cause a
        // mismatch.
        cardNumber = et_pilih.getText().toString().trim();
        if (cardNumber.equals(et_rekening.getText().toString().trim())) {
            LogUtil.log("bank:",et_lengkap.getText().toString()+"**"+et_pilih.getText().toString()+"**"+bankCode+"**"+thirdChannelCode+"**"+code);
            showLoading();
            // On success the chain runs bindBankCard, then loadUserData, then checkVerifyStatus,
            // then possibly applyLoan. Loading stays shown until one step hides it.
            addDisposable(apiService.bindBankCard(et_lengkap.getText().toString().trim(),
                    cardNumber,
                    bankCode,
                    thirdChannelCode,
                    code).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<BusinessStatusBean>() {
                @Override
                public void onNext(BusinessStatusBean bean) {
                    // A tracking event is recorded, then the user detail is reloaded while loading
                    // stays shown.
                    Analytics.track("78f6dw");
                    loadUserData();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                    // On failure the button text changes to the retry label, the form keeps its
                    // input, and next stays clickable.
                    btn_next.setText("Verifikasi ulang");
                    ToastUtil.show(e.getMessage());
                }
            }));
        } else {
            // A mismatch sends no request and leaves loading hidden.
            ToastUtil.show("Informasi nomor kartu bank berbeda");
        }
    }

    public void loadUserData() {
        addDisposable(apiService.getUserDetail().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<UserDetailBean>() {
            @Override
            public void onNext(UserDetailBean bean) {
                // AppState takes the server's bankNo before the status check. It is replaced by
                // cardNumber only when the status reaches 6010.
                AppState.bankCardNumber = bean.bankNo;
                LogUtil.log("读取用户数据接口", "接口请求成功" + bean.toString());
                checkVerifyStatus(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure here ends the chain with loading hidden, and AppState.verifyStatus
                // keeps its previous value.
                hideLoading();
            }
        }));
    }


    @OnClick
    public void returnClick(View v) {
        goBack(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN through goBack. Returning true consumes it, so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public final void applyLoan() {
        // Loading is shown again even though nextClick already showed it. The responses below are
        // what hide it.
        showLoading();
        addDisposable(apiService.applyLoan(AppState.bankCardNumber).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<HomeApplyBean>() {
            @Override
            public void onNext(HomeApplyBean bean) {
                // On success the apply URL, the applied flag and an apply status of 0 are recorded
                // before home is opened and this screen is finished.
                hideLoading();
                AppState.applyStatus = 0;
                AppState.webUrl = bean.applyUrl;
                AppState.isApplied = true;
                startActivity(new Intent(BankCardVerifyActivity.this, HomeActivity.class));
                Navigator.finishActivity(context, BankCardVerifyActivity.this);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // On failure AppState is left unchanged. This screen is finished first and home is
                // started after.
                Navigator.finishActivity(context, BankCardVerifyActivity.this);
                startActivity(new Intent(BankCardVerifyActivity.this, HomeActivity.class));
            }
        }));
    }

    @OnFocusChange(R.id.et_name_bank)
    public void onBankFocusChange(View v, boolean hasFocus) {
        // Only gaining focus opens the picker. A tap on a field that already has focus is handled
        // by onBankClick instead.
        if (hasFocus) {
            showBankPicker();
        }
    }

    @OnClick(R.id.et_name_bank)
    public void onBankClick(View v) {
        showBankPicker();
    }


    /**
     * 展示银行列表
     */
    public final void showBankPicker() {
        // the bank list has not been loaded yet
        if (bankCardList == null) {
            return;
        }
        // The list is captured for the listener, so a selection reads the entries that were
        // current when the picker opened.
        final List<BankCardListBean.BankListBean> bankList = bankCardList.bankList;
        new OptionPicker.Builder(context, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(String key, int position) {
                et_name_bank.setText(key);
                // The picked position indexes bankList directly, which depends on bankNames being
                // built in the same order.
                code = bankList.get(position).code;
                bankCode = bankList.get(position).bankCode;
                thirdChannelCode = bankList.get(position).thirdChannelCode;
            }
        }).setItems(bankNames).setTitle("Metode Pembayaran").build().show(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the bank list and user name are fetched again each time
        // the screen returns. Only the bank list request hides loading.
        showLoading();
        addDisposable(apiService.getBankList().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<BankCardListBean>() {
            @Override
            public void onNext(BankCardListBean bankListBean) {
                bankCardList = bankListBean;
                List<BankCardListBean.BankListBean> bankList = bankCardList.bankList;
                // bankNames is rebuilt from scratch, so names from an earlier load are never kept.
                bankNames = new ArrayList<>();
                for (int i = 0; i < bankList.size(); i++) {
                    bankNames.add(bankList.get(i).bankName);
                    LogUtil.log("bankList:", bankList.get(i).bankName + ":" + bankList.get(i).bankCode + ":" + bankList.get(i).code + ":" + bankList.get(i).thirdChannelCode);
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        }));
        addDisposable(apiService.getMineUser().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<MineUserBean>() {
            @Override
            public void onNext(MineUserBean bean) {
                et_lengkap.setText(bean.userName);
                // Removing the key listener stops typing in the name field once the server value
                // has filled it.
                et_lengkap.setKeyListener(null);
            }

            @Override
            public void onError(Throwable e) {
                // A failed name request only gets the base handling, so the name field stays
                // editable.
                super.onError(e);
            }
        }));
    }

    @OnTextChanged(value = {R.id.et_lengkap, R.id.et_name_bank, R.id.et_pilih, R.id.et_rekening}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence s) {
        // The changed text s is ignored, and all four fields are reread. Text set by code, such as
        // a picked bank or the fetched name, also triggers this.
        if (isFormValid(et_lengkap.getText().toString(), et_name_bank.getText().toString(), et_pilih.getText().toString(), et_rekening.getText().toString())) {
            btn_next.setClickable(true);
            btn_next.setBackground(getResources().getDrawable(R.drawable.shape_cornor_blue));
        } else {
            btn_next.setBackground(getResources().getDrawable(R.mipmap.btn_disabled));
            btn_next.setClickable(false);
        }
    }


}
