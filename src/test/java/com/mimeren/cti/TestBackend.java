package com.mimeren.cti;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import unnamed.AppState;
import unnamed.SpUtil;

/** Test helpers: the backend stand-in on a free port, the app pointed at it, waiting for answers. */
public final class TestBackend {
    /**
     * Port 0 lets the system choose a free port; the static initializer starts the server once,
     * when the class is first used, and all tests in the JVM share it.
     */
    public static final BackendServer backend = BackendServer.start(0);

    /** A logged-out app pointed at the backend (page type A, no update needed); call before starting a screen. */
    public static SpUtil reset() {
        // SpUtil always writes the same "cti" file, so the base_url stored here is what later
        // reads of that key find.
        SpUtil spUtil = new SpUtil(RuntimeEnvironment.getApplication());
        spUtil.put("base_url", backend.baseUrl());
        // AppState is static and survives from one test to the next in one JVM, so the fields the
        // tests depend on are cleared here.
        AppState.isLogin = false;
        AppState.isApplied = false;
        AppState.webUrl = null;
        AppState.verifyStatus = 0;
        AppState.confirmKey = null;
        AppState.bankCardNumber = null;
        try {
            // ButterKnife turns clicks back on through the main looper; a test that ended right after a click
            // leaves them off, since Robolectric drops the pending step.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // setBoolean takes null as its target because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Admin calls carry no uuid; the page type and the update flag live on the server, which
        // outlives each test, so they are reset there too.
        post("admin/pageType", "type=A", null);
        post("admin/update", "required=false", null);
        return spUtil;
    }

    /** Logs a new user in through the backend and stores the session as LoginActivity does. */
    public static JsonObject login(String mobile) {
        post("login/code", "mobile=" + mobile, null);
        JsonObject session = post("login", "mobile=" + mobile + "&code=" + BackendServer.lastCode(mobile), null);
        SpUtil spUtil = reset();
        spUtil.put("loginBean", session.toString());
        spUtil.put("uuid", session.get("uuid").getAsString());
        AppState.isLogin = true;
        AppState.confirmKey = session.get("confirmKey").getAsString();
        return session;
    }

    /** A user verified through the backend's calls, with one loan per admin/loan action ("": in review); returns the applyIds. */
    public static String[] loanUser(String mobile, String... actions) {
        String uuid = login(mobile).get("uuid").getAsString();
        post("verify/face", "faceToken=face-" + mobile, uuid);
        JsonObject ktp = post("verify/ocr", "image=" + URLEncoder.encode("data:image/jpeg;base64,/9j/2Q==", StandardCharsets.UTF_8), uuid);
        // The name is URL-encoded because it may contain spaces; the same encoded value is reused
        // for the bank binding.
        String name = URLEncoder.encode(ktp.get("name").getAsString(), StandardCharsets.UTF_8);
        post("verify/ktp", "idNo=" + ktp.get("idNo").getAsString() + "&name=" + name, uuid);
        // The body starts with "{", so post sends it as application/json.
        post("verify/contacts", "{'education':'1','maritalStatus':'1','cashUserContacts':[{'contactsName':'Ani','contactsMobile':'0811'},"
                + "{'contactsName':'Budi','contactsMobile':'0822'}]}", uuid);
        post("bank/bind", "name=" + name + "&cardNo=1234567890&bankCode=BCA&thirdChannelCode=XF_BCA&code=014", uuid);
        String[] applyIds = new String[actions.length];
        for (int i = 0; i < actions.length; i++) {
            // Each application returns a page URL; the applyId is everything after "applyId=", an
            // 8-character marker, so ".../apply/page?applyId=42" gives "42".
            String url = post("loan/apply", "bankCardNumber=1234567890", uuid).get("applyUrl").getAsString();
            applyIds[i] = url.substring(url.indexOf("applyId=") + 8);
            // An empty action leaves the loan just as applied, in review.
            if (!actions[i].isEmpty()) {
                post("admin/loan", "applyId=" + applyIds[i] + "&action=" + actions[i], null);
            }
        }
        return applyIds;
    }

    /** POSTs a form (or a JSON object) to the backend and returns the answer's data. */
    public static JsonObject post(String path, String form, String uuid) {
        try {
            // The path is appended to baseUrl as it is, so "login" requests baseUrl followed by
            // "login".
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            // The content type is chosen by the body's first character: "{" means JSON, anything
            // else a form.
            connection.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            if (uuid != null) {
                connection.setRequestProperty("uuid", uuid);
            }
            // Because doOutput is set, writing the body turns the request into a POST.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an HTTP error status, and the catch below turns
            // that into an AssertionError.
            JsonObject answer = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            // A non-200 code in the envelope fails the test, and the error shows the path and the
            // whole answer.
            if (answer.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + answer);
            }
            // Object data is returned alone; otherwise, for example with string data, the whole
            // envelope comes back so callers can still read its fields.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from the io threads). */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, checked before each idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs everything queued on the main looper, including the answers that
            // observeOn posts there.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the io threads time to finish their requests before the
                // next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view and idles the main looper (the click debouncer re-enables clicks through it). */
    public static void click(android.view.View view) {
        view.performClick();
        // Idling right after the click runs the debouncer's re-enable, so the next click in the
        // test is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts and returns its intent. */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from the queue.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
