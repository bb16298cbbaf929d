/*
 * Covers the settings and customer-service screens for a logged-in user. confirm clicks the exit
 * button and finds the exit dialog under a tag made from its layout id; the tests use the same tag
 * lookup to check the dialog has gone. Logout must happen only on the sure button. Cancel leaves
 * the login flag, the stored uuid and navigation untouched, while sure opens login, clears the
 * flag and the three stored session keys, and finishes settings. The other two tests check that
 * each screen's return icon starts the home screen.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;
import com.mimeren.cti.cpc_mvp.cpc_setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;
import unnamed.BaseDialog;
import unnamed.SpUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens the logout confirm dialog and returns it. */
    static BaseDialog confirm(SettingActivity settings) {
        TestBackend.click(settings.findViewById(R.id.btn_exit));
        // The dialog's fragment tag is its layout resource id as a string, so this lookup finds
        // only the exit dialog.
        BaseDialog dialog = (BaseDialog) settings.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_exit_layout));
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void settingsShowTheVersionAndLogOutOnlyWhenConfirmed() {
        TestBackend.login("0812400301");
        SpUtil sp = new SpUtil(RuntimeEnvironment.getApplication());
        // The uuid is captured before any click so the cancel path can be shown to keep it.
        String uuid = sp.get("uuid", "");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0.0", settings.tv_version.getText().toString());

        BaseDialog dialog = confirm(settings);
        TestBackend.click(dialog.getView().findViewById(R.id.tv_cancel));
        // After cancel the fragment is gone from the manager, so the same tag lookup returns null.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_exit_layout)));
        assertTrue(AppState.isLogin);
        assertEquals(uuid, sp.get("uuid", ""));
        assertNull(shadowOf(settings).getNextStartedActivity());

        dialog = confirm(settings);
        TestBackend.click(dialog.getView().findViewById(R.id.tv_sure));
        assertEquals(LoginActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertFalse(AppState.isLogin);
        // Each read defaults to x, so a key removed outright adds an x and fails the check. The
        // test therefore requires all three keys to be stored as empty text.
        assertEquals("", sp.get("uuid", "x") + sp.get("userId", "x") + sp.get("loginBean", "x"));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsReturnOpensHome() {
        TestBackend.login("0812400302");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // From settings, the return icon starts the home screen rather than just closing.
        TestBackend.click(settings.findViewById(R.id.iv_title_return));
        assertEquals(HomeActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void customerServiceShowsTheConfigAndReturnsHome() {
        TestBackend.login("0812400303");
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // The phone text is awaited because the config comes from a backend request. The email and
        // hours are read straight after, on the assumption that they arrive with it.
        TestBackend.await(() -> "021-5550123".contentEquals(customer.tv_phone.getText()));
        assertEquals("cs.cti@example.com", customer.tv_customer.getText().toString());
        assertEquals("Senin-Jumat 09:00-18:00", customer.tv_date.getText().toString());
        TestBackend.click(customer.findViewById(R.id.iv_title_return));
        assertEquals(HomeActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertTrue(customer.isFinishing());
    }
}
