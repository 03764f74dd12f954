/*
 * Collects the excludeFromRecents flag and hands each emitted value to every task of the app: true
 * hides the tasks from the recents screen, false shows them again.
 */
package app.launch

import com.telnerix.call.APP
import com.telnerix.call.ext.setAppTasksExcludeFromRecents
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the "后台隐藏" setting (excludeFromRecents) to every task of the app each time it changes.
 */
object RecentsVisibilityCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        setAppTasksExcludeFromRecents(APP.defaultApp, value)
    }
}
