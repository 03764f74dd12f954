/*
 * The UI selection is set first, then the choice is handed to the view model to save. kind is
 * never read.
 */
package app.compat

import androidx.compose.runtime.MutableState
import com.telnerix.call.ui.focus.FocusViewModel

/** Click on a background-music tile: marks it selected and saves it as the focus sound. */
class SelectMusicCallback(
    private val index: Int,
    private val kind: Int,
    private val viewModel: FocusViewModel,
    private val selectedIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        // The tile is marked selected at once, before the view model's save is made.
        selectedIndex.value = index
        viewModel.saveSelectedBackgroundMusic(index)
    }
}
