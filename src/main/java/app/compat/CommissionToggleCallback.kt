/*
 * Keeps at most one commission open in the shared state: a tap opens this commission, replacing
 * any other, and a second tap closes it. kind is never read.
 */
package app.compat

import androidx.compose.runtime.MutableState
import com.telnerix.call.model.UserCommission

/** Click on a commission row: opens that level's sub-users, or closes them when it is already open. */
class CommissionToggleCallback(
    private val kind: Int,
    private val commission: UserCommission,
    private val opened: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = opened as MutableState<UserCommission?>
        // The comparison uses equals, so an equal but distinct UserCommission also counts as
        // already open.
        state.value = if (state.value == commission) null else commission
    }
}
