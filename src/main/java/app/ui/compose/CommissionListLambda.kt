package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.telnerix.call.model.UserCommission
import invite.NoopAction
import invite.UserCommissionItem
import unnamed.MainScreen
import app.launch.ScaffoldExtConfig

/**
 * Composable content showing a list of commissions: the route content for kind 0, a lazy list item otherwise.
 */
class CommissionListLambda(
    @JvmField val commissions: List<UserCommission>,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any kind other than 0 is treated as a lazy list item.
        when (kind) {
            0 -> {
                // Unused, but the casts reject arguments of the wrong type.
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                // For the route content, the captured list holds the home pages.
                (p3 as Composer).runComposable { MainScreen(commissions as List<ScaffoldExtConfig>) }
            }

            else -> {
                p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                // The index must be within commissions; a shorter list throws
                // IndexOutOfBoundsException.
                val commission = commissions[index]
                (p3 as Composer).runComposable { UserCommissionItem(commission, NoopAction.INSTANCE as () -> Unit, false) }
            }
        }
        return Unit
    }
}
