/*
 * Connects the layout's views to the activity: the constructor looks up each required view in
 * source, stores it in the matching activity field and attaches debounced click listeners that
 * forward to the activity's handler methods. The clickable views are also kept here so unbind can
 * detach their listeners. unbind can run once: it nulls target first, then clears the activity's
 * fields and the listeners.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OcrVerifyActivity_ViewBinding implements Unbinder {
  public OcrVerifyActivity target;

  public View nextView;

  public View photoView;

  public View delImgView;

  public View returnView;

  public View customerView;

  public OcrVerifyActivity_ViewBinding(final OcrVerifyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here with an exception that quotes the
    // description string, rather than later as a null field.
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // btn_next serves as both a field and a click source, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps nextClick from sending
    // duplicate verification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick(v);
      }
    });
    target.et_ktp = Utils.findRequiredViewAsType(source, R.id.et_ktp, "field 'et_ktp'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_photo, "field 'cl_photo' and method 'photoClick'");
    target.cl_photo = Utils.castView(view, R.id.cl_photo, "field 'cl_photo'", FrameLayout.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.photoClick(v);
      }
    });
    // This view and the two title views carry only click handlers, so they are stored solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_del_img, "method 'delImgClick'");
    delImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_customer, "method 'customerClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.customerClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OcrVerifyActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_title = null;
    target.tv_money = null;
    target.btn_next = null;
    target.et_ktp = null;
    target.et_name = null;
    target.tv_center = null;
    target.tv_photo = null;
    target.iv_photo = null;
    target.cl_photo = null;

    // Removing each listener drops the anonymous classes' references to the activity held by the
    // views.
    nextView.setOnClickListener(null);
    nextView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
