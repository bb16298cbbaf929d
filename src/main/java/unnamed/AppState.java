/*
 * Static, process-wide values that screens read and write directly, plus two lookups: whether the
 * installed build is debuggable, and which loan-status filter a tab title maps to. Nothing
 * synchronizes the fields, and TestBackend.reset clears most of them between tests.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * App-wide state shared by the screens.
 */
public class AppState {
    public static boolean isLogin;
    public static boolean isLoggedOut;
    public static boolean isApplied;
    public static int applyStatus;
    /** Next verification step: 6002 face, 6003 KTP, 6004 contacts, 6005 bank card, 6010 all done. */
    public static int verifyStatus;
    /** Page of the current application, shown by WebViewFragment. */
    public static String webUrl;
    public static boolean inWebView;
    public static String bankCardNumber;
    /** Key of the user's repeat-loan confirmations, from the login session. */
    public static String confirmKey;
    public static String appConfig = "cti";

    /**
     * Reads the FLAG_DEBUGGABLE bit of the installed application's info, so the answer follows the
     * built variant and not any field here.
     */
    public static boolean isDebug() {
        return (Navigator.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Status filter sent for a loan list tab title. */
    public static String statusFor(String tabTitle) {
        // Titles must match exactly, case included, and must not be null, because switching on a
        // null String throws; any other title yields the empty filter.
        switch (tabTitle) {
            case "Dalam Pemeriksaan":
                return "1";
            case "Dalam Pengembalian":
                return "7";
            case "Sudah Telat":
                return "9";
            case "Ditolak":
                return "4";
            default:
                return "";
        }
    }
}
