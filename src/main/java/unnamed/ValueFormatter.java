package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats control values for display in the current locale with at most one decimal, for example
 * 0.5, 2 or 1.3.
 */
public final class ValueFormatter {
    public final NumberFormat format;

    public ValueFormatter(Locale locale) {
        this.format = NumberFormat.getNumberInstance(locale);
        this.format.setMaximumFractionDigits(1);
    }

    public final String format(double value) {
        return this.format.format(value);
    }
}
