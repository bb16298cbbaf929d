/*
 * Binds views from IdentificationFragment's inflated layout into the fragment's fields and
 * connects two click handlers. unbind undoes that work. The constructor looks up each view by
 * resource ID and throws if a view is missing. It keeps the two clickable views in fields so
 * unbind can detach their listeners later. unbind clears everything once, and a second call
 * throws.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IdentificationFragment_ViewBinding implements Unbinder {
    public IdentificationFragment target;
    /**
     * Each clickable view is kept so unbind can remove its listener. The field name carries that
     * view's resource ID.
     */
    public View view2131231094;
    public View view2131230839;

    public IdentificationFragment_ViewBinding(final IdentificationFragment target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the ID is absent or if the view is not of the given
        // class. The quoted string only labels the error message.
        target.tv_main_money = Utils.findRequiredViewAsType(view, 2131231507, "field 'tv_main_money'", TextView.class);
        target.tv_main_money_left = Utils.findRequiredViewAsType(view, 2131231509, "field 'tv_main_money_left'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(view, 2131231459, "field 'tv_hint'", TextView.class);
        target.sml_view = Utils.findRequiredViewAsType(view, 2131231280, "field 'sml_view'", SmartRefreshLayout.class);
        View customerView = Utils.findRequiredView(view, 2131231094, "method 'customerClick'");
        this.view2131231094 = customerView;
        // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread,
        // so a quick double tap calls the handler once.
        customerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the clicked view to ImageView because customerClick takes that
                // type. It throws if the view is of another class.
                target.customerClick(Utils.castParam(view, "doClick", 0, "customerClick", 0, ImageView.class));
            }
        });
        View verifyView = Utils.findRequiredView(view, 2131230839, "method 'verifyClick'");
        this.view2131230839 = verifyView;
        verifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.verifyClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the bindings as already cleared. The field is nulled first, so any
        // later call reaches the throw below.
        IdentificationFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tv_main_money = null;
            target.tv_main_money_left = null;
            target.tv_hint = null;
            target.sml_view = null;
            // Each anonymous listener holds the fragment, so listeners are cleared before the view
            // references are dropped.
            this.view2131231094.setOnClickListener(null);
            this.view2131231094 = null;
            this.view2131230839.setOnClickListener(null);
            this.view2131230839 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
