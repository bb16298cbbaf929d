/*
 * Connects a LoginActivity layout to that activity. It stores fourteen views in the activity's
 * fields, forwards focus changes and text edits from the two input fields, and sends button clicks
 * to the activity's handlers. The TextWatcher objects and the views that carry listeners are kept
 * in this object's fields, because removing a text listener needs the same watcher instance that
 * was added. unbind reverses every step and can succeed only once.
 */
package com.mimeren.cti.cpc_mvp.cpc_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity activity;

  public View etPhoneView;

  /**
   * Kept so unbind can pass this exact instance to removeTextChangedListener; a new watcher object
   * would not match.
   */
  public TextWatcher phoneTextWatcher;

  public View btPhoneView;

  public View etCodeView;

  public TextWatcher codeTextWatcher;

  public View btCodeSendView;

  public View btCodeView;

  public View codeReturnView;

  /**
   * As with the other bindings, every required lookup throws IllegalStateException naming the
   * field or method if the id is absent from view or has the wrong class.
   */
  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    this.activity = activity;

    activity.tv_main_money = Utils.findRequiredViewAsType(view, 2131231507, "field 'tv_main_money'", TextView.class);
    activity.tv_main_money_left = Utils.findRequiredViewAsType(view, 2131231509, "field 'tv_main_money_left'", TextView.class);
    activity.cl_phone = Utils.findRequiredViewAsType(view, 2131230895, "field 'cl_phone'", ConstraintLayout.class);
    // et_phone gets two listeners. Focus changes go to onBankFocusChange with the view and its new
    // focus state, and text changes go to onPhoneTextChange.
    View et_phone = Utils.findRequiredView(view, 2131230979, "field 'et_phone', method 'onBankFocusChange', and method 'onPhoneTextChange'");
    activity.et_phone = Utils.castView(et_phone, 2131230979, "field 'et_phone'", EditText.class);
    etPhoneView = et_phone;
    et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        activity.onBankFocusChange(p0, p1);
      }
    });
    // Only onTextChanged forwards anything, and it passes the field's whole current text on each
    // edit. Typing three digits therefore calls onPhoneTextChange three times, with one, two and
    // three characters.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence str, int start, int before, int count) {
        activity.onPhoneTextChange(str);
      }
    };
    ((TextView) et_phone).addTextChangedListener(phoneTextWatcher);
    // bt_phone and bt_code both call onViewClicked, so that handler must branch on the view it
    // receives.
    View target = Utils.findRequiredView(view, 2131230843, "field 'bt_phone' and method 'onViewClicked'");
    activity.bt_phone = Utils.castView(target, 2131230843, "field 'bt_phone'", Button.class);
    btPhoneView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.onViewClicked(doClick);
      }
    });
    // The typed lookup checks that the view at this id is a CheckBox and throws otherwise.
    activity.tv_phone_hint = Utils.findRequiredViewAsType(view, 2131231543, "field 'tv_phone_hint'", CheckBox.class);
    activity.cl_code = Utils.findRequiredViewAsType(view, 2131230881, "field 'cl_code'", ConstraintLayout.class);
    View et_code = Utils.findRequiredView(view, 2131230966, "field 'et_code' and method 'onCodeTextChange'");
    activity.et_code = Utils.castView(et_code, 2131230966, "field 'et_code'", EditText.class);
    etCodeView = et_code;
    // Same pattern as the phone watcher, but et_code has no focus listener, so only text edits
    // reach the activity, through onCodeTextChange.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence str, int start, int before, int count) {
        activity.onCodeTextChange(str);
      }
    };
    ((TextView) et_code).addTextChangedListener(codeTextWatcher);
    target = Utils.findRequiredView(view, 2131230837, "field 'bt_code_send' and method 'sendCodeClick'");
    activity.bt_code_send = Utils.castView(target, 2131230837, "field 'bt_code_send'", Button.class);
    btCodeSendView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // castParam casts the clicked view to Button before sendCodeClick is called, and throws
        // with the method name and argument position if it is not one.
        activity.sendCodeClick(Utils.castParam(doClick, "doClick", 0, "sendCodeClick", 0, Button.class));
      }
    });
    target = Utils.findRequiredView(view, 2131230836, "field 'bt_code' and method 'onViewClicked'");
    activity.bt_code = Utils.castView(target, 2131230836, "field 'bt_code'", Button.class);
    btCodeView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.onViewClicked(doClick);
      }
    });
    activity.tv_code_number = Utils.findRequiredViewAsType(view, 2131231452, "field 'tv_code_number'", TextView.class);
    activity.tv_code_hint = Utils.findRequiredViewAsType(view, 2131231451, "field 'tv_code_hint'", TextView.class);
    activity.linearLayout = Utils.findRequiredViewAsType(view, 2131231131, "field 'linearLayout'", ConstraintLayout.class);
    activity.constraintLayout = Utils.findRequiredViewAsType(view, 2131230913, "field 'constraintLayout'", ConstraintLayout.class);
    target = Utils.findRequiredView(view, 2131231093, "method 'codeReturnClick'");
    codeReturnView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // codeReturnClick takes an ImageView, so the clicked view is cast to that class first and
        // the call fails if the layout view is another class.
        activity.codeReturnClick(Utils.castParam(doClick, "doClick", 0, "codeReturnClick", 0, ImageView.class));
      }
    });
  }

  /**
   * Clears this.activity first so a repeated call throws, then nulls the fourteen activity fields
   * set by the constructor.
   */
  @Override
  public void unbind() {
    LoginActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_main_money = null;
    activity.tv_main_money_left = null;
    activity.cl_phone = null;
    activity.et_phone = null;
    activity.bt_phone = null;
    activity.tv_phone_hint = null;
    activity.cl_code = null;
    activity.et_code = null;
    activity.bt_code_send = null;
    activity.bt_code = null;
    activity.tv_code_number = null;
    activity.tv_code_hint = null;
    activity.linearLayout = null;
    activity.constraintLayout = null;

    // et_phone has two listeners to undo: setting the focus listener to null clears it, and the
    // watcher is removed by identity before the field is dropped. et_code has only a watcher, so
    // it needs no focus call.
    etPhoneView.setOnFocusChangeListener(null);
    ((TextView) etPhoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    etPhoneView = null;
    btPhoneView.setOnClickListener(null);
    btPhoneView = null;
    ((TextView) etCodeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    etCodeView = null;
    btCodeSendView.setOnClickListener(null);
    btCodeSendView = null;
    btCodeView.setOnClickListener(null);
    btCodeView = null;
    codeReturnView.setOnClickListener(null);
    codeReturnView = null;
  }
}
