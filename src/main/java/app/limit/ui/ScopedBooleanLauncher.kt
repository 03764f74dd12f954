/*
 * Turns a Boolean into a coroutine launched in the held scope. The mode chooses which
 * StateFlagSuspendLambda code goes with the flag.
 */
package app.limit.ui

import app.focus.StateFlagSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScopedBooleanLauncher(private val scope: CoroutineScope, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // mode picks the variant handed to the launched coroutine
        when (mode) {
            // Mode 0 maps to 1 and mode 1 maps to 2. Any other mode maps to 3.
            0 -> scope.launch(block = StateFlagSuspendLambda(enabled, null, 1))
            1 -> scope.launch(block = StateFlagSuspendLambda(enabled, null, 2))
            else -> scope.launch(block = StateFlagSuspendLambda(enabled, null, 3))
        }
    }
}
