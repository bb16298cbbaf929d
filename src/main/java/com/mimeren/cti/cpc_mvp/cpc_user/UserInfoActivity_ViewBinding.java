/*
 * Binds UserInfoActivity to its layout. The constructor fills the title field and gives the return
 * view a debounced listener that calls returnClick. unbind clears the title field and that
 * listener, and can run only once.
 */
package com.mimeren.cti.cpc_mvp.cpc_user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    public View returnView;

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed tv_title_title view makes this lookup fail, with the quoted
        // field name in the message.
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.returnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // After the first unbind, target is null, so a repeated call throws instead of clearing
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_title = null;

        returnView.setOnClickListener(null);
        returnView = null;
    }
}
