/*
 * Looks up each view the activity needs inside a source view, stores it in the matching
 * LoanListActivity field, and attaches click listeners. The five tab labels call tabClick and the
 * return button calls returnClick. The constructor must run before the activity touches any bound
 * field. unbind then nulls those fields, detaches each listener and clears target, so it can
 * succeed only once per binding.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.mimeren.cti.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null target marks the binding as cleared.
     */
    public LoanListActivity target;
    /**
     * The five tab label views and the return button are kept only so that unbind can remove their
     * listeners.
     */
    public View allTabView;
    public View checkTabView;
    public View repayTabView;
    public View overTabView;
    public View outTabView;
    public View returnButton;

    /**
     * Each findRequired lookup throws if the id is absent from source or the view has the wrong
     * type, and names the field or method from its description string in the message.
     */
    public LoanListActivity_ViewBinding(final LoanListActivity target, View source) {
        this.target = target;
        View view;
        // Fields are assigned directly on target, so the activity reads them as soon as this
        // constructor returns.
        target.cl_tab = Utils.findRequiredViewAsType(source, R.id.cl_tab, "field 'cl_tab'", ConstraintLayout.class);
        target.rv_loan_all = Utils.findRequiredViewAsType(source, R.id.rv_loan_all, "field 'rv_loan_all'", RecyclerView.class);
        target.rv_loan_one = Utils.findRequiredViewAsType(source, R.id.rv_loan_one, "field 'rv_loan_one'", RecyclerView.class);

        target.rv_loan_two = Utils.findRequiredViewAsType(source, R.id.rv_loan_two, "field 'rv_loan_two'", RecyclerView.class);
        target.rv_loan_three = Utils.findRequiredViewAsType(source, R.id.rv_loan_three, "field 'rv_loan_three'", RecyclerView.class);
        target.rv_loan_four = Utils.findRequiredViewAsType(source, R.id.rv_loan_four, "field 'rv_loan_four'", RecyclerView.class);
        target.cl_all = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'cl_all'", ConstraintLayout.class);
        target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
        // Each clickable label is found once as a plain View, cast for the field, and kept as that
        // View for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_loan_all, "field 'tv_loan_all' and method 'tabClick'");
        target.tv_loan_all = Utils.castView(view, R.id.tv_loan_all, "field 'tv_loan_all'", TextView.class);
        allTabView = view;
        // Clicks reach tabClick through DebouncingOnClickListener.doClick rather than a plain onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every tab label routes to the same tabClick, which tells the tabs apart by the
                // clicked view's id.
                target.tabClick(clicked);
            }
        });
        target.tv_loan_all_hint = Utils.findRequiredViewAsType(source, R.id.tv_loan_all_hint, "field 'tv_loan_all_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loan_check, "field 'tv_loan_check' and method 'tabClick'");
        target.tv_loan_check = Utils.castView(view, R.id.tv_loan_check, "field 'tv_loan_check'", TextView.class);
        checkTabView = view;
        // DebouncingOnClickListener shares one enabled flag across instances, so a second tap on
        // any bound view is ignored until the main thread re-enables it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tabClick(clicked);
            }
        });
        target.tv_loan_check_hint = Utils.findRequiredViewAsType(source, R.id.tv_loan_check_hint, "field 'tv_loan_check_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loan_repay, "field 'tv_loan_repay' and method 'tabClick'");
        target.tv_loan_repay = Utils.castView(view, R.id.tv_loan_repay, "field 'tv_loan_repay'", TextView.class);
        repayTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tabClick(clicked);
            }
        });
        target.tv_loan_repay_hint = Utils.findRequiredViewAsType(source, R.id.tv_loan_repay_hint, "field 'tv_loan_repay_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loan_over, "field 'tv_loan_over' and method 'tabClick'");
        target.tv_loan_over = Utils.castView(view, R.id.tv_loan_over, "field 'tv_loan_over'", TextView.class);
        overTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tabClick(clicked);
            }
        });
        target.tv_loan_over_hint = Utils.findRequiredViewAsType(source, R.id.tv_loan_over_hint, "field 'tv_loan_over_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_loan_out, "field 'tv_loan_out' and method 'tabClick'");
        target.tv_loan_out = Utils.castView(view, R.id.tv_loan_out, "field 'tv_loan_out'", TextView.class);
        outTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.tabClick(clicked);
            }
        });
        target.tv_loan_out_hint = Utils.findRequiredViewAsType(source, R.id.tv_loan_out_hint, "field 'tv_loan_out_hint'", TextView.class);
        target.sml_view = Utils.findRequiredViewAsType(source, R.id.sml_view, "field 'sml_view'", SmartRefreshLayout.class);

        target.vp_loan = Utils.findRequiredViewAsType(source, R.id.vp_loan, "field 'vp_loan'", ViewPager.class);

        // The return button has no target field; only its click wiring is needed.
        view = Utils.findRequiredView(source, 2131231116, "method 'returnClick'");
        returnButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.returnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and nulling the field first means a second unbind call reaches the
        // exception branch.
        LoanListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // After this the activity's bound fields are null, so a handler that reads them
            // afterwards would throw a NullPointerException.
            target.cl_tab = null;
            target.rv_loan_all = null;
            target.rv_loan_one = null;

            target.rv_loan_two = null;
            target.rv_loan_three = null;
            target.rv_loan_four = null;
            target.cl_all = null;
            target.tv_title_title = null;

            target.tv_loan_all = null;
            target.tv_loan_all_hint = null;
            target.tv_loan_check = null;
            target.tv_loan_check_hint = null;
            target.tv_loan_repay = null;
            target.tv_loan_repay_hint = null;
            target.tv_loan_over = null;
            target.tv_loan_over_hint = null;
            target.tv_loan_out = null;
            target.tv_loan_out_hint = null;
            target.sml_view = null;

            target.vp_loan = null;

            // Removing each listener drops the anonymous listener's reference to the activity
            // before the stored view is released.
            allTabView.setOnClickListener(null);

            this.allTabView = null;
            checkTabView.setOnClickListener(null);

            this.checkTabView = null;
            repayTabView.setOnClickListener(null);

            this.repayTabView = null;
            overTabView.setOnClickListener(null);
            this.overTabView = null;
            outTabView.setOnClickListener(null);
            this.outTabView = null;
            returnButton.setOnClickListener(null);
            this.returnButton = null;
        }
    }
}
