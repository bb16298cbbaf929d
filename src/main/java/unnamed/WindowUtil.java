/*
 * Hides the status bar for one activity's window.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtil {

    /** Full-screen window, without the status bar. */
    public static void init(Activity activity) {
        // addFlags keeps any window flags that are already set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
