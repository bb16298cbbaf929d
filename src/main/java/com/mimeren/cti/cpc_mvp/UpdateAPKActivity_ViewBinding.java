/*
 * Sends taps on jumpButton to UpdateAPKActivity.jumpClick through a debouncing listener, and keeps
 * the view so unbind can remove that listener later.
 */
package com.mimeren.cti.cpc_mvp;

import android.view.View;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateAPKActivity_ViewBinding implements Unbinder {
  public UpdateAPKActivity target;

  public View jumpView;

  public UpdateAPKActivity_ViewBinding(final UpdateAPKActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.jumpButton, "method 'jumpClick'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.jumpClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so a second call fails here instead of touching a detached
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
