/*
 * Two text checks that treat null as empty.
 */
package unnamed;

public class StringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** A form value counts when it has more than blanks. */
    public static boolean isValid(String s) {
        // trim drops leading and trailing characters up to the space character, so "  " or a lone
        // tab fails.
        return s != null && s.trim().length() > 0;
    }
}
