/*
 * Shows a loan repayment screen and lets the user pick how to pay. initView reads the order,
 * spread and repay data and two flags from the launching Intent, and formats the amounts into
 * display strings. initData reads those strings, so initView must run first; it fills the expanded
 * panel's rows and calls setRepayInfo. setRepayInfo splits the repay processes into TH and KH
 * channel lists, shows the VA number and starts a timer that reveals the reference-VA layout once
 * the expiry passes. Click handlers switch panels and tabs, pick channels, or request fresh repay
 * data through apiService; each request shows loading until onNext or onError.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import unnamed.AmountFormatter;
import unnamed.RxTimer;
import unnamed.DateUtil;
import unnamed.ImageLoader;
import unnamed.Navigator;
import unnamed.OptionPicker;
import unnamed.RxSchedulers;
import unnamed.StringUtil;
import unnamed.ToastUtil;

/**
 * Holds all screen state in public fields shared by the click handlers and network callbacks.
 * Nothing here is saved or restored, so the values live only as long as this instance.
 */
public class LoanPayActivity extends BaseActivity {

    // The key data for Pay information (note null at startup)
    public String title;
    public String icon;
    public String serviceFee;
    public String overdueInterest;
    public String rolloverServiceFee;
    public String extensionAmount;
    public String principalAmount;
    public String repayAmount;
    /**
     * Set from the Intent in initView and replaced by the responses in referenceVAClick;
     * showRepayChannels passes its response straight to setRepayInfo without storing it here.
     */
    public RepayBean repayBean;
    public boolean isRollover;
    public boolean isOver;
    public SpreadBean spreadBean;
    /**
     * Rebuilt on every setRepayInfo call: processes whose repayType equals "TH" go here, and every
     * other type goes to khChannels.
     */
    public List<RepayBean.channelBean> thChannels;
    public List<RepayBean.channelBean> khChannels;
    /**
     * The unsplit process list from the last repay response that passed the guard in setRepayInfo;
     * its first entry fills the bank code and method rows.
     */
    public List<RepayBean.channelBean> repayProcesses;
    /**
     * Sent as the first request argument by referenceVAClick, while showRepayChannels sends
     * tradeOrderDetail.repayPlanId in that position.
     */
    public String repayPaid;
    /**
     * Starts as the Intent value and is overwritten by the channel chosen in showRepayChannels, so
     * later referenceVAClick requests use the last choice.
     */
    public String repayChannel;
    // Underlying order data
    public TradeOrderDetailBean tradeOrderDetail;
    // Current PayChannels index
    public int channelIndex = 0;

    /******************control****************************/

    @Override
    public void initData() {
        // isOver only picks the status label and, for non-rollover loans, which panel's views get
        // filled. Both rollover branches write the same four rollover views.
        if (!isOver) {
                tv_state.setText("Dalam Pengembalian");
                tv_state.setTextColor(getResources().getColor(2131034214));
                tv_state.setBackgroundColor(getResources().getColor(2131034215));
            // These strings are formatted in initView; if it has not run they are null and the
            // label reads "Rp null".
            if (isRollover) {
                //Is it extended payment?
                tv_pay_over_rollover_open.setText("Rp " + rolloverServiceFee);
                tv_pay_service_rollover_open.setText("Rp " + serviceFee);
                tv_loan_over_interest_rollover_open.setText("Rp " + overdueInterest);
                tv_pay_allMoney_rollover_open.setText("Rp " + extensionAmount);
            } else {
                tv_pay_num_open.setText("Rp " + principalAmount);
                tv_pay_service_open.setText("Rp " + serviceFee);
                tv_pay_allMoney_open.setText("Rp " + repayAmount);
            }
        } else {
                tv_state.setText("Sudah Telat ");
                tv_state.setTextColor(getResources().getColor(2131034411));
                tv_state.setBackgroundColor(getResources().getColor(2131034412));
            if (isRollover) {
                //Is it extended payment?
                tv_pay_over_rollover_open.setText("Rp " + rolloverServiceFee);
                tv_pay_service_rollover_open.setText("Rp " + serviceFee);
                tv_loan_over_interest_rollover_open.setText("Rp " + overdueInterest);
                tv_pay_allMoney_rollover_open.setText("Rp " + extensionAmount);
            } else {
                tv_pay_num_over_open.setText("Rp " + principalAmount);
                tv_pay_service_over_open.setText("Rp " + serviceFee);
                tv_loan_over_interest_rollover_over_open.setText("Rp " + overdueInterest);
                tv_pay_allMoney_over_open.setText("Rp " + repayAmount);
            }
        }
        // Pay Data assignment
        setRepayInfo(repayBean, repayBean.process == null || repayBean.process.isEmpty() ? null : repayBean.process.get(0).repayCode);
    }


