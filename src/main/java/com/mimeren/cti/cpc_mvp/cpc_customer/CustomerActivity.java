/*
 * Shows customer-service contact details that come from the server. initData asks for the
 * "customer" config list and copies each entry's value into the phone, messenger or working-hours
 * text view, chosen by its configKey. initView sets the title and records an analytics event. The
 * return icon closes this screen through Navigator and then opens HomeActivity.
 */
package com.mimeren.cti.cpc_mvp.cpc_customer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.ConfigBean;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.util.List;

import unnamed.Analytics;
import unnamed.Navigator;
import unnamed.RxSchedulers;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.tv_customer)
    public TextView tv_customer;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_date)
    public TextView tv_date;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initData() {
        addDisposable(apiService.getConfigList("customer")
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<List<ConfigBean>>() {
                    @Override
                    public void onNext(List<ConfigBean> s) {
                        // An empty list leaves all three text views with the text from the layout.
                        for (ConfigBean bean :
                                s) {
                            // Keys that match no case are skipped. If a key appears twice, the
                            // later entry's value overwrites the earlier one.
                            switch (bean.configKey) {
                                case "customer_phone":
                                    tv_phone.setText(bean.configValue);
                                    break;
                                case "customer_msn":
                                    tv_customer.setText(bean.configValue);
                                    break;
                                case "customer_work_time":
                                    tv_date.setText(bean.configValue);
                                    break;
                            }
                        }
                    }
                }));
    }

    @Override
    public void initView() {

        tv_title_title.setText("Hubungi Customer Service");
        Analytics.track("cq4nle");
    }

    @OnClick(R.id.iv_title_return)
    public void returnClick(View v) {
        // The screen is closed first and HomeActivity is then started with an explicit intent.
        Navigator.finishActivity(context, this);
        startActivity(new Intent(this, HomeActivity.class));
    }
}
