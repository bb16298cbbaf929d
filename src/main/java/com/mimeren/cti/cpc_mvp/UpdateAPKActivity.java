package com.mimeren.cti.cpc_mvp;

import android.view.View;

import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import unnamed.RxSchedulers;
import unnamed.UpdateManager;

public class UpdateAPKActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_apk;
    }

    @Override
    public void loadData() {
        addSubscribe(apiService.checkUpdate("")
                .b(RxSchedulers.io())
                .b(CommonHandleResult.handleResult())
                .t(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean s) {

                    }
                }));
    }

    @Override
    public void initView() {
        addSubscribe(apiService.getUpdateStatus()
                .b(RxSchedulers.io())
                .b(CommonHandleResult.handleResult())
                .t(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean s) {
                        if (s) {
                            finish();
                        }
                    }
                }));
    }

    @OnClick(R.id.jumpButton)
    public void jumpClick(View v) {
        UpdateManager.install();
    }
}
