/*
 * Shows three permission rows, each with a status subtitle from the flags passed in and a tap that
 * starts a coroutine. The accessibility row runs AccessibilityGuideAction with the view model; the
 * notification and battery rows run PermissionRequestCoroutine on the activity, with kinds 1 and
 * 0. Results reach this screen only as new parameter values on a later composition.
 */
package app.ui.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.limit.ui.AccessibilityGuideAction
import app.store.AppSettings
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.common.Subtitle
import kotlinx.coroutines.launch

/**
 * 使用指南：权限检测。每一项显示是否已开启，点击未开启的一项去申请（无障碍服务先说明再打开系统设置）。
 */
@Composable
internal fun PermissionSettingsContent(
    vm: MainViewModel,
    a11yRunning: Boolean,
    ignoring: Boolean,
    context: MainActivity,
    hasNotifPermission: Boolean,
    settings: AppSettings,
    paddingValues: PaddingValues
) {
    // The scope is tied to this composable, so a launched request is cancelled once the content
    // leaves composition.
    val scope = rememberCoroutineScope()
    // rememberUpdatedState keeps the latest flag in one stable State, so a coroutine started
    // before a recomposition still reads the current value.
    val a11yState = rememberUpdatedState(a11yRunning)
    val ignoringState = rememberUpdatedState(ignoring)
    val notifState = rememberUpdatedState(hasNotifPermission)
    Column(
        Modifier.padding(paddingValues).fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())
    ) {
        Subtitle(text = "权限检测")
        SettingItem(title = "无障碍服务", subtitle = if (a11yRunning) "已开启" else "未开启，点击开启", onClick = {
            scope.launch { AccessibilityGuideAction(vm, a11yState, 0).run() }
        })
        SettingItem(title = "通知权限", subtitle = if (hasNotifPermission) "已开启" else "未开启，点击开启", onClick = {
            scope.launch { PermissionRequestCoroutine(context, notifState, 1) }
        })
        SettingItem(title = "忽略电池优化", subtitle = if (ignoring) "已开启" else "未开启，点击开启", onClick = {
            scope.launch { PermissionRequestCoroutine(context, ignoringState, 0) }
        })
    }
}
