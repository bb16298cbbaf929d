/*
 * Shows the update screen and starts two requests through the same RxSchedulers and
 * CommonHandleResult transforms, both handed to addDisposable. One is checkUpdate with an empty
 * argument, and nothing is done with its Boolean. The other is getUpdateStatus, which closes the
 * screen when it reports true. The jump button calls UpdateManager.install().
 */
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
    public void initData() {
        // onNext below is empty, so the value this request delivers never changes the screen.
        addDisposable(apiService.checkUpdate("")
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean s) {

                    }
                }));
    }

    @Override
    public void initView() {
        addDisposable(apiService.getUpdateStatus()
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean s) {
                        // A false status leaves the screen open, and the jump button stays the
                        // user's only way forward.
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
