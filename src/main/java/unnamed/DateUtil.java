/*
 * Decides whether a backend timestamp lies in the past.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** True once the time "yyyy-MM-dd HH:mm:ss" has passed; an unreadable time counts as not expired. */
    public static boolean isExpired(String time) {
        try {
            // The time is parsed in the device's default time zone, and parse accepts extra text
            // after the seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
