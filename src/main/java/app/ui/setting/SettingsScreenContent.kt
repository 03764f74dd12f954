/*
 * Builds the Settings tab as a scrollable column of switches, menus and rows, plus three dialogs
 * that appear when caller-owned MutableState flags are true. The rows read from the AppSettings
 * snapshot and the permission booleans passed in. Every write goes through
 * SettingsStore.settingsFlow().update with copy, so each change replaces the whole settings value.
 * Some handlers run as coroutines in mainViewModel.viewModelScope through launchAsFn. The privacy
 * switch only raises dialog flags, and each dialog clears its own flag when it closes.
 */
package app.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.focus.ScreenContentLambda
import app.launch.ActivityAction
import app.profile.UserProfileCard
import com.telnerix.call.model.User
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import com.telnerix.call.ui.common.AdUnlockTextSwitch
import com.telnerix.call.ui.common.SetPasswordDialog
import com.telnerix.call.ui.common.VerifyPasswordDialog
import app.store.SettingsStore
import kotlinx.coroutines.flow.update
import com.telnerix.call.ui.common.SettingItem
import com.telnerix.call.ui.common.Subtitle
import com.telnerix.call.ui.common.TextMenu
import com.telnerix.call.ui.common.TextSwitch
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.CountdownThresholdOption
import com.telnerix.call.utils.findOption
import com.telnerix.call.ext.launchAsFn
import unnamed.ComposeLambda
import unnamed.NavCallback
import app.store.AppSettings

/**
 * Returns the Settings tab content, a composable lambda taking PaddingValues, so the result can be
 * passed wherever a content lambda of that shape is expected. All state is owned by the caller;
 * the content only reads it or hands it to callbacks.
 */
