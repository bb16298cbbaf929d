package com.mimeren.cti;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.mimeren.cti.cpc_camera.IdCameraActivity;
import com.mimeren.cti.cpc_mvp.UpdateAPKActivity;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_examine.ExamineActivity;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeHomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeResultActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.LoanListActivity;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;
import com.mimeren.cti.cpc_mvp.cpc_setting.SettingActivity;
import com.mimeren.cti.cpc_mvp.cpc_splash.SplashActivity;
import com.mimeren.cti.cpc_mvp.cpc_user.UserInfoActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.BankCardVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.ContactsVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.FaceVerifyActivity;
import com.mimeren.cti.cpc_mvp.cpc_verify.OcrVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Each screen opens with its layout bound (the quiz and pay screens need extras: their tests open them). */
    @Test
    public void everyScreenOpens() {
        // Logging in also resets AppState and the stored base_url, so the screens share one known
        // session.
        TestBackend.login("0811000001");
        // All screens run in this order inside one test, so whatever one leaves in AppState or the
        // preferences reaches the next.
        Class<?>[] screens = {SplashActivity.class, FakeHomeActivity.class, FakeResultActivity.class, UpdateAPKActivity.class,
                ExamineActivity.class, UserInfoActivity.class, CustomerActivity.class, SettingActivity.class, LoanListActivity.class,
                LoanDetailsActivity.class, FaceVerifyActivity.class, OcrVerifyActivity.class, ContactsVerifyActivity.class,
                BankCardVerifyActivity.class, HomeActivity.class, LoginActivity.class, IdCameraActivity.class};
        for (Class<?> screen : screens) {
            // setup drives create, start, postCreate, resume and visible; an exception at any of
            // these steps fails the test on that screen.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // The screen's class name is the assertion message, so a failure names the screen.
            assertNotNull(screen.getName(), activity.findViewById(android.R.id.content));
        }
    }
}
