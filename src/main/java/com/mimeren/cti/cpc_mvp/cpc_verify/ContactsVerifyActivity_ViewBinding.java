/*
 * Connects ContactsVerifyActivity's fields and handler methods to the views found under source,
 * and later takes them apart again. The constructor looks up each view, stores it in the
 * activity's field, and attaches click, focus and text listeners that only forward to activity
 * methods. It keeps every view that got a listener, and every TextWatcher, in its own field.
 * unbind uses those kept references to detach the listeners. It then nulls both the activity's
 * fields and its own, so it may run only once per constructed binding.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactsVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null here is how unbind detects a
   * second call.
   */
  public ContactsVerifyActivity target;

  /**
   * Each View field holds a view that got a listener, so unbind can remove that listener without
   * looking the view up again.
   */
  public View contact1PhoneView;

  /**
   * Kept because removeTextChangedListener needs the same TextWatcher instance that was added; a
   * new instance would not be removed.
   */
  public TextWatcher contact1PhoneTextWatcher;

  public View contact2NameView;

  public TextWatcher contact2NameTextWatcher;

  public View maritalStatusView;

  public TextWatcher maritalStatusTextWatcher;

  public View educationStatusView;

  public TextWatcher educationStatusTextWatcher;

  public View contact1NameView;

  public TextWatcher contact1NameTextWatcher;

  /**
   * Views with only a click handler, like this one and customerView and returnView, need no
   * watcher field.
   */
  public View nextView;

  public View contact2PhoneView;

  public TextWatcher contact2PhoneTextWatcher;

  public View customerView;

  public View returnView;

  /**
   * Lookups run in a fixed order, and ButterKnife's findRequiredView throws when an id is missing,
   * naming the field or method from the description string. In that case the binding stops part
   * way, and the views assigned before the throw keep their values.
   */
  public ContactsVerifyActivity_ViewBinding(final ContactsVerifyActivity target, View source) {
    this.target = target;

    View view;
    // These two text views get no listeners, so unbind only has to null them.
    target.tv_title_title = Utils.findRequiredViewAsType(source, 2131231562, "field 'tv_title_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, 2131231513, "field 'tv_money'", TextView.class);
    // One lookup serves both the btn_next field and the click handler. castView checks that the
    // view is a Button, and the same object is kept in nextView for unbind.
    view = Utils.findRequiredView(source, 2131230849, "field 'btn_next' and method 'nextClick'");
    target.btn_next = Utils.castView(view, 2131230849, "field 'btn_next'", Button.class);
    nextView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so
    // nextClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.nextClick(clickView);
      }
    });
    // The marital and education fields share the same three handlers: optionClick, onFocusChange and
    // onTextChange.
    view = Utils.findRequiredView(source, 2131230976, "field 'et_maritalStatus', method 'optionClick', method 'onFocusChange', and method 'onTextChange'");
    target.et_maritalStatus = Utils.castView(view, 2131230976, "field 'et_maritalStatus'", EditText.class);
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.optionClick(clickView);
      }
    });
    // The view is passed along with hasFocus, which lets one onFocusChange method serve both the
    // marital and the education field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onFocusChange(clickView, hasFocus);
      }
    });
    // Only the text is forwarded, not the view, so onTextChange cannot tell which of the six
    // watched fields changed. The before and after callbacks are left empty.
    maritalStatusTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(maritalStatusTextWatcher);
    // Bound exactly like the marital field, with its own watcher instance so that each one can be
    // removed separately.
    view = Utils.findRequiredView(source, 2131230971, "field 'et_educationStatus', method 'optionClick', method 'onFocusChange', and method 'onTextChange'");
    target.et_educationStatus = Utils.castView(view, 2131230971, "field 'et_educationStatus'", EditText.class);
    educationStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.optionClick(clickView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onFocusChange(clickView, hasFocus);
      }
    });
    educationStatusTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(educationStatusTextWatcher);
    // All four contact fields, including both contact 2 fields, use contactClick and
    // onContactFocusChange. The handler cannot tell them apart except through the View it
    // receives.
    view = Utils.findRequiredView(source, 2131230967, "field 'et_contacts_1_name', method 'contactClick', method 'onContactFocusChange', and method 'onTextChange'");
    target.et_contacts_1_name = Utils.castView(view, 2131230967, "field 'et_contacts_1_name'", EditText.class);
    contact1NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.contactClick(clickView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onContactFocusChange(clickView, hasFocus);
      }
    });
    contact1NameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(contact1NameTextWatcher);
    // The phone fields are wired the same way as the name fields; only the id, the target field
    // and the kept references differ.
    view = Utils.findRequiredView(source, 2131230968, "field 'et_contacts_1_phone', method 'contactClick', method 'onContactFocusChange', and method 'onTextChange'");
    target.et_contacts_1_phone = Utils.castView(view, 2131230968, "field 'et_contacts_1_phone'", EditText.class);
    contact1PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.contactClick(clickView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onContactFocusChange(clickView, hasFocus);
      }
    });
    contact1PhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(contact1PhoneTextWatcher);
    view = Utils.findRequiredView(source, 2131230969, "field 'et_contacts_2_name', method 'contactClick', method 'onContactFocusChange', and method 'onTextChange'");
    target.et_contacts_2_name = Utils.castView(view, 2131230969, "field 'et_contacts_2_name'", EditText.class);
    contact2NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.contactClick(clickView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onContactFocusChange(clickView, hasFocus);
      }
    });
    contact2NameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(contact2NameTextWatcher);
    // This is the last watched field. Six TextWatchers now feed the same onTextChange method.
    view = Utils.findRequiredView(source, 2131230970, "field 'et_contacts_2_phone', method 'contactClick', method 'onContactFocusChange', and method 'onTextChange'");
    target.et_contacts_2_phone = Utils.castView(view, 2131230970, "field 'et_contacts_2_phone'", EditText.class);
    contact2PhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.contactClick(clickView);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View clickView, boolean hasFocus) {
        target.onContactFocusChange(clickView, hasFocus);
      }
    });
    contact2PhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
      }

      @Override
      public void afterTextChanged(Editable s) {
        
      }
    };
    ((TextView) view).addTextChangedListener(contact2PhoneTextWatcher);
    // Only a handler is bound here and the activity has no field for this view, so customerView is
    // the only reference kept for unbind.
    view = Utils.findRequiredView(source, 2131231117, "method 'customerClick'");
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.customerClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, 2131231116, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.returnClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsVerifyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so a repeated call fails at the null check above.
    this.target = null;

    // Nulling these fields keeps the activity from holding views after unbinding.
    target.tv_title_title = null;
    target.tv_money = null;
    target.btn_next = null;
    target.et_maritalStatus = null;
    target.et_educationStatus = null;
    target.et_contacts_1_name = null;
    target.et_contacts_1_phone = null;
    target.et_contacts_2_name = null;
    target.et_contacts_2_phone = null;

    // The listener is removed before the reference is dropped, because this field is the only
    // handle on the view within this class.
    nextView.setOnClickListener(null);
    nextView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView.setOnFocusChangeListener(null);
    ((TextView) maritalStatusView).removeTextChangedListener(maritalStatusTextWatcher);
    // Nulled only after removal, since removeTextChangedListener needed this exact instance.
    maritalStatusTextWatcher = null;
    maritalStatusView = null;
    educationStatusView.setOnClickListener(null);
    educationStatusView.setOnFocusChangeListener(null);
    ((TextView) educationStatusView).removeTextChangedListener(educationStatusTextWatcher);
    educationStatusTextWatcher = null;
    educationStatusView = null;
    contact1NameView.setOnClickListener(null);
    contact1NameView.setOnFocusChangeListener(null);
    ((TextView) contact1NameView).removeTextChangedListener(contact1NameTextWatcher);
    contact1NameTextWatcher = null;
    contact1NameView = null;
    contact1PhoneView.setOnClickListener(null);
    contact1PhoneView.setOnFocusChangeListener(null);
    ((TextView) contact1PhoneView).removeTextChangedListener(contact1PhoneTextWatcher);
    contact1PhoneTextWatcher = null;
    contact1PhoneView = null;
    contact2NameView.setOnClickListener(null);
    contact2NameView.setOnFocusChangeListener(null);
    ((TextView) contact2NameView).removeTextChangedListener(contact2NameTextWatcher);
    contact2NameTextWatcher = null;
    contact2NameView = null;
    contact2PhoneView.setOnClickListener(null);
    contact2PhoneView.setOnFocusChangeListener(null);
    ((TextView) contact2PhoneView).removeTextChangedListener(contact2PhoneTextWatcher);
    contact2PhoneTextWatcher = null;
    contact2PhoneView = null;
    // Click-only views just need their click listener cleared.
    customerView.setOnClickListener(null);
    customerView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
