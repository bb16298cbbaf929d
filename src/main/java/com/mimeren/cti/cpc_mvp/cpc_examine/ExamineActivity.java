/*
 * Screen with only a title bar. It loads no data, and its return icon closes it through Navigator.
 */
package com.mimeren.cti.cpc_mvp.cpc_examine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;

import unnamed.Navigator;

public class ExamineActivity extends BaseActivity {


    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
    @OnClick(R.id.iv_title_return)
    public void returnClick(View v) {
        Navigator.finishActivity(context, this);
    }

}
