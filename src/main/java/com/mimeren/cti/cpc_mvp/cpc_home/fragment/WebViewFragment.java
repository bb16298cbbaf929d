/*
 * Builds a WebView inside ll_holder, loads the address from AppState.webUrl, and exposes a
 * JsBridge to page scripts under the name in jsInterfaceName. Page scripts report through the
 * bridge callbacks. onBackMode chooses whether back reloads the start page or walks the page
 * history, and onUploadResult calls a page function on the UI thread. Back presses from the host
 * activity and from the title bar both reach goBackOrExit, which leaves through exitCallback when
 * there is no history left. The page reloads on each resume or re-show and is hidden on stop or
 * hide. onDestroy tears down the WebView and deletes web storage. setExitCallback must be called
 * before initView, because exitCallback is invoked without a null check.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;

import unnamed.Analytics;
import unnamed.AppState;
import unnamed.BaseFragment;
import unnamed.JsBridge;
import unnamed.LogUtil;
import unnamed.StringUtil;

public class WebViewFragment extends BaseFragment implements JsBridge.Callback, HomeActivity.BackKeyHandler {
    /**
     * initView copies the start page here from AppState.webUrl. The page-finished and title
     * callbacks compare against it.
     */
    public String url;
    public String title;
    /**
     * onBackMode sets this from page script. When true, back reloads url instead of moving back in
     * history.
     */
    public boolean reloadOnBack = false;
    public String jsInterfaceName = "jsbrid";
    /**
     * When true, initData shows the loading indicator and every finished page is reported to
     * Analytics.
     */
    public boolean trackEnabled = true;
    /**
     * initWebView creates this and releaseWebView sets it back to null. The lifecycle methods
     * check it for null before use.
     */
    public WebView webView;
    public ExitCallback exitCallback;
    @BindView(2131231141)
    public LinearLayout ll_holder;
    @BindView(2131231562)
    public TextView tv_title_title;

    public interface ExitCallback {
        void onExit();
    }

    // "1" lets the back key walk the page history; anything else reloads the start page
    @Override
    public void onBackMode(String result) {
        // A null result throws here. Any value other than "1", including an empty string, turns
        // reload-on-back on.
        if (result.equals("1")) {
            this.reloadOnBack = false;
        } else {
            this.reloadOnBack = true;
        }
    }

    @Override
    public void onUploadResult() {
        // WebView methods must run on the UI thread, so the call is posted there. It calls the
        // page's onUploadResult with the string "1".
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                WebViewFragment.this.webView.loadUrl(String.format("javascript:onUploadResult('%s')", "1"));
            }
        });
    }

    @Override
    public void onBackKey() {
        goBackOrExit();
    }

    public void onDestroy() {
        super.onDestroy();
        // Resets the shared AppState.inWebView flag, as both exit paths in this class also do.
        AppState.inWebView = false;
        releaseWebView();
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reloads the start page instead of restoring the last page.
        // Hiding only sets the view to INVISIBLE, which is 4.
        if (!hidden) {
            WebView webView = this.webView;
            if (webView != null) {
                webView.loadUrl(this.url);
                LogUtil.log("webview onHiddenChanged url=", this.url);
                return;
            }
            return;
        }
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVisibility(4);
        }
    }

    public void onResume() {
        super.onResume();
        WebView webView = this.webView;
        if (webView != null) {
            // 0 is View.VISIBLE. onStop or onHiddenChanged made the view invisible, and the start
            // page is loaded again here.
            webView.setVisibility(0);
            this.webView.loadUrl(this.url);
            LogUtil.log("webview onResume url=", this.url);
        }
    }

    public void onStop() {
        super.onStop();
        WebView webView = this.webView;
        if (webView != null) {
            webView.setVisibility(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initData() {
        // The indicator is shown only if initWebView has already run. onPageFinished or
        // onReceivedError hides it.
        if (this.webView != null && this.trackEnabled) {
            showLoading();
        }
    }

    @Override
    public void initView() {
        // Must be set before initWebView and before any load, because the later loads and page
        // callbacks read url.
        this.url = AppState.webUrl;
        this.tv_title_title.setText(this.title);
        initWebView();
        // Registers this fragment as the handler whose onBackKey HomeActivity calls.
        HomeActivity.setBackHandler(this);
        // With an empty address the fragment exits at once through exitCallback, so the callback
        // must already be set.
        if (!StringUtil.isNotEmpty(this.url)) {
            AppState.inWebView = false;
            this.exitCallback.onExit();
        }
    }

    @OnClick
    public void titleLeftClick(ImageView v) {
        goBackOrExit();
    }

    public final void releaseWebView() {
        // This runs even when webView is already null.
        hideLoading();
        if (this.webView != null) {
            Log.e("Browser", "清理 webview");
            // The WebView is removed from its parent before destroy, because destroy is meant for
            // a view that is no longer attached.
            ViewParent viewParent = this.webView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(this.webView);
            }
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearHistory();
            this.webView.clearFormData();
            this.webView.clearView();
            // WebStorage.deleteAllData clears web storage for every origin in the app, not only
            // for this page.
            WebStorage.getInstance().deleteAllData();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    public final void initWebView() {
        if (this.webView == null) {
            Log.e("BrowserActivity", "初始化WebView");
            // A WebView is created only when none exists, so a repeat call keeps the current
            // instance and its settings.
            this.webView = new WebView(getContext());
            // -1 is MATCH_PARENT, for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            this.ll_holder.addView(this.webView, params);
            WebSettings settings = this.webView.getSettings();
            settings.setAllowFileAccess(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setLoadsImagesAutomatically(true);
            // Cache mode 2 is LOAD_NO_CACHE, so every load, including each reload on resume, goes
            // to the network.
            settings.setCacheMode(2);
            settings.setDomStorageEnabled(false);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
            JsBridge jsBridge = new JsBridge();
            jsBridge.setCallback(this);
            // Pages reach the bridge as a global object named by jsInterfaceName.
            this.webView.addJavascriptInterface(jsBridge, this.jsInterfaceName);
            // Mixed-content settings exist from API 21. At that level, http resources inside an
            // https page are blocked.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // Debugging of page content is turned on only in debug builds on API 19 or above.
            if (AppState.isDebug() && Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            this.webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }

                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (WebViewFragment.this.webView == null) {
                        return;
                    }
                    Log.e("Browser", "webview title=" + title);
                    // The header changes only when the title is not a substring of url. A title
                    // matching part of the start address is ignored.
                    if (!WebViewFragment.this.url.contains(title)) {
                        WebViewFragment.this.tv_title_title.setText(title);
                    }
                }
            });
            this.webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (view == null) {
                        return;
                    }
                    Log.e("webview onPageFinished", url);
                    WebViewFragment.this.hideLoading();
                    if (view.getVisibility() != 0) {
                        view.setVisibility(0);
                    }
                    // Clearing history once the start page finishes makes canGoBack false there.
                    // Back from the start page then exits instead of returning to an earlier page.
                    if (WebViewFragment.this.url.equals(url)) {
                        view.clearHistory();
                    }
                    if (WebViewFragment.this.trackEnabled) {
                        Analytics.track("3ngz0c");
                    }
                    WebViewFragment.this.webView.setVisibility(0);
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    Log.e("webview onReceivedError", error.getDescription().toString());
                    WebViewFragment.this.hideLoading();
                }

                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels the load with no prompt.
                    handler.cancel();
                }

                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Log.e("Browser", "webview shouldOverrideUrlLoading：   " + url);
                    try {
                        // http and https links load in this same view, and other schemes go only
                        // to the default handling. Any exception makes the method return false.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url);
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            });
        }
    }

    public void goBackOrExit() {
        // The reload flag takes priority over history. The fragment exits only when neither
        // applies.
        if (this.reloadOnBack) {
            this.webView.loadUrl(this.url);
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            AppState.inWebView = false;
            this.exitCallback.onExit();
        }
    }

    public void setExitCallback(ExitCallback callback) {
        this.exitCallback = callback;
    }
}
