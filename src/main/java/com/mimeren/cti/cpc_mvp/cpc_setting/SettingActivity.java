/*
 * Shows a settings screen with the app version and a fixed title, and lets the user go back home
 * or log out. The generated binding class attaches the click handlers for the return and exit
 * views. Logging out goes through a confirm dialog. Confirming blanks the stored session keys,
 * resets the shared AppState login and apply flags, finishes activities, and opens the login
 * screen.
 */
package com.mimeren.cti.cpc_mvp.cpc_setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;

import unnamed.AppState;
import unnamed.Analytics;
import unnamed.BaseDialog;
import unnamed.DialogBuilder;
import unnamed.ConvertListener;
import unnamed.DialogViewHolder;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The version text comes from getAppVersion, which reads versionName from the
        // PackageManager entry for this package.
        tv_version.setText(getAppVersion());
        tv_title_title.setText("Privacy");
    }

    @OnClick
    public void exitClick(View v) {
        // The dialog is inflated from its own layout. The convert listener gives both buttons one
        // click listener, which switches on the clicked view id.
        DialogBuilder.create().setLayoutId(R.layout.dialog_exit_layout).setConvertListener(new ConvertListener() {
            @Override
            public void convertView(final DialogViewHolder holder, final BaseDialog dialog) {
                int[] listenedItems = {R.id.tv_sure, R.id.tv_cancel};
                TextView textView = holder.getView(R.id.tv_dialog_content);
                holder.setOnClickListeners(listenedItems, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                // Cancel only dismisses the dialog and leaves every stored value
                                // untouched.
                                dialog.dismiss();
                                break;
                            case R.id.tv_sure:
                                // log out: clear the stored session and go back to login
                                showLoading();
                                // The stored keys are overwritten with empty strings. The
                                // in-memory AppState flags below are reset in the same step, so
                                // stored and in-memory session state agree.
                                mSpUtil.put("loginBean", "");
                                mSpUtil.put("uuid", "");
                                mSpUtil.put("userId", "");
                                AppState.isLogin = false;
                                AppState.isLoggedOut = true;
                                AppState.isApplied = false;
                                AppState.applyStatus = 0;
                                Analytics.track("hzlauy");
                                // finishAllActivities runs before the login screen is started, and
                                // the dialog is dismissed last.
                                finishAllActivities();
                                startActivity(new Intent(context, LoginActivity.class));
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 获取当前应用的版本号
     */
    public String getAppVersion() {
        // Flags 0 ask for no extra package data. If the lookup throws NameNotFoundException, the
        // trace is printed and pi keeps its null value.
        PackageManager pm = getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionName;
    }

    @OnClick
    public void returnClick(View v) {
        // Loading is shown, then HomeActivity is started. This activity is not finished here.
        showLoading();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
