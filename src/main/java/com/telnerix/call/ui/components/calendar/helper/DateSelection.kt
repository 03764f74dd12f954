package com.telnerix.call.ui.components.calendar.helper

import java.time.LocalDate

/**
 * A picked date range; either end is null until it is chosen.
 */
data class DateSelection(val startDate: LocalDate?, val endDate: LocalDate?)
