package com.mimeren.cti.cpc_mvp.cpc_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanPayActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanPayTest {

    /** The pay screen as the details screen opens it (first channel, BCA), for a full repayment or a rollover. */
    static ActivityController<LoanPayActivity> payScreen(String mobile, String action, boolean rollover) {
        LoanDetailsActivity details = LoanDetailsTest.open(TestBackend.loanUser(mobile, action)[0]);
        if (rollover) {
            details.btn_open.performClick();
            TestBackend.await(() -> details.spreadBean != null);
        }
        return Robolectric.buildActivity(LoanPayActivity.class, LoanDetailsTest.pay(rollover ? details.btn_next_two : details.btn_next, 0)).setup();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Clicks a view that opens a picker, checks its items and returns it. */
    static AlertDialog picker(View view, String... items) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(view);
        TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList(items), Arrays.asList(shadowOf(picker).getItems()));
        return picker;
    }

    @Test
    public void repayShowsAmountsVaAndTheChannelsInstructions() {
        LoanPayActivity pay = payScreen("0811600201", "approve", false).get();
        assertEquals("Dalam Pengembalian", text(pay.tv_state));
        assertEquals("Pembayaran kembali", text(pay.tv_pay_allMoney_hint_default));
        assertEquals("Rp 1.150.000", text(pay.tv_pay_allMoney_default));
        assertEquals("Dana Cepat", text(pay.tv_loanName_default));
        assertTrue(text(pay.tv_bankVA_code).matches("39011\\d{10}"));
        assertEquals(pay.repayBean.expired, text(pay.tv_bankVA_date));
        assertEquals(View.INVISIBLE, pay.cl_bankVA_reference_va.getVisibility());
        assertEquals("BCA ATM", text(pay.tv_bankVA_bottom_chose));
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).startsWith("1.Masukkan kartu ATM BCA dan PIN\n2."));
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).contains("Bayar Rp 1150000"));

        click(pay.tv_kh);
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).startsWith("1.Di ATM bank lain"));
        click(pay.tv_th);
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).startsWith("1.Masukkan kartu ATM BCA"));

        click(pay.findViewById(com.mimeren.cti.R.id.tv_pay_open));
        assertEquals(View.GONE, pay.include_pay_default.getVisibility());
        assertEquals(View.VISIBLE, pay.include_pay_open.getVisibility());
        assertEquals("Rp 1.000.000", text(pay.tv_pay_num_open));
        assertEquals("Rp 100.000", text(pay.tv_pay_service_open));
        assertEquals("Rp 1.150.000", text(pay.tv_pay_allMoney_open));
        click(pay.findViewById(com.mimeren.cti.R.id.iv_pay_close));
        assertEquals(View.VISIBLE, pay.include_pay_default.getVisibility());
        assertEquals(View.GONE, pay.include_pay_open.getVisibility());
    }

    /** Overdue repayment opens the overdue panel; a rollover opens the rollover panel with the extension's amounts. */
    @Test
    public void amountsFollowOverdueAndRollover() {
        LoanPayActivity over = payScreen("0811600202", "overdue", false).get();
        assertEquals("Sudah Telat ", text(over.tv_state));
        click(over.findViewById(com.mimeren.cti.R.id.iv_pay_open));
        assertEquals(View.VISIBLE, over.include_loan_pay_over_open.getVisibility());
        assertEquals(View.GONE, over.include_pay_open.getVisibility());
        assertEquals("Rp 1.000.000", text(over.tv_pay_num_over_open));
        assertEquals("Rp 30.000", text(over.tv_loan_over_interest_rollover_over_open));
        assertEquals("Rp 1.180.000", text(over.tv_pay_allMoney_over_open));

        LoanPayActivity rollover = payScreen("0811600203", "approve", true).get();
        assertEquals("Total Pembayaran", text(rollover.tv_pay_allMoney_hint_default));
        assertEquals("Rp 250.000", text(rollover.tv_pay_allMoney_default));
        click(rollover.findViewById(com.mimeren.cti.R.id.tv_pay_open));
        assertEquals(View.VISIBLE, rollover.include_pay_rollover_open.getVisibility());
        assertEquals("Rp 100.000", text(rollover.tv_pay_over_rollover_open));
        assertEquals("Rp 150.000", text(rollover.tv_pay_service_rollover_open));
        assertEquals("Rp 250.000", text(rollover.tv_pay_allMoney_rollover_open));
    }

    @Test
    public void expiredVaRevealsTheReferenceVaWhichFetchesANewOne() {
        ActivityController<LoanPayActivity> controller;
        TestBackend.post("admin/vaExpiry", "minutes=0", null);
        try {
            controller = payScreen("0811600204", "approve", false);
        } finally {
            TestBackend.post("admin/vaExpiry", "minutes=120", null);
        }
        LoanPayActivity pay = controller.get();
        String expiredVa = text(pay.tv_bankVA_code);
        TestBackend.await(() -> pay.cl_bankVA_reference_va.getVisibility() == View.VISIBLE);

        click(pay.cl_bankVA_reference_va);
        TestBackend.await(() -> !text(pay.tv_bankVA_code).equals(expiredVa));
        assertTrue(text(pay.tv_bankVA_code).startsWith("39011"));
        assertEquals(View.INVISIBLE, pay.cl_bankVA_reference_va.getVisibility());
        assertFalse(pay.countdownTimer.disposable.isDisposed());
        controller.pause().stop().destroy();
        assertTrue(pay.countdownTimer.disposable.isDisposed());
    }

    /** The bank picker offers the active tab's entries (TH or KH); re-check fetches a VA of another channel. */
    @Test
    public void bankPickerAndReCheckChangeTheChannel() {
        LoanPayActivity pay = payScreen("0811600205", "approve", false).get();
        shadowOf(picker(pay.cl_bankVA_bottom, "BCA ATM", "BCA m-BCA")).clickOnItem(1);
        assertEquals("Cara Pembayaran-BCA m-BCA", text(pay.tv_bankVA_bottom_title));
        assertEquals("BCA m-BCA", text(pay.tv_bankVA_bottom_chose));
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).startsWith("1.Buka BCA mobile"));
        click(pay.tv_kh);
        assertTrue(text(pay.tv_bankVA_bottom_payMethod).startsWith("1.Pilih Transfer Antar Bank ke BCA"));
        picker(pay.cl_bankVA_bottom, "BCA ATM Bersama", "BCA Internet Banking").dismiss();

        String va = text(pay.tv_bankVA_code);
        shadowOf(picker(pay.btn_banVA_reCheck, "BCA", "Mandiri")).clickOnItem(1);
        TestBackend.await(() -> !text(pay.tv_bankVA_code).equals(va));
        assertTrue(text(pay.tv_bankVA_code).matches("88908\\d{10}"));
        assertEquals("Cara Pembayaran-Mandiri", text(pay.tv_bankVA_bottom_title));
        assertEquals("MANDIRI_VA", pay.repayChannel);
        List<String> lines = Arrays.asList(text(pay.tv_bankVA_bottom_payMethod).split("\n"));
        assertEquals("1.Buka Livin by Mandiri > Bayar > Virtual Account", lines.get(0));
    }
}
