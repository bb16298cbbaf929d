package com.mimeren.cti;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeren.cti.cpc_mvp.cpc_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the backend stand-in, then the launcher screen under Robolectric;
 * prints the screen the splash opens and its visible texts. Not a test: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        TestBackend.reset();
        System.out.println("backend stand-in at " + TestBackend.backend.baseUrl());
        // Robolectric only records the splash's startActivity, so the next screen is built by hand
        // from that recorded intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestBackend.awaitStarted();
        // Class.forName throws if the intent names a class that is not on the test classpath.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // Waiting on wall-clock time while await idles the main looper lets answers from the io
        // threads reach the screen before its texts are read.
        long shown = System.currentTimeMillis() + 1500;
        TestBackend.await(() -> System.currentTimeMillis() > shown);
        System.out.println("screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons extend TextView, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
