package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mimeren.cti.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

public class FakeExamActivity_ViewBinding implements Unbinder {
  public FakeExamActivity target;

  public View returnView;

  public View nextView;

  public FakeExamActivity_ViewBinding(final FakeExamActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_title = ViewUtils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'tv_title_title'", TextView.class);
    target.rv_exam = ViewUtils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rv_exam'", RecyclerView.class);
    view = ViewUtils.findRequiredView(source, R.id.returnButton, "method 'returnClick'");
    returnView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View x) {
        target.returnClick(x);
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.nextButton, "method 'nextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncedClickListener() {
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

    returnView.setOnClickListener(null);
    returnView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
