/*
 * Connects FaceVerifyActivity's annotated fields and click methods to the views found under
 * source, and unbind reverses that. The constructor assigns each field and puts click listeners on
 * three views: the next button to faceClick, and the return and customer views to their methods.
 * It keeps those three views so unbind can clear their listeners. A second unbind throws because
 * target is already null.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceVerifyActivity_ViewBinding implements Unbinder {
  public FaceVerifyActivity target;

  public View nextView;

  public View returnView;

  public View customerView;

  public FaceVerifyActivity_ViewBinding(final FaceVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, 2131231562, "field 'tv_title_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, 2131231513, "field 'tv_money'", TextView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, 2131231098, "field 'iv_face'", ImageView.class);
    // The ids used here are the same as those in the activity's @BindView and @OnClick
    // annotations, so the button field and faceClick share one view.
    view = Utils.findRequiredView(source, 2131230849, "field 'btn_next' and method 'faceClick'");
    target.btn_next = Utils.castView(view, 2131230849, "field 'btn_next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.faceClick(clickView);
      }
    });
    // These views only receive assignments, so unbind nulls them and keeps no reference to them
    // here.
    target.tv_change = Utils.findRequiredViewAsType(source, 2131231450, "field 'tv_change'", TextView.class);
    target.ll_faceResult = Utils.findRequiredViewAsType(source, 2131231140, "field 'll_faceResult'", LinearLayout.class);
    target.tv_faceResult = Utils.findRequiredViewAsType(source, 2131231458, "field 'tv_faceResult'", TextView.class);
    target.iv_faceResult = Utils.findRequiredViewAsType(source, 2131231099, "field 'iv_faceResult'", ImageView.class);
    // The return view has no field in the activity; returnView is the only reference kept.
    view = Utils.findRequiredView(source, 2131231116, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.returnClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, 2131231117, "method 'customerClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.customerClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    FaceVerifyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title_title = null;
    target.tv_money = null;
    target.iv_face = null;
    target.btn_next = null;
    target.tv_change = null;
    target.ll_faceResult = null;
    target.tv_faceResult = null;
    target.iv_faceResult = null;

    nextView.setOnClickListener(null);
    nextView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
