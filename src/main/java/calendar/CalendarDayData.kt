package calendar

import java.time.LocalDate

/** One day of the calendar pickers, handed to their onDateSelected callbacks. */
data class CalendarDayData(val date: LocalDate)
