/*
 * Lists four statistics time spans, from a single day up to a year.
 */
package unnamed;

public enum StatsPeriod {
    DAY, WEEK, MONTH, YEAR
}
