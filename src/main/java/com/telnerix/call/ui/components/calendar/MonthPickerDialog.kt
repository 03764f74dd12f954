/*
 * Shows a dialog with a year header and a 4-column grid of the twelve months of that year. The
 * arrows move the year: back without limit, forward no further than the current year. Months after
 * the current month are disabled. There is no confirm button; tapping a month calls
 * onMonthSelected, and closing is left to the caller.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import java.time.YearMonth

/** Picks a month up to the current one: the arrows step the year, the twelve months are buttons. */
@Composable
fun MonthPickerDialog(initialMonth: YearMonth, onMonthSelected: (YearMonth) -> Unit, onDismiss: () -> Unit) {
    // The current month is read again on each composition, so the limits follow the device clock.
    val now = YearMonth.now()
    // The year shown starts at initialMonth's year and then changes only through the arrows.
    var year by remember { mutableIntStateOf(initialMonth.year) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Going back has no lower bound.
                TextButton(onClick = { year-- }) { Text("<") }
                Text("${year}年")
                // Going forward stops at the current year, so later years never appear.
                TextButton(onClick = { if (year < now.year) year++ }) { Text(">") }
            }
        },
        text = {
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                items(12) { index ->
                    val month = YearMonth.of(year, index + 1)
                    // Months after the current one are disabled, so in the current year only
                    // months up to now can be chosen; in earlier years all twelve are enabled.
                    TextButton(onClick = { onMonthSelected(month) }, enabled = !month.isAfter(now)) { Text("${index + 1}月") }
                }
            }
        }
    )
}
