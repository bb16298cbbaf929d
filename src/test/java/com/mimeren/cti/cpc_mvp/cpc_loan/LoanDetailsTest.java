/*
 * Tests the loan detail screen for loans that TestBackend.loanUser puts in the approved, overdue
 * and paid states, and for an empty id. open builds the screen from an applyId and waits until
 * tradeOrderDetail has loaded. picker clicks a view, waits for a new AlertDialog and checks its
 * items in order. pay uses picker on a pay button, chooses a channel by index and returns the
 * LoanPayActivity intent. The extras on that intent say whether the payment is a rollover and
 * whether the loan is overdue, and carry the channel code and the RepayBean amount.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
        // tradeOrderDetail is set only once the detail request answers. Returning earlier would
        // leave the text fields the tests read unfilled.
        TestBackend.await(() -> details.tradeOrderDetail != null);
        return details;
    }

    static String s(TextView view) {
        return view.getText().toString();
    }

    static String text(View root, int id) {
        return s(root.findViewById(id));
    }

    /** Clicks a view, checks the picker it opens and returns it. */
    static AlertDialog picker(View view, String... items) {
        // The dialog shown before the click is kept so the await can tell a newly opened picker
        // from one left by an earlier step.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the next click through (clicks are debounced)
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList(items), Arrays.asList(shadowOf(picker).getItems()));
        return picker;
    }

    /** Clicks a pay button, picks a repay channel and returns the pay screen's intent. */
    static Intent pay(View button, int channel) {
        // Index 0 in the picker is BCA and index 1 is Mandiri. The tests below expect them to map
        // to BCA_VA and MANDIRI_VA.
        shadowOf(picker(button, "BCA", "Mandiri")).clickOnItem(channel);
        Intent next = TestBackend.awaitStarted();
        assertEquals(LoanPayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void repayListsChannelsAndOpensThePayScreen() {
        // loanUser returns the created applyIds, and the first one is used here.
        LoanDetailsActivity details = open(TestBackend.loanUser("0811600101", "approve")[0]);
        assertEquals("Dalam Pengembalian", s(details.tv_state));
        assertEquals(details.getColor(R.color.repay_text), details.tv_state.getCurrentTextColor());
        assertEquals("Dana Cepat", s(details.tv_loanName));
        assertEquals("Rp 1.000.000", s(details.tv_money_cycle));
        assertTrue(s(details.tv_loan_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        // The approved loan's total is 1.150.000 against the 1.000.000 principal. The overdue loan
        // in the next test shows 1.180.000.
        assertEquals("1.150.000", s(details.tv_loan_allMoney));
        assertTrue(details.btn_open.isShown());

        Intent pay = pay(details.btn_next, 0);
        // The default is true so that assertFalse also fails when the extra is missing. The
        // rollover test uses false defaults for the same reason.
        assertFalse(pay.getBooleanExtra("isRollover", true));
        assertFalse(pay.getBooleanExtra("isOver", true));
        assertEquals("BCA_VA", pay.getStringExtra("repayChannels"));
        // repayPaid carries the detail's repayPlanId.
        assertEquals(details.tradeOrderDetail.repayPlanId, pay.getStringExtra("repayPaid"));
        // The RepayBean amount is the shown total without grouping dots: 1.150.000 on screen
        // becomes 1150000.
        assertEquals("1150000", ((RepayBean) pay.getSerializableExtra("repayBean")).repayAmount);
    }

    /** Once the extension panel is open, payment goes to the rollover. */
    @Test
    public void extensionQuoteSwitchesPaymentToTheRollover() {
        LoanDetailsActivity details = open(TestBackend.loanUser("0811600102", "overdue")[0]);
        // The expected text ends in a space, and the comparison is exact.
        assertEquals("Sudah Telat ", s(details.tv_state));
        assertEquals(details.getColor(R.color.over_text), details.tv_state.getCurrentTextColor());
        assertEquals("1.180.000", s(details.tv_loan_allMoney));

        // Opening the panel must show ll_open and hide ll_close. The rollover quote in spreadBean
        // arrives later and is awaited.
        details.btn_open.performClick();
        assertTrue(details.ll_open.isShown() && !details.ll_close.isShown());
        TestBackend.await(() -> details.spreadBean != null);
        assertEquals("280.000", s(details.tv_loan_allMoney_two));

        Intent pay = pay(details.btn_next_two, 1);
        assertTrue(pay.getBooleanExtra("isRollover", false));
        assertTrue(pay.getBooleanExtra("isOver", false));
        assertEquals("MANDIRI_VA", pay.getStringExtra("repayChannels"));
        // The rollover pays the 280.000 quote, not the loan's full total.
        assertEquals("280000", ((RepayBean) pay.getSerializableExtra("repayBean")).repayAmount);
    }

    @Test
    public void paidLoanShowsWhatWasPaidAndWhen() {
        LoanDetailsActivity details = open(TestBackend.loanUser("0811600103", "paid")[0]);
        assertEquals("Sudah Dikembalikan", s(details.tv_state));
        assertEquals(details.getColor(R.color.paid_text), details.tv_state.getCurrentTextColor());
        assertEquals("1.150.000", s(details.tv_loan_allMoney));
        assertTrue(details.tv_repay_date.isShown() && s(details.tv_repay_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        // A paid loan shows neither the pay button nor the extension button.
        assertFalse(details.btn_next.isShown() || details.btn_open.isShown());
    }

    @Test
    public void emptyApplyIdClosesTheScreen() {
        TestBackend.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity.class).putExtra("applyId", "");
        // With an empty applyId the screen finishes during setup.
        assertTrue(Robolectric.buildActivity(LoanDetailsActivity.class, intent).setup().get().isFinishing());
    }
}
