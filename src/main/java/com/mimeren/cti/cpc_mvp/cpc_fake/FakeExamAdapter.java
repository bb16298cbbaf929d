/*
 * Lists exam questions, each with a title and four radio options taken from getA to getD. It
 * records which radio id was checked at each position in checkedIds, and which positions have been
 * answered in answeredPositions. A recycled holder can therefore show the right choice when it is
 * rebound. When the number of answered positions reaches the item count, it calls
 * OnAnswerListener.onAllAnswered(true), which FakeExamActivity uses to unlock its next button.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_bean.ExamBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtil;

public class FakeExamAdapter extends RecyclerView.Adapter<FakeExamAdapter.MyViewHolder> {

    /**
     * Holds the questions copied in by the constructor. Its size is both the row count and the
     * target for the all-answered check.
     */
    public List<ExamBean.CashConfigsDTO.ExtInfoJSONDTO.ExamDTO> items;
    public Context context;
    /**
     * Each position is added at most once, so its size counts distinct answered questions.
     */
    public List<Integer> answeredPositions = new ArrayList<>();
    // The checked radio button of each answered position, restored when a holder is rebound
    public SparseIntArray checkedIds = new SparseIntArray();
    public OnAnswerListener listener;

    public FakeExamAdapter(List<ExamBean.CashConfigsDTO.ExtInfoJSONDTO.ExamDTO> list, Context mContext, OnAnswerListener listener) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(list);
        this.context = mContext;
        this.listener = listener;
    }

    @Override
    public FakeExamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_exam, parent, false);
        FakeExamAdapter.MyViewHolder myViewHolder = new FakeExamAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ExamBean.CashConfigsDTO.ExtInfoJSONDTO.ExamDTO item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.radio1.setText(item.getA());
        holder.radio2.setText(item.getB());
        holder.radio3.setText(item.getC());
        holder.radio4.setText(item.getD());

        // The listener is detached before check(), so restoring a saved choice is not recorded as
        // a new answer for this position.
        holder.rg_main.setOnCheckedChangeListener(null);
        // With no saved answer, -1 clears the group. A reused holder therefore does not show the
        // previous question's choice.
        holder.rg_main.check(checkedIds.get(position, -1));
        holder.rg_main.setOnCheckedChangeListener((group, checkedId) -> {
            LogUtil.log("rg_main", checkedId + "");
            // position is captured at bind time, so every tap is stored under the question this
            // holder is currently showing.
            checkedIds.put(position, checkedId);
            // Changing an existing answer only updates checkedIds. For example, with 3 questions,
            // answering 0 and 1 and then changing 0 keeps the count at 2. Answering 2 makes it 3,
            // which equals 3, and the listener fires.
            if (!answeredPositions.contains(position)) {
                answeredPositions.add(position);
            }

            // every question has an answer now
            if (answeredPositions.size() == items.size()) {
                // Once every question is answered, each later change fires this again, so the
                // listener may be called more than once.
                listener.onAllAnswered(true);
            }
        });
    }

    public interface OnAnswerListener {
        void onAllAnswered(boolean isAllAnswered);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.radio1)
        public RadioButton radio1;
        @BindView(R.id.radio2)
        public RadioButton radio2;
        @BindView(R.id.radio3)
        public RadioButton radio3;
        @BindView(R.id.radio4)
        public RadioButton radio4;
        @BindView(R.id.rg_main)
        public RadioGroup rg_main;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
