/*
 * Wires SettingActivity to its inflated layout. The constructor looks up the version and title
 * text views and the return and exit views. It keeps the last two in fields and gives them
 * debounced click listeners that forward to returnClick and exitClick. unbind nulls the target's
 * fields, detaches both listeners, and may run only once, because it clears target.
 */
package com.mimeren.cti.cpc_mvp.cpc_setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public View returnView;

    public View exitView;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted description names the field in that failure message.
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
        returnView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been handled, so repeated taps call returnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'exitClick'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_version = null;
        target.tv_title_title = null;

        // Listeners are cleared before the view references are dropped, so the views stop holding
        // the anonymous listeners and, through them, the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
