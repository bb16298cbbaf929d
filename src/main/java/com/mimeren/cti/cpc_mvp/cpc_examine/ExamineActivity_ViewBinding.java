package com.mimeren.cti.cpc_mvp.cpc_examine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

public class ExamineActivity_ViewBinding implements Unbinder {
  public ExamineActivity target;

  public View returnView;

  public ExamineActivity_ViewBinding(final ExamineActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = ViewUtils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    view = ViewUtils.findRequiredView(source, R.id.returnButton, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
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

    target.tv_title_title = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
