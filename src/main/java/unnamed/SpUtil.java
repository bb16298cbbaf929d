/*
 * Reads and writes strings in one private preferences file named "cti", so every SpUtil instance
 * sees the same stored values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and session.
 */
public class SpUtil {
    public SharedPreferences preferences;

    public SpUtil(Context context) {
        preferences = context.getSharedPreferences("cti", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but the new value can be read from memory at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
