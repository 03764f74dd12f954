/*
 * Gives a day's first instant in epoch millis and joins URL strings. The URL helpers only
 * concatenate, so callers supply any slash themselves; for example, buildUrl("a/", "b") gives
 * "a/b".
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId

/**
 * Small shared helpers: a day's start in epoch millis (device zone) and URL joining.
 */
object ComposeNodeHelper {
    /**
     * atStartOfDay returns the zone's first valid instant of the date, which is later than
     * midnight where a daylight-saving change skips midnight.
     */
    @JvmStatic
    fun startOfDayMillis(date: LocalDate): Long = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @JvmStatic
    fun buildUrl(base: String, path: String): String = base + path

    @JvmStatic
    fun buildUrlWithSeparator(base: String, separator: String, path: String): String = base + separator + path

    @JvmStatic
    fun appendSeparator(text: String, separator: String): String = text + separator
}
