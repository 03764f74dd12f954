/*
 * Builds the app usage screen body as a lambda over scaffold padding: a top spacer, a tab row
 * whose selection lives in selectedTab, an optional permission card, and then the body of the
 * chosen tab. All state is passed in, so the caller owns the view models and the tab index.
 * Changing selectedTab recomposes both the tab row and the body, which switches the shown content.
 */
package app.usage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.common.AuthCard
import com.telnerix.call.ext.launchAsFn
import app.compat.ActionHandler
import app.launch.PermissionFlowLambda

/**
 * Returns the screen body, with a tab row and one content area per tab. The tab row shows 4 tabs,
 * and the when below covers indexes 0 to 3. Any other index renders no content.
 */
fun AppUsageScreenContent(
    dailyViewModel: DailyStatsViewModel,
    hasPermissionState: State<Boolean>,
    navController: NavHostController,
    weekViewModel: WeekUsageViewModel,
    monthViewModel: MonthUsageViewModel,
    yearViewModel: YearUsageViewModel,
    selectedTab: MutableIntState,
    needsPermissionState: State<Boolean>
): @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Spacer(modifier = Modifier.padding(top = 25.dp))
                TabRow(
                    selectedTabIndex = selectedTab.intValue,
                    containerColor = Color.Transparent,
                    tabs = AppUsageTabs(selectedTab, 4) as @Composable () -> Unit
                )
                if (!needsPermissionState.value) {
                    // The cast requires the screen to be hosted in MainActivity; any other context
                    // throws ClassCastException here.
                    val context = LocalContext.current as MainActivity
                    // Shown only while needsPermissionState is false. Its click handler launches
                    // PermissionFlowLambda for the current activity inside the daily view model's
                    // coroutine scope.
                    AuthCard(
                        title = "应用使用情况权限",
                        desc = "请授予应用使用情况权限，以展示应用使用情况",
                        onAuthClick = dailyViewModel.viewModelScope.launchAsFn { -> PermissionFlowLambda(context, 3)() }
                    )
                }
                when (selectedTab.intValue) {
                    0 -> {
                        // The daily tab is the only one with item clicks: a clicked item goes
                        // through AppUsageNavigator case 0 to its detail route, and the expanded
                        // flag follows hasPermissionState.
                        DailyStatsContent(
                            onShowMore = remember(dailyViewModel, hasPermissionState) {
                                // Keyed on the view model and permission state, so the handler is
                                // rebuilt only when either changes; show more sets the view
                                // model's hasPermission flag to true.
                                ActionHandler { dailyViewModel.hasPermission.value = true }
                            },
                            onItemClick = remember(navController) {
                                { AppUsageNavigator(navController, 0)(it) }
                            },
                            viewModel = dailyViewModel,
                            expanded = hasPermissionState.value
                        )
                    }
                    // The weekly, monthly and yearly tabs take only their view model.
                    1 -> WeeklyStatsContent(weekViewModel)
                    2 -> MonthlyStatsContent(monthViewModel)
                    3 -> YearlyStatsContent(yearViewModel)
                }
            }
        )
}
