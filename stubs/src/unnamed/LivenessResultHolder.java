// Plain stand-in for the liveness SDK's result holder: the SDK's screen leaves its result here.
package unnamed;

import android.graphics.Bitmap;

public class LivenessResultHolder {
    public static String token;
    public static Bitmap bitmap;
    public static boolean success;
    public static String errorMessage;

    public static String getToken() {
        return token;
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static boolean isSuccess() {
        return success;
    }

    public static String getErrorMessage() {
        return errorMessage;
    }
}
