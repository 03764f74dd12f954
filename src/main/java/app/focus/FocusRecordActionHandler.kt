package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.telnerix.call.data.FocusItem
import com.telnerix.call.ui.focus.FocusRecordViewModel
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import com.telnerix.call.utils.reorder.ReorderHapticFeedbackType

/**
 * Handles focus record actions; [action] selects what is done with [target].
 */
class FocusRecordActionHandler(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The meaning of target and value depends on action; a mismatched type throws
        // ClassCastException.
        when (action) {
            // select the item
            0 -> {
                val item = value as FocusItem
                (target as MutableState<FocusItem>).value = item
            }
            // delete the item, locally and then over the network
            1 -> {
                val item = value as FocusItem
                val viewModel = target as FocusRecordViewModel
                // The deletion is tied to the viewModel's lifecycle and runs in the background, so
                // this returns before it finishes.
                viewModel.removeFocusItems(listOf(item))
            }
            // drag started
            else -> {
                // The cast only checks that value is an Offset; the position is not used.
                value as Offset
                (target as ReorderHapticFeedback).performHapticFeedback(ReorderHapticFeedbackType.START)
            }
        }
    }
}
