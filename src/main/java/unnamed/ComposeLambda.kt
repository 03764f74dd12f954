/*
 * Gathers several small composable lambda bodies into one Function2 class and renders the main
 * activity's content. ComposeLambda.invoke switches on caseIndex, casts the two captured values to
 * the types that case expects, and composes a button, tab row, label or picker with p1 as the
 * Composer. A mismatch between caseIndex and the captured types throws ClassCastException. Case 1
 * hands control to MainActivityContent, which reads settings and notification state, launches
 * setup requests through SideEffect, then builds the themed navigation host with its dialogs.
 */
package unnamed

import android.os.Bundle

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.telnerix.call.permission.notificationState
import com.telnerix.call.ui.common.DialogOptions
import com.telnerix.call.ui.common.VerifyPasswordDialog
import app.launch.ActivityAction
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import app.usage.DailyUsageCard
import app.usage.WeekSelectionDialog
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.ext.launchAsFn

import device.AppNameResolver
import dialog.DismissAndUpdateAction
import app.focus.StateResetAction
import app.focus2.DialogComposables
import app.launch.ViewModelTaskLambda
import app.launch.PermissionFlowLambda
import app.limit.ui.AppNavigationAction
import app.limit.ui.StepAdjuster
import app.limit.ui.readIntState
import app.limit.ui.SelectableLabel
import app.limit.ui.WhiteListRefreshAction
import app.limit.ui2.AppLogger
import app.ui.setting.SharedLambdas
import app.ui.setting.UserResetAction
import app.store.AppSettings
import app.store.SettingsStore
import app.theme.ThemeContent
import app.theme.ZxCallTheme
import app.ui.compose.Nav
import app.core2.LocalNavController
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import app.ui.compose.runComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch


import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda bodies that share one class; [caseIndex] selects the body,
 * [capturedA] and [capturedB] hold the values each body captured.
 */
class ComposeLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a Composer in every case, while p2 is read only by case 1, which needs a
        // Number and narrows it with toInt(). Cases read capturedA and capturedB in their own
        // order: case 7, for example, takes the view model from capturedA and the controller from
        // capturedB.
        when (caseIndex) {
            0 -> {
                val navController = capturedA as NavHostController
                val title = capturedB as String
                (p1 as Composer).runComposable {
                    // Keyed on navController, so the callback is rebuilt only when a different
                    // controller arrives; title serves only as the icon's content description and
                    // never rebuilds the callback.
                    val onClick = remember(navController) { NavCallback(navController, 0) }
                    IconButton(onClick = onClick as () -> Unit) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = title) }
                }
            }
            1 -> {
                // The body of MainActivity's setContent, as composable source.
                val activity = capturedB as MainActivity
                val savedInstanceState = capturedA as Bundle?
                val content: @Composable () -> Unit = { MainActivityContent(activity, savedInstanceState) }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
            }
            2 -> {
                val viewModel = capturedA as DailyStatsViewModel
                val selectedDate = capturedB as MutableState<*>
                // The day picker of DailyStatsContent; a picked day becomes the selected date.
                (p1 as Composer).runComposable { DailyUsageCard(viewModel, selectedDate as MutableState<Boolean>) }
            }
            3 -> {
                val packageList = capturedA as LinkedHashMap<String, String>
                val pkg = capturedB as String
                // The lookup runs on every invoke, outside composition; a pkg missing from
                // packageList yields null, which selects the fixed fallback label below.
                val name = packageList[pkg]
                (p1 as Composer).runComposable { Text(name ?: "全部应用") }
            }
            4 -> {
                val viewModel = capturedA as WeekUsageViewModel
                val selectedDate = capturedB as MutableState<*>
                // The week picker of WeeklyStatsContent; a picked day ends the selected week.
                (p1 as Composer).runComposable { WeekSelectionDialog(viewModel) { (selectedDate as MutableState<Boolean>).value = false } }
            }
            5 -> {
                val dismiss = capturedA as () -> Unit
                val state = capturedB as MutableState<*>
                (p1 as Composer).runComposable {
                    // Keyed only on dismiss; state is captured when the callback is first built
                    // and is not a key, so swapping in another state object alone keeps the old
                    // callback.
                    val onClick = remember(dismiss) { DismissAndUpdateAction(dismiss, state, 1) }
                    TextButton(onClick = onClick as () -> Unit, content = DialogComposables.inviteCodeText)
                }
            }
            6 -> {
                val editingCategory = capturedA as MutableState<*>
                val showDialog = capturedB as MutableState<*>
                (p1 as Composer).runComposable {
                    // Without keys, the callback is built once for this call site and kept while
                    // it stays in composition, whatever later happens to either captured state
                    // object.
                    val onClick = remember { StateResetAction(editingCategory, showDialog, 4) }
                    FloatingActionButton(onClick = onClick as () -> Unit, content = DialogComposables.scrollTopIcon as @Composable () -> Unit)
                }
            }
            7 -> {
                val navController = capturedB as NavController
                val viewModel = capturedA as AddAppViewModel
                (p1 as Composer).runComposable {
                    // Both viewModel and navController are keys, so replacing either one rebuilds
                    // the callback.
                    val onClick = remember(viewModel, navController) { AppNavigationAction(viewModel, navController, 1) }
                    IconButton(onClick = onClick as () -> Unit) { Icon(Icons.Filled.Add, contentDescription = "添加") }
                }
            }
            8 -> {
                val tabs = capturedA as List<*>
                val selIndex = capturedB as MutableState<*>
                (p1 as Composer).runComposable {
                    // One Tab per entry, in list order; each entry must be a String or the cast
                    // throws. With three tabs and selIndex holding 1, only the second tab gets
                    // selected = true.
                    tabs.forEachIndexed { index, item ->
                        val title = item as String
                        // Exactly one tab is selected when `readIntState` returns a valid
                        // position. A value outside `tabs.indices` selects none.
                        val isSelected = readIntState(selIndex as MutableState<Int>) == index
                        // Keyed on index, so each tab keeps its own callback across
                        // recompositions; the shared selIndex state is captured but is not a key.
                        val onClick = remember(index) { StepAdjuster(index, selIndex, 3) }
                        Tab(
                            selected = isSelected,
                            onClick = onClick as () -> Unit,
                            text = SelectableLabel(title, index, selIndex) as @Composable () -> Unit,
                        )
                    }
                }
            }
            9 -> {
                val dismiss = capturedB as () -> Unit
                val viewModel = capturedA as WhiteListAppViewModel
                (p1 as Composer).runComposable {
                    // Keyed on both viewModel and dismiss, so a new dismiss lambda from the caller
                    // rebuilds the save callback.
                    val onClick = remember(viewModel, dismiss) { WhiteListRefreshAction(viewModel, dismiss, 1) }
                    IconButton(onClick = onClick as () -> Unit) { Icon(Icons.Filled.Check, contentDescription = "保存") }
                }
            }
            else -> {
                // Every caseIndex outside 0 to 9, negatives included, lands here and must carry a
                // UserViewModel and a MutableState.
                val viewModel = capturedA as UserViewModel
                val status = capturedB as MutableState<*>
                (p1 as Composer).runComposable {
                    // Only viewModel is a key; status is captured at the first build.
                    val onClick = remember(viewModel) { UserResetAction(viewModel, status, 2) }
                    TextButton(onClick = onClick as () -> Unit, content = SharedLambdas.resetButtonContent)
                }
            }
        }
    }
}

