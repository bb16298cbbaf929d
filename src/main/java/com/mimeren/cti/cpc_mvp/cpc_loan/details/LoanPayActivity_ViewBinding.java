/*
 * Puts the views of a LoanPayActivity layout into that activity's fields, sends clicks on fourteen
 * views to the activity's click handlers, and undoes both steps in unbind. The constructor finds
 * each view by resource id under the given root, casts it to the field's type and stores it on the
 * activity. Views that also carry a handler are kept in this object's own fields so unbind can
 * detach their listeners. The constructor runs once per binding before unbind, and unbind can
 * succeed only once, because it clears the activity reference it checks first.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoanPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields the constructor fills; unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  public LoanPayActivity activity;

  /**
   * Each View field from here down holds a view that received a click listener, kept only so
   * unbind can remove that listener; each field is named after the handler its view calls.
   */
  public View reCheckView;

  public View referenceVaView;

  public View bankBottomView;

  public View thView;

  public View khView;

  public View returnView;

  /**
   * openViewOne and openViewTwo both call openClick, so the handler gets the clicked view and must
   * branch on it if the two taps need different behaviour.
   */
  public View openViewOne;

  public View openViewTwo;

  /**
   * Six separate views all call closeClick; One to Six follow the order in which the constructor
   * binds them.
   */
  public View closeViewOne;

  public View closeViewTwo;

  public View closeViewThree;

  public View closeViewFour;

  public View closeViewFive;

  public View closeViewSix;

  /**
   * Precondition: view is the already inflated root that contains every id used below. Each lookup
   * throws IllegalStateException naming the field or method if the id is missing. The typed
   * lookups also throw if the view is not the expected class, so a layout change that drops or
   * retypes a view fails here instead of later as a null field.
   */
  public LoanPayActivity_ViewBinding(LoanPayActivity activity, View view) {
    this.activity = activity;

    activity.tv_title_title = Utils.findRequiredViewAsType(view, 2131231562, "field 'tv_title_title'", TextView.class);
    activity.tv_state = Utils.findRequiredViewAsType(view, 2131231555, "field 'tv_state'", TextView.class);
    // The four include_ fields are stored as plain View with no cast, so any view class at these
    // ids is accepted.
    activity.include_pay_default = Utils.findRequiredView(view, 2131231077, "field 'include_pay_default'");
    activity.include_pay_open = Utils.findRequiredView(view, 2131231078, "field 'include_pay_open'");
    activity.include_pay_rollover_open = Utils.findRequiredView(view, 2131231079, "field 'include_pay_rollover_open'");
    activity.include_loan_pay_over_open = Utils.findRequiredView(view, 2131231076, "field 'include_loan_pay_over_open'");
    activity.iv_icon_default = Utils.findRequiredViewAsType(view, 2131231101, "field 'iv_icon_default'", ImageView.class);
    activity.tv_pay_allMoney_hint_default = Utils.findRequiredViewAsType(view, 2131231518, "field 'tv_pay_allMoney_hint_default'", TextView.class);
    activity.tv_loanName_default = Utils.findRequiredViewAsType(view, 2131231462, "field 'tv_loanName_default'", TextView.class);
    activity.tv_pay_allMoney_default = Utils.findRequiredViewAsType(view, 2131231517, "field 'tv_pay_allMoney_default'", TextView.class);
    activity.iv_icon_open = Utils.findRequiredViewAsType(view, 2131231103, "field 'iv_icon_open'", ImageView.class);
    activity.tv_loanName_open = Utils.findRequiredViewAsType(view, 2131231463, "field 'tv_loanName_open'", TextView.class);
    activity.tv_pay_num_open = Utils.findRequiredViewAsType(view, 2131231530, "field 'tv_pay_num_open'", TextView.class);
    activity.tv_pay_service_open = Utils.findRequiredViewAsType(view, 2131231538, "field 'tv_pay_service_open'", TextView.class);
    activity.tv_pay_allMoney_open = Utils.findRequiredViewAsType(view, 2131231522, "field 'tv_pay_allMoney_open'", TextView.class);
    activity.iv_icon_rollover_open = Utils.findRequiredViewAsType(view, 2131231105, "field 'iv_icon_rollover_open'", ImageView.class);
    activity.tv_loanName_rollover_open = Utils.findRequiredViewAsType(view, 2131231465, "field 'tv_loanName_rollover_open'", TextView.class);
    activity.tv_pay_over_rollover_open = Utils.findRequiredViewAsType(view, 2131231534, "field 'tv_pay_over_rollover_open'", TextView.class);
    activity.tv_pay_service_rollover_open = Utils.findRequiredViewAsType(view, 2131231540, "field 'tv_pay_service_rollover_open'", TextView.class);
    activity.tv_loan_over_interest_rollover_open = Utils.findRequiredViewAsType(view, 2131231499, "field 'tv_loan_over_interest_rollover_open'", TextView.class);
    activity.tv_pay_allMoney_rollover_open = Utils.findRequiredViewAsType(view, 2131231524, "field 'tv_pay_allMoney_rollover_open'", TextView.class);
    activity.iv_icon_over_open = Utils.findRequiredViewAsType(view, 2131231104, "field 'iv_icon_over_open'", ImageView.class);
    activity.tv_loanName_over_open = Utils.findRequiredViewAsType(view, 2131231464, "field 'tv_loanName_over_open'", TextView.class);
    activity.tv_pay_num_over_open = Utils.findRequiredViewAsType(view, 2131231531, "field 'tv_pay_num_over_open'", TextView.class);
    activity.tv_pay_service_over_open = Utils.findRequiredViewAsType(view, 2131231539, "field 'tv_pay_service_over_open'", TextView.class);
    activity.tv_loan_over_interest_rollover_over_open = Utils.findRequiredViewAsType(view, 2131231500, "field 'tv_loan_over_interest_rollover_over_open'", TextView.class);
    activity.tv_pay_allMoney_over_open = Utils.findRequiredViewAsType(view, 2131231523, "field 'tv_pay_allMoney_over_open'", TextView.class);
    activity.tv_bankVA_bank = Utils.findRequiredViewAsType(view, 2131231441, "field 'tv_bankVA_bank'", TextView.class);
    // For a view that is both a field and a click source, the view is found once, cast for the
    // activity field, and kept uncast for unbind. The description text names both uses, so a
    // missing id reports the field and the handler together.
    View target = Utils.findRequiredView(view, 2131230844, "field 'btn_banVA_reCheck' and method 'reCheckClick'");
    activity.btn_banVA_reCheck = Utils.castView(target, 2131230844, "field 'btn_banVA_reCheck'", Button.class);
    reCheckView = target;
    // ButterKnife's DebouncingOnClickListener uses one flag shared by every view that uses it. A
    // click arriving before the flag is reset on the main thread is dropped, so a fast double tap,
    // even across two different views, reaches the handlers once.
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.reCheckClick(doClick);
      }
    });
    activity.tv_bankVA_code = Utils.findRequiredViewAsType(view, 2131231446, "field 'tv_bankVA_code'", TextView.class);
    activity.tv_bankVA_date = Utils.findRequiredViewAsType(view, 2131231447, "field 'tv_bankVA_date'", TextView.class);
    // castView throws if the view at this id is not a ConstraintLayout, so this container stays a
    // clickable target only while the layout keeps that class.
    target = Utils.findRequiredView(view, 2131230880, "field 'cl_bankVA_reference_va' and method 'referenceVAClick'");
    activity.cl_bankVA_reference_va = Utils.castView(target, 2131230880, "field 'cl_bankVA_reference_va'", ConstraintLayout.class);
    referenceVaView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.referenceVAClick(doClick);
      }
    });
    activity.tv_bankVA_bottom_title = Utils.findRequiredViewAsType(view, 2131231445, "field 'tv_bankVA_bottom_title'", TextView.class);
    target = Utils.findRequiredView(view, 2131230879, "field 'cl_bankVA_bottom' and method 'bankBottomClick'");
    activity.cl_bankVA_bottom = Utils.castView(target, 2131230879, "field 'cl_bankVA_bottom'", ConstraintLayout.class);
    bankBottomView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.bankBottomClick(doClick);
      }
    });
    activity.tv_bankVA_bottom_chose = Utils.findRequiredViewAsType(view, 2131231443, "field 'tv_bankVA_bottom_chose'", TextView.class);
    activity.tv_bankVA_bottom_payMethod = Utils.findRequiredViewAsType(view, 2131231444, "field 'tv_bankVA_bottom_payMethod'", TextView.class);
    // tv_th and tv_kh share thKhClick, so the view passed in is the only way the handler can tell
    // which one was tapped.
    target = Utils.findRequiredView(view, 2131231559, "field 'tv_th' and method 'thKhClick'");
    activity.tv_th = Utils.castView(target, 2131231559, "field 'tv_th'", TextView.class);
    thView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.thKhClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231460, "field 'tv_kh' and method 'thKhClick'");
    activity.tv_kh = Utils.castView(target, 2131231460, "field 'tv_kh'", TextView.class);
    khView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.thKhClick(doClick);
      }
    });
    // From here on, views are bound only for a click handler and get no activity field, so this
    // object's fields are the only references to them.
    target = Utils.findRequiredView(view, 2131231116, "method 'returnClick'");
    returnView = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.returnClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231532, "method 'openClick'");
    openViewOne = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.openClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231111, "method 'openClick'");
    openViewTwo = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.openClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231525, "method 'closeClick'");
    closeViewOne = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231108, "method 'closeClick'");
    closeViewTwo = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231527, "method 'closeClick'");
    closeViewThree = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231110, "method 'closeClick'");
    closeViewFour = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231526, "method 'closeClick'");
    closeViewFive = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
    target = Utils.findRequiredView(view, 2131231109, "method 'closeClick'");
    closeViewSix = target;
    target.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        activity.closeClick(doClick);
      }
    });
  }

  /**
   * Reads and clears this.activity before anything else, so a second call throws instead of
   * working on fields that are already null. It then nulls every activity view field so the
   * activity no longer holds the view tree.
   */
  @Override
  public void unbind() {
    LoanPayActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tv_title_title = null;
    activity.tv_state = null;
    activity.include_pay_default = null;
    activity.include_pay_open = null;
    activity.include_pay_rollover_open = null;
    activity.include_loan_pay_over_open = null;
    activity.iv_icon_default = null;
    activity.tv_pay_allMoney_hint_default = null;
    activity.tv_loanName_default = null;
    activity.tv_pay_allMoney_default = null;
    activity.iv_icon_open = null;
    activity.tv_loanName_open = null;
    activity.tv_pay_num_open = null;
    activity.tv_pay_service_open = null;
    activity.tv_pay_allMoney_open = null;
    activity.iv_icon_rollover_open = null;
    activity.tv_loanName_rollover_open = null;
    activity.tv_pay_over_rollover_open = null;
    activity.tv_pay_service_rollover_open = null;
    activity.tv_loan_over_interest_rollover_open = null;
    activity.tv_pay_allMoney_rollover_open = null;
    activity.iv_icon_over_open = null;
    activity.tv_loanName_over_open = null;
    activity.tv_pay_num_over_open = null;
    activity.tv_pay_service_over_open = null;
    activity.tv_loan_over_interest_rollover_over_open = null;
    activity.tv_pay_allMoney_over_open = null;
    activity.tv_bankVA_bank = null;
    activity.btn_banVA_reCheck = null;
    activity.tv_bankVA_code = null;
    activity.tv_bankVA_date = null;
    activity.cl_bankVA_reference_va = null;
    activity.tv_bankVA_bottom_title = null;
    activity.cl_bankVA_bottom = null;
    activity.tv_bankVA_bottom_chose = null;
    activity.tv_bankVA_bottom_payMethod = null;
    activity.tv_th = null;
    activity.tv_kh = null;

    // Listeners are removed before the view references are dropped because each anonymous listener
    // holds the activity. A listener left attached would keep the activity reachable from any view
    // that outlives the binding.
    reCheckView.setOnClickListener(null);
    reCheckView = null;
    referenceVaView.setOnClickListener(null);
    referenceVaView = null;
    bankBottomView.setOnClickListener(null);
    bankBottomView = null;
    thView.setOnClickListener(null);
    thView = null;
    khView.setOnClickListener(null);
    khView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    openViewOne.setOnClickListener(null);
    openViewOne = null;
    openViewTwo.setOnClickListener(null);
    openViewTwo = null;
    closeViewOne.setOnClickListener(null);
    closeViewOne = null;
    closeViewTwo.setOnClickListener(null);
    closeViewTwo = null;
    closeViewThree.setOnClickListener(null);
    closeViewThree = null;
    closeViewFour.setOnClickListener(null);
    closeViewFour = null;
    closeViewFive.setOnClickListener(null);
    closeViewFive = null;
    closeViewSix.setOnClickListener(null);
    closeViewSix = null;
  }
}
