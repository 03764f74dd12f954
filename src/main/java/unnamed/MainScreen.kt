/*
 * Builds the main screen from the settings state. It picks the visible pages in the user's order
 * and restores the saved page. Each page is shown in a horizontal pager with its own top bar and
 * action button, above a bottom navigation bar. Swiping is turned off, so the pager never changes
 * page by drag.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.launch.ScaffoldExtConfig
import app.store.SettingsStore

/**
 * 主屏幕 Composable
 * 包含底部导航栏和可滑动的页面内容
 *
 * @param allPages 所有可用的页面列表
 */
@Composable
fun MainScreen(allPages: List<ScaffoldExtConfig>) {
    // collectAsState recomposes this screen whenever the stored settings change, so the page list
    // and start index follow them.
    val settings by SettingsStore.stateFlow.collectAsState()

    // 根据用户设置筛选可见的页面
    val navBarConfig = settings.navBarConfig
    // Order entries are indices into allPages and are paired with visibility flags; zip stops at
    // the shorter list and out-of-range indices are dropped. For example, order [2,0,1] with flags
    // [true,false,true] gives pages 2 then 1. If nothing is left, the first page is shown, or none
    // when allPages is empty.
    val visiblePages = navBarConfig.pageOrderList.zip(navBarConfig.pageVisibleList)
        .filter { it.second }
        .mapNotNull { (index, _) -> if (index < allPages.size) allPages[index] else null }
        .ifEmpty { listOfNotNull(allPages.firstOrNull()) }

    // 恢复上次页面索引（越界时默认第一页）
    val startIndex = settings.pageIndex.takeIf { it < visiblePages.size } ?: 0
    // A saved index at or beyond the visible count, such as 3 with two pages, falls back to 0. The
    // pageCount lambda lets the pager follow a changed page list.
    val pagerState = rememberPagerState(startIndex, pageCount = { visiblePages.size })
    // This scope is handed to the navigation bar content so it can launch suspend calls from
    // clicks.
    val scope = rememberCoroutineScope()

    // The pager takes weight 1, so the navigation bar keeps its own height at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 可滑动的页面内容区域（仅通过底部导航切换）
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            beyondViewportPageCount = 2,
            userScrollEnabled = false,
        ) { index ->
            // 将 TopAppBar 和 FloatingActionButton 传入 Scaffold
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = visiblePages[index].topBar ?: {},
                floatingActionButton = visiblePages[index].floatingActionButton ?: {},
                content = BottomNavContent(visiblePages, index) as @Composable (PaddingValues) -> Unit
            )
        }

        // 底部导航栏
        NavigationBar(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
            content = ScreenContentLambda( 0, visiblePages, pagerState, scope) as @Composable RowScope.() -> Unit,
        )
    }
}
