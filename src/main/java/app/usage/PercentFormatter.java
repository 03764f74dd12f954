/*
 * Turns usage totals into a signed percentage change and its display text.
 */
package app.usage;

public abstract class PercentFormatter {

    public static final String formatPercent(float value) {
        if (value > 0.0f) {
            // The value is truncated toward zero: 0.125 gives "+12%", -0.129 gives "-12%", and 0
            // gives "0%".
            return "+" + (int) (value * 100) + "%";
        }
        return (int) (value * 100) + "%";
    }

    public static final float calculateChangeRate(Long current, Long previous) {
        // A missing value or a zero baseline gives 0 instead of dividing by zero.
        if (current == null || previous == null || previous.longValue() == 0) {
            return 0.0f;
        }
        // For example, current 150 and previous 100 give 50 / 100 = 0.5.
        return (float) (current.longValue() - previous.longValue()) / previous.longValue();
    }
}
