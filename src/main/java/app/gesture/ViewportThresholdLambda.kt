/*
 * Computes lazy-list measures on demand: index 0 returns 5% of the viewport's size along the
 * list's main axis, and any other index returns the list orientation.
 */
package app.gesture

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState

class ViewportThresholdLambda(
    private val listState: LazyListState,
    private val switchIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (switchIndex) {
            0 -> {
                // A vertical list with a viewport height of 2000 px yields 100.0, while horizontal
                // lists use the width instead.
                val layout = listState.layoutInfo
                val size = when (layout.orientation) {
                    Orientation.Vertical -> layout.viewportSize.height
                    Orientation.Horizontal -> layout.viewportSize.width
                }
                size * 0.05f
            }
            else -> listState.layoutInfo.orientation
        }
    }
}
