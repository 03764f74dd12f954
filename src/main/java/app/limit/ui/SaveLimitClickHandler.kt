/*
 * Handles the save click for a limit configuration by checking that at least one app and at least
 * one time range were chosen, and showing an error dialog if either list is empty. Otherwise it
 * hands the current states to CreateGroupLambda inside a coroutine.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SaveLimitClickHandler(
    private val scope: CoroutineScope,
    private val appListState: androidx.compose.runtime.State<List<Any?>>,
    private val showDialog: MutableState<Boolean>,
    private val navController: NavController,
    private val viewModel: AppLimitConfigViewModel,
    private val errorMessage: MutableState<String?>,
    private val deviceName: String,
    private val limitState: androidx.compose.runtime.State<Any?>,
    private val timeRangesState: androidx.compose.runtime.State<List<Any?>>
) : Function0<Unit> {
    override fun invoke() {
        // The app list is checked first, so when both lists are empty, only the app message is
        // shown.
        if (appListState.value.isEmpty()) {
            errorMessage.value = "请添加至少一个需要限制的APP"
            showDialog.value = true
        } else if (timeRangesState.value.isEmpty()) {
            errorMessage.value = "请添加至少一个可用时段"
            showDialog.value = true
        } else {
            // Each click that passes both checks builds and invokes a new CreateGroupLambda in
            // scope, which also receives the dialog and error states.
            scope.launch {
                CreateGroupLambda(
                    viewModel = viewModel,
                    deviceName = deviceName,
                    navController = navController,
                    errorMessage = errorMessage,
                    showDialog = showDialog,
                    appListState = appListState,
                    limitState = limitState,
                    timeRangesState = timeRangesState
                )()
            }
        }
    }
}
