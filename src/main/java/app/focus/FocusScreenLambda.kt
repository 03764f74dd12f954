/*
 * Connects the focus screen's Compose callbacks to one FocusViewModel and one editing flag through
 * a single callable class that picks its behaviour by caseId. Case 0 builds a disposable-effect
 * result, case 1 fills a lazy grid from model.musicList, and any other case saves submitted text
 * and closes editing.
 */
package app.focus

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.musiclist.MusicItemContent
import com.telnerix.call.ui.focus.`BackgroundMusicScreenKt$BackgroundMusicScreen$lambda$5$lambda$4$$inlined$onDispose$1`
import com.telnerix.call.ui.focus.FocusViewModel

class FocusScreenLambda(
    val model: FocusViewModel,
    val editingState: MutableState<Boolean>,
    private val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Each caseId expects a different argument type, and a mismatched value makes the cast throw
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            val it = value as DisposableEffectScope
            `BackgroundMusicScreenKt$BackgroundMusicScreen$lambda$5$lambda$4$$inlined$onDispose$1`(model, editingState)
        }

        1 -> {
            val it = value as LazyGridScope
            // The count is read once from model.musicList.size, so an empty list adds no cells;
            // every cell renders MusicItemContent kind 2 with the same model and editingState.
            it.items(
                model.musicList.size,
                itemContent = composableLambdaInstance(
                    469141772,
                    true,
                    MusicItemContent(2, model, editingState),
                ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
            Unit
        }

        else -> {
            val it = value as String
            model.pendingText = it
            // Saving pendingText before clearing editingState lets the closed editor see the new
            // text.
            editingState.value = false
            Unit
        }
    }
}
