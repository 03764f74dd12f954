/*
 * Builds a limit group from the current screen state and saves it. The group name has at most 10
 * characters and comes from the trimmed search query or, if that is empty, from the first entry of
 * viewModel.mutableGroups. A name that is still blank is reported through nameState and
 * errorState, and the method returns before saving. Otherwise it saves on the IO dispatcher and
 * pops the back stack without waiting for the save.
 */
package app.limit.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import appinfo.AppNameResolver
import com.telnerix.call.data.TimeRange
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateGroupLambda(
    private val viewModel: AppLimitConfigViewModel,
    private val groupId: String,
    private val navController: NavController,
    private val nameState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val packageNamesState: State<List<String>>,
    private val durationState: State<Int>,
    private val timeRangesState: State<List<TimeRange>>,
) {

    operator fun invoke() {
        val nameState2 = viewModel.mutableSearchQuery.value.trim()
        // Longer names are cut, so a 14-character query keeps only its first 10 characters.
        var name: String = if (nameState2.length > 10) nameState2.take(10) else nameState2
        if (name.isEmpty()) {
            // Fall back to the first selected app: its resolved label, or the raw entry if no label is found
            val id = viewModel.mutableGroups.value.firstOrNull()
            if (id != null) {
                // A lookup that throws counts the same as a missing label, so the raw id is used
                // instead.
                val resolved = runCatching { AppNameResolver.getAppName(id) }.getOrNull()?.trim() ?: ""
                name = if (resolved.isNotEmpty()) resolved else id
                if (name.length > 10) name = name.take(10)
            }
        }

        if (name.isBlank()) {
            nameState.value = "无法生成组合名称，请检查已选应用"
            errorState.value = true
            return
        }

        val appPackageNames = packageNamesState.value
        // Converts minutes to milliseconds, so 30 gives 1,800,000.
        val durationMillis = durationState.value * 60 * 1000L
        val timeRanges = timeRangesState.value
        val groupName = name
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            saveLimitGroup(groupId, appPackageNames, durationMillis, timeRanges, groupName, viewModel)
        }

        navController.popBackStack()
    }
}
