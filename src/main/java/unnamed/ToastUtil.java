/*
 * Shows a short toast through the stored application context.
 */
package unnamed;

import android.widget.Toast;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(Navigator.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
