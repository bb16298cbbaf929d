/*
 * Binding for CustomerActivity. It finds the four TextViews by id, checks their type and stores
 * them in the activity's fields. It also connects the return icon to returnClick through a
 * debouncing listener. A missing id makes the required-view lookup throw. unbind undoes all of
 * this in one call and refuses to run a second time.
 */
package com.mimeren.cti.cpc_mvp.cpc_customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CustomerActivity_ViewBinding implements Unbinder {
  public CustomerActivity target;

  public View returnView;

  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.returnClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a repeated call
    // reaches the guard.
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_title = null;
    target.tv_customer = null;
    target.tv_phone = null;
    target.tv_date = null;

    // Removing the listener drops the view's indirect reference to the activity, which the
    // anonymous class holds.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
