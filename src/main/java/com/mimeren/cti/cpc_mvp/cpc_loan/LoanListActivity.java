/*
 * Shows the user's loan records in five status tabs, each a page of a ViewPager holding its own
 * RecyclerView, with a row of tab labels above and pull-to-refresh around them. Tab clicks, page
 * swipes, refresh and every resume all lead to loadLoanList and highlightTab for the index held in
 * currentTab. loadLoanList maps the index to a title, turns the title into a status code and
 * fetches records. One LoanListAdapter, created on the first accepted response, is shared by all
 * five lists. A repeat-loan action from that adapter confirms the loan and reloads the current tab
 * when the first returned order reports success.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;
import com.mimeren.cti.cpc_bean.ConfirmBean;
import com.mimeren.cti.cpc_bean.TradeRecordsListBean;
import com.mimeren.cti.cpc_network.CommonHandleResult;
import com.mimeren.cti.cpc_network.CommonSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.AppState;
import unnamed.Analytics;
import unnamed.CardPageTransformer;
import unnamed.LoanPagerAdapter;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtil;
import unnamed.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.LogUtil;
import unnamed.Navigator;

/**
 * The view fields below are filled by LoanListActivity_ViewBinding. They are null before binding
 * and again after unbind.
 */
public class LoanListActivity extends BaseActivity {
    @BindView(R.id.tv_title_title)
    public TextView tv_title_title;

    @BindView(R.id.tv_loan_all)
    public TextView tv_loan_all;
    @BindView(R.id.tv_loan_all_hint)
    public TextView tv_loan_all_hint;
    @BindView(R.id.tv_loan_check)
    public TextView tv_loan_check;
    @BindView(R.id.tv_loan_check_hint)
    public TextView tv_loan_check_hint;
    @BindView(R.id.tv_loan_repay)
    public TextView tv_loan_repay;
    @BindView(R.id.tv_loan_repay_hint)
    public TextView tv_loan_repay_hint;
    @BindView(R.id.tv_loan_over)
    public TextView tv_loan_over;
    @BindView(R.id.tv_loan_over_hint)
    public TextView tv_loan_over_hint;
    @BindView(R.id.tv_loan_out)
    public TextView tv_loan_out;
    @BindView(R.id.tv_loan_out_hint)
    public TextView tv_loan_out_hint;

    @BindView(R.id.sml_view)
    public SmartRefreshLayout sml_view;

    @BindView(R.id.cl_all)
    public ConstraintLayout cl_all;

    @BindView(R.id.cl_tab)
    public ConstraintLayout cl_tab;
    @BindView(R.id.rv_loan_all)
    public RecyclerView rv_loan_all;
    @BindView(R.id.rv_loan_one)
    public RecyclerView rv_loan_one;
    @BindView(R.id.rv_loan_two)
    public RecyclerView rv_loan_two;
    @BindView(R.id.rv_loan_three)
    public RecyclerView rv_loan_three;
    @BindView(R.id.rv_loan_four)
    public RecyclerView rv_loan_four;
    @BindView(R.id.vp_loan)
    public ViewPager vp_loan;
    /**
     * Index order must match the page order in tabRecyclerViews and the cases in highlightTab and
     * tabClick. The title at an index is the key that loadLoanList passes to AppState.statusFor.
     */
    public static final String[] TAB_TITLES = new String[]{
            "Semua", "Dalam Pemeriksaan", "Dalam Pengembalian", "Sudah Telat", "Ditolak"
    };
    /**
     * Created by the first response that matches currentTab and then set on all five
     * RecyclerViews, so every page displays whichever tab's records were accepted last.
     */
    public LoanListAdapter loanAdapter;
    /**
     * Index 0 to 4 of the selected tab; loadLoanList drops responses for any other index.
     */
    public int currentTab = 0;
    /**
     * The five lists in page order; LoanPagerAdapter receives this list as its pages, so position
     * n of vp_loan is tab n.
     */
    public List<RecyclerView> tabRecyclerViews;


    @Override
    public int getLayoutId() {

        // Sets the status bar to white as a side effect each time the layout id is requested.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        return R.layout.activity_loan_list;
    }

