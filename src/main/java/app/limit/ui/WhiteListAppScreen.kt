/*
 * Ties the search text, the view model's state and the filtered list together. A one-time effect
 * loads the data, a second effect copies each edit into the view model, and the visible list is
 * recomputed from the collected state on every recomposition.
 */
package app.limit.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import kotlinx.coroutines.flow.update

/** 白名单应用页面（路由 white_list_app_screen）：搜索并勾选应用，顶部栏按钮保存到设置并返回 */
@Composable
fun WhiteListAppScreen(onBack: () -> Unit, viewModel: WhiteListAppViewModel? = null) {
    // A view model that is passed in wins; otherwise Hilt supplies one scoped to the current
    // owner.
    val whiteListViewModel = viewModel ?: hiltViewModel<WhiteListAppViewModel>()
    val uiState = whiteListViewModel.uiState.collectAsState()
    // Kept only in this composition, so the text resets when the screen leaves composition.
    val searchText = remember { mutableStateOf("") }
    // 进入页面时加载已安装应用，并勾选已在白名单中的应用
    LaunchedEffect(Unit) { WhiteListSyncLambda(whiteListViewModel, 0).run() }
    // The effect uses the text as its key, so every edit restarts it and copies the latest query
    // into the view model's state.
    LaunchedEffect(searchText.value) { whiteListViewModel.mutableUiState.update { it.copy(searchQuery = searchText.value) } }
    val query = uiState.value.searchQuery
    // Matching is a case-sensitive substring test on the name or package name; for example, the
    // query "Map" drops an app named "maps".
    val apps = uiState.value.allApps.filter { it.appName.contains(query) || it.packageName.contains(query) }
    Scaffold(topBar = WhiteListAppBarContent(whiteListViewModel, onBack) as @Composable () -> Unit) { paddingValues ->
        WhiteListContent(paddingValues, searchText, apps, uiState, whiteListViewModel)
    }
}