    @Override
    public void initView() {
        // Reads every extra before any formatting, because the rollover and normal branches below
        // depend on spreadBean, tradeOrderDetail and repayBean.
        tv_title_title.setText("Ajukan Perpanjangan");
        spreadBean = (SpreadBean) getIntent().getSerializableExtra("spreadBeans");
        tradeOrderDetail = (TradeOrderDetailBean) getIntent().getSerializableExtra("tradeOrderDetailBean");
        repayBean = (RepayBean) getIntent().getSerializableExtra("repayBean");
        repayChannel = getIntent().getStringExtra("repayChannels");

        // Both flags default to false, so a launch without them is treated as a normal loan that
        // is not overdue.
        isRollover = getIntent().getBooleanExtra("isRollover", false);
        isOver = getIntent().getBooleanExtra("isOver", false);
        title = getIntent().getStringExtra("title");
        icon = getIntent().getStringExtra("icon");
        repayPaid = getIntent().getStringExtra("repayPaid");
        // The same icon and title go into all four panels, so whichever panel openClick shows
        // already has them.
        ImageLoader.load(context, icon, iv_icon_default);
        tv_loanName_default.setText(title);
        ImageLoader.load(context, icon, iv_icon_open);
        tv_loanName_open.setText(title);
        ImageLoader.load(context, icon, iv_icon_rollover_open);
        tv_loanName_rollover_open.setText(title);
        ImageLoader.load(context, icon, iv_icon_over_open);
        tv_loanName_over_open.setText(title);
        //Pay data assignment
        if (isRollover) {
            tv_pay_allMoney_hint_default.setText("Total Pembayaran");
            // In rollover mode serviceFee comes from extServiceAmount and rolloverServiceFee from
            // serviceAmount. The replace turns any comma in the formatter's output into a dot, for
            // example 1,500,000 becomes 1.500.000.
            serviceFee = AmountFormatter.format(new BigDecimal(spreadBean.extServiceAmount), 0);
            serviceFee = serviceFee.replace(",", ".");
            rolloverServiceFee = AmountFormatter.format(new BigDecimal(spreadBean.serviceAmount), 0);
            rolloverServiceFee = rolloverServiceFee.replace(",", ".");
            principalAmount = AmountFormatter.format(new BigDecimal(spreadBean.extensionPlanAmount), 0);
            principalAmount = principalAmount.replace(",", ".");
            overdueInterest = AmountFormatter.format(new BigDecimal(spreadBean.overdueAmount), 0);
            overdueInterest = overdueInterest.replace(",", ".");
            extensionAmount = AmountFormatter.format(new BigDecimal(spreadBean.extensionAmount), 0);
            extensionAmount = extensionAmount.replace(",", ".");
            // The collapsed panel's total uses repayBean.repayAmount even in rollover mode, not
            // extensionAmount.
            String s = AmountFormatter.format(new BigDecimal(repayBean.repayAmount), 0);
            s = s.replace(",", ".");
            tv_pay_allMoney_default.setText("Rp " + s);
        } else {
            tv_pay_allMoney_hint_default.setText("Pembayaran kembali");
            repayAmount = AmountFormatter.format(new BigDecimal(repayBean.repayAmount), 0);
            repayAmount = repayAmount.replace(",", ".");
            // Normal-loan principal, service fee and overdue interest come from the order detail
            // rather than spreadBean.
            principalAmount = AmountFormatter.format(new BigDecimal(tradeOrderDetail.applyAmount), 0);
            principalAmount = principalAmount.replace(",", ".");
            serviceFee = AmountFormatter.format(new BigDecimal(tradeOrderDetail.serviceAmount), 0);
            serviceFee = serviceFee.replace(",", ".");
            //display of pay back money
            tv_pay_allMoney_default.setText("Rp " + repayAmount);
            overdueInterest = AmountFormatter.format(new BigDecimal(tradeOrderDetail.overdueAmount), 0);
            overdueInterest = overdueInterest.replace(",", ".");
        }
    }

