/*
 * A single Function2 class that renders one of six fixed invite UI pieces, chosen by kind, when it
 * is called with a Composer. runComposable runs the chosen content against that Composer. Kinds 2
 * and 5 build fixed UserCommission trees before rendering, and the companion holds the six shared
 * instances.
 */
package invite

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.ui.compose.runComposable
import com.telnerix.call.model.UserCommission

/**
 * There are six fixed instances, one per kind, and invoke switches on kind. Each is wrapped
 * elsewhere under the same key its trace call uses: kind 0 in InviteCodeComposables, and kinds 1
 * to 5 in InviteScreenComposables.
 */
class InviteComposableLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer, or the cast throws; p2 is never read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as Composer).runComposable {
            // Any kind outside 0 to 4 falls to the else branch, negative values included.
            when (kind) {
                // Fixed label with default styling. Only the text is supplied.
                0 -> Text("请输入邀请码")
                1 -> Text("邀请好友")
                2 -> {
                    // Fixed data is one parent entry with two child entries, so the dialog has
                    // more than one row to show.
                    val commission = UserCommission("1", "张三", "", 156.8, 1, listOf(
                        UserCommission("11", "李四", "", 45.2, 2),
                        UserCommission("12", "王五", "", 32.1, 2)
                    ))
                    // Remembered with no keys, so the same no-op dismiss callback is reused on
                    // every recomposition.
                    val onDismiss = remember { NoopAction.INSTANCE }
                    SubUserDialog(commission, onDismiss as () -> Unit)
                }
                // rememberNavController keeps one controller across recompositions.
                3 -> InviteScreen(rememberNavController())
                // The info card takes no data arguments, so nothing is built for it.
                4 -> InviteInfoCard()
                // Handles kind 5 and any value above it.
                else -> {
                    // Same parent as in kind 2, but with a single child entry, so exactly one item
                    // is shown.
                    val commission = UserCommission("1", "张三", "", 156.8, 1, listOf(UserCommission("11", "李四", "", 45.2, 2)))
                    val onClick = remember { NoopAction.INSTANCE }
                    // The third argument is passed as false explicitly rather than left to its
                    // default.
                    UserCommissionItem(commission, onClick as () -> Unit, false)
                }
            }
        }
        // Returns Unit for every kind, because the Function2 return type needs a value.
        return Unit
    }

    /**
     * Each instance is created once, when the companion loads, so callers share them rather than
     * building new ones.
     */
    companion object {
        /**
         * Kind 0 renders only the input's label text, not the whole input card.
         */
        @JvmField val inviteCodeInputPreview = InviteComposableLambda(0)
        @JvmField val inviteTitlePreview = InviteComposableLambda(1)
        @JvmField val commissionListPreview = InviteComposableLambda(2)
        /**
         * Kind 3 renders the full InviteScreen with a remembered NavController of its own.
         */
        @JvmField val navControllerPreview = InviteComposableLambda(3)
        /**
         * Kind 4 renders InviteInfoCard.
         */
        @JvmField val navHostPreview = InviteComposableLambda(4)
        /**
         * Kind 5 renders one commission row whose parent has a single child.
         */
        @JvmField val singleCommissionPreview = InviteComposableLambda(5)
    }
}
