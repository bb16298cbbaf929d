/*
 * The user's verification state is loaded on first display, on pull-to-refresh and when the verify
 * button is pressed, and only the button press goes on to open a screen. loadUserDetail stores the
 * answer as AppState.verifyStatus and AppState.bankCardNumber, and openVerifyStep maps the status
 * to the next verification screen. Once every step has passed, it opens ExamineActivity if an
 * application exists, or calls applyLoan otherwise. applyLoan stores the returned URL and asks
 * HomeActivity to show it.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_bean.HomeApplyBean;
import com.mimeren.cti.cpc_bean.UserDetailBean;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_examine.ExamineActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.BankCardVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.ContactsVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.FaceVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.OcrVerifyActivity;
import com.mimeren.cti.cpc_network.ApiClient;
import com.mimeren.cti.cpc_network.ApiService;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

/**
 * Home tab: the loan limit and the way into the next verification step.
 */
public class IdentificationFragment extends BaseFragment {
    public TextView tv_main_money;
    public TextView tv_main_money_left;
    public TextView tv_hint;
    public SmartRefreshLayout sml_view;
    public ApiService apiService;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification;
    }

    @Override
    public void initView() {
        apiService = ApiClient.create(getContext());
        tv_main_money_left.setText("Rp");
        // Fixed display text, not read from the backend; LoginActivity shows the same.
        tv_main_money.setText("4.000.000");
        tv_hint.setText("Selesaikan verifikasi untuk mendapatkan pinjaman");
        // A refresh only reloads the state; false means no screen is opened afterwards.
        sml_view.setOnRefreshListener(refreshLayout -> loadUserDetail(false));
    }

    @Override
    public void initData() {
        loadUserDetail(false);
    }

    public void customerClick(ImageView view) {
        startActivity(new Intent(getContext(), CustomerActivity.class));
    }

    public void verifyClick(View view) {
        showLoading();
        loadUserDetail(true);
    }

    /** Reads the user's verification state; with open, then opens the next step. */
    public void loadUserDetail(boolean open) {
        addDisposable(apiService.getUserDetail().compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<UserDetailBean>() {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        hideLoading();
                        sml_view.finishRefresh();
                        AppState.bankCardNumber = bean.bankNo;
                        // The first failing check wins, in the order liveness, holdIdReslut,
                        // matchResult, bindCardStatus. For example, livenessStatus true,
                        // holdIdReslut "0" and matchResult "1" give 6004 without looking at the
                        // bank card, and all passing gives 6010. "0".equals(...) treats a null
                        // field as not passed without throwing.
                        AppState.verifyStatus = !bean.livenessStatus ? 6002 : !"0".equals(bean.holdIdReslut) ? 6003
                                : !"0".equals(bean.matchResult) ? 6004 : !"0".equals(bean.bindCardStatus) ? 6005 : 6010;
                        // The step opens only after the status is stored, so openVerifyStep reads
                        // this answer.
                        if (open) {
                            openVerifyStep();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the loading dialog and the refresh
                        // spinner are stopped on failure as well as on success.
                        super.onError(e);
                        hideLoading();
                        sml_view.finishRefresh();
                        ToastUtil.show(e.getMessage());
                    }
                }));
    }

    public void openVerifyStep() {
        // Reads AppState rather than a bean, so it relies on a previous loadUserDetail.
        switch (AppState.verifyStatus) {
            case 6002:
                startActivity(new Intent(getContext(), FaceVerifyActivity.class));
                break;
            case 6003:
                startActivity(new Intent(getContext(), OcrVerifyActivity.class));
                break;
            case 6004:
                startActivity(new Intent(getContext(), ContactsVerifyActivity.class));
                break;
            case 6005:
                startActivity(new Intent(getContext(), BankCardVerifyActivity.class));
                break;
            // Covers 6010 and any other value, so a status outside the four steps also leads to
            // the examine screen or a new application.
            default:
                if (AppState.isApplied) {
                    startActivity(new Intent(getContext(), ExamineActivity.class));
                } else {
                    applyLoan();
                }
        }
    }

    public void applyLoan() {
        showLoading();
        // Sends the bankNo stored by the last loadUserDetail; Retrofit leaves a null value out of
        // the form.
        addDisposable(apiService.applyLoan(AppState.bankCardNumber).compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<HomeApplyBean>() {
                    @Override
                    public void onNext(HomeApplyBean bean) {
                        hideLoading();
                        // Stored before showWeb, because the web page shows AppState.webUrl.
                        // isApplied then sends later verify presses to ExamineActivity.
                        AppState.webUrl = bean.applyUrl;
                        AppState.isApplied = true;
                        ((HomeActivity) getActivity()).showWeb();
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
