/*
 * Draws one full-width settings row with a label on the left and the current daily minute count
 * plus a forward arrow on the right. Tapping anywhere on the row sets the caller's dialog flag to
 * true. The row only reads selectedMinutes and never sets the flag back to false, so changing the
 * value and closing the dialog are left to whoever owns that state.
 */
package app.limit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DailyDurationItem(durationDialogVisible: MutableState<Boolean>, selectedMinutes: State<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { durationDialogVisible.value = true })
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("单日可用时长", fontSize = 16.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Reading selectedMinutes.value here subscribes this text to the state, so a change
            // from 30 to 45 recomposes it to show 45.
            Text(
                text = "${selectedMinutes.value} 分钟",
                color = Color.Gray,
                fontSize = 16.sp
            )
            // The spacer has no size of its own, so padding of 8dp on every side gives a 16dp gap
            // between the number and the arrow.
            Spacer(modifier = Modifier.padding(8.dp))
            // Back arrow turned around so it points forward
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "选择时长",
                modifier = Modifier.rotate(180f),
                tint = Color.Gray
            )
        }
    }
}
