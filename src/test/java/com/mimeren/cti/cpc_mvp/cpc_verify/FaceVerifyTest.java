/*
 * Robolectric tests of the face step, FaceVerifyActivity, against the test backend. The liveness
 * screen can't finish here, so livenessResult fills LivenessResultHolder as that screen would
 * leave it and delivers the activity result by hand. The activity then moves to OcrVerifyActivity
 * or shows the failure. The tests also check the camera permission dialog and that
 * AppState.verifyStatus tracks the first check the backend hasn't passed.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.LivenessResultHolder;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyTest {

    /** The liveness SDK's result as its screen leaves it (its licence check never passes here). */
    static FaceVerifyActivity livenessResult(FaceVerifyActivity activity, boolean success) {
        LivenessResultHolder.token = "face-token";
        LivenessResultHolder.success = success;
        LivenessResultHolder.errorMessage = success ? null : "Wajah tidak terdeteksi";
        LivenessResultHolder.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).getNextStartedActivity(); // the camera permission request
        // Request code 10002 is the one the test uses for the liveness result; the intent is null
        // because the outcome travels through the static holder.
        activity.onActivityResult(10002, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void verifyOpensFaceStepAndALivenessResultIsUploadedThenKtpPhotoOpens() {
        TestBackend.login("0815000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bt_verify).performClick();
        Intent face = TestBackend.awaitStarted();
        assertEquals(FaceVerifyActivity.class.getName(), face.getComponent().getClassName());
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, face).setup().get();
        // Opening the step asks for the camera right away, with request code 10003.
        assertEquals(10003, shadowOf(activity).getLastRequestedPermission().requestCode);

        livenessResult(activity, true);
        assertEquals(OcrVerifyActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertEquals(6003, AppState.verifyStatus);
        assertEquals("biopsi sukses", activity.tv_faceResult.getText().toString());
    }

    @Test
    public void failedLivenessShowsTheFailureAndDeniedCameraOffersTheSettings() {
        TestBackend.login("0815000002");
        FaceVerifyActivity activity = livenessResult(Robolectric.buildActivity(FaceVerifyActivity.class).setup().get(), false);
        assertEquals("Wajah tidak terdeteksi", ShadowToast.getTextOfLatestToast());
        assertEquals("biopsi gagal\nmohon mencoba kembali", activity.tv_faceResult.getText().toString());
        assertEquals("Verifikasi ulang", activity.btn_next.getText().toString());
        assertNull(activity.faceToken); // the retry starts a new liveness check

        // A denied camera answer shows the permission dialog; its settings button starts the app
        // details settings screen.
        activity.onRequestPermissionsResult(10003, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_permission)).requireView();
        assertEquals("Pengenalan OCR perlu membuka izin kamera Anda untuk mengambil foto",
                ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        dialog.findViewById(R.id.btn_permission_settings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** The next step is the first check the backend has not passed. */
    @Test
    public void verifyStatusIsTheFirstUnpassedCheck() {
        String uuid = TestBackend.login("0815000003").get("uuid").getAsString();
        String[] steps = {"verify/ktp", "idNo=3171000000000001&name=Budi", "verify/contacts", ContactsVerifyTest.CONTACTS,
                "bank/bind", "name=Budi&cardNo=1234567&bankCode=BCA&code=014&thirdChannelCode=XF_BCA"};
        // Each round opens a fresh face screen, checks the status, then posts the next step: 6003
        // before KTP, 6004 after it, 6005 after contacts and 6010 after bank/bind. The face screen
        // always goes on to OcrVerifyActivity.
        for (int i = 0; i < 4; i++) {
            livenessResult(Robolectric.buildActivity(FaceVerifyActivity.class).setup().get(), true);
            assertEquals(OcrVerifyActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
            assertEquals(new int[]{6003, 6004, 6005, 6010}[i], AppState.verifyStatus);
            // The bind name matches the KTP name posted in the first round, as the backend's bind
            // requires, and the expected 6010 shows the bank fields were accepted.
            if (i < 3) {
                TestBackend.post(steps[2 * i], steps[2 * i + 1], uuid);
            }
        }
    }
}
