/*
 * Shows the user's name, phone number, a repayment total and an order count, and opens the
 * settings, customer and loan-history screens. Every onResume and every pull-to-refresh calls
 * loadUserData. loadUserData fetches the user record first and starts the trade-records request
 * only after that record arrives. Both requests go through the shared scheduler and
 * result-handling transformers, and both are registered with addDisposable. The refresh spinner is
 * stopped by whichever request ends the chain, whether it succeeds or fails. loadUserData relies
 * on the model created in initView.
 */
package com.mimeren.cti.cpc_mvp.cpc_home.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_bean.MineUserBean;
import com.mimeren.cti.cpc_bean.TradeRecordsListBean;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.LoanListActivity;
import com.mimeren.cti.cpc_mvp.cpc_setting.SettingActivity;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;

import unnamed.ApiModel;
import unnamed.BaseFragment;
import unnamed.AmountFormatter;
import io.reactivex.disposables.Disposable;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class UserFragment extends BaseFragment {
    /**
     * These IDs must match the ones looked up in UserFragment_ViewBinding, which is where these
     * fields are actually filled.
     */
    @BindView(2131231280)
    public SmartRefreshLayout sml_view;
    @BindView(2131231402)
    public TextView textView_hint;
    @BindView(2131231563)
    public TextView tv_userName;
    @BindView(2131231564)
    public TextView tv_userPhone;
    @BindView(2131231565)
    public TextView tv_user_money;
    @BindView(2131231566)
    public TextView tv_user_order;

    @OnClick
    public void aboutClick(View view) {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick
    public void customerClick(View view) {
        startActivity(new Intent(getContext(), CustomerActivity.class));
    }

    @OnClick
    public void historyClick(View view) {
        startActivity(new Intent(getContext(), LoanListActivity.class));
    }

    /**
     * Reloads the data on every resume, including when returning from the screens this fragment
     * opens.
     */
    public void onResume() {
        super.onResume();
        loadUserData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.tv_user_money.setText("");
        // This placeholder count stays until the trade-records request succeeds.
        this.tv_user_order.setText("(0 Pesanan)");
        this.model = new ApiModel();
        // With auto load-more off, onLoadMore runs only when the user pulls up. It loads nothing,
        // shows a toast and closes the footer after 1500 ms.
        this.sml_view.setEnableAutoLoadMore(false);
        this.sml_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ToastUtil.show("加载失败！");
                refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The static helper simply calls loadUserData on this fragment.
                UserFragment.refreshUserData(UserFragment.this);
            }
        });
        // The colour span below covers only the first character. The rest of this fixed text keeps
        // the TextView's default colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("* Ketika pembayaran, nomor rekening dari kode VA disediakan oleh platform ini (atau staf) adalah nama Anda sendiri, memperhatikan membedakannya untuk mencegah penipuan");
        // Highlight the leading asterisk
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.user_star)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.textView_hint.setText(builder);
    }

    public final void loadUserData() {
        // The user request is registered through addDisposable, and the nested trade request is
        // registered the same way once it starts.
        addDisposable(this.model.getMineUser().compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<MineUserBean>() {
            public void onError(Throwable e) {
                super.onError(e);
                // When the user request fails, the trade request is never made, so the spinner has
                // to be stopped here.
                if (UserFragment.this.sml_view.isRefreshing()) {
                    UserFragment.this.sml_view.finishRefresh();
                }
            }

            public void onNext(final MineUserBean bean) {
                // BigDecimal throws on null or non-numeric text. Commas in the formatted amount
                // become dots, e.g. 1,250,000 is shown as 1.250.000.
                UserFragment.this.tv_user_money.setText(AmountFormatter.format(new BigDecimal(bean.repayAmountTotal), 0).replace(",", "."));
                UserFragment.this.tv_userName.setText(bean.userName);
                UserFragment.this.tv_userPhone.setText(bean.mobile);
                // Once the user info is in, load the order count
                UserFragment.subscribeTradeRecords(UserFragment.this, UserFragment.this.model.getTradeRecords("").compose(RxSchedulers.applySchedulers()).compose(CommonHandleResult.handleResult()).subscribeWith(new CommonSubscriber<TradeRecordsListBean>() {
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (UserFragment.this.sml_view.isRefreshing()) {
                            UserFragment.this.sml_view.finishRefresh();
                        }
                        UserFragment.this.sml_view.finishRefresh();
                    }

                    public void onNext(TradeRecordsListBean bean) {
                        if (UserFragment.this.sml_view.isRefreshing()) {
                            UserFragment.this.sml_view.finishRefresh();
                        }
                        // The count is repayCount plus overdueCount, both parsed from strings,
                        // e.g. "3" and "1" give "(4 Pesanan)". A null or non-numeric value throws
                        // NumberFormatException.
                        UserFragment.this.tv_user_order.setText("(" + (Integer.parseInt(bean.repayCount) + Integer.parseInt(bean.overdueCount)) + " Pesanan)");
                        UserFragment.this.sml_view.finishRefresh();
                    }
                }));
            }
        }));
    }

    /**
     * This is a static pass-through used by the refresh listener and adds no logic.
     */
    public static void refreshUserData(UserFragment fragment) {
        fragment.loadUserData();
    }

    /**
     * Lets the anonymous user subscriber register the nested trade-records subscription with the
     * fragment.
     */
    public static void subscribeTradeRecords(UserFragment fragment, Disposable disposable) {
        fragment.addDisposable(disposable);
    }
}
