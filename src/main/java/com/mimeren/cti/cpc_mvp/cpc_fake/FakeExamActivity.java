/*
 * Question screen. initData reads the ExamBean passed as the "examBean" extra. Only when its cash
 * config key equals one fixed string does it list that config's exam questions in the RecyclerView
 * through FakeExamAdapter. The adapter reports when every question has an answer, and that sets
 * allAnswered. The next button then waits one second and opens FakeResultActivity; until then it
 * shows a toast. The return button opens FakeHomeActivity and closes this screen.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.ExamBean;

import java.util.List;

import unnamed.RxTimer;
import unnamed.ToastUtil;
import unnamed.Navigator;

public class FakeExamActivity extends BaseActivity {
    /**
     * Only the adapter callback sets this to true, and nothing here sets it back. Once it is true,
     * changing an answer cannot lock the next button again.
     */
    public boolean allAnswered = false;
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
    @BindView(R.id.rv_exam)
    public RecyclerView rv_exam;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fake_exam;
    }

    @Override
    public void initData() {
        ExamBean bean = (ExamBean) getIntent().getSerializableExtra("examBean");
        ExamBean.CashConfigsDTO cashConfigsDTO = bean.getCashConfigs();
        // With any other key no adapter is attached, the list stays empty and allAnswered stays
        // false, so the next button only shows the toast.
        if (cashConfigsDTO.getConfigKey().equals("work_package_config_com.mimeren.cti_6.2.0")) {
            List<ExamBean.CashConfigsDTO.ExtInfoJSONDTO.ExamDTO> questions = cashConfigsDTO.getExtInfoJSON().getExam();
            FakeExamAdapter adapter = new FakeExamAdapter(questions, context, new FakeExamAdapter.OnAnswerListener() {
                @Override
                public void onAllAnswered(boolean isAllAnswered) {
                    if (isAllAnswered) {
                        allAnswered = true;
                    }
                }
            });
            rv_exam.setAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        tv_title_title.setText("Test limit pinjaman");
        rv_exam.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @OnClick(R.id.nextButton)
    public void nextClick(View v) {
        if (allAnswered) {
            showLoading();
            // Waits 1000 ms with the loading indicator showing, then hides it and starts
            // FakeResultActivity. This activity is not finished, so it stays underneath.
            new RxTimer().timer(1000, new RxTimer.RxAction() {
                @Override
                public void action(long id) {
                    hideLoading();
                    Intent intent = new Intent(FakeExamActivity.this, FakeResultActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            ToastUtil.show("Harap selesaikan semua pertanyaan untuk mendapatkan batas pinjaman!");
        }
    }

    @OnClick(R.id.iv_title_return)
    public void returnClick(View v) {
        showLoading();
        startActivity(new Intent(this, FakeHomeActivity.class));
        Navigator.finishActivity(context, this);
    }
}
