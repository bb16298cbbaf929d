/*
 * Binds six views from UserFragment's layout into its fields and attaches debounced click
 * listeners to four views. One listener calls customerClick, two call historyClick and one calls
 * aboutClick. The constructor throws if any ID is missing or has the wrong type. unbind clears the
 * fields and listeners once and throws on a repeat call.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
    public UserFragment target;
    /**
     * There is one field per clickable view so unbind can detach each listener. Each name holds
     * that view's resource ID.
     */
    public View view2131230884;
    public View view2131230900;
    public View view2131230848;
    public View view2131230873;

    public UserFragment_ViewBinding(final UserFragment target, View view) {
        this.target = target;
        // These IDs match the @BindView annotations in UserFragment. Changing one side without the
        // other binds a different view or makes this lookup throw.
        target.tv_userName = Utils.findRequiredViewAsType(view, 2131231563, "field 'tv_userName'", TextView.class);
        target.tv_user_money = Utils.findRequiredViewAsType(view, 2131231565, "field 'tv_user_money'", TextView.class);
        target.tv_userPhone = Utils.findRequiredViewAsType(view, 2131231564, "field 'tv_userPhone'", TextView.class);
        target.tv_user_order = Utils.findRequiredViewAsType(view, 2131231566, "field 'tv_user_order'", TextView.class);
        target.sml_view = Utils.findRequiredViewAsType(view, 2131231280, "field 'sml_view'", SmartRefreshLayout.class);
        target.textView_hint = Utils.findRequiredViewAsType(view, 2131231402, "field 'textView_hint'", TextView.class);
        View customerView = Utils.findRequiredView(view, 2131230884, "method 'customerClick'");
        this.view2131230884 = customerView;
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked View is passed straight through, because customerClick takes a View
                // and needs no cast.
                target.customerClick(view);
            }
        });
        View historyView = Utils.findRequiredView(view, 2131230900, "method 'historyClick'");
        this.view2131230900 = historyView;
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.historyClick(view);
            }
        });
        // A second view also opens the loan history. Both IDs must exist in the layout, or the
        // constructor throws.
        View historyView2 = Utils.findRequiredView(view, 2131230848, "method 'historyClick'");
        this.view2131230848 = historyView2;
        historyView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.historyClick(view);
            }
        });
        View aboutView = Utils.findRequiredView(view, 2131230873, "method 'aboutClick'");
        this.view2131230873 = aboutView;
        aboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.aboutClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is nulled first, so a second call sees null
        // and throws.
        UserFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_userName = null;
            target.tv_user_money = null;
            target.tv_userPhone = null;
            target.tv_user_order = null;
            target.sml_view = null;
            target.textView_hint = null;
            // Each listener holds the fragment. Clearing the listeners stops the views from
            // keeping the fragment reachable after unbind.
            this.view2131230884.setOnClickListener(null);
            this.view2131230884 = null;
            this.view2131230900.setOnClickListener(null);
            this.view2131230900 = null;
            this.view2131230848.setOnClickListener(null);
            this.view2131230848 = null;
            this.view2131230873.setOnClickListener(null);
            this.view2131230873 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
