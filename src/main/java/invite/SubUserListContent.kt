/*
 * A Function2 that renders the sub-user list of one commission when it is called with a Composer;
 * the second argument is not read. Each row reuses UserCommissionItem with a no-op click and false
 * as its third argument, and the shared EmptyInviteListItem block fills an empty list.
 */
package invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable
import com.telnerix.call.model.UserCommission

/**
 * Dialog body that lists the commission's sub-users in a LazyColumn fixed at 300 dp tall, with 8 dp
 * between items.
 */
class SubUserListContent(@JvmField val commission: UserCommission) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as Composer).runComposable {
            // The fixed height bounds the list, so it scrolls inside 300 dp instead of growing
            // with its items.
            LazyColumn(Modifier.height(300.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One row per sub-user, keyed by position.
                items(commission.subUsers) { UserCommissionItem(it, NoopAction.INSTANCE as () -> Unit, false) }
                // The empty-state item is added only when there are no sub-users.
                if (commission.subUsers.isEmpty()) {
                    // The empty-state block is called by hand with this LazyItemScope, the current
                    // composer, and a changed value of 0.
                    item { EmptyInviteListItem(this, currentComposer, 0) }
                }
            }
        }
        // Returns Unit, because Function2 needs a value.
        return Unit
    }
}
