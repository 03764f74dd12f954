/*
 * Builds the data dialog's button row: the first button only closes the dialog through
 * UserResetAction kind 0, the second closes it and starts pulling cloud data with kind 1, each
 * labelled by a shared SettingsComposables text.
 */
package app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.runComposable
import com.telnerix.call.ui.user.UserViewModel

/**
 * Row holding two text buttons separated by an 8 dp spacer. Both buttons act on viewModel and
 * state through UserResetAction, with variants 0 and 1.
 */
class SettingsRowContent(
    private val viewModel: UserViewModel,
    private val state: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // Row places the buttons left to right in call order, close first and pull second.
        Row {
            // The callbacks are rebuilt only when the view-model instance changes.
            TextButton(remember(viewModel) { UserResetAction(viewModel, state, 0) }, content = SettingsComposables.cancelButtonContent)
            Spacer(Modifier.width(8.dp))
            TextButton(remember(viewModel) { UserResetAction(viewModel, state, 1) }, content = SettingsComposables.spacerContent)
        }
    }
}
