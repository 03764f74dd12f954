// Stand-in for the Calendar library's out-date style (com.kizitonwose.calendar, not served): where the
// days of the next month stop in a month's grid.
package com.kizitonwose.calendar.core

enum class OutDateStyle { EndOfRow, EndOfGrid }
