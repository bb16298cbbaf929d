/*
 * Fills a FakeExamAdapter.MyViewHolder's title TextView, its four RadioButtons and their
 * RadioGroup from the inflated item view. It throws if an id is missing or has the wrong type.
 * There is no click wiring, so unbind only nulls these six fields after checking it has not run
 * before.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.Utils;

public class FakeExamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public FakeExamAdapter.MyViewHolder target;

  /**
   * Created by ButterKnife.bind in the MyViewHolder constructor, once per holder. A recycled
   * holder keeps these references for its whole life and only its content changes on rebind.
   */
  public FakeExamAdapter$MyViewHolder_ViewBinding(FakeExamAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.rg_main = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rg_main'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // The local copy is needed because this.target is cleared before the fields are nulled.
    FakeExamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.rg_main = null;
  }
}
