/*
 * Stores FakeResultActivity's textView53 and sends taps on resultNextButton to nextClick through a
 * debouncing listener. unbind clears the field and removes the listener once, and throws on a
 * second call.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FakeResultActivity_ViewBinding implements Unbinder {
  public FakeResultActivity target;

  public View nextView;

  public FakeResultActivity_ViewBinding(final FakeResultActivity target, View source) {
    this.target = target;

    View view;
    target.textView53 = Utils.findRequiredViewAsType(source, R.id.textView53, "field 'textView53'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resultNextButton, "method 'nextClick'");
    nextView = view;
    // The debouncing listener drops a tap that arrives while another tap is still being handled,
    // so a quick double tap runs nextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.nextClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    FakeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView53 = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
