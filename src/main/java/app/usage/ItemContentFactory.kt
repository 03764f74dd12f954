/*
 * Compose row builders for lazy lists: each takes the element at the given index, which must lie
 * inside the list, and draws it as an app usage row or as single-line wheel text.
 */
package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.telnerix.call.model.AppUsageData

@Composable
fun LazyItemScope.AppUsageItems(
    items: List<AppUsageData>,
    colorValue: Long,
    variant: (AppUsageData) -> Unit,
    index: Int
) {
    val data = items[index]
    // The click lambda captures this row's element, so the callback receives the item that was
    // drawn.
    AppUsageItem(data, colorValue, { variant(data) })
}

@Composable
fun WheelTextItem(
    items: List<String>,
    style: TextStyle,
    index: Int,
    colorValue: Color
) {
    val s = items[index]
    Text(text = s, color = colorValue, maxLines = 1, style = style)
}
