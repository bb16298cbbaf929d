/*
 * Forwards the web page's two calls to one Callback, which the hosting code sets.
 */
package unnamed;

import android.webkit.JavascriptInterface;

/**
 * Object the web page calls as window.jsbrid; each call goes to the callback.
 */
public class JsBridge {
    /**
     * Must be set before the page calls in, because both bridge methods call it directly.
     */
    public Callback callback;

    public interface Callback {
        void onBackMode(String result);

        void onUploadResult();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void onBackMode(String result) {
        callback.onBackMode(result);
    }

    @JavascriptInterface
    public void onUploadResult() {
        callback.onUploadResult();
    }
}
