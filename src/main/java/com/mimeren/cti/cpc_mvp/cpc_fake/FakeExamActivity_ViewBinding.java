/*
 * Binds FakeExamActivity's title and RecyclerView fields. It sends taps on the return icon to
 * returnClick and taps on the next button to nextClick, each through its own debouncing listener.
 * Both clickable views are kept in fields, so unbind can null the activity's fields and then
 * detach both listeners. A second unbind throws.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FakeExamActivity_ViewBinding implements Unbinder {
  public FakeExamActivity target;

  public View returnView;

  public View nextView;

  public FakeExamActivity_ViewBinding(final FakeExamActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.rv_exam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rv_exam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_return, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.returnClick(x);
      }
    });
    // The same local variable is reused for the second lookup. nextView keeps the reference that
    // unbind needs to remove this listener.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View x) {
        target.nextClick(x);
      }
    });
  }

  @Override
  public void unbind() {
    FakeExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_title = null;
    target.rv_exam = null;

    // Both listeners are removed because each anonymous class holds the activity, and the views
    // could otherwise keep it alive.
    returnView.setOnClickListener(null);
    returnView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
