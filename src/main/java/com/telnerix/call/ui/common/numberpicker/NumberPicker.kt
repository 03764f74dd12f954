/*
 * Builds a vertical stepper: an up arrow, the current value, and a down arrow. Dragging over the
 * column is turned into whole steps. Each click or drag step goes through one clamp-and-report
 * function, which keeps results inside range and reports only real changes. The picker holds no
 * value of its own; it shows whatever value the caller passes back after onValueChange.
 */
package com.telnerix.call.ui.common.numberpicker

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Picks one number of range: the arrow above steps up by one, the arrow below steps down, and a
 * vertical drag steps once per 32dp (up is larger). The value stays inside range; onValueChange gets
 * each new value and the caller shows it by passing it back as value.
 */
@Composable
fun NumberPicker(
    value: Int,
    onValueChange: (Int) -> Unit,
    range: IntRange,
    modifier: Modifier = Modifier
) {
    // The drag state and click lambdas outlive a single composition; reading through
    // rememberUpdatedState lets them see the latest value and callback instead of the first ones.
    val current by rememberUpdatedState(value)
    val onChange by rememberUpdatedState(onValueChange)
    // The step length is converted with the current density, so a step takes the same physical
    // distance on every screen; at density 2.75 it is 88px.
    val stepPx = with(LocalDensity.current) { 32.dp.toPx() }
    // This holds the drag distance not yet turned into steps. It counts positive upward, because a
    // downward drag has a positive delta and is subtracted.
    val dragged = remember { mutableFloatStateOf(0f) }
    // The result is clamped into range and reported only if it differs; with range 0..9 and
    // current 9, step(1) gives 9 again and nothing is reported.
    val step = { by: Int -> (current + by).coerceIn(range).let { if (it != current) onChange(it) } }
    Column(
        modifier = modifier.draggable(
            orientation = Orientation.Vertical,
            state = rememberDraggableState { delta ->
                dragged.floatValue -= delta
                // toInt truncates toward zero, so only whole steps count in either direction;
                // 200px at 88px per step gives 2 steps.
                val steps = (dragged.floatValue / stepPx).toInt()
                if (steps != 0) {
                    // Only the used distance is removed, so the 24px left over from 200px carries
                    // into the next delta and slow drags still add up.
                    dragged.floatValue -= steps * stepPx
                    step(steps)
                }
            },
            onDragStopped = { dragged.floatValue = 0f }
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(onClick = { step(1) }) {
            Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "增加")
        }
        Text(text = value.toString(), fontSize = 20.sp)
        IconButton(onClick = { step(-1) }) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "减少")
        }
    }
}
