package unnamed

import android.os.Bundle

import androidx.compose.foundation.text.contextmenu.provider.B4yQp_2
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.internal.Zy7Wt_2

import com.telnerix.call.permission.getNotificationState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.appusage.WeekUsageViewModel
import com.telnerix.call.ui.components.calendar.CalendarDayPicker
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.ext.launchAsFn

import app.core2.DispatchingFunction1
import device.AppNameResolver
import dialog.DismissAndUpdateAction
import app.focus.StateResetAction
import app.focus2.DialogComposables
import launch.NotifyTipsLambda
import app.launch.PermissionFlowLambda
import app.limit.ui.AppLimitComposables
import app.limit.ui.AppNavigationAction
import app.limit.ui.ComposableLambdas
import limit.LimitTabs
import limit.SelectTabAction
import app.limit.ui.SelectableLabel
import app.limit.ui.WhiteListRefreshAction
import app.limit.ui2.AppLogger
import app.ui.setting.SettingsButtonLambdas
import app.ui.setting.UserResetAction
import app.store.AppSettings
import app.store.SettingsStore
import theme.AppTheme

import java.time.YearMonth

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
        // Any `caseIndex` outside 0..9, negative ones included, falls into the settings body under
        // `else`. Each branch casts `capturedA` and `capturedB` to its own types, so a wrong
        // pairing throws ClassCastException.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val navController = capturedA as NavHostController
                // The low two bits of `changed` equal to 2 means no parameter changed. If the
                // composer can also skip, the whole body is reused from the last composition.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Start and end trace events are both guarded by the same check, so they stay
                    // paired as long as tracing does not toggle mid-body.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -238003596, changed, -1,
                            "AppUsageDetailScreen.<anonymous>.<anonymous> (AppUsageDetailScreen.kt:132)"
                        )
                    }
                    composer.startReplaceGroup(205871655)
                    // `changedInstance` compares by identity, so a new controller object rebuilds
                    // `onClick` even if it equals the old one.
                    val controllerChanged = composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    if (controllerChanged || onClick === Composer.Empty) {
                        onClick = NavControllerAction(navController, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    IconButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        rememberComposableLambda(1741066902, true, TitleContentLambda(capturedB as String), composer, 54),
                        composer, 1572864, 62
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val activity = capturedB as MainActivity
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2047081903, changed, -1,
                            "com.telnerix.call.ui.MainActivity.onCreate.<anonymous> (MainActivity.kt:122)"
                        )
                    }
                    // `savedInstanceState` may be null on a first launch. The log then records the
                    // text "null".
                    val savedInstanceState = capturedA as Bundle?
                    AppLogger.log("savedInstanceState:$savedInstanceState")
                    AppLogger.logTagged("setContent", "call_log_debug")

                    // Both flows start from a null initial value until they emit.
                    val settingsState = SettingsStore.settingsFlow().collectAsState(null, composer, 0, 1)
                    val notificationState = getNotificationState().getStateFlow().collectAsState(null, composer, 0, 1)
                    // The settings value is only read here on Huawei devices, because `&&` stops
                    // at the first false operand.
                    if (AppNameResolver.isHuawei() && !(settingsState.value as AppSettings).hasHuaWeiNotifyTips) {
                        // Each branch of this if/else opens its own group with a distinct key, so
                        // switching branches between compositions replaces the group instead of
                        // reusing slots that hold different content.
                        composer.startReplaceGroup(395118313)
                        val scope = activity.mainViewModel.viewModelScope
                        composer.startReplaceGroup(1121125967)
                        val activityChanged = composer.changedInstance(activity)
                        var block = composer.rememberedValue()
                        if (activityChanged || block === Composer.Empty) {
                            block = NotifyTipsLambda(activity, null, 0)
                            composer.updateRememberedValue(block)
                        }
                        composer.endReplaceGroup()
                        // The remembered `block` only changes when `activity` changes, but this
                        // launch call runs on every pass that reaches this branch.
                        scope.launchAsFn(block = block as suspend CoroutineScope.() -> Unit).invoke()
                        composer.endReplaceGroup()
                    } else if (!(notificationState.value as Boolean)) {
                        // Notification access is not granted yet
                        composer.startReplaceGroup(396356019)
                        // On Huawei devices the permission flow starts only after
                        // `hasHuaWeiAgreeNotify2` is set. Other devices start the flow right away,
                        // using case 2 of PermissionFlowLambda instead of case 1.
                        if (AppNameResolver.isHuawei()) {
                            composer.startReplaceGroup(396390925)
                            if ((settingsState.value as AppSettings).hasHuaWeiAgreeNotify2) {
                                val scope = activity.mainViewModel.viewModelScope
                                composer.startReplaceGroup(1121168915)
                                val activityChanged = composer.changedInstance(activity)
                                var block = composer.rememberedValue()
                                if (activityChanged || block === Composer.Empty) {
                                    block = PermissionFlowLambda(activity, null, 1)
                                    composer.updateRememberedValue(block)
                                }
                                composer.endReplaceGroup()
                                scope.launchAsFn(block = block as suspend CoroutineScope.() -> Unit).invoke()
                            }
                            // The group is closed whether or not the flag was set, so it stays
                            // balanced with the start call above.
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(396665957)
                            val scope = activity.mainViewModel.viewModelScope
                            composer.startReplaceGroup(1121176011)
                            val activityChanged = composer.changedInstance(activity)
                            var block = composer.rememberedValue()
                            if (activityChanged || block === Composer.Empty) {
                                block = PermissionFlowLambda(activity, null, 2)
                                composer.updateRememberedValue(block)
                            }
                            composer.endReplaceGroup()
                            scope.launchAsFn(block = block as suspend CoroutineScope.() -> Unit).invoke()
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // An empty group still keeps the group structure matching the other
                        // branches when notification access is already granted.
                        composer.startReplaceGroup(396859583)
                        composer.endReplaceGroup()
                    }
                    AppTheme.Content(
                        composer, 6,
                        rememberComposableLambda(1151242515, true, ActivityContentLambda(activity, 1), composer, 54)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val viewModel = capturedA as DailyStatsViewModel
                val selectedDate = capturedB as MutableState<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            495101187, changed, -1,
                            "com.telnerix.call.ui.appusage.DailyStatsContent.<anonymous>.<anonymous> (DailyStatsContent.kt:90)"
                        )
                    }
                    // The picker spans from the same month one year back up to the current month.
                    // For example, if now is March, the range runs from March of the previous year
                    // through this March.
                    val fromYearMonth = YearMonth.now().minusYears(1L)
                    val toYearMonth = YearMonth.now()
                    // `YearMonth.now()` is read separately for each bound, so a call made across a
                    // month boundary could see two different months.
                    val initialMonth = YearMonth.now()
                    composer.startReplaceGroup(-189647866)
                    var onDismissRequest = composer.rememberedValue()
                    // Keyed on nothing, so `selectedDate` is taken as the same state instance for
                    // the life of this group. A new instance would keep the old one captured.
                    if (onDismissRequest === Composer.Empty) {
                        onDismissRequest = B4yQp_2(selectedDate, 3)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-189644429)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onDateSelected = composer.rememberedValue()
                    // Recreated when the view model instance changes, so the callback never keeps
                    // dispatching to a stale view model.
                    if (viewModelChanged || onDateSelected === Composer.Empty) {
                        onDateSelected = DispatchingFunction1(23, viewModel, selectedDate)
                        composer.updateRememberedValue(onDateSelected)
                    }
                    // This is read inside the group started above, which is only closed after
                    // `dateFilter` is stored.
                    var dateFilter = ComposerGroups.restartGroupRememberedValue(composer, -189654786)
                    if (dateFilter === Composer.Empty) {
                        dateFilter = Zy7Wt_2(10)
                        composer.updateRememberedValue(dateFilter)
                    }
                    composer.endReplaceGroup()
                    CalendarDayPicker(
                        onDismissRequest as () -> Unit,
                        onDateSelected as (Any?) -> Unit,
                        fromYearMonth, toYearMonth, initialMonth,
                        dateFilter as (Any?) -> Boolean,
                        composer, 196614, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            78210621, changed, -1,
                            "com.telnerix.call.ui.appusage.AppSwitchSelector.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MonthlyStatsContent.kt:215)"
                        )
                    }
                    val packageList = capturedA as LinkedHashMap<String, String>
                    val pkg = capturedB as String
                    // A package missing from `packageList`, or mapped to null, shows the fixed
                    // fallback label instead.
                    val name = packageList[pkg]
                    Text(
                        name ?: "全部应用", null, 0L, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val viewModel = capturedA as WeekUsageViewModel
                val selectedDate = capturedB as MutableState<*>
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1643134787, changed, -1,
                            "com.telnerix.call.ui.appusage.WeeklyStatsContent.<anonymous>.<anonymous> (WeeklyStatsContent.kt:83)"
                        )
                    }
                    // The weekly picker reaches three years back, not one. For example, if now is
                    // March, the range starts at March three years earlier.
                    val fromYearMonth = YearMonth.now().minusYears(3L)
                    val toYearMonth = YearMonth.now()
                    val initialMonth = YearMonth.now()
                    composer.startReplaceGroup(376628656)
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === Composer.Empty) {
                        onDismissRequest = B4yQp_2(selectedDate, 10)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(376632093)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onDateSelected = composer.rememberedValue()
                    if (viewModelChanged || onDateSelected === Composer.Empty) {
                        onDateSelected = DispatchingFunction1(25, viewModel, selectedDate)
                        composer.updateRememberedValue(onDateSelected)
                    }
                    // This is read inside the group opened for `onDateSelected`, so the group only
                    // closes after `dateFilter` is stored.
                    var dateFilter = ComposerGroups.restartGroupRememberedValue(composer, 376621674)
                    if (dateFilter === Composer.Empty) {
                        dateFilter = Zy7Wt_2(11)
                        composer.updateRememberedValue(dateFilter)
                    }
                    composer.endReplaceGroup()
                    CalendarDayPicker(
                        onDismissRequest as () -> Unit,
                        onDateSelected as (Any?) -> Unit,
                        fromYearMonth, toYearMonth, initialMonth,
                        dateFilter as (Any?) -> Boolean,
                        composer, 196614, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val dismiss = capturedA as () -> Unit
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            270442472, changed, -1,
                            "com.telnerix.call.ui.focuscategory.CategoryItem.<anonymous>.<anonymous>.<anonymous> (FocusCategoryListScreen.kt:233)"
                        )
                    }
                    composer.startReplaceGroup(2087084326)
                    // `changed` compares `dismiss` by equality, so a new lambda that is equal to
                    // the old one keeps the remembered `onClick`.
                    val dismissChanged = composer.changed(dismiss)
                    // `state` is not part of the check, so the remembered `onClick` keeps
                    // whichever `state` instance it was first built with.
                    val state = capturedB as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (dismissChanged || onClick === Composer.Empty) {
                        onClick = DismissAndUpdateAction(dismiss, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    TextButton(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        DialogComposables.inviteCodeText, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1962485948, changed, -1,
                            "com.telnerix.call.ui.focuscategory.FocusCategoryListScreen.<anonymous> (FocusCategoryListScreen.kt:62)"
                        )
                    }
                    composer.startReplaceGroup(-76505714)
                    val editingCategory = capturedA as MutableState<*>
                    val showDialog = capturedB as MutableState<*>
                    // No inputs are checked, so both captured states must stay the same instances
                    // while this group lives.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = StateResetAction(editingCategory, showDialog, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    FloatingActionButton(
                        onClick as () -> Unit, null, null, 0L, 0L, null, null,
                        DialogComposables.scrollTopIcon, composer, 12582918, 126
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val navController = capturedB as NavController
                val viewModel = capturedA as AddAppViewModel
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -483116919, changed, -1,
                            "com.telnerix.call.ui.limit.AddAppScreen.<anonymous>.<anonymous> (AddAppScreen.kt:109)"
                        )
                    }
                    composer.startReplaceGroup(719132964)
                    // Uses `or`, not `||`, so both `changed` checks always run. Each check reads
                    // one slot, and skipping the second would misalign the slots read after it.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changedInstance(navController)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = AppNavigationAction(viewModel, navController, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    IconButton(
                        onClick as () -> Unit, null, false, null, null, null, AppLimitComposables.addIcon,
                        composer, 1572864, 62
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            616285532, changed, -1,
                            "com.telnerix.call.ui.limit.LimitScreen.<anonymous>.<anonymous>.<anonymous> (LimitScreen.kt:147)"
                        )
                    }
                    val tabs = capturedA as List<*>
                    val selIndex = capturedB as MutableState<*>
                    // Each tab opens a group with the same key in turn, so one group per position
                    // holds that tab's `onClick`.
                    tabs.forEachIndexed { index, item ->
                        val title = item as String
                        // Exactly one tab is selected when `LimitTabs.selectedIndex` returns a
                        // valid position. A value outside `tabs.indices` selects none.
                        val isSelected = LimitTabs.selectedIndex(selIndex) == index
                        composer.startReplaceGroup(901853135)
                        // The click action is rebuilt only when the index at this position
                        // changes. `selIndex` is taken as the same state instance throughout.
                        val indexChanged = composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (indexChanged || onClick === Composer.Empty) {
                            onClick = SelectTabAction(index, selIndex, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        Tab(
                            isSelected, onClick as () -> Unit, null, false,
                            rememberComposableLambda(-271882072, true, SelectableLabel(title, index, selIndex), composer, 54),
                            null, 0L, 0L, null, composer, 24576, 492
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val dismiss = capturedB as () -> Unit
                val viewModel = capturedA as WhiteListAppViewModel
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1258923050, changed, -1,
                            "com.telnerix.call.ui.limit.WhiteListAppScreen.<anonymous>.<anonymous> (WhiteListAppScreen.kt:83)"
                        )
                    }
                    composer.startReplaceGroup(69351806)
                    // `or` keeps both checks running on every pass so the slot reads stay in the
                    // same order. `changed` compares `dismiss` by equality, while the view model
                    // is compared by identity.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changed(dismiss)
                    var onClick = composer.rememberedValue()
                    if (inputsChanged || onClick === Composer.Empty) {
                        onClick = WhiteListRefreshAction(viewModel, dismiss, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    IconButton(
                        onClick as () -> Unit, null, false, null, null, null, ComposableLambdas.iconContent,
                        composer, 1572864, 62
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()

                val viewModel = capturedA as UserViewModel
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -658038646, changed, -1,
                            "com.telnerix.call.ui.setting.SettingsScreen.<anonymous>.<anonymous> (SettingsScreen.kt:341)"
                        )
                    }
                    composer.startReplaceGroup(1617526572)
                    // Only the view model is checked. `status` is taken as the same state instance
                    // while this group lives.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    val status = capturedB as MutableState<*>
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === Composer.Empty) {
                        onClick = UserResetAction(viewModel, status, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    TextButton(
                        onClick as () -> Unit, null, false, null, null, null, null, null, null,
                        SettingsButtonLambdas.titleText, composer, 805306368, 510
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
