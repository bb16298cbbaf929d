/*
 * Looks up the six views of a loan-list row from its inflated layout and stores them in the
 * matching fields of a LoanListAdapter.MyViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so the holder is fully populated as soon as it returns.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LoanListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public LoanListAdapter.MyViewHolder target;

    public LoanListAdapter$MyViewHolder_ViewBinding(LoanListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if no view with that id exists under source or if it has another
        // type; the quoted text only names the field in that error.
        target.iv_icon = Utils.findRequiredViewAsType(source, 2131231100, "field 'iv_icon'", ImageView.class);
        target.tv_loanName = Utils.findRequiredViewAsType(source, 2131231461, "field 'tv_loanName'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, 2131231555, "field 'tv_state'", TextView.class);
        target.tv_money_cycle = Utils.findRequiredViewAsType(source, 2131231514, "field 'tv_money_cycle'", TextView.class);
        target.tv_loan_date = Utils.findRequiredViewAsType(source, 2131231480, "field 'tv_loan_date'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, 2131230849, "field 'btn_next'", Button.class);
    }

    @Override
    public void unbind() {
        LoanListAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes unbind one-shot: a second call finds it null and throws.
        this.target = null;

        target.iv_icon = null;
        target.tv_loanName = null;
        target.tv_state = null;
        target.tv_money_cycle = null;
        target.tv_loan_date = null;
        target.btn_next = null;
    }
}
