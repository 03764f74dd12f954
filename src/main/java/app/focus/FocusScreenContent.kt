/*
 * Lays out the focus timer and a Start button from state handed in at construction.
 * FocusScreenContent keeps references to State objects and reads their values inside invoke, so
 * the content recomposes whenever any of them changes. Timer edits go from FocusTimerComponent
 * callbacks to FocusViewModel and FocusCategoryViewModel through coroutines in
 * AccessibilityState.appScope. The button asks MainActivity to start focus.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import app.ui.compose.AccessibilityState
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.data.TimerState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.VerticalSpace
import com.telnerix.call.ui.components.FocusTimerComponent
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import com.telnerix.call.ext.launchAsFn
import kotlinx.coroutines.launch
import unnamed.BackgroundSyncCoroutine

/**
 * Built once with its view models and states, then called like a composable through
 * invoke(innerPadding).
 */
class FocusScreenContent(
    private val focusViewModel: FocusViewModel,
    private val categoryViewModel: FocusCategoryViewModel,
    private val activity: MainActivity,
    private val categoryState: State<Boolean>,
    private val sessionState: State<Boolean>,
    private val focusCategoryState: State<FocusCategory?>,
    private val sessionsState: State<List<FocusCategory>>,
    private val goalsState: State<List<TimeSegment>>,
    private val timerState: State<TimerState>
) {
    // The scaffold padding is not applied to the content.
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each callback launches in AccessibilityState.appScope rather than a composition
            // scope, so its work is not cancelled when this content leaves composition. Two quick
            // taps start two independent coroutines. The second and third callbacks build the same
            // TimeSegmentSaver, with 0 and 1 as the last argument.
            FocusTimerComponent(
                focusCategoryState.value,
                sessionsState.value,
                goalsState.value,
                timerState.value,
                true,
                // select, add and delete a duration, then pick the category
                { AccessibilityState.appScope.launch { BackgroundSyncCoroutine().syncTimeSegments(focusViewModel, it) } },
                { AccessibilityState.appScope.launch { TimeSegmentSaver(focusViewModel, it, 0)() } },
                { AccessibilityState.appScope.launch { TimeSegmentSaver(focusViewModel, it, 1)() } },
                { AccessibilityState.appScope.launch { BackgroundSyncCoroutine().setDefaultCategory(categoryViewModel, it.id) } },
                timeMenuOpen = timeMenuOpen
            )
            VerticalSpace(50)
            // The click handler is built on the main view model's viewModelScope, which is read
            // again on every recomposition.
            val coroutineScope = activity.mainViewModel.viewModelScope
            // enabled reads timerState during composition, so the button is disabled while the
            // timer runs and becomes tappable again once isRunning turns false.
            Button(
                onClick = coroutineScope.launchAsFn { ->
                    // The notification and overlay permission states are read when the button is
                    // clicked, not captured at composition.
                    activity.startFocus(categoryState, sessionState)
                },
                modifier = Modifier.height(50.dp).width(150.dp),
                enabled = !timerState.value.isRunning,
                shape = RoundedCornerShape(25.dp)
            ) {
                Text(text = "Start")
            }
        }
    }
}
