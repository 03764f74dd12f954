package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.telnerix.call.model.UserCommission
import invite.NoopAction
import invite.UserCommissionItem
import unnamed.MainScreen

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
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1946140622, changed, -1,
                        "com.telnerix.call.Nav.<anonymous>.<anonymous>.<anonymous> (Screen.kt:78)",
                    )
                }
                MainScreen(commissions, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // dirty flags for the item scope and the item index
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skips only when dirty masked with 0x93 equals 146, that is bit 1 clear and bits
                // 2, 16 and 128 set.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802480018, dirty, -1,
                            "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                        )
                    }
                    // The index must be within commissions; a shorter list throws
                    // IndexOutOfBoundsException.
                    val commission = commissions[index]
                    composer.startReplaceGroup(7613791)
                    composer.startReplaceGroup(2078459906)
                    var remembered = composer.rememberedValue()
                    // The action never changes, so it is remembered once with no key.
                    if (remembered === Composer.Empty) {
                        remembered = NoopAction
                        composer.updateRememberedValue(remembered)
                    }
                    val onAction = remembered as () -> Unit
                    composer.endReplaceGroup()
                    UserCommissionItem(commission, onAction, false, composer, 432, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
