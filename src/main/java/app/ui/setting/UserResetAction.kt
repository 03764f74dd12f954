/*
 * A no-argument click handler: each call first hides the dialog by writing false to the shared
 * state, then for kinds 1 and 2 starts a sync in the view model's scope.
 */
package app.ui.setting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.profile.SyncUserCoroutine
import com.telnerix.call.ui.user.UserViewModel
import kotlinx.coroutines.launch

/**
 * The buttons of the data dialog shown after login: every kind closes the dialog; kind 1 pulls the
 * cloud data into the app, kind 2 uploads the local data.
 */
class UserResetAction(
    private val viewModel: UserViewModel,
    private val dialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * dialog is typed MutableState<*> but written as Boolean, so callers must pass a Boolean
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialog as MutableState<Boolean>).value = false
        // Any other kind, such as 0, only closes the dialog; the syncs run in viewModelScope, so
        // they outlive the dialog and stop when the view model is cleared.
        when (kind) {
            1 -> viewModel.viewModelScope.launch { SyncUserCoroutine(viewModel, 3).invokeSuspend() }
            2 -> viewModel.viewModelScope.launch { SyncUserCoroutine(viewModel, 1).invokeSuspend() }
        }
    }
}
