package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeHomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
