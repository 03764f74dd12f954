/*
 * Shows a 3-column grid of twelve consecutive years ending with the current year. Tapping a year
 * calls onYearSelected, and there is no confirm button. currentYear appears only in the title, so
 * it may lie outside the listed years and is not highlighted.
 */
package com.telnerix.call.ui.components.calendar

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import java.time.Year

/** Picks one of the last twelve years, the current one last; [currentYear] is the one selected now. */
@Composable
fun YearPickerDialog(currentYear: Int, onYearSelected: (Int) -> Unit, onDismiss: () -> Unit) {
    // The year range is based on the device clock at composition time.
    val thisYear = Year.now().value
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        title = { Text("${currentYear}年") },
        text = {
            LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                // Index 0..11 maps to thisYear - 11 .. thisYear, so the first cell is eleven years
                // back and the last is the current year.
                items(12) { index ->
                    val year = thisYear - 11 + index
                    TextButton(onClick = { onYearSelected(year) }) { Text("$year") }
                }
            }
        }
    )
}
