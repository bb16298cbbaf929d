/*
 * Robolectric tests of the loan repayment screen, LoanPayActivity, opened from the intent the loan
 * details screen would send for a user whose loan the test backend has put in a given state.
 * payScreen builds that path. It opens LoanDetailsActivity for a fresh user, optionally opens the
 * rollover panel and waits for its data, then sets up the pay activity from the chosen button's
 * intent. Assertions read texts through LoanDetailsTest.s and the local click helper, which idles
 * the main looper so work posted by a click has run before the text is read.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import static com.mimeren.cti.cpc_mvp.cpc_loan.LoanDetailsTest.picker;
import static com.mimeren.cti.cpc_mvp.cpc_loan.LoanDetailsTest.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_bean.RepayBean;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoanPayTest {

    /** The pay screen as the details screen opens it (channel BCA), to repay or to roll over. */
    static ActivityController<LoanPayActivity> payScreen(String mobile, String action, boolean rollover) {
        LoanDetailsActivity details = LoanDetailsTest.open(TestBackend.loanUser(mobile, action)[0]);
        // A rollover first clicks btn_open and polls until details.spreadBean is set, so the
        // intent taken from btn_next_two is built only after the extension data that click
        // requests has arrived.
        if (rollover) {
            details.btn_open.performClick();
            TestBackend.await(() -> details.spreadBean != null);
        }
        return Robolectric.buildActivity(LoanPayActivity.class, LoanDetailsTest.pay(rollover ? details.btn_next_two : details.btn_next, 0)).setup();
    }

    /** Clicks a view, then returns a text. */
    static String click(LoanPayActivity pay, int id, int textId) {
        pay.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return LoanDetailsTest.text(pay.findViewById(android.R.id.content), textId);
    }

    @Test
    public void repayShowsAmountsVaAndTheChannelsInstructions() {
        LoanPayActivity pay = payScreen("0811600201", "approve", false).get();
        assertEquals("Dalam Pengembalian", s(pay.tv_state));
        assertEquals("Rp 1.150.000", s(pay.tv_pay_allMoney_default));
        // The backend's repay call builds the VA from the channel's prefix plus ten random digits,
        // so the regex fixes only the prefix.
        assertTrue(s(pay.tv_bankVA_code).matches("39011\\d{10}"));
        assertEquals(pay.repayBean.expired, s(pay.tv_bankVA_date));
        String steps = s(pay.tv_bankVA_bottom_payMethod);
        // The steps come from the channel's tab text with the plain amount filled in, so they read
        // 1150000 while the header shows the grouped Rp 1.150.000.
        assertTrue(steps.startsWith("1.Masukkan kartu ATM BCA dan PIN\n2.") && steps.contains("Bayar Rp 1150000"));
        assertTrue(click(pay, R.id.tv_kh, R.id.tv_bankVA_bottom_payMethod).startsWith("1.Di ATM bank lain"));
        assertTrue(click(pay, R.id.tv_th, R.id.tv_bankVA_bottom_payMethod).startsWith("1.Masukkan kartu ATM BCA"));

        assertEquals("Rp 1.000.000", click(pay, R.id.tv_pay_open, R.id.tv_pay_num_open));
        assertTrue(pay.include_pay_open.isShown() && !pay.include_pay_default.isShown());
        click(pay, R.id.iv_pay_close, R.id.tv_state);
        assertTrue(pay.include_pay_default.isShown() && !pay.include_pay_open.isShown());

        // repay data without process entries shows the toast instead of crashing
        RepayBean empty = (RepayBean) pay.getIntent().getSerializableExtra("repayBean");
        empty.process = new ArrayList<>();
        // The emptied bean is put into a copy of the pay intent and a second activity is set up
        // from it; ShadowToast holds the latest toast shown.
        Robolectric.buildActivity(LoanPayActivity.class, new Intent(pay.getIntent()).putExtra("repayBean", empty)).setup();
        assertEquals("Pilih kembali metode pembayaran", ShadowToast.getTextOfLatestToast());
    }

    /** Overdue repayment opens the overdue panel; a rollover opens the rollover panel with the extension's amounts. */
    @Test
    public void amountsFollowOverdueAndRollover() {
        LoanPayActivity over = payScreen("0811600202", "overdue", false).get();
        assertEquals("Sudah Telat ", s(over.tv_state));
        assertEquals("Rp 1.180.000", click(over, R.id.iv_pay_open, R.id.tv_pay_allMoney_over_open));
        assertTrue(over.include_loan_pay_over_open.isShown());
        assertEquals("Rp 30.000", s(over.tv_loan_over_interest_rollover_over_open));

        LoanPayActivity rollover = payScreen("0811600203", "approve", true).get();
        assertEquals("Total Pembayaran", s(rollover.tv_pay_allMoney_hint_default));
        assertEquals("Rp 250.000", click(rollover, R.id.tv_pay_open, R.id.tv_pay_allMoney_rollover_open));
        assertTrue(rollover.include_pay_rollover_open.isShown());
        assertEquals("Rp 150.000", s(rollover.tv_pay_service_rollover_open));
        // an overdue rollover fills the fee and service fee rows the same way
        LoanPayActivity overRollover = payScreen("0811600206", "overdue", true).get();
        assertEquals(s(rollover.tv_pay_over_rollover_open), s(overRollover.tv_pay_over_rollover_open));
        assertEquals("Rp 150.000", s(overRollover.tv_pay_service_rollover_open));
    }

    @Test
    public void expiredVaRevealsTheReferenceVaWhichFetchesANewOne() {
        ActivityController<LoanPayActivity> controller;
        // With vaExpiry 0 the backend dates the VA one second before now, so the screen opens on
        // an expired VA; finally restores 120 minutes even if setup throws, so later tests get
        // live VAs.
        TestBackend.post("admin/vaExpiry", "minutes=0", null);
        try {
            controller = payScreen("0811600204", "approve", false);
        } finally {
            TestBackend.post("admin/vaExpiry", "minutes=120", null);
        }
        LoanPayActivity pay = controller.get();
        String expiredVa = s(pay.tv_bankVA_code);
        TestBackend.await(() -> pay.cl_bankVA_reference_va.getVisibility() == View.VISIBLE);

        pay.cl_bankVA_reference_va.performClick();
        TestBackend.await(() -> !s(pay.tv_bankVA_code).equals(expiredVa));
        assertEquals(View.INVISIBLE, pay.cl_bankVA_reference_va.getVisibility());
        // The countdown's disposable stays live while the screen runs and is disposed once the
        // controller drives pause, stop and destroy.
        assertFalse(pay.countdownTimer.disposable.isDisposed());
        controller.pause().stop().destroy();
        assertTrue(pay.countdownTimer.disposable.isDisposed());
    }

    /** The bank picker offers the active tab's entries (TH or KH); re-check fetches a VA of another channel. */
    @Test
    public void bankPickerAndReCheckChangeTheChannel() {
        LoanPayActivity pay = payScreen("0811600205", "approve", false).get();
        // picker checks that the dialog offers these entries; clickOnItem(1) picks the second,
        // m-BCA, which retitles the instructions and fills in its steps.
        shadowOf(picker(pay.cl_bankVA_bottom, "BCA ATM", "BCA m-BCA")).clickOnItem(1);
        assertEquals("Cara Pembayaran-BCA m-BCA", s(pay.tv_bankVA_bottom_title));
        assertTrue(s(pay.tv_bankVA_bottom_payMethod).startsWith("1.Buka BCA mobile"));
        assertTrue(click(pay, R.id.tv_kh, R.id.tv_bankVA_bottom_payMethod).startsWith("1.Pilih Transfer Antar Bank ke BCA"));
        // On the KH tab the picker offers that tab's entries instead; they are only checked and
        // the dialog is dismissed.
        picker(pay.cl_bankVA_bottom, "BCA ATM Bersama", "BCA Internet Banking").dismiss();

        String va = s(pay.tv_bankVA_code);
        // Re-check offers the channels; picking the second fetches a new VA, so the test waits for
        // the code to change before checking prefix, title and steps.
        shadowOf(picker(pay.btn_banVA_reCheck, "BCA", "Mandiri")).clickOnItem(1);
        TestBackend.await(() -> !s(pay.tv_bankVA_code).equals(va));
        assertTrue(s(pay.tv_bankVA_code).matches("88908\\d{10}"));
        assertEquals("Cara Pembayaran-Mandiri", s(pay.tv_bankVA_bottom_title));
        assertTrue(s(pay.tv_bankVA_bottom_payMethod).startsWith("1.Buka Livin by Mandiri"));
    }
}
