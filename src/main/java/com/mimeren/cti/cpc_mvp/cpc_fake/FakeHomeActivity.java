/*
 * Entry screen for the exam flow. onResume takes an ExamBean from the "examBean" extra, or fetches
 * one with getExamInfo if there is none, and joins every notice of type "work_package_config" into
 * tv_notify. The next button passes the held ExamBean to FakeExamActivity. If none is held yet, it
 * first fetches one and continues only when its pageType is "A". The "onBack" extra, which
 * FakeResultActivity sets, changes the button label, and initView colours part of the headline.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.ExamBean;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.util.List;

import unnamed.RxSchedulers;
import unnamed.WindowUtil;

public class FakeHomeActivity extends BaseActivity {

    @BindView(R.id.tv_99)
    public TextView tv_99;
    @BindView(R.id.tv_notify)
    public TextView tv_notify;
    @BindView(R.id.nextButton)
    public Button bt_next;

    /**
     * Shared by onResume and nextClick. It is set from the intent or from a response, and
     * nextClick reuses it to skip the request.
     */
    public ExamBean examBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fake_home;
    }

    @Override
    public void initData() {
        // Only FakeResultActivity sets onBack to true. Any other start gets the default label.
        boolean onBack = getIntent().getBooleanExtra("onBack", false);
        if (onBack) {
            bt_next.setText("Test Ulang");
        } else {
            bt_next.setText("Segera Evaluasi");
        }
    }

    @Override
    public void initWindow() {
        WindowUtil.init(this);
    }

    @Override
    public void initView() {
        String page_99Text = "Hasil evaluasi pinjaman anda meningkat 99%";
        SpannableStringBuilder page_99System = new SpannableStringBuilder(page_99Text);
        // Characters 39 to 42 of the 42-character headline are "99%", coloured orange. If the text
        // is changed these indices must follow, or setSpan throws when the end is past the text's
        // length.
        page_99System.setSpan(new ForegroundColorSpan(Color.parseColor("#EF7E02")), 39, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_99.setText(page_99System);
    }

    @OnClick(R.id.nextButton)
    public void nextClick(View v) {
        showLoading();
        // examBean is null only when onResume found no extra and its own request has not answered
        // yet. In that case a second getExamInfo request starts here.
        if (examBean == null) {
            addDisposable(apiService.getExamInfo().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<ExamBean>() {
                @Override
                public void onNext(ExamBean s) {
                    hideLoading();
                    // Any other pageType leaves examBean unset and keeps the user on this screen,
                    // after the loading indicator is hidden.
                    if (s.getPageType().equals("A")) {
                        examBean = s;
                        Intent intent = new Intent(FakeHomeActivity.this, FakeExamActivity.class);
                        intent.putExtra("examBean", examBean);
                        startActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            }));
        } else {
            Intent intent = new Intent(this, FakeExamActivity.class);
            intent.putExtra("examBean", examBean);
            startActivity(intent);
            hideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume. When the intent carries no extra, this resets a bean fetched
        // earlier to null and triggers a new request.
        examBean = (ExamBean) getIntent().getSerializableExtra("examBean");
        if (examBean != null) {
            List<ExamBean.CashNoticeInfoRespsDTO> cashNoticeInfoRespsDTOList = examBean.getCashNoticeInfoResps();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cashNoticeInfoRespsDTOList.size(); i++) {
                // Each matching notice adds "value,extInfo" followed by three tabs, so two notices
                // give "v1,e1\t\t\tv2,e2\t\t\t". If nothing matches, the text is empty.
                if (cashNoticeInfoRespsDTOList.get(i).getNoticeType().equals("work_package_config")) {
                    builder.append(cashNoticeInfoRespsDTOList.get(i).getNoticeValue()).append(",").append(cashNoticeInfoRespsDTOList.get(i).getExtInfo())
                            .append("\t\t\t");
                }
            }
            tv_notify.setText(builder.toString());
        } else {
            addDisposable(apiService.getExamInfo().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<ExamBean>() {
                @Override
                public void onNext(ExamBean s) {
                    hideLoading();
                    examBean = s;
                    List<ExamBean.CashNoticeInfoRespsDTO> cashNoticeInfoRespsDTOList = examBean.getCashNoticeInfoResps();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < cashNoticeInfoRespsDTOList.size(); i++) {
                        if (cashNoticeInfoRespsDTOList.get(i).getNoticeType().equals("work_package_config")) {
                            builder.append(cashNoticeInfoRespsDTOList.get(i).getNoticeValue()).append(",").append(cashNoticeInfoRespsDTOList.get(i).getExtInfo())
                                    .append("\t\t\t");
                        }
                    }
                    tv_notify.setText(builder.toString());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            }));
        }
    }
}
