// Plain stand-in for the analytics SDK's start-up: it only logs.
package unnamed;

import android.util.Log;

public class SdkInitializer {

    public static void init(String appConfig) {
        Log.i("SdkInitializer", "init " + appConfig);
    }
}
