package com.mimeren.cti.cpc_mvp;

import android.view.View;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

public class UpdateAPKActivity_ViewBinding implements Unbinder {
  public UpdateAPKActivity target;

  public View jumpView;

  public UpdateAPKActivity_ViewBinding(final UpdateAPKActivity target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.jumpButton, "method 'jumpClick'");
    jumpView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View x) {
        target.jumpClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
