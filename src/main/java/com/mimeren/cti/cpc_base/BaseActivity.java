/*
 * Every screen shares this setup. onCreate adds the activity to a static list and creates a fresh
 * SpUtil and ApiService for the screen before any hook runs. Subclasses start requests in initData
 * and hand them to addDisposable, so onDestroy can drop them together. A loading dialog created on
 * first use and a settings-permission dialog are shared helpers, and finishAllActivities closes
 * every open screen through the static list.
 */
package com.mimeren.cti.cpc_base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_network.ApiClient;
import com.mimeren.cti.cpc_network.ApiService;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.DialogBuilder;
import unnamed.Navigator;
import unnamed.SpUtil;

/**
 * Base of every screen: binds the layout, then runs initWindow, initView, initData and
 * initListener in that order; requests added with addDisposable end with the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds every live screen: onCreate adds it and onDestroy removes it. The list is static, so
     * it spans all screens and finishAllActivities can reach each of them.
     */
    public static final List<Activity> activities = new ArrayList<>();
    public Context context;
    public ApiService apiService;
    public SpUtil mSpUtil;
    public Unbinder unbinder;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Dialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activities.add(this);
        mSpUtil = new SpUtil(this);
        // Built before the hooks so initView, initData and initListener can all call apiService.
        // Each screen gets its own client from ApiClient.create.
        apiService = ApiClient.create(this);
        // Runs before setContentView so window settings are applied before the layout is inflated.
        initWindow();
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and initView runs after it so
        // bound fields are already set.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public void initWindow() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showLoading() {
        // The dialog is made once and reused, so calling showLoading repeatedly never stacks
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_loading);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void goBack(Activity activity) {
        Navigator.finishActivity(this, activity);
    }

    /** Explains a refused permission; its button opens the app's system settings. */
    public void showPermissionDialog() {
        DialogBuilder.create().setLayoutId(R.layout.dialog_permission)
                .setConvertListener((holder, dialog) -> holder.setOnClickListeners(new int[]{R.id.btn_permission_settings}, v -> {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    dialog.dismiss();
                }))
                .show(getSupportFragmentManager());
    }

    public void finishAllActivities() {
        // Loops over a copy, so removals from activities while screens finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every pending request, so no callback touches this screen's views after
        // it is gone. The container stays usable afterwards.
        disposables.clear();
        // Dismisses the loading dialog so it does not outlive the screen's window.
        hideLoading();
        activities.remove(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
