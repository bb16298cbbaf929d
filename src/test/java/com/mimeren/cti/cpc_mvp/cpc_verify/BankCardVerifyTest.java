/*
 * Robolectric tests of the bank card step, BankCardVerifyActivity, run against the test backend.
 * openAfterContacts signs in a number and posts the face, KTP and contacts steps directly, so the
 * activity starts at this step. It then waits for the bank list and the prefilled name and picks
 * the second bank from the dialog. The tests type the card number twice and check either the move
 * to HomeActivity with the bound card in AppState, or the refusals.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class BankCardVerifyTest {

    /** The bank card step of a user past face, KTP and contacts, with the bank list and name loaded. */
    static BankCardVerifyActivity openAfterContacts(String mobile) {
        String uuid = TestBackend.login(mobile).get("uuid").getAsString();
        TestBackend.post("verify/face", "faceToken=face-token", uuid);
        TestBackend.post("verify/ktp", "idNo=3171000000000003&name=Budi Santoso", uuid);
        TestBackend.post("verify/contacts", ContactsVerifyTest.CONTACTS, uuid);
        BankCardVerifyActivity activity = Robolectric.buildActivity(BankCardVerifyActivity.class).setup().get();
        // The test polls until both the bank list and the KTP name have loaded.
        TestBackend.await(() -> activity.bankNames != null && activity.et_lengkap.length() > 0);
        assertEquals("Budi Santoso", activity.et_lengkap.getText().toString());
        // A null key listener means the name field takes no typing; the backend's bind requires
        // the name to equal the KTP name.
        assertNull(activity.et_lengkap.getKeyListener());
        activity.et_name_bank.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Bank Mandiri", activity.et_name_bank.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void boundCardAppliesAndHomeShowsTheApplicationPage() {
        BankCardVerifyActivity activity = openAfterContacts("0815000031");
        activity.et_pilih.setText("1234567890");
        activity.et_rekening.setText("1234567890");
        activity.btn_next.performClick();
        assertEquals(HomeActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        // 6010 is the status the face test also expects once bank/bind has passed.
        assertEquals(6010, AppState.verifyStatus);
        assertEquals("1234567890", AppState.bankCardNumber);
        assertTrue(AppState.isApplied && AppState.webUrl.contains("apply/page?applyId="));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(home.webViewFragment, home.current);
        assertEquals(AppState.webUrl, shadowOf(home.webViewFragment.webView).getLastLoadedUrl());
    }

    @Test
    public void shortOrDifferingCardNumbersAreRefused() {
        BankCardVerifyActivity activity = openAfterContacts("0815000032");
        // Five digits keep the button unclickable, matching the backend's six-digit minimum for
        // cardNo. Six digits that differ enable it, but the click is refused with a toast and no
        // loading dialog is left showing.
        activity.et_pilih.setText("12345");
        activity.et_rekening.setText("12345");
        assertFalse(activity.btn_next.isClickable());
        activity.et_pilih.setText("123456");
        activity.et_rekening.setText("123457");
        assertTrue(activity.btn_next.isClickable());
        activity.btn_next.performClick();
        assertEquals("Informasi nomor kartu bank berbeda", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
    }
}
