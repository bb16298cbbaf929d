/*
 * Formats money amounts with US separators at a fixed number of decimals.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AmountFormatter {

    /** Groups thousands with commas and keeps the given decimals: 1500000 gives "1,500,000". */
    public static String format(BigDecimal amount, int scale) {
        // Locale.US symbols fix the grouping mark to a comma and the decimal mark to a dot,
        // whatever the device's locale: 1234.5 at scale 2 gives "1,234.50".
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(scale);
        format.setMaximumFractionDigits(scale);
        // Rounding with HALF_UP before formatting sets the rounding rule instead of
        // DecimalFormat's default HALF_EVEN: 2.345 at scale 2 becomes "2.35".
        return format.format(amount.setScale(scale, RoundingMode.HALF_UP));
    }
}
