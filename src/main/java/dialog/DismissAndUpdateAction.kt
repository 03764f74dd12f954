/*
 * A reusable () -> Unit click handler. The action runs first, so it still sees the dialog open,
 * and the flag is set to false afterwards.
 */
package dialog

import androidx.compose.runtime.MutableState

/** A dialog's confirm click: runs the action, then closes the dialog by clearing its flag. */
class DismissAndUpdateAction(
    private val action: () -> Unit,
    private val showDialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        action()
        (showDialog as MutableState<Boolean>).value = false
    }
}
