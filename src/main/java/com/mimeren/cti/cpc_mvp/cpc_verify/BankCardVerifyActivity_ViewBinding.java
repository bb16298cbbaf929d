/*
 * Connects BankCardVerifyActivity to its layout. The constructor fills seven view fields and adds
 * debounced click listeners for next, bank name, customer service and return. It also adds a focus
 * listener on the bank field and one TextWatcher per input, each forwarding onTextChanged to
 * onTextChange. Every view and watcher it attaches is kept in a field so unbind can detach exactly
 * those. unbind clears the target's fields, removes the listeners and watchers, and throws if
 * called again.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankCardVerifyActivity_ViewBinding implements Unbinder {
    public BankCardVerifyActivity target;

    public View returnView;

    public View nextView;

    public View customerView;

    public View lengkapView;

    /**
     * Watchers are held because removeTextChangedListener needs the same instance that was added.
     */
    public TextWatcher lengkapTextWatcher;

    public View nameBankView;

    public TextWatcher nameBankTextWatcher;

    public View pilihView;

    public TextWatcher pilihTextWatcher;

    public View rekeningView;

    public TextWatcher rekeningTextWatcher;

    public BankCardVerifyActivity_ViewBinding(final BankCardVerifyActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // The view is found once and serves as both the btn_next field and the nextClick source.
        // The description names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'nextClick'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_lengkap, "field 'et_lengkap' and method 'onTextChange'");
        target.et_lengkap = Utils.castView(view, R.id.et_lengkap, "field 'et_lengkap'", EditText.class);
        lengkapView = view;
        // Only onTextChanged forwards; the before and after callbacks do nothing. It fires for
        // every edit, including setText from code.
        lengkapTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(lengkapTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_name_bank, "field 'et_name_bank', method 'onBankClick', " +
                "method 'onBankFocusChange', and method 'onTextChange'");
        target.et_name_bank = Utils.castView(view, R.id.et_name_bank, "field 'et_name_bank'", EditText.class);
        nameBankView = view;
        // et_name_bank gets three bindings: a debounced click, a focus listener and a text
        // watcher.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBankClick(v);
            }
        });
        // The focus listener is not debounced. Every gain or loss of focus reaches
        // onBankFocusChange, which acts only on gain.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                target.onBankFocusChange(v, hasFocus);
            }
        });
        nameBankTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameBankTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_pilih, "field 'et_pilih' and method 'onTextChange'");
        target.et_pilih = Utils.castView(view, R.id.et_pilih, "field 'et_pilih'", EditText.class);
        pilihView = view;
        pilihTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(pilihTextWatcher);
        view = Utils.findRequiredView(source, R.id.et_rekening, "field 'et_rekening' and method 'onTextChange'");
        target.et_rekening = Utils.castView(view, R.id.et_rekening, "field 'et_rekening'", EditText.class);
        rekeningView = view;
        rekeningTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(rekeningTextWatcher);
        // The customer view is bound only for its click, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_title_customer, "method 'customerClick'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.customerClick(v);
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
    }

    @Override
    public void unbind() {
        BankCardVerifyActivity target = this.target;
        // A null target means unbind already ran, so the call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target's view fields are cleared first. The listeners and watchers held in this
        // binding are removed after.
        target.tv_title_title = null;
        target.tv_money = null;
        target.btn_next = null;
        target.et_lengkap = null;
        target.et_name_bank = null;
        target.et_pilih = null;
        target.et_rekening = null;

        nextView.setOnClickListener(null);
        nextView = null;
        ((TextView) lengkapView).removeTextChangedListener(lengkapTextWatcher);
        lengkapTextWatcher = null;
        lengkapView = null;
        nameBankView.setOnClickListener(null);
        // The bank field's focus listener is cleared alongside its click listener and watcher.
        nameBankView.setOnFocusChangeListener(null);
        ((TextView) nameBankView).removeTextChangedListener(nameBankTextWatcher);
        nameBankTextWatcher = null;
        nameBankView = null;
        ((TextView) pilihView).removeTextChangedListener(pilihTextWatcher);
        pilihTextWatcher = null;
        pilihView = null;
        ((TextView) rekeningView).removeTextChangedListener(rekeningTextWatcher);
        rekeningTextWatcher = null;
        rekeningView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
