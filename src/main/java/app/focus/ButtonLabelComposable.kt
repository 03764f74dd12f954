/*
 * Provides button content that draws one fixed, centered white text label in the Material 3
 * titleMedium style.
 */
package app.focus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Because it has a RowScope receiver, it can be passed directly as a Material Button's content
 * slot.
 */
val ButtonLabelComposable: @Composable RowScope.() -> Unit = {
    val textColor = Color.White
    val textAlign = TextAlign.Center
    val style = MaterialTheme.typography.titleMedium
    Text(
        text = "开始",
        color = textColor,
        textAlign = textAlign,
        style = style,
    )
}
