/*
 * Draws the floating action button in the bottom-end corner of an enclosing Box, using the
 * BoxScope held by the class. The number of limit groups and the caller's buttonEnabled flag
 * decide whether saving is allowed. That result sets the button's opacity and is passed, with the
 * other flags and the navigation controller, into an OpenLimitConfigAction click handler.
 */
package app.limit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class DefaultLambda(
    private val boxScope: BoxScope,
    private val navController: NavHostController,
    private val uiState: State<LimitAppState>,
) {
    @Composable
    operator fun invoke(
        isSwitchEnabled: Boolean,
        buttonEnabled: Boolean,
        searchQueryEmpty: Boolean,
        isLoading: Boolean,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // Example: four groups make needsConfirmation true, so canSave equals buttonEnabled; with
        // three or fewer groups canSave is always true.
        val needsConfirmation = uiState.value.limitGroups.size > 3
        val canSave = !needsConfirmation || buttonEnabled
        // Dimmed while more than three groups exist and the button is not enabled
        val modifier =
            with(boxScope) {
                // align exists only inside BoxScope, which is why the modifier is built within
                // with(boxScope).
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(16.dp)
                    .alpha(if (canSave) 1f else 0.6f)
            }

        FloatingActionButton(
            onClick =
                remember(canSave, needsConfirmation, searchQueryEmpty, onCheckedChange, navController) {
                    // The remember keys cover every constructor argument, so the handler is
                    // rebuilt whenever any of them changes.
                    OpenLimitConfigAction(
                        canSave,
                        needsConfirmation,
                        searchQueryEmpty,
                        onCheckedChange,
                        navController,
                    )
                },
            modifier = modifier,
            content = LoadingOrAddIcon(isLoading) as @Composable () -> Unit,
        )
    }
}
