/*
 * Checks three navigations that start from the home screen, each set up through TestBackend posts.
 * The first covers the update prompt, handing the update to the store, and closing when no update
 * is required. The second covers the verify button while a loan application is under review, and
 * the third the user tab's name link. assertTitleAndReturn serves the last two: it builds the
 * started screen from its intent, checks the title bar text and that the return icon finishes the
 * screen. It then drains the main looper so the next click is not swallowed.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_examine.ExamineActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_user.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void homeOpensTheUpdateScreenWhichHandsTheUpdateToTheStoreOrClosesWhenUpToDate() {
        TestBackend.login("0811370011");
        // With required=true posted before HomeActivity is built, home starts the update screen as
        // soon as it is set up.
        TestBackend.post("admin/update", "required=true", null);
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent update = TestBackend.awaitStarted();
        assertEquals(UpdateAPKActivity.class.getName(), update.getComponent().getClassName());
        // The update screen is built from the very intent home started. Its jump button must
        // launch an ACTION_VIEW intent whose market URI names the app's package.
        Robolectric.buildActivity(UpdateAPKActivity.class, update).setup().get().findViewById(R.id.jumpButton).performClick();
        Intent store = TestBackend.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mimeren.cti", store.getDataString());

        // A second update screen is built from the same intent after the flag is switched to
        // false. It finishes itself, which is awaited because the answer arrives after setup.
        TestBackend.post("admin/update", "required=false", null);
        UpdateAPKActivity upToDate = Robolectric.buildActivity(UpdateAPKActivity.class, update).setup().get();
        TestBackend.await(upToDate::isFinishing);
    }

    @Test
    public void verifyWhileTheApplicationIsUnderReviewOpensTheExamineScreen() {
        // The verification steps are posted in order under the login's uuid: face, ID card,
        // contacts, bank card, then the loan application. This puts the backend in the
        // under-review state the verify button reacts to.
        String uuid = TestBackend.login("0811370012").get("uuid").getAsString();
        TestBackend.post("verify/face", "faceToken=t", uuid);
        TestBackend.post("verify/ktp", "idNo=3171000000000037&name=Budi", uuid);
        TestBackend.post("verify/contacts", "{\"education\":\"1\",\"maritalStatus\":\"1\",\"cashUserContacts\":["
                + "{\"contactsName\":\"A\",\"contactsMobile\":\"0811\"},{\"contactsName\":\"B\",\"contactsMobile\":\"0812\"}]}", uuid);
        TestBackend.post("bank/bind", "name=Budi&cardNo=1234567&bankCode=BCA&thirdChannelCode=XF_BCA&code=014", uuid);
        TestBackend.post("loan/apply", "bankCardNumber=1234567", uuid);
        AppState.isApplied = true; // as IdentificationFragment.applyLoan leaves it; its web page was left

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs home's pending main-looper work so its startup state is in place before the verify
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.bt_verify).performClick();
        assertTitleAndReturn(TestBackend.awaitStarted(), ExamineActivity.class, "Dalam Pemeriksaan");
    }

    @Test
    public void theUserTabsNameOpensTheIdCardInformation() {
        TestBackend.login("0811370013");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_tab_user).performClick();
        // Runs the work queued by the tab switch so the user tab's views respond before the name
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_userName).performClick();
        assertTitleAndReturn(TestBackend.awaitStarted(), UserInfoActivity.class, "Informasi kartu identitas");
    }

    /** The started screen shows its title and its return icon closes it. */
    static void assertTitleAndReturn(Intent started, Class<? extends Activity> screen, String title) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building the screen from the started intent gives it the same extras home passed.
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        activity.findViewById(R.id.iv_title_return).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncer re-enables itself on the main looper
    }
}
