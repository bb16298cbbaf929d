// Plain stand-in for the liveness detection SDK (not served by any registry). Its licence check
// stays in force: q never answers "SUCCESS", so the SDK's screen is never opened from here.
package ai.advance.liveness.lib;

import android.app.Application;
import android.util.Log;

public class GuardianLivenessDetectionSDK {

    /** Start-up with the app and its market. */
    public static void k(Application application, Market market) {
        Log.i("LivenessSDK", "init " + market);
    }

    /** Further start-up. */
    public static void o() {
    }

    /** Licence check of the given licence: always refused here. */
    public static String q(String license) {
        return "LICENSE_REFUSED";
    }
}