    @Override
    public void initListener() {
        // Load-more runs only on an explicit pull, not when the list reaches its end.
        sml_view.setEnableAutoLoadMore(false);
        sml_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the current tab; loadLoanList finishes the refresh on
                // both success and error.
                loadLoanList(currentTab);
                highlightTab(currentTab);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No data is requested here: it shows a toast and ends the load-more state after a
                // 1500 ms delay.
                ToastUtil.show("加载失败！");
                refreshLayout.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void initView() {

        Analytics.track("37ofxp");

        tv_title_title.setText("Detail Pinjaman");
        cl_all.setBackgroundResource(R.color.white);

        // Each page gets its own vertical LinearLayoutManager because a RecyclerView cannot share
        // one with another.
        rv_loan_all.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_loan_one.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_loan_two.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_loan_three.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv_loan_four.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Clearing before adding keeps exactly five pages if initView runs again on the same
        // instance.
        if (tabRecyclerViews == null) {
            tabRecyclerViews = new ArrayList<>();
        }
        tabRecyclerViews.clear();

        tabRecyclerViews.add(rv_loan_all);
        tabRecyclerViews.add(rv_loan_one);
        tabRecyclerViews.add(rv_loan_two);
        tabRecyclerViews.add(rv_loan_three);
        tabRecyclerViews.add(rv_loan_four);

        LoanPagerAdapter adapter = new LoanPagerAdapter(tabRecyclerViews);
        vp_loan.setAdapter(adapter);
        vp_loan.setCurrentItem(0); // 初始化选中第一项
        // 设置页面切换的动画效果
        vp_loan.setPageTransformer(true, new CardPageTransformer());

        // 设置页面改变的监听器
        vp_loan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem to a different page, which is how
                // tabClick loads a newly chosen tab.
                currentTab = position;
                loadLoanList(position);
                highlightTab(position);
                vp_loan.setCurrentItem(position);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // an "index" extra selects the tab to show once; later resumes keep the user's tab
        int index = getIntent().getIntExtra("index", -1);
        // Any value other than -1 is used as a tab index, so it must lie in 0 to 4 or the
        // TAB_TITLES lookup in loadLoanList throws.
        if (index != -1) {
            currentTab = index;
            getIntent().removeExtra("index");
        }
        // If this changes the page, onPageSelected also loads it, so the same tab can be requested
        // twice; the later response simply replaces the earlier one.
        vp_loan.setCurrentItem(currentTab);
        loadLoanList(currentTab);
        highlightTab(currentTab);
    }

    public final void highlightTab(int tabIndex) {
        // All five labels are reset first so exactly one is highlighted; an index outside 0 to 4
        // leaves none highlighted.
        tv_loan_all.setBackground(getResources().getDrawable(R.color.tab_normal));
        tv_loan_check.setBackground(getResources().getDrawable(R.color.tab_normal));
        tv_loan_repay.setBackground(getResources().getDrawable(R.color.tab_normal));
        tv_loan_over.setBackground(getResources().getDrawable(R.color.tab_normal));
        tv_loan_out.setBackground(getResources().getDrawable(R.color.tab_normal));

        switch (tabIndex) {
            case 0:
                tv_loan_all.setBackground(getResources().getDrawable(R.drawable.channelsback_bg));
                break;
            case 1:
                tv_loan_check.setBackground(getResources().getDrawable(R.drawable.channelsback_bg));
                break;
            case 2:
                tv_loan_repay.setBackground(getResources().getDrawable(R.drawable.channelsback_bg));
                break;
            case 3:
                tv_loan_over.setBackground(getResources().getDrawable(R.drawable.channelsback_bg));
                break;
            case 4:
                tv_loan_out.setBackground(getResources().getDrawable(R.drawable.channelsback_bg));
                break;

        }
    }

    /**
     * Both the success and the error path hide the loader and end a running refresh. Each call
     * adds its own subscription; a list that arrives after another tab was selected is dropped, so
     * the shared adapter shows the current tab's list.
     */
    public final void loadLoanList(int tabIndex) {
        // Precondition: tabIndex must be 0 to 4. For example, tabIndex 2 takes the title at index
        // 2 and requests records with the status code AppState returns for that title.
        showLoading();

        String tabTitle = TAB_TITLES[tabIndex];
        String tabCode = AppState.statusFor(tabTitle);
        LogUtil.log("贷款列表:", tabCode);
        addDisposable(apiService.getLoanRecords(tabCode).compose(RxSchedulers.applySchedulers())
                .compose(CommonHandleResult.handleResult())
                .subscribeWith(new CommonSubscriber<TradeRecordsListBean>() {
                    @Override
                    public void onNext(TradeRecordsListBean trade) {
                        hideLoading();
                        // The loader and refresh end before the stale check, so they also end for
                        // a response that is then dropped.
                        if (sml_view.isRefreshing()) {
                            sml_view.finishRefresh(); // 刷新完成
                        }
                        // tabIndex is the value captured by this call. If currentTab moved to
                        // another tab while the request was in flight, the result is discarded.
                        if (tabIndex != currentTab) {
                            return;
                        }

                        ArrayList<TradeRecordsListBean.LoanOrderRecordsDTO> loans = trade.loanOrderRecords;

                        // The adapter starts with the first accepted list. Later responses go
                        // through setLoans or clearLoans on this same instance.
                        if (loanAdapter == null) {
                            loanAdapter = new LoanListAdapter(loans, context, new LoanListAdapter.OnRepeatLoanListener() {
                                @Override
                                public void onRepeatLoan(TradeRecordsListBean.LoanOrderRecordsDTO loan) {
                                    // The loader shown here is hidden in onNext or onError of the
                                    // confirm request.
                                    showLoading();
                                    addDisposable(apiService.confirmLoan(AppState.confirmKey, loan.productCode).compose(RxSchedulers.applySchedulers())
                                            .compose(CommonHandleResult.handleResult())
                                            .subscribeWith(new CommonSubscriber<ConfirmBean>() {
                                                @Override
                                                public void onNext(ConfirmBean confirm) {
                                                    hideLoading();

                                                    Analytics.track("p5k48w");

                                                    // Only the first order's status is read. True
                                                    // reloads and re-highlights the current tab; false
                                                    // leaves the list as it is.
                                                    boolean  status = confirm.orders.get(0).status;
                                                    if(status){
                                                        loadLoanList(currentTab);
                                                        highlightTab(currentTab);
                                                    }
                                                }
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    ToastUtil.show(e.getMessage());
                                                    hideLoading();
                                                }
                                            }));
                                }
                            });
                            // 获取每个tab对应的RecyclerView，并设置adapter属性
                            rv_loan_all.setAdapter(loanAdapter);
                            rv_loan_one.setAdapter(loanAdapter);
                            rv_loan_two.setAdapter(loanAdapter);
                            rv_loan_three.setAdapter(loanAdapter);
                            rv_loan_four.setAdapter(loanAdapter);

                        }
                        // A null or empty list calls clearLoans instead of setLoans. For example,
                        // an empty result after a non-empty one empties the shared adapter.
                        if (loans != null && loans.size() > 0) {
                            loanAdapter.setLoans(loans);
                            loanAdapter.notifyDataSetChanged();
                        } else {
                            loanAdapter.clearLoans();
                        }
                    }

                    //失败的回调
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The adapter is null until some response has been accepted, so there may
                        // be nothing to clear.
                        if (loanAdapter != null) {
                            loanAdapter.clearLoans();
                        }
                        if (sml_view.isRefreshing()) {
                            sml_view.finishRefresh(); // 刷新完成
                        }
                        hideLoading();
                    }
                }));
    }

    @OnClick
    public void returnClick(View view) {
        // Closes this screen; the binding attaches this method to the return button.
        Navigator.finishActivity(context, this);
    }

    @OnClick
    public void tabClick(View view) {
        // An id not listed leaves currentTab unchanged, and the code below then reloads that same
        // tab.
        switch (view.getId()) {
            case R.id.tv_loan_all:
                currentTab = 0;
                break;
            case R.id.tv_loan_check:
                currentTab = 1;
                break;
            case R.id.tv_loan_repay:
                currentTab = 2;
                break;
            case R.id.tv_loan_over:
                currentTab = 3;
                break;
            case R.id.tv_loan_out:
                currentTab = 4;
                break;
        }

        // setCurrentItem to the page already shown fires no onPageSelected, so that case loads
        // directly below.
        if (vp_loan.getCurrentItem() != currentTab) {
            // onPageSelected loads and highlights the new page
            vp_loan.setCurrentItem(currentTab);
            return;
        }
        loadLoanList(currentTab);
        highlightTab(currentTab);
    }

}
