/*
 * On process start this hands the Application to Navigator, then reads the "loginBean" JSON that
 * LoginActivity saves. If that text is present, it sets AppState.isLogin and parses the session
 * back with Gson to recover confirmKey.
 */
package com.mimeren.cti;

import android.app.Application;

import com.google.gson.Gson;
import com.mimeren.cti.cpc_bean.LoginBean;

import unnamed.AppState;
import unnamed.Navigator;
import unnamed.SpUtil;
import unnamed.StringUtil;

/**
 * Restores the stored session at start.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Navigator.application = this;
        SpUtil spUtil = new SpUtil(this);
        String loginBean = spUtil.get("loginBean", "");
        AppState.isLogin = StringUtil.isNotEmpty(loginBean);
        if (AppState.isLogin) {
            AppState.confirmKey = new Gson().fromJson(loginBean, LoginBean.class).confirmKey;
        }
    }
}
