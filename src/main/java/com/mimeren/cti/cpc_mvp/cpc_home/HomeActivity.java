/*
 * Hosts the home fragments in fl_home and switches them with hide and show, so each keeps its
 * state, while current tracks the visible one. initView opens the web page when AppState has both
 * an application and a URL, and the identification tab otherwise. initData checks the update
 * status. A new web fragment is made on each showWeb call and removed on exit, and while it is
 * shown the back key goes to the static backHandler.
 */
package com.mimeren.cti.cpc_mvp.cpc_home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_mvp.UpdateAPKActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.IdentificationFragment;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.UserFragment;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.WebViewFragment;
import com.mimeren.cti.cpc_mvp.cpc_user.UserInfoActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import unnamed.AppState;
import unnamed.RxSchedulers;
import unnamed.StringUtil;

/**
 * Home: the identification tab, the user tab and, once an application is made, its web page.
 */
public class HomeActivity extends BaseActivity {
    /** Gets the back key while the web page is shown. */
    public static BackKeyHandler backHandler;
    /**
     * Created with the activity and reused: showFragment adds each fragment once and afterwards
     * only hides or shows it.
     */
    public IdentificationFragment identificationFragment = new IdentificationFragment();
    public UserFragment userFragment = new UserFragment();
    /**
     * Null until showWeb runs and again after the page exits. While it exists, the home tab shows
     * it instead of identificationFragment.
     */
    public WebViewFragment webViewFragment;
    public Fragment current;

    public interface BackKeyHandler {
        void onBackKey();
    }

    /**
     * Static: whichever handler was set last is the one onKeyDown calls.
     */
    public static void setBackHandler(BackKeyHandler handler) {
        backHandler = handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // While the web page exists, the home tab returns to it, so visiting the user tab does not
        // lose the application page.
        findViewById(R.id.tv_tab_home).setOnClickListener(v -> showFragment(webViewFragment != null ? webViewFragment : identificationFragment));
        findViewById(R.id.tv_tab_user).setOnClickListener(v -> showFragment(userFragment));
        if (AppState.isApplied && StringUtil.isNotEmpty(AppState.webUrl)) {
            showWeb();
        } else {
            showFragment(identificationFragment);
        }
    }

    /** Opens the update screen when the backend says this version is not up to date. */
    @Override
    public void initData() {
        addDisposable(apiService.getUpdateStatus().compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean upToDate) {
                        // false opens UpdateAPKActivity on top of home; true does nothing.
                        if (!upToDate) {
                            startActivity(new Intent(context, UpdateAPKActivity.class));
                        }
                    }
                }));
    }

    /** The user tab's name (android:onClick in fragment_user): the ID card information. */
    public void userInfoClick(View view) {
        startActivity(new Intent(context, UserInfoActivity.class));
    }

    /** Shows the application's page (AppState.webUrl); leaving it returns to the identification tab. */
    public void showWeb() {
        webViewFragment = new WebViewFragment();
        webViewFragment.setExitCallback(() -> {
            // Keeps a reference before clearing the field, because the remove below still needs
            // the fragment.
            Fragment web = webViewFragment;
            webViewFragment = null;
            // Switches away first so current no longer points at the fragment about to be removed.
            showFragment(identificationFragment);
            getSupportFragmentManager().beginTransaction().remove(web).commitAllowingStateLoss();
        });
        AppState.inWebView = true;
        showFragment(webViewFragment);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // If fragment is already current, hide and then show in the same transaction leave it
        // visible.
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_home, fragment);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, for
        // example from a network callback. The change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the web page is current and a handler is set. In
        // every other case the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && current == webViewFragment && backHandler != null) {
            backHandler.onBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
