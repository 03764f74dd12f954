/*
 * Starts the management service only when the given state reads true, otherwise does nothing.
 */
package app.ui.setting

import androidx.compose.runtime.State
import com.telnerix.call.service.ManageService

suspend fun ManageServiceStarter(serviceState: State<Boolean>) {
    if (serviceState.value) {
        ManageService.start()
    }
}
