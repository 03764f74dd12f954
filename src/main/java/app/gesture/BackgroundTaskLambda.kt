/*
 * Reacts to each session value in the collected flow for as long as that flow emits. The scope
 * argument is never used.
 */
package app.gesture

import androidx.compose.runtime.MutableState
import app.profile.SyncError
import com.telnerix.call.ui.user.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Watches the cloud sync of the signed-in user: when it fails, the Settings data dialog opens with
 * the error, so the user can upload the local data or pull the cloud data again.
 */
class BackgroundTaskLambda(
    private val appViewModel: UserViewModel,
    private val databaseDownloadDialog: MutableState<Boolean>,
    private val dialogMessage: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Values that are not SyncError are ignored, and nothing here closes the dialog again.
        appViewModel.session.collect { route ->
            if (route is SyncError) {
                // The message is set before the dialog flag, so the dialog already has its text
                // when it opens.
                dialogMessage.value = route.message
                databaseDownloadDialog.value = true
            }
        }
    }
}
