package com.mimeren.cti.cpc_mvp.cpc_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_bean.RepayBean;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanPayActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {

    static LoanDetailsActivity open(String applyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class).putExtra("applyId", applyId);
        LoanDetailsActivity details = Robolectric.buildActivity(LoanDetailsActivity.class, intent).setup().get();
        TestBackend.await(() -> details.tradeOrderDetail != null);
        return details;
    }

    /** Clicks a pay button, picks a channel from the picker it shows and returns the pay screen's intent. */
    static Intent pay(View button, int channel) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        button.performClick();
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("BCA", "Mandiri"), Arrays.asList(shadowOf(picker).getItems()));
        shadowOf(picker).clickOnItem(channel);
        Intent next = TestBackend.awaitStarted();
        assertEquals(LoanPayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static int colour(LoanDetailsActivity activity, String name) {
        return activity.getResources().getColor(activity.getResources().getIdentifier(name, "color", activity.getPackageName()));
    }

    @Test
    public void repayListsChannelsAndOpensThePayScreen() {
        String applyId = TestBackend.loanUser("0811600101", "approve")[0];
        LoanDetailsActivity details = open(applyId);
        assertEquals("Dalam Pengembalian", details.tv_state.getText().toString());
        assertEquals(colour(details, "repay_text"), details.tv_state.getCurrentTextColor());
        assertEquals("Dana Cepat", details.tv_loanName.getText().toString());
        assertEquals("Rp 1.000.000", details.tv_money_cycle.getText().toString());
        assertEquals("7 Hari", details.tv_loan_recycle.getText().toString());
        assertEquals("Rp 50.000", details.tv_loan_moneyRates.getText().toString());
        assertEquals("Rp 100.000", details.tv_loan_administration.getText().toString());
        assertTrue(details.tv_loan_date.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals("1.150.000", details.tv_loan_allMoney.getText().toString());
        assertEquals(View.VISIBLE, details.btn_open.getVisibility());

        Intent pay = pay(details.btn_next, 0);
        assertFalse(pay.getBooleanExtra("isRollover", true));
        assertFalse(pay.getBooleanExtra("isOver", true));
        assertEquals("BCA_VA", pay.getStringExtra("repayChannels"));
        assertEquals(details.tradeOrderDetail.repayPlanId, pay.getStringExtra("repayPaid"));
        assertEquals("Dana Cepat", pay.getStringExtra("title"));
        assertEquals("1150000", ((RepayBean) pay.getSerializableExtra("repayBean")).repayAmount);
        assertNotNull(pay.getSerializableExtra("tradeOrderDetailBean"));
        assertNull(pay.getSerializableExtra("spreadBeans"));
    }

    /** Once the extension panel is open, either pay button pays the rollover. */
    @Test
    public void extensionQuoteSwitchesPaymentToTheRollover() {
        String applyId = TestBackend.loanUser("0811600102", "overdue")[0];
        LoanDetailsActivity details = open(applyId);
        assertEquals("Sudah Telat ", details.tv_state.getText().toString());
        assertEquals(colour(details, "over_text"), details.tv_state.getCurrentTextColor());
        assertEquals("Rp 30.000", details.tv_loan_delay.getText().toString());
        assertEquals("1.180.000", details.tv_loan_allMoney.getText().toString());

        details.btn_open.performClick();
        assertEquals(View.GONE, details.ll_close.getVisibility());
        assertEquals(View.VISIBLE, details.ll_open.getVisibility());
        TestBackend.await(() -> details.spreadBean != null);
        assertEquals("1.000.000", details.tv_money_cycle_two.getText().toString());
        assertEquals("Rp 150.000", details.tv_loan_moneyRates_two.getText().toString());
        assertEquals("Rp 30.000", details.tv_loan_delay_two.getText().toString());
        assertEquals("280.000", details.tv_loan_allMoney_two.getText().toString());

        Intent pay = pay(details.btn_next_two, 1);
        assertTrue(pay.getBooleanExtra("isRollover", false));
        assertTrue(pay.getBooleanExtra("isOver", false));
        assertEquals("MANDIRI_VA", pay.getStringExtra("repayChannels"));
        assertEquals("280000", ((RepayBean) pay.getSerializableExtra("repayBean")).repayAmount);
        assertNotNull(pay.getSerializableExtra("spreadBeans"));
    }

    @Test
    public void paidLoanShowsWhatWasPaidAndWhen() {
        String applyId = TestBackend.loanUser("0811600103", "paid")[0];
        LoanDetailsActivity details = open(applyId);
        assertEquals("Sudah Dikembalikan", details.tv_state.getText().toString());
        assertEquals(colour(details, "paid_text"), details.tv_state.getCurrentTextColor());
        assertEquals("1.150.000", details.tv_loan_allMoney.getText().toString());
        assertEquals(View.VISIBLE, details.tv_repay_date.getVisibility());
        assertTrue(details.tv_repay_date.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(View.GONE, details.btn_next.getVisibility());
        assertEquals(View.GONE, details.btn_open.getVisibility());
    }

    @Test
    public void emptyApplyIdClosesTheScreen() {
        TestBackend.login("0811600104");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class).putExtra("applyId", "");
        assertTrue(Robolectric.buildActivity(LoanDetailsActivity.class, intent).setup().get().isFinishing());
    }
}
