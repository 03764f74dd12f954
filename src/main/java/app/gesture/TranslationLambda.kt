/*
 * Applies a drag offset to a graphics layer: indices 0 and 1 set Y or X from draggingItemOffset(),
 * while 2 and any other index set Y or X from offsetState.
 */
package app.gesture

import androidx.compose.ui.graphics.GraphicsLayerScope

class TranslationLambda(
    private val owner: LazyDragHost,
    private val switchIndex: Int
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        when (switchIndex) {
            0 -> scope.translationY = owner.draggingItemOffset().y
            1 -> scope.translationX = owner.draggingItemOffset().x
            2 -> scope.translationY = owner.offsetState.value.y
            else -> scope.translationX = owner.offsetState.value.x
        }
    }
}
