/*
 * Robolectric tests of the contacts step, ContactsVerifyActivity, against the test backend.
 * openAfterKtp posts the face and KTP steps, registers PhoneBook as the contacts provider, sets up
 * the activity and picks education, then marital status, from the config dialogs. askContacts
 * drives the READ_CONTACTS request that the first tap on a contact field makes. answer feeds the
 * picker's result as a content URI, which PhoneBook turns back into a name and phone row. The
 * tests cover saving, the permission dialog, duplicate phones and an empty picker when the config
 * can't be reached.
 */
package com.mimeren.cti.cpc_mvp.cpc_verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class ContactsVerifyTest {
    /** A saveContacts body for moving a user past this step. */
    static final String CONTACTS = "{\"education\":\"3\",\"maritalStatus\":\"1\",\"cashUserContacts\":["
            + "{\"contactsName\":\"Ani\",\"contactsMobile\":\"0812001\"},{\"contactsName\":\"Adi\",\"contactsMobile\":\"0812002\"}]}";

    /** The phone book: content://cti.test.contacts/NAME/PHONE is the row NAME, PHONE. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1"});
            cursor.addRow(uri.getPathSegments().toArray());
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The contacts step of a user past face and KTP; education, then marital, picked from the config's lists. */
    static ContactsVerifyActivity openAfterKtp(String mobile) {
        String uuid = TestBackend.login(mobile).get("uuid").getAsString();
        TestBackend.post("verify/face", "faceToken=face-token", uuid);
        TestBackend.post("verify/ktp", "idNo=3171000000000002&name=Budi", uuid);
        // Registers PhoneBook under the authority that the URIs built in answer use, so a picked
        // URI resolves to it.
        Robolectric.buildContentProvider(PhoneBook.class).create("cti.test.contacts");
        ContactsVerifyActivity activity = Robolectric.buildActivity(ContactsVerifyActivity.class).setup().get();
        // Polls until the marital list from the config has loaded, so the dialogs below have
        // entries.
        TestBackend.await(() -> !activity.wheelListMarital.isEmpty());
        activity.et_educationStatus.performClick();
        // Picking an education entry opens the marital dialog next, so the next latest dialog is
        // the marital one; indexes 2 and 0 give SMA and Belum Menikah.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("SMA", activity.et_educationStatus.getText().toString());
        assertEquals("Belum Menikah", activity.et_maritalStatus.getText().toString());
        return activity;
    }

    static void click(View view) {
        // Idles the main looper before clicking so work queued by the previous step has run.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The first tap on a contact field asks for READ_CONTACTS; the user answers. */
    static void askContacts(ContactsVerifyActivity activity, int field, int answer) {
        click(activity.findViewById(field));
        assertEquals(10004, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity; taking it off the
        // queue lets the next getNextStartedActivity return the contact picker.
        shadowOf(activity).getNextStartedActivity(); // the permission request
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        // The answer is delivered by hand with request code 10004, the same code the test expects
        // the activity to have asked with.
        activity.onRequestPermissionsResult(10004, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{answer});
    }

    /** The contact picker's answer. */
    static void answer(ContactsVerifyActivity activity, String name, String phone) {
        Uri row = Uri.parse("content://cti.test.contacts/" + name + "/" + phone);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(row));
    }

    @Test
    public void pickedOptionsAndContactsAreSavedThenBankCardOpens() {
        ContactsVerifyActivity activity = openAfterKtp("0815000021");
        askContacts(activity, R.id.et_contacts_1_name, PackageManager.PERMISSION_GRANTED);
        answer(activity, "Ani", "0812-0000-0001");
        assertEquals("Ani", activity.et_contacts_1_name.getText().toString());
        assertEquals("0812-0000-0001", activity.et_contacts_1_phone.getText().toString());
        assertFalse(activity.btn_next.isClickable());

        click(activity.et_contacts_2_name);
        answer(activity, "Adi", "081200000002");
        assertTrue(activity.btn_next.isClickable());
        click(activity.btn_next);
        assertEquals(BankCardVerifyActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertEquals(6005, AppState.verifyStatus);
    }

    @Test
    public void deniedContactsAndTheSamePhoneTwiceAreRefused() {
        ContactsVerifyActivity activity = openAfterKtp("0815000022");
        askContacts(activity, R.id.et_contacts_1_phone, PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idle();
        // A denial shows the permission dialog fragment, tagged with its layout id, and starts no
        // picker.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.layout.dialog_permission)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(activity.et_contacts_1_phone);
        answer(activity, "Ani", "081200000009");
        click(activity.et_contacts_2_phone);
        // Both contacts get the same phone. The button still enables, but the click is refused
        // with a toast whose text matches the backend's duplicate-mobile message, and no loading
        // dialog is left showing.
        answer(activity, "Adi", "081200000009");
        assertTrue(activity.btn_next.isClickable());
        click(activity.btn_next);
        assertEquals("Nomor ponsel kontak tidak dapat sama", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());

        // with the config unreachable the education picker is empty
        TestBackend.reset().put("base_url", "http://127.0.0.1:1/");
        ContactsVerifyActivity offline = Robolectric.buildActivity(ContactsVerifyActivity.class).setup().get();
        TestBackend.await(() -> !offline.loadingDialog.isShowing());
        click(offline.et_educationStatus);
        assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
    }
}
