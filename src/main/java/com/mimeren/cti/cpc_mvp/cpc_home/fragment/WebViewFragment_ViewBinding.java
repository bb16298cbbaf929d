/*
 * Binds the title text and the WebView holder from WebViewFragment's layout and wires one
 * debounced click to titleLeftClick. unbind clears them and throws if called again.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewFragment_ViewBinding implements Unbinder {
    public WebViewFragment target;
    public View view2131231116;

    public WebViewFragment_ViewBinding(final WebViewFragment target, View view) {
        this.target = target;
        target.tv_title_title = Utils.findRequiredViewAsType(view, 2131231562, "field 'tv_title_title'", TextView.class);
        target.ll_holder = Utils.findRequiredViewAsType(view, 2131231141, "field 'll_holder'", LinearLayout.class);
        View titleLeftView = Utils.findRequiredView(view, 2131231116, "method 'titleLeftClick'");
        this.view2131231116 = titleLeftView;
        titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam makes the clicked view an ImageView to match titleLeftClick's
                // parameter. It throws if the layout uses another view type there.
                target.titleLeftClick(Utils.castParam(view, "doClick", 0, "titleLeftClick", 0, ImageView.class));
            }
        });
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // Nulling target before clearing means a second unbind finds null and throws.
        if (target != null) {
            this.target = null;
            target.tv_title_title = null;
            target.ll_holder = null;
            // Detaching the listener drops its reference to the fragment before the view reference
            // is cleared.
            this.view2131231116.setOnClickListener(null);
            this.view2131231116 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