fun SettingsScreenContent(
    settings: AppSettings,
    showAlertDialog: MutableState<Boolean>,
    user: User?,
    userViewModel: UserViewModel,
    activity: MainActivity,
    navController: NavHostController,
    adUnlockState: Boolean,
    lockState: Boolean,
    mainViewModel: MainViewModel,
    whitelistState: Boolean,
    countdownEnabledState: Boolean,
    showPasswordDialog: MutableState<Boolean>,
    showLockPasswordDialog: MutableState<Boolean>,
    dialogTextState: MutableState<String?>
): @Composable (PaddingValues) -> Unit = { values ->
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.padding(top = 16.dp))
            // rememberUpdatedState keeps one State object whose value is refreshed with the latest
            // argument on each recomposition. Callbacks built earlier, including coroutines
            // started later, therefore read the current settings and permission flags rather than
            // the values captured when they were created.
            val settingsState = rememberUpdatedState(settings)
            val notificationGranted = rememberUpdatedState(adUnlockState)
            val usageGranted = rememberUpdatedState(lockState)
            // The profile card is left out for builds whose id contains "google"
            if (!"com.example.time".contains("google")) {
                // Logged in: the profile page; otherwise the WeChat login.
                UserProfileCard(user, onEditProfile = {
                    if (user?.isLogin() == true) navController.navigate("profile") else userViewModel.bindListener(activity)
                })
            }
            Spacer(Modifier.padding(top = 16.dp))
            Subtitle(text = "功能")
            // Shown as on only when both the stored flag and countdownEnabledState are true. For
            // example, a stored true with countdownEnabledState false displays the switch as off.
            val isCountUpCardEnabled =
                (settings.enableCountUpAbFloatWindow && countdownEnabledState)
            // The handler passes the State holders to PermissionCheckCoroutine, not plain values.
            // Checks made after suspension then see the current permissions and settings.
            AdUnlockTextSwitch(
                unlockKey = "unlock_float_count_up",
                title = "悬浮窗应用使用时长",
                subtitle = "展示当前应用今天使用时长",
                checked = isCountUpCardEnabled,
                confirmTitle = "解锁悬浮窗应用使用时长",
                onCheckedChangeUnlocked = { on ->
                    PermissionCheckCoroutine(on, activity, notificationGranted, usageGranted, settingsState)
                }
            )
            // onCheckedChange comes from launchAsFn on viewModelScope, so confirmPermissions runs
            // as a coroutine scoped to the view model rather than to this composable. The untyped
            // argument is cast to Boolean.
            TextSwitch(
                title = "倒计时悬浮窗",
                subtitle = "展示剩余使用时长",
                desc = "说明",
                onDescClick =
                    remember(activity) {
                        // remember(activity) keeps the same ActivityAction instance across
                        // recompositions until the activity changes, so TextSwitch receives a
                        // stable callback.
                        ActivityAction(activity = activity, 11)
                    },
                checked = (settings.enableCountDownAbFloatWindow && countdownEnabledState),
                onCheckedChange = mainViewModel.viewModelScope.launchAsFn(
                    block = { on -> confirmPermissions(activity, settingsState, notificationGranted, on as Boolean) })
            )
            // The reminder menu depends only on the stored countdown flag, not on
            // countdownEnabledState. It can therefore show while the switch above displays as off.
            if (settings.enableCountDownAbFloatWindow) {
                // findOption maps the stored minutes onto one entry of
                // CountdownThresholdOption.allSubObject. Picking an option writes its value back
                // as countdownThresholdMinutes, so the menu and the store round-trip through the
                // same number.
                val timeoutReminderOption = CountdownThresholdOption.allSubObject.findOption(settings.countdownThresholdMinutes)
                TextMenu(
                    title = "倒计时提醒时间",
                    option = timeoutReminderOption,
                    onOptionChange = { option ->
                        SettingsStore.settingsFlow().update { it.copy(countdownThresholdMinutes = option.value) }
                    }
                )
            }
            // Passed as a State because the click handler below is remembered only on activity and
            // navController. WhiteListNavigator still reads the latest whitelistState through it.
            val canQueryPkg = rememberUpdatedState(whitelistState)
            SettingItem(
                title = "白名单应用",
                subtitle = "不受设备锁屏、专注等限制",
                onClick = remember(activity, navController) {
                    // Each click launches WhiteListNavigator in viewModelScope, so the work is not
                    // tied to this composition.
                    mainViewModel.viewModelScope.launchAsFn { -> WhiteListNavigator(activity, navController, canQueryPkg) }
                }
            )
            Subtitle(text = "设置")
            // update reruns the copy until its compare-and-set on the MutableStateFlow succeeds. A
            // concurrent write to another field is therefore not overwritten by a stale copy.
            TextSwitch(
                title = "后台隐藏",
                subtitle = "在[最近任务]中隐藏本应用,防止被划掉",
                checked = settings.excludeFromRecents,
                onCheckedChange = { checked ->
                    SettingsStore.settingsFlow().update { it.copy(excludeFromRecents = checked) }
                }
            )
            // checked mirrors the stored enablePassword, and the handler never writes it. The
            // stored flag changes only when one of the password dialogs below confirms. Cancelling
            // a dialog leaves the switch where it was.
            AdUnlockTextSwitch(
                unlockKey = "unlock_privacy_password",
                title = "隐私模式",
                subtitle = "打开本应用需要输入密码",
                checked = settings.enablePassword,
                confirmTitle = "解锁隐私模式",
                // Turning it on sets a password; turning it off asks for the current one.
                onCheckedChangeUnlocked = { on ->
                    if (on) showPasswordDialog.value = true else showLockPasswordDialog.value = true
                }
            )

            Subtitle(text = "显示")
            // Each navigation row remembers its NavCallback keyed on navController, so the handler
            // is rebuilt only when the controller changes.
            SettingItem(
                title = "主题设置",
                subtitle = "自定义主题颜色和深浅模式",
                onClick = remember(navController) {
                    NavCallback(
                        navController = navController,
                        21
                    )
                }
            )
            SettingItem(
                title = "底部导航栏设置",
                subtitle = "自定义底部导航栏的顺序和显示",
                onClick = remember(navController) {
                    NavCallback(
                        navController = navController,
                        22
                    )
                }
            )
            Subtitle(text = "其他")
            SettingItem(
                title = "使用指南",
                subtitle = "权限检测/教程【重要】",
                onClick = remember(navController) {
                    NavCallback(
                        navController = navController,
                        23
                    )
                }
            )
            SettingItem(
                title = "APP推荐",
                subtitle = "我开发的其他APP",
                onClick = remember(navController) {
                    NavCallback(
                        navController = navController,
                        24
                    )
                }
            )
            SettingItem(
                title = "反馈建议",
                subtitle = "问题反馈与功能建议",
                onClick = remember(userViewModel, activity) {
                    // This row remembers an ActionLambda built from userViewModel and activity
                    // instead of a navigation callback. It is rebuilt if either of them changes.
                    ActionLambda(
                        2,
                        userViewModel,
                        activity
                    )
                }
            )
            // Same remembered NavCallback pattern as the other navigation rows.
            SettingItem(
                title = "关于",
                subtitle = "版本/隐私政策/建议",
                onClick = remember(navController) {
                    NavCallback(
                        navController = navController,
                        25
                    )
                }
            )
        }

        if (showPasswordDialog.value) {
            // Confirming stores the new password and sets enablePassword in one copy, so no state
            // exists with the flag on beside the previous password. Dismissing only clears the
            // flag and writes nothing.
            SetPasswordDialog(
                onConfirm = { password ->
                    SettingsStore.settingsFlow().update { it.copy(password = password, enablePassword = true) }
                    showPasswordDialog.value = false
                },
                onDismiss = { showPasswordDialog.value = false }
            )
        }

        if (showLockPasswordDialog.value) {
            // The entry is checked against settings.password from the snapshot passed to this
            // function. A password saved since then is seen only after recomposition supplies a
            // new snapshot.
            VerifyPasswordDialog(
                settings.password,
                // A right password turns privacy mode off (ActionLambda case 3).
                onSuccess = {
                    SettingsStore.settingsFlow().update { it.copy(enablePassword = false) }
                    showLockPasswordDialog.value = false
                },
                onCancel = { showLockPasswordDialog.value = false }
            )
        }
        
        if (showAlertDialog.value) {
            // Each slot gets a prebuilt lambda object cast to the function type AlertDialog
            // expects. onDismissRequest is remembered without keys, so one StateSetterAction
            // instance serves every recomposition while the dialog stays shown.
            AlertDialog(
                onDismissRequest = remember { StateSetterAction(showAlertDialog, 0) as () -> Unit },
                confirmButton = ComposeLambda(
                    10,
                    userViewModel,
                    showAlertDialog,
                ) as @Composable () -> Unit,
                dismissButton = SettingsRowContent(userViewModel, showAlertDialog) as @Composable () -> Unit,
                title = SettingsButtonLambdas.titleLambda as @Composable () -> Unit, // 顶级单例 @Composable 函数引用，自由缓存
                // The text is the message BackgroundTaskLambda writes (a String), variant 3.
                text = ScreenContentLambda(
                    dialogTextState,
                    3,
                ) as @Composable () -> Unit,
            )
        }
}
