/*
 * Shows one loan order's details and starts either its repayment or its extension (rollover)
 * payment. On start it reads the order id from the launching intent, fetches the order detail,
 * fills the views from it, and keeps repayPlanId, icon and the detail bean for later steps.
 * Opening the extension panel fetches an extension trial, stores it in spreadBean and switches
 * later payments to the rollover request. Either next button fetches the repay channels, a picker
 * turns the chosen label into a channel value, and the repay response is handed, with the stored
 * state, to LoanPayActivity.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan.details;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.RepayBean;
import com.mimeren.cti.cpc_bean.RepayChannelListBean;
import com.mimeren.cti.cpc_bean.SpreadBean;
import com.mimeren.cti.cpc_bean.TradeOrderDetailBean;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AmountFormatter;
import unnamed.ImageLoader;
import unnamed.OptionPicker;
import unnamed.RxSchedulers;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.LogUtil;
import unnamed.Navigator;

public class LoanDetailsActivity extends BaseActivity {
    /**
     * Butter Knife injects each view by the numeric resource id in its annotation; most views
     * ending in _two are filled from the extension trial, while the icon, name and state copies
     * are filled from the order detail.
     */
    @BindView(2131231116)
    public Button btn_next;
    @BindView(2131231117)
    public Button btn_next_two;
    @BindView(2131231118)
    public Button btn_open;
    @BindView(2131231158)
    public ConstraintLayout cl_allMoney;
    @BindView(2131231216)
    public ImageView iv_icon;
    @BindView(2131231217)
    public ImageView iv_icon_two;
    @BindView(2131231306)
    public LinearLayout ll_close;
    @BindView(2131231307)
    public LinearLayout ll_open;
    @BindView(2131231604)
    public TextView tv_loanName;
    @BindView(2131231605)
    public TextView tv_loanName_two;
    @BindView(2131231606)
    public TextView tv_loan_administration;
    @BindView(2131231607)
    public TextView tv_loan_administration_two;
    @BindView(2131231608)
    public TextView tv_loan_allMoney;
    @BindView(2131231609)
    public TextView tv_loan_allMoney_hint;
    @BindView(2131231610)
    public TextView tv_loan_allMoney_two;
    @BindView(2131231611)
    public TextView tv_loan_date;
    @BindView(2131231612)
    public TextView tv_loan_date_two;
    @BindView(2131231613)
    public TextView tv_loan_delay;
    @BindView(2131231614)
    public TextView tv_loan_delay_two;
    @BindView(2131231615)
    public TextView tv_loan_moneyRates;
    @BindView(2131231616)
    public TextView tv_loan_moneyRates_two;
    @BindView(2131231617)
    public TextView tv_loan_recycle;
    @BindView(2131231618)
    public TextView tv_money_cycle;
    @BindView(2131231619)
    public TextView tv_money_cycle_two;
    @BindView(2131231622)
    public TextView tv_repay_date;
    @BindView(2131231623)
    public TextView tv_repay_date_hint;
    @BindView(2131231624)
    public TextView tv_state;
    @BindView(2131231625)
    public TextView tv_state_two;
    @BindView(2131231635)
    public TextView tv_title_title;
    @BindView(2131231642)
    public ImageView textView5;
    /**
     * Order id read from the intent extra "applyId"; only used to request the order detail.
     */
    public String applyId;
    /**
     * Icon value from the detail response, loaded into both icon views and forwarded to the pay
     * screen.
     */
    public String icon;
    /**
     * Set false for status "7" and true for "9"; any other status, "8" included, leaves the
     * previous value, so a fresh screen passes false.
     */
    public boolean isOver = false;
    /**
     * Becomes true as soon as the extension panel is opened and never goes back to false. From
     * then on, payment goes through getRolloverRepay instead of getRepay.
     */
    public boolean isRollover = false;
    /**
     * Channel value matching the label picked in the picker; starts empty and keeps its last value
     * if a later pick matches no key.
     */
    public String repayChannel = "";
    /**
     * Filled from the detail response and used as the key for the trial, channel and repay
     * requests; nextClick does nothing while it is empty.
     */
    public String repayPlanId;
    /**
     * Extension trial result from openClick; stays null until a trial succeeds and is forwarded to
     * the pay screen even when null.
     */
    public SpreadBean spreadBean;
    /**
     * Whole detail response kept so jumpToPay can forward it to LoanPayActivity.
     */
    public TradeOrderDetailBean tradeOrderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_details;
    }

    @Override
    public void initView() {
        this.applyId = getIntent().getStringExtra("applyId");
        // With no id the screen asks to finish and shows an empty toast, but there is no return,
        // so the title is still set afterwards.
        if (!StringUtil.isNotEmpty(this.applyId)) {
            Navigator.finishActivity(this.context, this);
            ToastUtil.show("");
        }
        this.tv_title_title.setText("Detail Pinjaman");
    }

    @OnClick({2131230916})
    public void returnClick(View view) {
        Navigator.finishActivity(this.context, this);
    }

    @Override
    public void initData() {
        showLoading();
        // The request runs on the schedulers from RxSchedulers, is unwrapped by
        // CommonHandleResult, and is registered with addDisposable; the views are only touched in
        // onNext, after hideLoading.
        addDisposable(this.apiService.getOrderDetail(this.applyId).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.<TradeOrderDetailBean>handleResult()).subscribeWith(new CommonSubscriber<TradeOrderDetailBean>() {
            @Override
            public void onNext(TradeOrderDetailBean tradeOrderDetailBean) {
                LoanDetailsActivity.this.hideLoading();
                LoanDetailsActivity.this.icon = tradeOrderDetailBean.icon;
                LoanDetailsActivity.this.tradeOrderDetail = tradeOrderDetailBean;
                ImageLoader.load(LoanDetailsActivity.this.context, LoanDetailsActivity.this.icon, LoanDetailsActivity.this.iv_icon);
                ImageLoader.load(LoanDetailsActivity.this.context, LoanDetailsActivity.this.icon, LoanDetailsActivity.this.iv_icon_two);
                LoanDetailsActivity.this.tv_loanName.setText(tradeOrderDetailBean.productName);
                LoanDetailsActivity.this.tv_loanName_two.setText(tradeOrderDetailBean.productName);
                // Amounts are formatted with zero decimals and every comma is then swapped for a
                // period, so text such as "1,500,000" would show as "Rp 1.500.000".
                String replace = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.applyAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_money_cycle.setText("Rp " + replace);
                LoanDetailsActivity.this.tv_loan_recycle.setText(tradeOrderDetailBean.applyPeriod);
                String replace2 = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.interestAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_moneyRates.setText("Rp " + replace2);
                String replace3 = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.serviceAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_administration.setText("Rp " + replace3);
                String replace4 = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.overdueAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_delay.setText("Rp " + replace4);
                // Only the part before the first space is shown, so a value "A B" shows as "A"; an
                // empty value leaves the view's text unchanged.
                if (StringUtil.isNotEmpty(tradeOrderDetailBean.estimateRepayTime)) {
                    LoanDetailsActivity.this.tv_loan_date.setText(tradeOrderDetailBean.estimateRepayTime.split(" ")[0]);
                }
                // The unpaid total is formatted up front but only used by the "7" and "9"
                // branches; status "8" shows repayPaid instead.
                String replace5 = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.unpaid), 0).replace(",", ".");
                LoanDetailsActivity.this.repayPlanId = tradeOrderDetailBean.repayPlanId;
                String str = tradeOrderDetailBean.applyStatus;
                // Switch on a string's hash code: a one-character string hashes to its char code,
                // so "7", "8" and "9" give 55, 56 and 57, and the equals checks confirm the match.
                // The sentinel 65535 means no match, and then none of the three branches below
                // runs, leaving state colours, the total and isOver as they were.
                char c = 65535;
                switch (str.hashCode()) {
                    case 55:
                        if (str.equals("7")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                // Status "7": both state labels get the same text and colours, the unpaid total is
                // shown and isOver is cleared.
                if (c == 0) {
                    LoanDetailsActivity.this.tv_state.setText("Dalam Pengembalian");
                    LoanDetailsActivity.this.tv_state.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034214));
                    LoanDetailsActivity.this.tv_state.setBackgroundColor(LoanDetailsActivity.this.getResources().getColor(2131034215));
                    LoanDetailsActivity.this.tv_state_two.setText("Dalam Pengembalian");
                    LoanDetailsActivity.this.tv_state_two.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034214));
                    LoanDetailsActivity.this.tv_state_two.setBackgroundColor(LoanDetailsActivity.this.getResources().getColor(2131034215));
                    LoanDetailsActivity.this.tv_loan_date.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034216));
                    LoanDetailsActivity.this.tv_loan_allMoney.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034216));
                    LoanDetailsActivity.this.tv_loan_allMoney_hint.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034216));
                    LoanDetailsActivity.this.tv_loan_allMoney.setText(replace5);
                    LoanDetailsActivity.this.isOver = false;
                } else if (c == 1) {
                    LoanDetailsActivity.this.tv_state.setText("Sudah Dikembalikan");
                    LoanDetailsActivity.this.tv_state.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034407));
                    LoanDetailsActivity.this.tv_state.setBackgroundColor(LoanDetailsActivity.this.getResources().getColor(2131034408));
                    LoanDetailsActivity.this.tv_loan_date.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034409));
                    LoanDetailsActivity.this.cl_allMoney.setBackground(LoanDetailsActivity.this.getResources().getDrawable(2131165272));
                    LoanDetailsActivity.this.tv_loan_allMoney.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034409));
                    LoanDetailsActivity.this.tv_loan_allMoney_hint.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034409));
                    LoanDetailsActivity.this.btn_next.setVisibility(8);
                    String replace6 = AmountFormatter.format(new BigDecimal(tradeOrderDetailBean.repayPaid), 0).replace(",", ".");
                    LoanDetailsActivity.this.tv_loan_allMoney.setText(replace6);
                    LoanDetailsActivity.this.textView5.setVisibility(0);
                    LoanDetailsActivity.this.tv_repay_date_hint.setVisibility(0);
                    LoanDetailsActivity.this.tv_repay_date.setVisibility(0);
                    LoanDetailsActivity.this.tv_repay_date.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034409));
                    if (StringUtil.isNotEmpty(tradeOrderDetailBean.repayDate)) {
                        LoanDetailsActivity.this.tv_loan_date.setText(tradeOrderDetailBean.repayDate.split(" ")[0]);
                    }
                    if (StringUtil.isNotEmpty(tradeOrderDetailBean.repayClearDate)) {
                        LoanDetailsActivity.this.tv_repay_date.setText(tradeOrderDetailBean.repayClearDate.split(" ")[0]);
                    }
                } else if (c == 2) {
                    LoanDetailsActivity.this.tv_state.setText("Sudah Telat ");
                    LoanDetailsActivity.this.tv_state.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034411));
                    LoanDetailsActivity.this.tv_state.setBackgroundColor(LoanDetailsActivity.this.getResources().getColor(2131034412));
                    LoanDetailsActivity.this.tv_state_two.setText("Sudah Telat ");
                    LoanDetailsActivity.this.tv_state_two.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034411));
                    LoanDetailsActivity.this.tv_state_two.setBackgroundColor(LoanDetailsActivity.this.getResources().getColor(2131034412));
                    LoanDetailsActivity.this.tv_loan_date.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034413));
                    LoanDetailsActivity.this.tv_loan_allMoney.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034413));
                    LoanDetailsActivity.this.tv_loan_allMoney_hint.setTextColor(LoanDetailsActivity.this.getResources().getColor(2131034413));
                    LoanDetailsActivity.this.tv_loan_allMoney.setText(replace5);
                    LoanDetailsActivity.this.isOver = true;
                }
                // The extension flag alone decides whether btn_open is visible, and btn_open is
                // the only trigger for openClick.
                if (tradeOrderDetailBean.extension) {
                    LoanDetailsActivity.this.btn_open.setVisibility(0);
                } else {
                    LoanDetailsActivity.this.btn_open.setVisibility(8);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                LoanDetailsActivity.this.finish();
                LoanDetailsActivity.this.hideLoading();
            }
        }));
    }

    @OnClick({2131231118})
    public void openClick(View view) {
        this.ll_close.setVisibility(8);
        this.ll_open.setVisibility(0);
        showLoading();
        addDisposable(this.apiService.getExtensionTrial(this.repayPlanId).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.<SpreadBean>handleResult()).subscribeWith(new CommonSubscriber<SpreadBean>() {
            @Override
            public void onNext(SpreadBean spreadBean) {
                LoanDetailsActivity.this.hideLoading();
                LoanDetailsActivity.this.spreadBean = spreadBean;
                LogUtil.log("trial", spreadBean.toString());
                String replace = AmountFormatter.format(new BigDecimal(spreadBean.extensionPlanAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_money_cycle_two.setText(replace);
                // Unlike the detail dates, extensionTime is split without an emptiness check,
                // keeping only the text before its first space.
                LoanDetailsActivity.this.tv_loan_date_two.setText(spreadBean.extensionTime.split(" ")[0]);
                String replace2 = AmountFormatter.format(new BigDecimal(spreadBean.extServiceAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_moneyRates_two.setText("Rp " + replace2);
                String replace3 = AmountFormatter.format(new BigDecimal(spreadBean.serviceAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_administration_two.setText("Rp " + replace3);
                String replace4 = AmountFormatter.format(new BigDecimal(spreadBean.overdueAmount), 0).replace(",", ".");
                LoanDetailsActivity.this.tv_loan_delay_two.setText("Rp " + replace4);
                // The extension total is shown without the "Rp " prefix used on the fee lines.
                LoanDetailsActivity.this.tv_loan_allMoney_two.setText(AmountFormatter.format(new BigDecimal(spreadBean.extensionAmount), 0).replace(",", "."));
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                LoanDetailsActivity.this.hideLoading();
            }
        }));
        // Set right after subscribing, not in onNext, so from here on every payment uses
        // getRolloverRepay even when the trial request failed.
        this.isRollover = true;
    }

    /**
     * Shows the channel keys in a picker titled for payment method and, on a pick, requests either
     * a rollover or a normal repayment for repayPlanId with the chosen channel value.
     */
    public final void showRepayChannels(RepayChannelListBean repayChannelListBean) {
        final List<RepayChannelListBean.bean> list = repayChannelListBean.repayChannels;
        List<String> arrayList = new ArrayList<>();
        // Labels are added in list order, so the picker shows the keys exactly as the server lists
        // them.
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(list.get(i).key);
        }
        new OptionPicker.Builder(this.context, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(String str, int i) {
                LoanDetailsActivity.this.showLoading();
                // Maps the picked label back to its value by scanning every entry; with duplicate
                // keys the last match wins, and with no match repayChannel keeps its previous
                // value.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    if (list.get(i2).key.equals(str)) {
                        LoanDetailsActivity.this.repayChannel = list.get(i2).value;
                    }
                }
                // An opened extension panel means the payment is for the rollover, not the full repayment
                if (LoanDetailsActivity.this.isRollover) {
                    LoanDetailsActivity.this.addDisposable(LoanDetailsActivity.this.apiService.getRolloverRepay(LoanDetailsActivity.this.repayPlanId, LoanDetailsActivity.this.repayChannel).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.<RepayBean>handleResult()).subscribeWith(new CommonSubscriber<RepayBean>() {
                        // jumpToPay runs before hideLoading, so when process is empty the toast
                        // appears while loading is still shown.
                        @Override
                        public void onNext(RepayBean repayBean) {
                            LoanDetailsActivity.this.jumpToPay(repayBean);
                            LoanDetailsActivity.this.hideLoading();
                        }

                        @Override
                        public void onError(Throwable th) {
                            super.onError(th);
                            LoanDetailsActivity.this.hideLoading();
                        }
                    }));
                } else {
                    // Normal full repayment, used while the extension panel has never been opened.
                    LoanDetailsActivity.this.addDisposable(LoanDetailsActivity.this.apiService.getRepay(LoanDetailsActivity.this.repayPlanId, LoanDetailsActivity.this.repayChannel).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.<RepayBean>handleResult()).subscribeWith(new CommonSubscriber<RepayBean>() {
                        @Override
                        public void onNext(RepayBean repayBean) {
                            LoanDetailsActivity.this.jumpToPay(repayBean);
                            LoanDetailsActivity.this.hideLoading();
                        }

                        @Override
                        public void onError(Throwable th) {
                            super.onError(th);
                            LoanDetailsActivity.this.hideLoading();
                            ToastUtil.show("Pilih kembali metode pembayaran");
                        }
                    }));
                }
            }
        }).setItems(arrayList).setTitle("Metode Pembayaran").build().show(this);
    }

    @OnClick({2131231116, 2131231117})
    public void nextClick(View view) {
        if (StringUtil.isNotEmpty(this.repayPlanId)) {
            showLoading();
            addDisposable(this.apiService.getRepayChannels(this.repayPlanId).compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.<RepayChannelListBean>handleResult()).subscribeWith(new CommonSubscriber<RepayChannelListBean>() {
                @Override
                public void onNext(RepayChannelListBean repayChannelListBean) {
                    LoanDetailsActivity.this.hideLoading();
                    LoanDetailsActivity.this.showRepayChannels(repayChannelListBean);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    LoanDetailsActivity.this.hideLoading();
                }
            }));
        }
    }

    /**
     * Opens LoanPayActivity with the repay response and the state gathered on this screen, unless
     * the response lists no payment process.
     */
    public final void jumpToPay(RepayBean repayBean) {
        // The event is recorded before the process check, so it is also recorded when no payment
        // screen opens.
        Analytics.track("qfrizk");
        List<RepayBean.channelBean> list = repayBean.process;
        // A null or empty process list shows a toast asking the user to choose another method and
        // stays on this screen.
        if (list == null || list.size() < 1) {
            ToastUtil.show("Pilih kembali metode pembayaran");
            return;
        }
        Intent intent = new Intent(this, LoanPayActivity.class);
        intent.putExtra("isOver", this.isOver);
        intent.putExtra("isRollover", this.isRollover);
        // The title is read from the name view, so it is the product name set by the detail
        // response, or the layout's text if that never arrived.
        intent.putExtra("title", this.tv_loanName.getText().toString());
        intent.putExtra("icon", this.icon);
        intent.putExtra("tradeOrderDetailBean", this.tradeOrderDetail);
        // spreadBean is null here unless an extension trial has succeeded.
        intent.putExtra("spreadBeans", this.spreadBean);
        intent.putExtra("repayBean", repayBean);
        intent.putExtra("repayChannels", this.repayChannel);
        // The extra named "repayPaid" carries repayPlanId, not a paid amount.
        intent.putExtra("repayPaid", this.repayPlanId);
        startActivity(intent);
    }
}
