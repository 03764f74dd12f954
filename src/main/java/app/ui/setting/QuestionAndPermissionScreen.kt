package app.ui.setting

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.store.SettingsStore
import com.telnerix.call.permission.ignoreBatteryOptimizationState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel

/**
 * 应用设置页面导航入口
 * @param context: 应用主Activity
 * @param vm: 主ViewModel
 * @param onBack: 返回按钮点击回调
 * 该组合函数收集各权限状态，然后渲染包含设置内容的脚手架，并处理导航返回
 */
@Composable
fun QuestionAndPermissionScreen(
    context: MainActivity,
    vm: MainViewModel,
    onBack: () -> Unit
) {
    // 收集应用设置流
    val settings by SettingsStore.settingsFlow().collectAsState()
    // 收集电池优化状态流
    val ignoring by ignoreBatteryOptimizationState.stateFlow.collectAsState()
    // 收集通知权限状态流
    val hasNotifPermission by notificationState.stateFlow.collectAsState()
    // 收集无障碍服务启动状态流
    val a11yRunning by A11yService.isRunning().collectAsState()

    // 通知权限状态变化时触发
    LaunchedEffect(hasNotifPermission) {
    }
    // 创建包含设置内容和导航处理的脚手架
    Scaffold(
        topBar = {
            // 顶应用栏
            (TopAppBarContent(onBack) as @Composable () -> Unit)()
        }
    ) { paddingValues ->
        // 设置权限页面组合函数
        PermissionSettingsContent(
            vm, a11yRunning,
            ignoring, context,
            hasNotifPermission, settings, paddingValues
        )
    }
}
