/*
 * Shows the user's limit groups, read from the view model's appUsageState, as a loading spinner,
 * an empty-state hint or a lazy list of cards. Each card toggles through the view model. Tapping a
 * card navigates to that group's config route. Deletion hands the group to ConfirmDeleteGroup
 * together with both view models, in a block built from mainVm's viewModelScope with launchAsFn.
 * An add control sits above the list in the same Box, wrapped by AdUnlockSwitch. The screen needs
 * LocalNavController provided and a MainActivity as its context.
 */
package app.limit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.core2.LocalNavController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.AdUnlockSwitch
import com.telnerix.call.ui.limit.LimitAppViewModel
import com.telnerix.call.ext.launchAsFn

@Composable
fun LimitAppScreen(viewModel: LimitAppViewModel) {
    val appUsageState = viewModel.appUsageState.collectAsState()
    val navController = LocalNavController.current
    // This cast throws ClassCastException if the screen is hosted by any context other than
    // MainActivity.
    val mainActivity = LocalContext.current as MainActivity

    val mainVm = mainActivity.mainViewModel

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branch order matters: isLoading is checked first, so an empty group list shows
            // the spinner during a load rather than the empty hint.
            when {
                appUsageState.value.isLoading -> {
                    CircularProgressIndicator()
                }

                appUsageState.value.limitGroups.isEmpty() -> {
                    EmptyLimitScreen()
                }

                else -> {
                    LimitGroupList(
                        limitGroups = appUsageState.value.limitGroups,
                        onToggle = viewModel::toggleLimitGroupSwitch,
                        onDeleteGroup = mainVm.viewModelScope.launchAsFn { group ->
                            ConfirmDeleteGroup(mainVm, viewModel, group as LimitGroupUiModel)
                        },
                        onEditGroup = { group: LimitGroupUiModel ->
                            navController.navigate("limit_app_config/${group.id}")
                        }
                    )
                }
            }
        }

        // The unlock key and the dialog texts configure the gate for adding past three groups.
        // checked is passed as a literal false. The slot forwards all five switch values to
        // DefaultLambda together with this Box scope, which allows the add button to be placed
        // inside the box.
        AdUnlockSwitch(
            unlockKey = "unlock_limit_app_group_more_than_3",
            checked = false,
            confirmTitle = "解锁更多限制组",
            confirmMessage = "限制组超过3组后，继续新增需要观看一次激励视频。是否继续？",
            onCheckedChangeUnlocked = LimitAppNavigateLambda(navController),
        ) { checked, enabled, unlocked, loading, onCheckedChange ->
            // 右下角添加按钮
            DefaultLambda(this@Box, navController, appUsageState)(checked, enabled, unlocked, loading, onCheckedChange)
        }
    }
}

@Composable
fun LimitGroupList(
    limitGroups: List<LimitGroupUiModel>,
    onToggle: (LimitGroupUiModel, Boolean) -> Unit,
    onDeleteGroup: (LimitGroupUiModel) -> Unit,
    onEditGroup: (LimitGroupUiModel) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each item gets callbacks already bound to its group, so LimitGroupItem's lambdas need no
        // group argument.
        items(limitGroups) { group ->
            LimitGroupItem(
                group = group,
                onToggle = { onToggle(group, it) },
                onDeleteGroup = { onDeleteGroup(group) },
                onEditGroup = { onEditGroup(group) }
            )
        }
    }
}

@Composable
fun EmptyLimitScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This hint is shown only when loading has finished and limitGroups is empty.
        Text(
            text = "点击右下角+按钮添加应用",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp
        )
    }
}

@Composable
fun LimitGroupItem(
    group: LimitGroupUiModel,
    onToggle: (Boolean) -> Unit,
    onDeleteGroup: () -> Unit,
    onEditGroup: () -> Unit
) {
    // The whole card is clickable and opens the editor; its inner content, including the toggle
    // and delete actions, is built by LimitGroupItemContent and invoked within the card.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onEditGroup),
        shape = RoundedCornerShape(8.dp)
    ) {
        with(LimitGroupItemContent(group, onToggle, onDeleteGroup)) { invoke() }
    }
}
