/*
 * Holds the Application that other helpers fetch statically, and finishes an activity; application
 * stays null until something assigns it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class Navigator {
    public static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void finishActivity(Context context, Activity activity) {
        activity.finish();
    }
}
