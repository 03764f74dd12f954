/*
 * Draws a 40 dp red focus-frame icon with "capture" as its content description.
 */
package com.telnerix.call.service

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CenterFocusWeak
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CaptureIcon() {
    // Passed by position: content description, modifier, then tint.
    Icon(
        imageVector = Icons.Default.CenterFocusWeak,
        "capture",
        Modifier.size(40.dp),
        Color.Red,
    )
}
