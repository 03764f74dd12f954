package app.usage

import java.time.LocalDate
import java.time.ZoneId

/** Midnight at the start of this day in the system zone, in epoch milliseconds. */
fun LocalDate.toStartOfDayMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
