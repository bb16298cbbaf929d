package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebSettings;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.IdentificationFragment;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.WebViewFragment;
import com.mimeren.cti.cpc_mvp.cpc_verify.BankCardVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.ContactsVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.FaceVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.OcrVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppState;
import unnamed.JsBridge;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The backend's four verification calls, in the order the app asks for them. */
    static final String[][] STEPS = {
            {"verify/face", "faceToken=FT-1"},
            {"verify/ktp", "idNo=3171000000000001&name=Budi Santoso"},
            {"verify/contacts", "{\"education\":\"1\",\"maritalStatus\":\"1\",\"cashUserContacts\":["
                    + "{\"contactsName\":\"Ani\",\"contactsMobile\":\"0811111\"},{\"contactsName\":\"Eko\",\"contactsMobile\":\"0822222\"}]}"},
            {"bank/bind", "name=Budi Santoso&cardNo=1234567890&bankCode=BCA&code=014&thirdChannelCode=XF_BCA"}};

    /** Logs the user in and passes the first steps of the verification through the backend; returns the uuid. */
    static String verified(String mobile, int steps) {
        // Login resets the app state; the steps then go straight to the server, so the app sees
        // them only the next time it asks.
        String uuid = TestBackend.login(mobile).get("uuid").getAsString();
        for (int i = 0; i < steps; i++) {
            TestBackend.post(STEPS[i][0], STEPS[i][1], uuid);
        }
        return uuid;
    }

    static void click(HomeActivity home, int id) {
        TestBackend.click(home.findViewById(id));
    }

    /** Presses the back key on the screen. */
    static void back(HomeActivity home) {
        // Both key down and key up are sent, because the activity handles back when the key comes
        // up.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void homeShowsTheIdentificationTabSwitchesTabsAndRefreshes() {
        // With zero steps, the user has verified nothing yet.
        String uuid = verified("0812400101", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IdentificationFragment id = home.identificationFragment;
        assertSame(id, home.current);
        assertEquals("Rp", id.tv_main_money_left.getText().toString());
        assertEquals("4.000.000", id.tv_main_money.getText().toString());
        assertFalse(id.tv_hint.getText().toString().isEmpty());
        // The user's state arrives from the io threads, so the test waits for 6002, which makes
        // face the next step.
        TestBackend.await(() -> AppState.verifyStatus == 6002);

        // Switching tabs hides the other fragment instead of removing it, so both stay attached.
        click(home, R.id.tv_tab_user);
        assertSame(home.userFragment, home.current);
        assertTrue(id.isHidden());
        click(home, R.id.tv_tab_home);
        assertSame(id, home.current);
        assertTrue(home.userFragment.isHidden());

        // After the server records the face step, a refresh must move the next step on to 6003.
        TestBackend.post("verify/face", "faceToken=FT-1", uuid);
        id.sml_view.autoRefresh(0);
        // The test also waits for the refresh to end, so the new status came through that refresh.
        TestBackend.await(() -> AppState.verifyStatus == 6003 && !id.sml_view.isRefreshing());

        click(home, R.id.iv_customer_service);
        assertEquals(CustomerActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void verifyOpensTheNextStepFromTheUsersState() {
        String uuid = verified("0812400102", 0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Class<?>[] screens = {FaceVerifyActivity.class, OcrVerifyActivity.class, ContactsVerifyActivity.class, BankCardVerifyActivity.class};
        // Each pass clicks verify, checks which screen started and which step was recorded (6002 +
        // i), then completes that step on the server so the next click opens the next screen.
        for (int i = 0; i < screens.length; i++) {
            click(home, R.id.bt_verify);
            assertEquals(screens[i].getName(), TestBackend.awaitStarted().getComponent().getClassName());
            assertEquals(6002 + i, AppState.verifyStatus);
            TestBackend.post(STEPS[i][0], STEPS[i][1], uuid);
        }
    }

    @Test
    public void verifiedUserAppliesAndSeesTheWebPageWithItsBridgeAndBackModes() {
        // All four steps are done, so verify applies instead of opening a step screen.
        verified("0812400103", 4);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.bt_verify);
        // The fragment and its WebView exist only after the apply answer arrives, so the test
        // waits for both.
        TestBackend.await(() -> home.webViewFragment != null && home.webViewFragment.webView != null);
        WebViewFragment web = home.webViewFragment;
        assertSame(web, home.current);
        assertTrue(AppState.webUrl.contains("apply/page?applyId="));
        ShadowWebView shadow = shadowOf(web.webView);
        assertEquals(AppState.webUrl, shadow.getLastLoadedUrl());
        // The page must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.webView.getSettings().getMixedContentMode());

        // the home tab shows the page again after the user tab
        click(home, R.id.tv_tab_user);
        click(home, R.id.tv_tab_home);
        assertSame(web, home.current);

        // the page's bridge reaches the fragment
        JsBridge bridge = (JsBridge) shadow.getJavascriptInterface("jsbrid");
        bridge.onUploadResult();
        // The upload result goes back to the page as a javascript: URL loaded into the WebView,
        // and it arrives later, so the test waits for it.
        TestBackend.await(() -> "javascript:onUploadResult('1')".equals(shadow.getLastLoadedUrl()));

        // mode "0": back reloads the start page
        bridge.onBackMode("0");
        back(home);
        assertEquals(AppState.webUrl, shadow.getLastLoadedUrl());
        // mode "1": back walks the history, then leaves the page for the identification tab
        bridge.onBackMode("1");
        // setCanGoBack makes the shadow report page history, so back steps back inside the page
        // instead of leaving it.
        shadow.setCanGoBack(true);
        back(home);
        assertEquals(1, shadow.getGoBackInvocations());
        assertSame(web, home.current);
        shadow.setCanGoBack(false);
        // With no history left, back removes the page fragment; the removal is asynchronous, so
        // the test waits for it.
        back(home);
        TestBackend.await(() -> !web.isAdded());
        assertNull(home.webViewFragment);
        assertSame(home.identificationFragment, home.current);
        assertFalse(home.identificationFragment.isHidden());
        assertFalse(AppState.inWebView);
        // Back leaves the web page but does not close the home screen.
        assertFalse(home.isFinishing());
    }
}
