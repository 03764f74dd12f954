/*
 * Compose screen for picking apps, which loads the app list into AddAppViewModel once and
 * pre-selects the package names it is given. Search text lives in local state, is copied into the
 * view model's ui state, and is read back from there to filter the list. Each row is drawn by
 * ScreenContentLambda(3), and the top bar comes from AddAppTopBarLambda. Leaving by system back
 * stores the selected package names and a confirmation flag in the previous back-stack entry's
 * saved state, then pops this screen.
 */
@file:JvmName("AddAppScreenKt")

package app.limit.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.telnerix.call.ui.limit.AddAppViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import app.ui.compose.ScreenContentLambda
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.flow.update

@Composable
fun AddAppScreen(
    navController: NavController = rememberNavController(),
    viewModel: AddAppViewModel = hiltViewModel(),
    initialSelectedApps: List<AppInfo> = emptyList() // 初始已选择的应用列表
) {
    val uiState by viewModel.uiState.collectAsState()
    // Kept locally so the text field updates on every keystroke; the view model only sees the text
    // through the effect keyed on it below.
    val searchQuery = remember { mutableStateOf("") }
    // The view model is one for the whole app, so a page opened again holds the last list until its
    // load ends; the list shows once this page's load has set the initial selection, so no tick is
    // made before it and then overwritten by it.
    val loaded = remember { mutableStateOf(false) }
    
    // 初始化应用列表和初始选择
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once while the screen stays in composition, and loaded flips
        // only after loadApps has returned.
        viewModel.loadApps(initialSelectedApps.map { it.packageName })
        loaded.value = true
    }
    
    // 搜索关键字变化时更新查询
    LaunchedEffect(searchQuery.value) {
        // Each new query cancels and restarts this effect, and update swaps in a copy of the state
        // with only searchQuery changed.
        viewModel.mutableUiState.update { it.copy(searchQuery = searchQuery.value) }
    }
    
    // 处理系统返回按钮和手势返回，自动返回选择结果
    BackHandler { returnSelectedApps(viewModel, navController) }
    
    // 过滤后的应用列表，使用remember缓存结果优化性能
    val filteredApps = remember(uiState.allApps, uiState.searchQuery) {
        if (uiState.searchQuery.isEmpty()) {
            uiState.allApps
        } else {
            // The match is a case-sensitive substring test on name or package: query "cam" matches
            // package org.camera but not the name "Camera".
            uiState.allApps.filter { 
                it.appName.contains(uiState.searchQuery) ||
                it.packageName.contains(uiState.searchQuery)
            }
        }
    }
    
    // The content gets an empty list until loaded is true, so no rows from an earlier visit are
    // drawn.
    Scaffold(
        topBar = {
            (AddAppTopBarLambda(viewModel, navController) as @Composable () -> Unit)()
        },
        content = { padding ->
            AppRecommendationCard(
                padding = padding,
                apps = if (loaded.value) filteredApps else emptyList(),
                viewModel = viewModel,
                searchQuery = searchQuery,
                uiState = uiState
            )
        }
    )
}

@Composable
fun AppItem(
    app: AppInfo,
    isSelected: Boolean,
    onClick: () -> Unit,
    canSelect: Boolean
) {
    // When canSelect is false, the row click and the checkbox are both disabled and the name is
    // dimmed to 38% alpha, so the row shows its state but cannot be toggled.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick() }, enabled = canSelect)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 应用图标
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center
        ) {
            // The icon is looked up by package name on each recomposition of this box; when it is
            // null, only the rounded background square is drawn.
            val icon = AppNameResolver.loadIcon(app.packageName)
            if (icon != null) {
                Image(
                    painter = rememberDrawablePainter(icon),
                    contentDescription = app.appName,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
        
        // 应用名称
        Text(
            text = app.appName,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = if (canSelect) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        
        // 复选框
        Checkbox(
            checked = isSelected,
            onCheckedChange = if (canSelect) { _ -> onClick() } else null,
            enabled = canSelect
        )
    }
    
    // 分隔线
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.12f)
    )
}

/** 把已选应用的包名交给上一页（savedStateHandle 的 selected_apps）并返回 */
fun returnSelectedApps(viewModel: AddAppViewModel, navController: NavController) {
    // 获取当前选中的应用列表并返回给上一个页面
    val selectedApps = viewModel.uiState.value.selectedApps

    // The list is reduced to package names in the same order as selectedApps, and this list is
    // what the previous screen reads under selected_apps.
    val selectedPackages = selectedApps.map { it.packageName }
    
    // 设置返回结果
    navController.previousBackStackEntry?.savedStateHandle?.apply {
        set("selected_apps", selectedPackages)
        // 标记已确认选择
        set("confirmed_selection", true)
    }
    // Without a previous entry, the safe-call chain above writes nothing, but the pop still runs.
    navController.popBackStack()
}

/** 搜索框和应用列表（加载中显示进度）；每行由 ScreenContentLambda(3) 画出并切换选中 */
@Composable
fun AppRecommendationCard(
    padding: PaddingValues,
    apps: List<AppInfo>,
    viewModel: AddAppViewModel,
    searchQuery: MutableState<String>,
    uiState: AddAppUiState
) {
    // The row lambda receives one State object whose value always holds the latest uiState, so
    // rows read current selection data when they draw.
    val state = rememberUpdatedState(uiState)
    Column(modifier = Modifier.padding(padding)) {
        OutlinedTextField(
            value = searchQuery.value,
            onValueChange = { searchQuery.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text("搜索应用") },
            singleLine = true
        )
        // The progress bar sits between the search field and the list and appears only while
        // isLoading is true.
        if (uiState.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        LazyColumn {
            // One item is created per entry in apps, indices 0 to size minus 1, and the lambda
            // maps each index back into the same list.
            items(apps.size, itemContent = ScreenContentLambda(3, apps, viewModel, state) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}
