/*
 * Shows ExpandLess with a fold label while the archived section is open, and ExpandMore with an
 * expand label while it is closed.
 */
package app.ui.collection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Expand/collapse icon of the archived section; it reads the state on each composition, so it
 * follows every toggle.
 */
@Composable
fun ExpandIconComposable(expandedState: MutableState<Boolean>) {
    // Exactly one Icon is emitted per composition, with image and label picked together from a
    // single read of the value.
    if (expandedState.value) Icon(Icons.Default.ExpandLess, "折叠")
    else Icon(Icons.Default.ExpandMore, "展开")
}
