// Plain stand-in for the analytics (event tracking) service: it only logs each event.
package unnamed;

import android.util.Log;

public class Analytics {

    public static void track(String event) {
        Log.i("Analytics", event);
    }
}
