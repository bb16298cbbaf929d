/*
 * Shows the identity card information screen with a fixed title. It closes itself when the title
 * bar's return view is clicked, a click the generated binding class wires to returnClick.
 */
package com.mimeren.cti.cpc_mvp.cpc_user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;

import unnamed.Navigator;

public class UserInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;

    @Override
    public void initView() {
        tv_title_title.setText("Informasi kartu identitas");
    }

    @OnClick
    public void returnClick(View v) {
        // Return finishes this activity through Navigator instead of starting another screen.
        Navigator.finishActivity(this.context, this);
    }
}
