package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * 仅在 enabled 时可点击
 */
fun Modifier.conditionalClickable(onClick: () -> Unit, enabled: Boolean): Modifier =
    if (enabled) clickable(onClick = onClick) else this
