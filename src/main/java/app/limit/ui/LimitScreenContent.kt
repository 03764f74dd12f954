/*
 * Renders the limit screen's body inside the given padding as one of two layouts: a tabbed pager
 * of limit pages, or a permission-request screen. The pager appears only when both the flag later
 * passed as usageStatGranted and the one passed as overlayGranted are true. selectedTabState is
 * shared by the tab row, the pager and two effects. Each effect gets pagerState and
 * selectedTabState and restarts whenever the current page or the selected tab changes. Callbacks
 * for clicks launch coroutines in a view model's scope through launchAsFn.
 */
package app.limit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import unnamed.ComposeLambda
import unnamed.NavCallback
import unnamed.ViewCoroutineLambda
import app.launch.PermissionFlowLambda
import app.lambdas.PageListProvider
import app.store.AppSettings
import app.usage.UiStateCoroutine
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.limit.LimitAppViewModel
import com.telnerix.call.ext.launchAsFn
import kotlinx.coroutines.CoroutineScope

internal class LimitScreenContent(
    private val limitViewModel: LimitAppViewModel,
    private val activity: MainActivity,
    private val mainViewModel: MainViewModel,
    private val isLimitedState: State<Boolean>,
    private val isGuideVisible: State<Boolean>,
    private val isLoadingState: State<Boolean>,
    private val isEnabledState: State<Boolean>,
    private val pageStateHolder: State<AppSettings>,
    private val pageList: List<String>,
    private val selectedTabState: MutableState<Int>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Read once so that the branch test and the usageStatGranted argument below see the same
        // value within one composition.
        val isGuideVisibleValue = isGuideVisible.value
        if (isGuideVisibleValue && isLoadingState.value) {
            // Used only as the pager's initial page. After the pager state exists, later changes
            // to limitPageIndex do not move the pager.
            val pageIndex = pageStateHolder.value.limitPageIndex
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    ,
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(top = 25.dp))
                // Remembered without keys, so the provider is built once from the first pageList
                // and keeps that list for the life of this composition.
                val pageListProvider = remember {
                    PageListProvider(pageList, 3)
                }
                val pagerState = rememberPagerState(
                    initialPage = pageIndex,
                    pageCount = pageListProvider
                )
                // Keyed on pagerState, so the same block object is reused while the pager state
                // lives, and the effect below restarts only on its own key.
                val pagerEffect: suspend CoroutineScope.() -> Unit =
                    remember(pagerState) { UiStateCoroutine(pagerState, selectedTabState, null, 6) }
                // Each new current page cancels the running block and starts it again. For
                // example, a swipe from page 0 to 1 restarts it once.
                LaunchedEffect(key1 = pagerState.currentPage, block = pagerEffect)
                val tabEffect: suspend CoroutineScope.() -> Unit =
                    remember(pagerState) { ViewCoroutineLambda(pagerState, selectedTabState, null) }
                // Restarts on every change to the selected tab value, including changes written by
                // the page effect above.
                LaunchedEffect(
                    key1 = selectedTabState.value,
                    block = tabEffect
                )
                // Reads selectedTabState directly, so the indicator recomposes as soon as either
                // effect or a tab tap changes it.
                TabRow(
                    selectedTabIndex = selectedTabState.value,
                    containerColor = Color.Transparent
                ) {
                    (ComposeLambda(8, pageList, selectedTabState) as @Composable () -> Unit)()
                }
                // The tips row is composed only while showTips is set. Turning it off removes the
                // whole row.
                if (pageStateHolder.value.showTips) {
                    // Tinted background at 10% red opacity behind the tip text and icons.
                    Row(
                        modifier = Modifier
                            .background(Color.Red.copy(alpha = 0.1f))
                            .padding(4.dp),
                        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Clicking the text runs a NavCallback built with code 17. The info icon
                        // next to it uses code 18.
                        Text(
                            "使用指南",
                            modifier = Modifier.clickable(onClick = remember(navController) { NavCallback(navController, 17) }),
                            color = Color.Unspecified,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        val navOnClick = remember(navController) { NavCallback(navController, 18) }
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = "使用教程",
                            modifier = Modifier
                                .clickable(onClick = navOnClick)
                                .size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // Weighted spacer takes the free width, pushing the close icon to the
                        // row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            imageVector = Icons.Outlined.Close,
                            contentDescription = "关闭",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable(
                                    onClick = mainViewModel.viewModelScope.launchAsFn(
                                        block = remember(mainViewModel, pageStateHolder) {
                                            // Remembered on both inputs, so the same action
                                            // instance is reused until the view model or the
                                            // settings state changes.
                                            AccessibilityGuideAction(mainViewModel, pageStateHolder, 1)
                                        }
                                    )
                                ),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                // Weight fills the column height left below the tabs and tips. One extra page on
                // each side of the visible page stays composed.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    beyondViewportPageCount = 1,
                    pageContent = { page -> LimitPagerPage(limitViewModel, page) }
                )
            }
            // Early return keeps the permission screen out of this composition while the pager is
            // shown.
            return
        }
        // The usage-access request launches in the limit view model's scope. The other three requests
        // use the main view model's scope.
        val usageFlow = remember(activity) { PermissionFlowLambda(activity, 5) }
        val onRequestUsageClick = limitViewModel.viewModelScope.launchAsFn { -> usageFlow() }
        val overlayFlow = remember(activity) { PermissionFlowLambda(activity, 6) }
        val onRequestOverlayClick = mainViewModel.viewModelScope.launchAsFn { -> overlayFlow() }
        val notificationFlow = remember(activity) { PermissionFlowLambda(activity, 7) }
        val onRequestNotificationClick = mainViewModel.viewModelScope.launchAsFn { -> notificationFlow() }
        val onOpenAccessibilityClick = mainViewModel.viewModelScope.launchAsFn(
            block = remember(mainViewModel, isLimitedState) { AccessibilityGuideAction(mainViewModel, isLimitedState, 0) }
        )
        // Reached only when at least one of the two grant flags tested above is false. The screen
        // gets all four flags so it can show which are still missing.
        PermissionRequiredScreen(
            usageStatGranted = isGuideVisibleValue,
            a11yGranted = isLimitedState.value,
            notificationGranted = isEnabledState.value,
            overlayGranted = isLoadingState.value,
            onRequestUsageStat = onRequestUsageClick,
            onRequestNotification = onRequestNotificationClick,
            onCanDrawOverlays = onRequestOverlayClick,
            onRequestA11y = onOpenAccessibilityClick
        )
    }
}
