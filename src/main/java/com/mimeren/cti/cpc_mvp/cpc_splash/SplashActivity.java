/*
 * Runs the launch screen by asking the API for exam info and routing on the page type it returns.
 * A bean with page type "B" leads to FakeHomeActivity, with the bean passed as the "examBean"
 * extra. Any other page type leads to HomeActivity if AppState.isLogin is set, else to
 * LoginActivity. Both successful paths wait 1000 ms on an RxTimer before starting the next screen
 * and finishing this one. A failed request goes to FakeHomeActivity at once, without the extra.
 */
package com.mimeren.cti.cpc_mvp.cpc_splash;

import android.content.Intent;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.ExamBean;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeHomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import unnamed.AppState;
import unnamed.Navigator;
import unnamed.RxTimer;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.WindowUtil;

public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initWindow() {
        // Window setup goes through WindowUtil with this activity before the view is initialised.
        WindowUtil.init(this);
    }

    @Override
    public void initView() {
        // Nothing navigates until getExamInfo either delivers a bean or fails.
        addDisposable(apiService.getExamInfo().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<ExamBean>() {
            @Override
            public void onNext(final ExamBean bean) {
                // The page type is shown as a toast before any routing happens.
                ToastUtil.show(bean.getPageType());
                // page type "B" opens the fake home page, any other goes to home or login
                if (bean.getPageType().equals("B")) {
                    // The bean is final so the delayed action can capture it and attach it to the
                    // intent after the 1000 ms wait.
                    new RxTimer().timer(1000L, new RxTimer.RxAction() {
                        @Override
                        public void action(long var) {
                            Intent intent = new Intent(SplashActivity.this, FakeHomeActivity.class);
                            intent.putExtra("examBean", bean);
                            startActivity(intent);
                            Navigator.finishActivity(context, SplashActivity.this);
                        }
                    });
                } else {
                    // The login check runs when the response arrives, not when the timer fires. A
                    // change to AppState.isLogin during the wait does not alter the chosen screen.
                    final Intent intent;
                    if (AppState.isLogin)
                        intent = new Intent(SplashActivity.this, HomeActivity.class);
                    else intent = new Intent(SplashActivity.this, LoginActivity.class);
                    new RxTimer().timer(1000L, new RxTimer.RxAction() {
                        @Override
                        public void action(long var) {
                            startActivity(intent);
                            Navigator.finishActivity(context, SplashActivity.this);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so CommonSubscriber's own error handling still happens.
                // Navigation then follows with no delay.
                super.onError(e);
                startActivity(new Intent(SplashActivity.this, FakeHomeActivity.class));
                Navigator.finishActivity(context, SplashActivity.this);
            }
        }));
    }
}
