/*
 * Stores ExamineActivity's title TextView and sends taps on the return icon to returnClick through
 * a debouncing listener. The return view is kept so unbind can clear the field and the listener
 * once; a second call throws.
 */
package com.mimeren.cti.cpc_mvp.cpc_examine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExamineActivity_ViewBinding implements Unbinder {
  public ExamineActivity target;

  public View returnView;

  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
    returnView = view;
    // The listener captures target as final, so it keeps calling the activity until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.returnClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    ExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared through the local copy, because this.target is already null at this point.
    target.tv_title_title = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
