/*
 * Builds the focus settings screen: the navigation controller comes from a composition local,
 * settings are collected from SettingsStore as Compose state, and that State is handed to
 * FocusSettingContent inside a Scaffold whose top bar is built by FocusSettingTopBar.
 */
package app.focus

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.core2.CompositionLocals
import app.store.SettingsStore
import com.telnerix.call.service.A11yService
import com.telnerix.call.ui.MainActivity

@Composable
fun FocusSettingScreen() {
    val navController: NavHostController = CompositionLocals.defaultLocal.current

    // 1. 组装状态源
    // collectAsState：值更新时这里会自动重组
    val settings = SettingsStore.settingsFlow().collectAsState()

    val appContext = LocalContext.current
    // The cast assumes the screen is hosted directly in MainActivity; any other context type
    // throws ClassCastException.
    val mainVM = (appContext as MainActivity).mainViewModel
    val isRunning by A11yService.isRunning().collectAsState()

    Scaffold(
        topBar = FocusSettingTopBar(navController) as @Composable () -> Unit
    ) { paddingValues ->
        FocusSettingContent(paddingValues, settings)
    }
}