/**
 * MainActivity's content: the Huawei notification tips or the notification permission request,
 * then the themed navigation host and the dialog that waitResult shows.
 */
@Composable
private fun MainActivityContent(activity: MainActivity, savedInstanceState: Bundle?) {
    // Both log calls run on every composition and recomposition of this function, not once per
    // activity start.
    AppLogger.log("savedInstanceState:$savedInstanceState")
    AppLogger.logTagged("setContent", "call_log_debug")
    // collectAsState without an initial value starts from the flow's current value, so settings is
    // usable on the first frame; each emission recomposes this function and re-evaluates the
    // branches below.
    val settings by SettingsStore.settingsFlow().collectAsState()
    val notificationGranted by notificationState.stateFlow.collectAsState()
    // Jobs launched in viewModelScope outlive this composition and are cancelled only when the
    // main view model is cleared, so leaving composition does not stop a request launched here.
    val scope = activity.mainViewModel.viewModelScope
    // The settings value is only read here on Huawei devices, because `&&` stops at the first
    // false operand. Each branch launches its request after every composition that reaches it.
    if (AppNameResolver.isHuawei() && !settings.hasHuaWeiNotifyTips) {
        // This branch takes priority over the permission branches: while the tips flag is false on
        // the flagged device type, the permission flow is not launched from here.
        SideEffect { scope.launch { ViewModelTaskLambda(activity.mainViewModel, 1)() } }
    } else if (!notificationGranted) {
        // Notification access is not granted yet. On Huawei devices the permission flow starts
        // only after `hasHuaWeiAgreeNotify` is set; other devices start it right away.
        if (AppNameResolver.isHuawei()) {
            // With the agree flag false nothing is launched, and the request waits for a settings
            // emission that recomposes this function.
            if (settings.hasHuaWeiAgreeNotify) SideEffect { scope.launch { PermissionFlowLambda(activity, 1)() } }
        } else {
            SideEffect { scope.launch { PermissionFlowLambda(activity, 2)() } }
        }
    }
    ZxCallTheme {
        ThemeContent {
            // rememberNavController keeps one controller across recompositions, and providing it
            // through LocalNavController lets composables under Nav reach it without passing it
            // down.
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavController provides navController) { Nav(navController) }
            DialogOptions(activity.mainViewModel.downloadProgress)
            // The privacy lock: asked again after more than 30 s away (MainActivity.onResume).
            val needsAuth by activity.mainViewModel.needsAuthState.collectAsState()
            // Recomposes whenever needsAuthState emits; the dialog gets the stored password and
            // the ActivityAction callbacks with indices 0 and 1, and leaves composition once the
            // flag turns false.
            if (needsAuth) VerifyPasswordDialog(settings.password, ActivityAction(activity, 0), ActivityAction(activity, 1))
        }
    }
}
