// Thin class under the used R8 name (placed in the activity package by R8): builds a java.text.DecimalFormat.
package androidx.activity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class j_2 {
    private j_2() {
    }

    /** Sets the decimal and grouping separators on symbols, then makes a DecimalFormat of pattern with formatSymbols */
    public static DecimalFormat d(DecimalFormatSymbols symbols, char decimalSeparator, char groupingSeparator,
            String pattern, DecimalFormatSymbols formatSymbols) {
        symbols.setDecimalSeparator(decimalSeparator);
        symbols.setGroupingSeparator(groupingSeparator);
        return new DecimalFormat(pattern, formatSymbols);
    }
}
