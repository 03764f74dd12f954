/*
 * Renders the focus screen's top row of controls. Two text labels switch the view model's timer
 * mode and turn primary-colored when their mode is the current one. A weighted spacer then pushes
 * a group of icon buttons to the right edge. Those buttons navigate by route string, pass the
 * current mode to the activity, or raise the time menu flag. Each State parameter is read during
 * composition, so a change to any of them recomposes the row with new colors.
 */
package app.focus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.telnerix.call.data.TimerMode
import com.telnerix.call.data.TimerState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.HorizontalSpace
import com.telnerix.call.ui.focus.FocusViewModel

/**
 * The three State parameters drive different parts of the row: modeBottomBar's mode colors the two
 * labels, bottomBar tints the settings icon, and modeMode both tints the add icon and is the value
 * handed to onTimerModeClick.
 */
@Composable
fun FocusControlsComposable(
    viewModel: FocusViewModel,
    modeNavController: NavHostController,
    modeMode: State<TimerMode>,
    modeBottomBarState: MainActivity,
    modeBottomBar: State<TimerState>,
    bottomBar: State<TimerMode>,
) {
    // The end padding is zero so the last icon button sits against the right edge, and
    // fillMaxWidth gives the weighted spacer below free width to claim.
    Row(
        modifier =
            Modifier.padding(PaddingValues(start = 16.dp, top = 28.dp, end = 0.dp, bottom = 0.dp))
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Mode switches, highlighted when their mode is active
        Text(
            text = "番茄计时",
            modifier = Modifier.clickable { viewModel.switchMode(TimerMode.POMODORO) },
            color =
                if (modeBottomBar.value.mode == TimerMode.POMODORO) MaterialTheme.colorScheme.primary
                else Color.Gray,
        )
        HorizontalSpace()
        Text(
            text = "正计时",
            modifier = Modifier.clickable { viewModel.switchMode(TimerMode.TIMER) },
            color =
                if (modeBottomBar.value.mode == TimerMode.TIMER) MaterialTheme.colorScheme.primary
                else Color.Gray,
        )
        // Weight 1f takes all width left over after the labels and buttons are measured, so the
        // buttons end up right-aligned; without fillMaxWidth on the Row there would be no leftover
        // width and the buttons would sit right after the labels.
        Spacer(modifier = Modifier.weight(1f))
        // The route must exactly match a destination registered in this controller's graph, since
        // navigation fails on an unknown route; route strings are case-sensitive, and this one is
        // uppercase while the stats route is lowercase.
        IconButton(onClick = { modeNavController.navigate("FOCUS_SETTING") }) {
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = null,
                tint =
                    if (bottomBar.value == TimerMode.POMODORO) MaterialTheme.colorScheme.primary
                    else Color.Gray,
            )
        }
        // modeMode.value is read when the click happens, not when the row was composed, so the
        // activity gets the mode that is current at that moment.
        IconButton(onClick = { modeBottomBarState.onTimerModeClick(modeMode.value) }) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null,
                tint =
                    if (modeMode.value == TimerMode.POMODORO) MaterialTheme.colorScheme.primary
                    else Color.Gray,
            )
        }
        Row {
            IconButton(onClick = { modeNavController.navigate("focus_stats") }) {
                Icon(imageVector = Icons.Default.DateRange, contentDescription = null)
            }
            IconButton(onClick = { timeMenuOpen.value = true }) {
                Icon(imageVector = Icons.Default.Menu, contentDescription = null)
            }
        }
    }
}