    /******************click event****************************/

    @OnClick
    public void bankBottomClick(View view) {
        List<String> list = new ArrayList<>();
        List<RepayBean.channelBean> channelList;
        // Tag "1" marks the active tab; it is set by thKhClick and by the picker callback below,
        // so it must be set before this runs.
        if (tv_th.getTag().equals("1")) {
            channelList = thChannels;
        } else {
            channelList = khChannels;
        }
        for (int i = 0; i < channelList.size(); i++) {
            list.add(channelList.get(i).repayMethod);
        }
        // A second local is needed because channelList is assigned in two branches and so cannot
        // be captured by the anonymous listener.
        List<RepayBean.channelBean> channels = channelList;
        new OptionPicker.Builder(context, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(String str, int i) {
                // The position indexes the list shown in the picker. thKhClick and setRepayInfo
                // later reuse it against the other tab's list, where they bounds-check it first.
                channelIndex = i;
                tv_bankVA_bottom_title.setText("Cara Pembayaran-" + str);
                tv_bankVA_bank.setText(channels.get(i).repayCode);
                tv_bankVA_bottom_chose.setText(channels.get(i).repayMethod);
                List<RepayBean.channelBean.ProcessDataDTO> processData = channels.get(i).processData;
                //After selecting a channel, switch to the TH tab
                tv_th.setTag("1");
                tv_th.setBackgroundResource(2131165409);
                tv_th.setTextColor(getResources().getColor(2131034429));
                tv_kh.setTag("0");
                tv_kh.setBackgroundResource(2131165408);
                tv_kh.setTextColor(getResources().getColor(2131034387));
                showProcessData(processData);
            }
        }).setItems(list)
                .setTitle("Pilih metode pembayaran")
                .build()
                .show(this);
    }

    @OnClick
    public void closeClick(View view) {
        // Returns to the collapsed panel by hiding every expanded variant, whichever one openClick
        // showed.
        include_pay_default.setVisibility(View.VISIBLE);
        include_pay_rollover_open.setVisibility(View.GONE);
        include_pay_open.setVisibility(View.GONE);
        include_pay_rollover_open.setVisibility(View.GONE);
        include_loan_pay_over_open.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created only when a repay response carried an expiry, so it may still be
        // null here.
        if (null != countdownTimer){
            countdownTimer.cancel();
        }
    }

    @OnClick
    public void openClick(View view) {
        include_pay_default.setVisibility(View.GONE);
        // Rollover loans always open the rollover panel. Otherwise isOver picks the overdue panel
        // or the normal one, matching the views initData filled.
        if (!isOver) {
            if (isRollover) {
                include_pay_rollover_open.setVisibility(View.VISIBLE);
            } else {
                include_pay_open.setVisibility(View.VISIBLE);
            }
        } else {
            if (isRollover) {
                include_pay_rollover_open.setVisibility(View.VISIBLE);
            } else {
                include_loan_pay_over_open.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick
    public void reCheckClick(View view) {
        showLoading();
        // Fetches the channel list for this repay plan and hands it to showRepayChannels. onError
        // calls super before hideLoading, so the spinner clears after the shared error handling.
        addDisposable(apiService.getRepayChannels(tradeOrderDetail.repayPlanId)
                .compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<RepayChannelListBean>() {
                    @Override
                    public void onNext(RepayChannelListBean bean) {
                        hideLoading();
                        showRepayChannels(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                }));
    }

    @OnClick
    public void referenceVAClick(View view) {
        showLoading();
        // Requests a fresh VA through the rollover or the normal endpoint, depending on the flag
        // from the Intent.
        if (isRollover) {
            addDisposable(apiService.getRolloverRepay(repayPaid, repayChannel)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(CommonHandleResult.handleResult())
                    .subscribeWith(new CommonSubscriber<RepayBean>() {
                        @Override
                        public void onNext(RepayBean data) {
                            repayBean = data;
                            // Uses the first process's repayCode as the instructions title. An
                            // empty process list passes null, but setRepayInfo then shows its
                            // toast and returns before using the name.
                            setRepayInfo(repayBean, repayBean.process == null || repayBean.process.isEmpty() ? null : repayBean.process.get(0).repayCode);
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoading();
                        }
                    }));
        } else {
            addDisposable(apiService.getRepay(repayPaid, repayChannel)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(CommonHandleResult.handleResult())
                    .subscribeWith(new CommonSubscriber<RepayBean>() {
                        @Override
                        public void onNext(RepayBean data) {
                            repayBean = data;
                            setRepayInfo(repayBean, repayBean.process == null || repayBean.process.isEmpty() ? null : repayBean.process.get(0).repayCode);
                            hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoading();
                        }
                    }));
        }
    }

    @OnClick
    public void returnClick(View view) {
        // Navigator handles the finish; no result is returned to the caller.
        Navigator.finishActivity(context, this);
    }

    @OnClick
    public void thKhClick(View view) {

        // Styles the tapped tab as active and the other as inactive, and stores "1" or "0" in each
        // tag for bankBottomClick to read.
        if (view.getId() == R.id.tv_th) {
            tv_th.setTag("1");
            tv_th.setBackgroundResource(2131165409);
            tv_th.setTextColor(getResources().getColor(2131034429));
            tv_kh.setTag("0");
            tv_kh.setBackgroundResource(2131165408);
            tv_kh.setTextColor(getResources().getColor(2131034387));
            //Show the TH instructions of the selected channel
            if (null != thChannels && thChannels.size() - 1 >= channelIndex) {
                showProcessData(thChannels.get(channelIndex).processData);
            }

        } else {
            tv_th.setTag("0");
            tv_th.setBackgroundResource(2131165408);
            tv_th.setTextColor(getResources().getColor(2131034387));
            tv_kh.setTag("1");
            tv_kh.setBackgroundResource(2131165409);
            tv_kh.setTextColor(getResources().getColor(2131034429));
            //Show the KH instructions of the selected channel
            if (null != khChannels && khChannels.size() - 1 >= channelIndex) {
                showProcessData(khChannels.get(channelIndex).processData);
            }
        }
    }

    //Show the Pay channel method after selecting recheck
    public final void showRepayChannels(RepayChannelListBean bean) {
        // Picker items are the channels' keys; the chosen key is mapped back to its value, which
        // the server expects as the channel.
        List<String> list = new ArrayList<>();
        List<RepayChannelListBean.bean> channels = bean.repayChannels;
        for (int i = 0; i < channels.size(); i++) {
            list.add(channels.get(i).key);
        }
        new OptionPicker.Builder(context, new OptionPicker.OnSelectListener() {
            @Override
            public void onSelect(String key, int position) {
                showLoading();
                // Scans every entry without breaking, so with duplicate keys the last match wins.
                // If nothing matches, repayChannel keeps its previous value.
                for (int i = 0; i < channels.size(); i++) {
                    if (channels.get(i).key.equals(key)) {
                        repayChannel = channels.get(i).value;
                    }
                }
                if (isRollover) {
                    // This path identifies the plan by tradeOrderDetail.repayPlanId, and the
                    // chosen key becomes the instructions title.
                    addDisposable(apiService.getRolloverRepay(tradeOrderDetail.repayPlanId, repayChannel)
                            .compose(RxSchedulers.applySchedulers())
                            .compose(CommonHandleResult.handleResult())
                            .subscribeWith(new CommonSubscriber<RepayBean>() {
                                @Override
                                public void onNext(RepayBean data) {
                                    // The response is shown but not stored in the repayBean field,
                                    // so initData-era data stays there.
                                    setRepayInfo(data, key);
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoading();
                                }
                            }));
                } else {
                    addDisposable(apiService.getRepay(tradeOrderDetail.repayPlanId, repayChannel)
                            .compose(RxSchedulers.applySchedulers())
                            .compose(CommonHandleResult.handleResult())
                            .subscribeWith(new CommonSubscriber<RepayBean>() {
                                @Override
                                public void onNext(RepayBean data) {
                                    setRepayInfo(data, key);
                                    hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    hideLoading();
                                }
                            }));
                }
            }
        }).setItems(list)
                .setTitle("Metode Pembayaran")
                .build()
                .show(this);
    }

    //Show the Pay Instructions interface
    public final void showProcessData(List<RepayBean.channelBean.ProcessDataDTO> processData) {
        // Builds one line per step as code, dot, description, for example processCode 1 with desc
        // "Open app" gives "1.Open app" plus a newline. Null or empty input clears the text.
        StringBuffer str = new StringBuffer();
        if (null != processData && processData.size() > 0) {
            for (int i = 0; i < processData.size(); i++) {
                str.append(processData.get(i).processCode).append(".").append(processData.get(i).processDesc).append("\n");
            }
        }
        tv_bankVA_bottom_payMethod.setText(str.toString());
    }

    /**
     * One timer shared by every setRepayInfo call and cancelled in onDestroy; it is created lazily
     * and reused afterwards.
     */
    public RxTimer countdownTimer;
    /*
    * Set repayment
    * */
    public final void setRepayInfo(RepayBean repayBean, String name) {

        // Without processes there is nothing to split or show, so the user gets a toast and the
        // previous screen content is kept.
        if (null == repayBean.process || repayBean.process.size() < 1) {
            ToastUtil.show("Pilih kembali metode pembayaran");
            return;
        }
        //Hide the reference VA layout until the VA has expired
        cl_bankVA_reference_va.setVisibility(View.INVISIBLE);
        tv_bankVA_code.setText(repayBean.vaNumber);
        if (StringUtil.isNotEmpty(repayBean.expired)) {
            tv_bankVA_date.setText(repayBean.expired);
            if (null == countdownTimer) {
                countdownTimer = new RxTimer();
            }
            try {
                // Ticks with an interval argument of 1000. Each tick checks the expiry string of
                // this call's repayBean parameter, and on the first expired tick it shows the
                // reference-VA layout and cancels the timer. If interval throws, the exception is
                // only printed.
                countdownTimer.interval(1000, new RxTimer.RxAction() {
                    @Override
                    public void action(long millisUntilFinished) {
                        if (DateUtil.isExpired(repayBean.expired)){
                            cl_bankVA_reference_va.setVisibility(View.VISIBLE);
                            countdownTimer.cancel();
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        tv_bankVA_bottom_title.setText("Cara Pembayaran-" + name);
        repayProcesses = repayBean.process;
        // Created on first use and cleared each time, so the lists always reflect only the latest
        // response.
        if (thChannels == null) {
            thChannels = new ArrayList();
        }
        thChannels.clear();
        if (khChannels == null) {
            khChannels = new ArrayList();
        }
        khChannels.clear();
        // Classification processing of Pay data
        for (int i = 0; i < repayProcesses.size(); i++) {
            // Exact, case-sensitive match: anything other than "TH" goes into khChannels.
            if (repayProcesses.get(i).repayType.equals("TH")) {
                thChannels.add(repayProcesses.get(i));
            } else {
                khChannels.add(repayProcesses.get(i));
            }
        }
        // Shows the first process overall, which is a KH entry if the response lists KH first.
        tv_bankVA_bank.setText(repayProcesses.get(0).repayCode);
        tv_bankVA_bottom_chose.setText(repayProcesses.get(0).repayMethod);
        //Show the TH instructions of the selected channel
        if (null != thChannels && thChannels.size() - 1 >= channelIndex) {
            showProcessData(thChannels.get(channelIndex).processData);
        }
    }

    /**
     * The layout must contain every id bound below for the bindings to resolve.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_pay;
    }

    /**
     * Four panel containers: the collapsed default and three expanded variants that openClick and
     * closeClick toggle.
     */
    @BindView(R.id.include_pay_default)
    public View include_pay_default;
    @BindView(R.id.include_pay_open)
    public View include_pay_open;
    @BindView(R.id.include_pay_rollover_open)
    public View include_pay_rollover_open;
    @BindView(R.id.include_loan_pay_over_open)
    public View include_loan_pay_over_open;

    @BindView(R.id.iv_icon_default)
    public ImageView iv_icon_default;
    @BindView(R.id.iv_icon_over_open)
    public ImageView iv_icon_over_open;
    @BindView(R.id.iv_icon_open)
    public ImageView iv_icon_open;
    @BindView(R.id.iv_icon_rollover_open)
    public ImageView iv_icon_rollover_open;

    @BindView(R.id.tv_loanName_default)
    public TextView tv_loanName_default;
    @BindView(R.id.tv_loanName_open)
    public TextView tv_loanName_open;
    @BindView(R.id.tv_loanName_rollover_open)
    public TextView tv_loanName_rollover_open;
    @BindView(R.id.tv_loanName_over_open)
    public TextView tv_loanName_over_open;

    /**
     * Its text is set in initView: one label for rollover and another for a normal repayment.
     */
    @BindView(R.id.tv_pay_allMoney_hint_default)
    public TextView tv_pay_allMoney_hint_default;

    @BindView(R.id.tv_pay_allMoney_default)
    public TextView tv_pay_allMoney_default;

    @BindView(R.id.tv_pay_allMoney_open)
    public TextView tv_pay_allMoney_open;//Not overdue, normal loan: repay amount
    @BindView(R.id.tv_pay_allMoney_rollover_open)
    public TextView tv_pay_allMoney_rollover_open;//Rollover: extension amount
    @BindView(R.id.tv_pay_allMoney_over_open)
    public TextView tv_pay_allMoney_over_open;//Overdue, normal loan: repay amount
    @BindView(R.id.tv_loan_over_interest_rollover_open)
    public TextView tv_loan_over_interest_rollover_open;//Rollover: overdue interest
    @BindView(R.id.tv_loan_over_interest_rollover_over_open)
    public TextView tv_loan_over_interest_rollover_over_open;//Overdue, normal loan: overdue interest
    @BindView(R.id.tv_pay_service_open)
    public TextView tv_pay_service_open;//Not overdue, normal loan: service fee
    @BindView(R.id.tv_pay_service_rollover_open)
    public TextView tv_pay_service_rollover_open;//Rollover: service fee row

    @BindView(R.id.tv_pay_num_open)
    public TextView tv_pay_num_open;//Not overdue, normal loan: principal amount
    @BindView(R.id.tv_pay_num_over_open)
    public TextView tv_pay_num_over_open;//Overdue, normal loan: principal amount

    @BindView(R.id.tv_pay_over_rollover_open)
    public TextView tv_pay_over_rollover_open;//Rollover: fee row
    @BindView(R.id.tv_pay_service_over_open)
    public TextView tv_pay_service_over_open;//Overdue, normal loan: service fee
    @BindView(R.id.cl_bankVA_bottom)
    public ConstraintLayout cl_bankVA_bottom;//bottom popup
    @BindView(R.id.tv_bankVA_bottom_title)
    public TextView tv_bankVA_bottom_title;//Choose the Pay channel title
    @BindView(R.id.tv_bankVA_bank)
    public TextView tv_bankVA_bank;//Repay code of the selected channel
    @BindView(R.id.tv_bankVA_bottom_chose)
    public TextView tv_bankVA_bottom_chose;//Repay method of the selected channel
    /**
     * Hidden by setRepayInfo and made visible by the countdown tick once the VA expiry has passed.
     */
    @BindView(R.id.cl_bankVA_reference_va)
    public ConstraintLayout cl_bankVA_reference_va;
    /**
     * Shows repayBean.vaNumber; the expiry text goes to tv_bankVA_date.
     */
    @BindView(R.id.tv_bankVA_code)
    public TextView tv_bankVA_code;
    @BindView(R.id.tv_bankVA_date)
    public TextView tv_bankVA_date;
    /**
     * Filled by showProcessData with the numbered instruction lines of the selected channel.
     */
    @BindView(R.id.tv_bankVA_bottom_payMethod)
    public TextView tv_bankVA_bottom_payMethod;
    @BindView(R.id.btn_banVA_reCheck)
    public Button btn_banVA_reCheck;
    /**
     * Its tag "1" or "0" records whether the TH tab is active, and bankBottomClick reads it to
     * choose between thChannels and khChannels.
     */
    @BindView(R.id.tv_th)
    public TextView tv_th;
    @BindView(R.id.tv_kh)
    public TextView tv_kh;
    /**
     * Text and colours are set in initData from isOver.
     */
    @BindView(R.id.tv_state)
    public TextView tv_state;
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;
}
