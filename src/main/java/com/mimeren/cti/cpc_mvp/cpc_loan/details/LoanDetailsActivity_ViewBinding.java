/*
 * Connects a LoanDetailsActivity to the views of its layout. The constructor looks up each view
 * under the given source by id, casts it to the expected class and stores it in the matching field
 * of the activity. It also gives four views debounced click listeners that forward to the
 * activity's openClick, nextClick and returnClick. Those four views are kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears all of this and may be called
 * only once.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoanDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public LoanDetailsActivity target;

  /**
   * The uncast view behind btn_open is held here so unbind can remove its listener even after the
   * activity's btn_open field is cleared.
   */
  public View btnOpenView;

  public View btnNextView;

  public View btnNextTwoView;

  /**
   * The return view has no field on the activity, so this reference is the only handle unbind has
   * to detach its listener.
   */
  public View returnView;

  public LoanDetailsActivity_ViewBinding(final LoanDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same View is both cast into an activity field
    // and given a listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is absent under source or the view
    // is not of the given class. The quoted text only names the field in that error.
    target.tv_title_title = Utils.findRequiredViewAsType(source, 2131231562, "field 'tv_title_title'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, 2131231100, "field 'iv_icon'", ImageView.class);
    target.iv_icon_two = Utils.findRequiredViewAsType(source, 2131231106, "field 'iv_icon_two'", ImageView.class);
    target.tv_loanName = Utils.findRequiredViewAsType(source, 2131231461, "field 'tv_loanName'", TextView.class);
    target.tv_loanName_two = Utils.findRequiredViewAsType(source, 2131231466, "field 'tv_loanName_two'", TextView.class);
    target.tv_money_cycle = Utils.findRequiredViewAsType(source, 2131231514, "field 'tv_money_cycle'", TextView.class);
    target.tv_loan_recycle = Utils.findRequiredViewAsType(source, 2131231501, "field 'tv_loan_recycle'", TextView.class);
    target.tv_loan_moneyRates = Utils.findRequiredViewAsType(source, 2131231487, "field 'tv_loan_moneyRates'", TextView.class);
    target.tv_loan_administration = Utils.findRequiredViewAsType(source, 2131231467, "field 'tv_loan_administration'", TextView.class);
    target.tv_loan_delay = Utils.findRequiredViewAsType(source, 2131231483, "field 'tv_loan_delay'", TextView.class);
    target.tv_loan_date = Utils.findRequiredViewAsType(source, 2131231480, "field 'tv_loan_date'", TextView.class);
    target.tv_loan_allMoney = Utils.findRequiredViewAsType(source, 2131231472, "field 'tv_loan_allMoney'", TextView.class);
    target.tv_loan_allMoney_hint = Utils.findRequiredViewAsType(source, 2131231473, "field 'tv_loan_allMoney_hint'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, 2131231555, "field 'tv_state'", TextView.class);
    target.tv_state_two = Utils.findRequiredViewAsType(source, 2131231556, "field 'tv_state_two'", TextView.class);
    // Lookup and cast are split here so the plain View can be kept and given a listener after the
    // typed field is set.
    view = Utils.findRequiredView(source, 2131230851, "field 'btn_open' and method 'openClick'");
    target.btn_open = Utils.castView(view, 2131230851, "field 'btn_open'", Button.class);
    btnOpenView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, so rapid
    // taps do not run openClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131230849, "field 'btn_next' and method 'nextClick'");
    target.btn_next = Utils.castView(view, 2131230849, "field 'btn_next'", Button.class);
    btnNextView = view;
    // btn_next and btn_next_two both route to nextClick. The View passed in is whichever button
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick(v);
      }
    });
    target.cl_allMoney = Utils.findRequiredViewAsType(source, 2131230877, "field 'cl_allMoney'", ConstraintLayout.class);
    target.ll_close = Utils.findRequiredViewAsType(source, 2131231138, "field 'll_close'", LinearLayout.class);
    target.ll_open = Utils.findRequiredViewAsType(source, 2131231144, "field 'll_open'", LinearLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, 2131231388, "field 'textView5'", ImageView.class);
    target.tv_repay_date_hint = Utils.findRequiredViewAsType(source, 2131231554, "field 'tv_repay_date_hint'", TextView.class);
    target.tv_repay_date = Utils.findRequiredViewAsType(source, 2131231553, "field 'tv_repay_date'", TextView.class);
    target.tv_money_cycle_two = Utils.findRequiredViewAsType(source, 2131231515, "field 'tv_money_cycle_two'", TextView.class);
    target.tv_loan_date_two = Utils.findRequiredViewAsType(source, 2131231482, "field 'tv_loan_date_two'", TextView.class);
    target.tv_loan_allMoney_two = Utils.findRequiredViewAsType(source, 2131231475, "field 'tv_loan_allMoney_two'", TextView.class);
    target.tv_loan_administration_two = Utils.findRequiredViewAsType(source, 2131231470, "field 'tv_loan_administration_two'", TextView.class);
    target.tv_loan_moneyRates_two = Utils.findRequiredViewAsType(source, 2131231490, "field 'tv_loan_moneyRates_two'", TextView.class);
    view = Utils.findRequiredView(source, 2131230850, "field 'btn_next_two' and method 'nextClick'");
    target.btn_next_two = Utils.castView(view, 2131230850, "field 'btn_next_two'", Button.class);
    btnNextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick(v);
      }
    });
    target.tv_loan_delay_two = Utils.findRequiredViewAsType(source, 2131231486, "field 'tv_loan_delay_two'", TextView.class);
    // This view only gets a listener and no activity field, which is why the description string
    // names just the method.
    view = Utils.findRequiredView(source, 2131231116, "method 'returnClick'");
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
    // A local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    LoanDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it holding views of a layout that is no longer
    // bound.
    target.tv_title_title = null;
    target.iv_icon = null;
    target.iv_icon_two = null;
    target.tv_loanName = null;
    target.tv_loanName_two = null;
    target.tv_money_cycle = null;
    target.tv_loan_recycle = null;
    target.tv_loan_moneyRates = null;
    target.tv_loan_administration = null;
    target.tv_loan_delay = null;
    target.tv_loan_date = null;
    target.tv_loan_allMoney = null;
    target.tv_loan_allMoney_hint = null;
    target.tv_state = null;
    target.tv_state_two = null;
    target.btn_open = null;
    target.btn_next = null;
    target.cl_allMoney = null;
    target.ll_close = null;
    target.ll_open = null;
    target.textView5 = null;
    target.tv_repay_date_hint = null;
    target.tv_repay_date = null;
    target.tv_money_cycle_two = null;
    target.tv_loan_date_two = null;
    target.tv_loan_allMoney_two = null;
    target.tv_loan_administration_two = null;
    target.tv_loan_moneyRates_two = null;
    target.btn_next_two = null;
    target.tv_loan_delay_two = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable. The saved view references are then dropped too.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnNextTwoView.setOnClickListener(null);
    btnNextTwoView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
