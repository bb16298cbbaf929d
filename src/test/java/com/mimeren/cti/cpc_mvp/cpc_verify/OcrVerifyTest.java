/*
 * Robolectric tests of the KTP step, OcrVerifyActivity, against the test backend. openAfterFace
 * posts the face step, sets up the activity and taps the photo area, which asks for the camera;
 * answerCamera delivers the answer. A photo then reaches the activity as a file path in the "xxx"
 * extra, either from IdCameraActivity or delivered by hand. The backend's OCR turns it into a
 * 16-digit KTP number and a name. The tests check the move to ContactsVerifyActivity and the
 * refusals for a denied camera, a blank name and a deleted photo.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_camera.IdCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class OcrVerifyTest {

    /** The KTP step of a user past the face step; a tap on the photo area asks for the camera. */
    static OcrVerifyActivity openAfterFace(String mobile) {
        String uuid = TestBackend.login(mobile).get("uuid").getAsString();
        TestBackend.post("verify/face", "faceToken=face-token", uuid);
        OcrVerifyActivity activity = Robolectric.buildActivity(OcrVerifyActivity.class).setup().get();
        activity.cl_photo.performClick();
        assertEquals(10003, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Takes the permission request off the started-activity queue so the next call returns the
        // camera screen.
        shadowOf(activity).getNextStartedActivity(); // the permission request
        return activity;
    }

    static void answerCamera(OcrVerifyActivity activity, int result) {
        activity.onRequestPermissionsResult(10003, new String[]{Manifest.permission.CAMERA}, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The backend's OCR rejects data not starting with the JPEG start-of-image marker, so a real
     * encoded JPEG is needed.
     */
    static void writeJpeg(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.RGB_565);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void cameraPhotoIsRecognizedAndVerifiedThenContactsOpen() throws IOException {
        OcrVerifyActivity activity = openAfterFace("0815000011");
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        answerCamera(activity, PackageManager.PERMISSION_GRANTED);
        // Granting shows the ID camera dialog, found with its layout id as tag; confirming starts
        // IdCameraActivity.
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.id_camera_dialog)).requireView();
        dialog.findViewById(R.id.btn_confirm).performClick();
        Intent cameraIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdCameraActivity.class.getName(), cameraIntent.getComponent().getClassName());

        IdCameraActivity camera = Robolectric.buildActivity(IdCameraActivity.class, cameraIntent).setup().get();
        camera.findViewById(R.id.btn_take).performClick();
        // btn_take finishes the camera with RESULT_OK and the picture's path in the "xxx" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent photo = shadowOf(camera).getResultIntent();
        File file = new File(photo.getStringExtra("xxx"));
        assertTrue(file.exists() && camera.isFinishing());
        writeJpeg(file); // ShadowCamera's pictures are empty: a real JPEG takes the picture's place
        shadowOf(activity).receiveResult(cameraIntent, Activity.RESULT_OK, photo);

        TestBackend.await(() -> activity.ocrDone);
        // The backend derives the number from the image's SHA-256 hash modulo 10^16, padded to 16
        // digits, and the name as KTP plus six hex characters, so only the shapes are checked.
        assertTrue(activity.et_ktp.getText().toString().matches("\\d{16}"));
        assertTrue(activity.et_name.getText().toString().startsWith("KTP "));
        assertTrue(activity.btn_next.isClickable());
        activity.btn_next.performClick();
        assertEquals(ContactsVerifyActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertEquals(6004, AppState.verifyStatus);
    }

    @Test
    public void deniedCameraBlankNameAndDeletedPhotoStopTheStep() throws IOException {
        OcrVerifyActivity activity = openAfterFace("0815000012");
        answerCamera(activity, PackageManager.PERMISSION_DENIED);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_permission)));

        File file = new File(activity.getCacheDir(), "ktp.jpg");
        writeJpeg(file);
        // The camera is skipped by sending the file path straight to onActivityResult with the
        // activity's requestIdCamera code.
        activity.onActivityResult(activity.requestIdCamera, Activity.RESULT_OK, new Intent().putExtra("xxx", file.getPath()));
        TestBackend.await(() -> activity.ocrDone);
        activity.et_name.setText(" ");
        // A blank name is refused with the toast and no loading dialog is left showing.
        activity.btn_next.performClick();
        assertEquals("Sesuai Dengan KTP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        activity.et_name.setText("Budi");
        // Deleting the photo makes iv_photo visible again and the button unclickable; clicking it
        // anyway leaves no loading dialog showing.
        activity.findViewById(R.id.iv_del_img).performClick();
        assertEquals(View.VISIBLE, activity.iv_photo.getVisibility());
        assertFalse(activity.btn_next.isClickable());
        shadowOf(Looper.getMainLooper()).idle();
        activity.btn_next.performClick();
        assertFalse(activity.loadingDialog.isShowing());
    }
}
