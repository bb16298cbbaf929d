/*
 * Binds FakeHomeActivity's two TextViews and its next button. The button is both the bt_next field
 * and the source of nextClick taps. unbind nulls the three fields and detaches the debouncing
 * listener, and throws if called twice.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FakeHomeActivity_ViewBinding implements Unbinder {
  public FakeHomeActivity target;

  public View nextView;

  public FakeHomeActivity_ViewBinding(final FakeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_99 = Utils.findRequiredViewAsType(source, R.id.tv_99, "field 'tv_99'", TextView.class);
    target.tv_notify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tv_notify'", TextView.class);
    // One lookup serves both uses. castView checks that the view is a Button before storing it in
    // bt_next, while nextView keeps the plain View for unbind.
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'bt_next' and method 'nextClick'");
    target.bt_next = Utils.castView(view, R.id.nextButton, "field 'bt_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.nextClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    FakeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_99 = null;
    target.tv_notify = null;
    target.bt_next = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
