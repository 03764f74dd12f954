/*
 * Shows a centered authorization prompt: a headline title in the primary color, a muted
 * description, and an outlined button. The button's click handler is whatever
 * TimerFactory.createTimer returns when given onAuthClick. The outer Box takes the whole parent
 * area, so the block stays in the middle on any screen size. Both texts are center-aligned, so
 * titles and descriptions that wrap onto several lines stay symmetric.
 */
package com.telnerix.call.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core2.TimerFactory

/**
 * Fills the available space with 16dp padding and centers the title, description and button. The
 * button's clicks go through TimerFactory.createTimer, which drops repeats within 500 ms.
 */
@Composable
fun AuthCard(title: String, desc: String, onAuthClick: () -> Unit) {
    // Compose UI
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Column is only as tall as its content, so the Box's contentAlignment is what centers
        // it vertically. horizontalAlignment centers each child against the widest one, which puts
        // the narrower button under the text.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Card title
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )

            // The 8dp gap keeps title and description together as one group, while the 16dp gap
            // below sets the action apart.
            Spacer(modifier = Modifier.height(8.dp))

            // Card description
            Text(
                text = desc,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Authorize button
            OutlinedButton(
                onClick = TimerFactory.createTimer(onAuthClick),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.primary)
            ) {
            }
        }
    }
}
