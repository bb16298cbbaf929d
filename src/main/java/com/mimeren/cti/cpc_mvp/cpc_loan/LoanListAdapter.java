/*
 * Shows loan records in a RecyclerView, with one extra footer row after the last record. Each
 * record row shows the product icon, name, formatted amount and apply time, plus a status label
 * whose text, colour and click behaviour depend on applyStatus. Tapping opens LoanDetailsActivity
 * with the record's applyId, except that the button on a status "8" record passes the record to
 * OnRepeatLoanListener instead. The adapter keeps its own list: the constructor and setLoans copy
 * entries into it, and setLoans and clearLoans refresh the rows with notifyDataSetChanged.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimeren.cti.cpc_bean.TradeRecordsListBean;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

import unnamed.AmountFormatter;
import unnamed.ImageLoader;

public class LoanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter and never set to null in this class, so the binding and count code can
     * use it directly.
     */
    public ArrayList<TradeRecordsListBean.LoanOrderRecordsDTO> loans;
    public Context context;
    public OnRepeatLoanListener listener;

    public LoanListAdapter(ArrayList<TradeRecordsListBean.LoanOrderRecordsDTO> loans, Context context, OnRepeatLoanListener listener) {
        // The field is always null at this point, so a fresh list is always made; the loans
        // argument must be non-null, since ArrayList.addAll(null) throws NullPointerException.
        if (this.loans == null){
            this.loans = new ArrayList<>();
        }
        this.loans.clear();
        this.loans.addAll(loans);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (this.loans == null) {
            return 0;
        }
        // Three records give four rows: positions 0 to 2 are loans and position 3 is the footer;
        // an empty list still gives one footer row.
        return this.loans.size() + 1 ;//最后一项为底部视图
    }

    @Override
    public int getItemViewType(int position) {

        // The footer sits at the first index past the records; for example, with 3 loans, position
        // 3.
        if (position == this.loans.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;

    }

    /**
     * onCreateViewHolder inflates the record layout for TYPE_ITEM and the footer layout for any
     * other type.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only record positions, which are always below
        // loans.size(), index into the list.
        if(holder instanceof MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            TradeRecordsListBean.LoanOrderRecordsDTO loan = this.loans.get(position);

            ImageLoader.load(context, loan.icon, myViewHolder.iv_icon); //产品图片
            myViewHolder.tv_loanName.setText(loan.productName); //产品名

            // new BigDecimal throws if applyAmount is null or not a plain number string; any
            // commas in the formatted text become dots before "Rp " is prefixed.
            String value = AmountFormatter.format(new BigDecimal(loan.applyAmount), 0).replace(",", ".");
            myViewHolder.tv_money_cycle.setText("Rp " + value); //申请金额
            myViewHolder.tv_loan_date.setText(loan.applyTime); //申请时间

            // applyStatus must be non-null, since switching on a null String throws
            // NullPointerException. Holders are recycled, so each listed branch sets its own text,
            // colour and row click listener; only status 8 relabels the button.
            myViewHolder.btn_next.setText("Detail");
            // A status outside the listed cases matches no branch, so the label, colour and row
            // listener keep whatever the previous record bound to this holder set.
            switch (loan.applyStatus){ //借款状态
                // Statuses 9, 8 and 7 make the whole row open the details screen; the grouped
                // cases below clear the row listener, so tapping those rows does nothing.
                case "9":
                    myViewHolder.tv_state.setText("Sudah Telat");
                    myViewHolder.tv_state.setTextColor(context.getResources().getColor(2131034410));
                    //跳详情
                    myViewHolder.itemView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LoanDetailsActivity.class);
                            // The details screen receives the record's id under the key "applyId".
                            intent.putExtra("applyId", loan.applyId);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "8":
                    myViewHolder.tv_state.setText("Sudah Dikembalikan");
                    myViewHolder.tv_state.setTextColor(context.getResources().getColor(2131034406));
                    // The only relabelled case; it matches the status "8" test in the button
                    // listener below, which calls the repeat-loan callback instead of opening
                    // details.
                    myViewHolder.btn_next.setText("Pinjam Satu Lagi");
                    //跳详情
                    myViewHolder.itemView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LoanDetailsActivity.class);
                            intent.putExtra("applyId", loan.applyId);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "7":
                    myViewHolder.tv_state.setText("Dalam Pengembalian");
                    myViewHolder.tv_state.setTextColor(context.getResources().getColor(2131034217));
                    //跳详情
                    myViewHolder.itemView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, LoanDetailsActivity.class);
                            intent.putExtra("applyId", loan.applyId);
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "6":
                case "5":
                case "3":
                case "1":
                case "0":
                    myViewHolder.tv_state.setText("Dalam Pemeriksaan");
                    myViewHolder.tv_state.setTextColor(context.getResources().getColor(2131034213));
                    // Clearing is needed because a recycled holder may still carry a details
                    // listener from a status 7, 8 or 9 record.
                    myViewHolder.itemView.setOnClickListener(null );
                    break;
                case "4":
                case "10":
                case "2":
                    myViewHolder.tv_state.setText("Ditolak");
                    myViewHolder.tv_state.setTextColor(context.getResources().getColor(2131034260));
                    myViewHolder.itemView.setOnClickListener(null );
                    break;
            }

            // Visibility depends only on doubleLoan; the status only decides the label and what a
            // tap does.
            if (loan.doubleLoan){
                myViewHolder.btn_next.setVisibility(View.VISIBLE);
            }else {
                myViewHolder.btn_next.setVisibility(View.GONE);
            }

            // The listener is set for every record, even when the button is GONE, and captures
            // this record, so a recycled holder always acts on the record it is currently showing.
            myViewHolder.btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loan.applyStatus.equals("8")) {
                        listener.onRepeatLoan(loan);
                    }else {
                        Intent intent = new Intent(context, LoanDetailsActivity.class);
                        intent.putExtra("applyId", loan.applyId);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_ITEM, which here can only be TYPE_FOOTER, gets the footer
        // layout.
        if (viewType == TYPE_ITEM){
            return new MyViewHolder(LayoutInflater.from(context).inflate(2131427368, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(context).inflate(2131427472, parent, false));
    }

    /**
     * Wraps the footer layout only; it has no fields and is skipped by onBindViewHolder.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View inflate) {
            super(inflate);
        }
    }

    /**
     * The fields are filled in the constructor by ButterKnife.bind through
     * LoanListAdapter$MyViewHolder_ViewBinding, so they are usable as soon as the holder exists.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(2131231100)public ImageView iv_icon;
        @BindView(2131231461)public TextView tv_loanName;
        @BindView(2131231555)public TextView tv_state;
        @BindView(2131231514)public TextView tv_money_cycle;
        @BindView(2131231480)public TextView tv_loan_date;
        @BindView(2131230849)public Button btn_next;
        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both branches leave an empty non-null list and refresh, so afterwards only the footer row is
     * shown.
     */
    public void clearLoans(){
        if (this.loans != null){
            this.loans.clear();
            notifyDataSetChanged();
        }else {
            this.loans = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument swaps in a new empty list instead of copying; a non-null one replaces the
     * contents, so the caller's list is not kept.
     */
    public void setLoans(ArrayList<TradeRecordsListBean.LoanOrderRecordsDTO> loans){
        if (loans != null){
            this.loans.clear();
            this.loans.addAll(loans);
            notifyDataSetChanged();
        }else {
            this.loans = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the record whose "Pinjam Satu Lagi" button, shown only on status "8" records, was
     * tapped.
     */
    public interface OnRepeatLoanListener {
        public void onRepeatLoan(TradeRecordsListBean.LoanOrderRecordsDTO dto);
    }

}
