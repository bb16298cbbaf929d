/*
 * Sends the user to the app's store listing to update.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public class UpdateManager {

    /** Hands the update to the system: the app's page in the store. */
    public static void install() {
        // A market: link needs an installed app that handles it; without one, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Navigator.getApplication().getPackageName()));
        // NEW_TASK is required when an activity is started from an application context instead of
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Navigator.getApplication().startActivity(intent);
    }
}
