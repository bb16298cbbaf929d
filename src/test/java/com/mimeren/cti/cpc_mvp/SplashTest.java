/*
 * Checks where the splash screen sends the user in three cases: a page type set in the test
 * backend, a stored session, and a request that cannot connect. Page type B leads to the quiz home
 * with an examBean extra. Otherwise splash opens login, or the home screen once App.onCreate has
 * restored a stored session. A refused connection leads to the quiz home without the extra. The
 * last test replaces RxJava's computation scheduler and resets the plugins in finally, so later
 * tests get the normal scheduler.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.mimeren.cti.App;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeHomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_login.LoginActivity;
import com.mimeren.cti.cpc_mvp.cpc_splash.SplashActivity;

import java.io.IOException;
import java.net.ServerSocket;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void pageTypeBOpensTheQuizHomeWithTheBean() {
        TestBackend.reset();
        TestBackend.post("admin/pageType", "type=B", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestBackend.awaitStarted();
        assertEquals(FakeHomeActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("examBean"));
    }

    @Test
    public void otherPageTypeOpensLoginOrHomeWithTheSessionAppRestores() {
        TestBackend.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        // Splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());

        // A stored session, then a new start of the app: App restores it
        JsonObject session = TestBackend.login("0811370002");
        // Clearing both values before onCreate makes the confirmKey check prove that App read the
        // session back from storage rather than keeping what login set.
        AppState.isLogin = false;
        AppState.confirmKey = null;
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(session.get("confirmKey").getAsString(), AppState.confirmKey);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(HomeActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void failedRequestOpensTheQuizHomeAtOnce() throws IOException {
        int closedPort;
        // Binding port 0 takes a free local port. Closing the socket at once leaves that port with
        // no listener, so the splash request to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The base_url entry set on what reset returns points the app at the closed port.
        TestBackend.reset().put("base_url", "http://127.0.0.1:" + closedPort + "/");
        // Time stands still for timers: only a start without the 1 s delay can happen
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = TestBackend.awaitStarted();
            assertEquals(FakeHomeActivity.class.getName(), next.getComponent().getClassName());
            // No examBean is attached because the request failed.
            assertNull(next.getSerializableExtra("examBean"));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
