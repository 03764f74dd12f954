/*
 * Callback that launches the whitelist save on the view model's scope on the IO dispatcher and
 * returns without waiting.
 */
package app.limit.ui

import androidx.lifecycle.viewModelScope

import com.telnerix.call.ui.limit.WhiteListAppViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the selected whitelist apps in the background, then calls [onComplete].
 */
class WhiteListRefreshAction(
    private val model: WhiteListAppViewModel,
    private val onComplete: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch(Dispatchers.IO) {
            WhiteListSyncLambda(viewModel = model, kind = 1).run()
        }
        // Runs right after the launch, so onComplete can fire before the settings are written.
        onComplete()
    }
}
