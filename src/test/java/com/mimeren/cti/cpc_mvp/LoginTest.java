/*
 * Drives the login screen against the test backend through its two steps. toCodeStep resets the
 * backend, enters a number, ticks the agreement and moves to the code step; it returns once the
 * resend label shows. The first test then enters the code the backend last issued for that number
 * and expects the home screen, the login flag and a stored session. The second enters a code that
 * cannot match and expects only a toast, then checks resend and the return icon.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import unnamed.AppState;
import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Starts the code step for the phone: type it, agree, continue; the code is sent. */
    static LoginActivity toCodeStep(String mobile) {
        TestBackend.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone button starts disabled and enables once the field holds text, which the pair
        // of assertions around setText pins.
        assertFalse(login.bt_phone.isEnabled());
        login.et_phone.setText(mobile);
        assertTrue(login.bt_phone.isEnabled());
        // The agreement box is ticked before the click. The test does not show what the click does
        // without it.
        login.tv_phone_hint.setChecked(true);
        TestBackend.click(login.bt_phone);
        assertEquals(View.VISIBLE, login.cl_code.getVisibility());
        assertEquals(View.GONE, login.cl_phone.getVisibility());
        assertEquals(mobile, login.tv_code_number.getText().toString());
        // Awaiting the resend label is how the helper knows the send request has answered. That
        // way lastCode in the callers reads the code issued in this step.
        TestBackend.await(() -> "Kirim ulang".contentEquals(login.bt_code_send.getText()));
        return login;
    }

    @Test
    public void phoneAndCodeLogInAndOpenHome() {
        String mobile = "0812400001";
        LoginActivity login = toCodeStep(mobile);
        assertFalse(login.bt_code.isEnabled());
        // The confirm button is disabled while the code field is empty and enables once it holds
        // the backend's code.
        login.et_code.setText(BackendServer.lastCode(mobile));
        assertTrue(login.bt_code.isEnabled());
        TestBackend.click(login.bt_code);
        assertEquals(HomeActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertTrue(AppState.isLogin);
        SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
        assertFalse(sp.get("uuid", "").isEmpty());
        assertFalse(sp.get("userId", "").isEmpty());
        // The stored loginBean must contain the stored uuid, which ties the two saved values to
        // the same session.
        assertTrue(sp.get("loginBean", "").contains(sp.get("uuid", "")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheMessageAndStays() {
        String mobile = "0812400002";
        LoginActivity login = toCodeStep(mobile);
        String code = BackendServer.lastCode(mobile);
        // The typed code always differs from the real one: if the real code is 000000 the test
        // types 111111, otherwise 000000.
        login.et_code.setText(code.equals("000000") ? "111111" : "000000");
        TestBackend.click(login.bt_code);
        TestBackend.await(() -> "Kode verifikasi salah".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A wrong code leaves the user logged out, the screen open and no activity started.
        assertFalse(AppState.isLogin);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // resend sends a new code; the return icon goes back to the phone step
        TestBackend.click(login.bt_code_send);
        // Waiting for lastCode to change proves the resend click reached the backend and produced
        // a code other than the one captured before.
        TestBackend.await(() -> !code.equals(BackendServer.lastCode(mobile)));
        TestBackend.click(login.findViewById(R.id.iv_code_return));
        assertEquals(View.VISIBLE, login.cl_phone.getVisibility());
        assertEquals(View.GONE, login.cl_code.getVisibility());
    }
}
