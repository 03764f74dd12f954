package app.compat

import app.limit.ui.AppInfo
import com.telnerix.call.model.MemberPlanBean
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import com.telnerix.call.ui.member.MembershipViewModel
import kotlinx.coroutines.flow.update

/**
 * Click handler of a list item; [kind] selects the action: 2 passes the item to a callback,
 * 4 and 5 toggle an app in the selection of the add-app or white-list screen, 6 selects a plan.
 */
class SelectionLambda(private val kind: Int, private val target: Any?, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (target as (Any?) -> Any?)(item)
            4 -> (target as AddAppViewModel).mutableUiState.update { it.copy(selectedApps = toggle(it.selectedApps)) }
            5 -> (target as WhiteListAppViewModel).mutableUiState.update { it.copy(selectedApps = toggle(it.selectedApps)) }
            6 -> (target as MembershipViewModel).selectPlan(item as MemberPlanBean)
        }
    }

    private fun toggle(selected: List<AppInfo>): List<AppInfo> {
        val app = item as AppInfo
        return if (selected.any { it.packageName == app.packageName }) {
            selected.filter { it.packageName != app.packageName }
        } else {
            selected + app
        }
    }
}
