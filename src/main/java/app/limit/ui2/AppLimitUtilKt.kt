/*
 * Holds small helpers (weekday distance, a confirm dialog on MainActivity, Json copying, an
 * API-level check, relative date text) and the AppLimitConfigScreen composable. The screen keeps
 * its dialog flags and texts in remembered states and reads the group, apps, time ranges and
 * duration from the view model's flows. A LaunchedEffect seeds the group once per packageName and
 * saved-state pair: either from apps returned through the back stack entry, or by looking the id
 * up in the DAO. The bottom button checks apps, then time ranges, before handing every state to
 * CreateGroupLambda. The three dialogs show while their flag is true and set it back to false when
 * they close.
 */
@file:JvmName("AppLimitUtilKt")

package app.limit.ui2

import android.os.Build
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.limit.ui.AppLimitConfigBarContent
import app.limit.ui.AppLimitConfigContent
import app.limit.ui.CreateGroupLambda
import app.limit.ui.DailyLimitDialog
import app.limit.ui.LoadLimitGroupTask
import app.limit.ui.SaveButtonContentLambda
import app.limit.ui.TimeSettingDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import com.telnerix.call.ui.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnerix.call.R
import com.telnerix.call.data.TimeRange
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import app.dialog.DialogData
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Adding 7 before the modulo keeps the result between 0 and 6 when other comes earlier in the
 * week, e.g. FRIDAY (4) to MONDAY (0) gives (0 - 4 + 7) % 7 = 3; the same day gives 0.
 */
internal fun DayOfWeek.daysUntil(other: DayOfWeek): Int = (other.ordinal - this.ordinal + 7) % 7

internal fun MainActivity.showConfirmDialog(
    dialogData: DialogData,
    onConfirm: () -> Unit
) {
    // onConfirm runs only from the positive button; the negative button has an empty handler, so
    // it just closes the dialog.
    MaterialAlertDialogBuilder(this)
        .setTitle(dialogData.title)
        .setMessage(dialogData.message)
        .setPositiveButton(dialogData.positiveButtonText) { _, _ ->
            onConfirm()
        }
        .setNegativeButton(dialogData.negativeButtonText) { _, _ ->
        }
        .show()
}

/**
 * The returned Json starts from the configuration of from and then applies builderAction, so from
 * itself is left as it was.
 */
fun buildJson(
    from: Json,
    builderAction: JsonBuilder.() -> Unit
): Json = Json(from, builderAction)

internal fun isAndroid11OrNewer(): Boolean {
    // VERSION_CODES.R is API level 30.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

internal fun setStateValue(state: MutableState<Boolean>, value: Boolean){
    state.value = value
}

/**
 * The yesterday check runs first, so a date from yesterday gets the yesterday label even across a
 * new year (today 1 Jan, date 31 Dec). Otherwise any other year uses ymd_format, and the rest of
 * the current year (today and future dates included) uses complete_date_format.
 */
internal fun LocalDateTime.formatRelativeDate(): String {
    val today = LocalDateTime.now() // 当前系统时间
    val dateTime = this // 待格式化的日期
    val formatter = DateTimeFormatter.ofPattern(StringResources.getString(R.string.md_format))
    val yesterday = today.minusDays(1) // 昨天日期
    if (dateTime.toLocalDate() == yesterday.toLocalDate()) {
        return "${StringResources.getString(R.string.yesterday)} ${dateTime.format(formatter)}"
    }

    return if (dateTime.year != today.year) {
        dateTime.format(DateTimeFormatter.ofPattern(StringResources.getString(R.string.ymd_format)))
    } else {
        dateTime.format(DateTimeFormatter.ofPattern(StringResources.getString(R.string.complete_date_format)))
    }
}

@Composable
fun AppLimitConfigScreen(
    navController: NavController = rememberNavController(),
    packageName: String = "",
    viewModel: AppLimitConfigViewModel = hiltViewModel()
) {
    // The cast throws ClassCastException unless this screen is hosted in
    // com.telnerix.call.ui.MainActivity.
    val activity = LocalContext.current as MainActivity
    val showAlertDialog = remember { mutableStateOf(false) }
    val alertText = remember { mutableStateOf("") }
    val nameError = remember { mutableStateOf(false) }
    val showDurationDialog = remember { mutableStateOf(false) }
    // The group name shown on the page is the view model's searchQuery flow.
    val groupName = viewModel.searchQuery.collectAsState()
    val packageNames = viewModel.groups.collectAsState()
    val appsInGroup = viewModel.apps.collectAsState()
    // Permission state comes from the shared canQueryPkgState flow, not from the view model.
    val permissionGranted = canQueryPkgState.stateFlow.collectAsState()
    val currentLimitMinutes = viewModel.durationMinutes.collectAsState()
    val timeRanges = viewModel.timeRanges.collectAsState()
    val showTimeRangeDialog = remember { mutableStateOf(false) }
    val selectedTimeRange = remember { mutableStateOf<TimeRange?>(null) }
    // Editing a group's apps is never locked on this page.
    val limitActive = remember { mutableStateOf(false) }
    // savedStateHandle is null when there is no current back stack entry, and then the effect
    // falls through to the packageName branch.
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    val scrollState = rememberScrollState()
    // Apps handed back by limit_add_app are applied once (both keys are removed); otherwise the
    // group with this id is loaded. A blank id, or one no group has, starts a new group.
    LaunchedEffect(packageName, savedState) {
        // A missing key counts as not confirmed.
        val confirmed = savedState?.get<Boolean>("confirmed_selection") ?: false
        if (confirmed) {
            savedState?.get<List<String>>("selected_apps")?.let {
                // The package list is stored first and then resolved into app info for display.
                viewModel.mutableGroups.value = it
                viewModel.resolveAppInfos(it)
            }
            savedState?.remove<List<String>>("selected_apps")
            savedState?.remove<Boolean>("confirmed_selection")
        } else if (packageName.isNotBlank()) {
            // The DAO lookup runs on the IO dispatcher and the effect resumes afterwards to choose
            // the branch.
            if (withContext(Dispatchers.IO) { viewModel.limitGroupDao.getLimitGroupById(packageName) } != null) {
                LoadLimitGroupTask(viewModel, packageName).run()
            } else {
                // 设置限制 of an app's usage detail opens this page with the app's package: no group
                // has that id, so a new group starts with that app selected.
                viewModel.mutableGroups.value = listOf(packageName)
                viewModel.resolveAppInfos(listOf(packageName))
            }
        }
    }

    Scaffold(
        topBar = AppLimitConfigBarContent(navController, activity) as @Composable () -> Unit,
        bottomBar = {
            // Apps are checked before time ranges, so only one message shows at a time.
            Button(onClick = {
                if (packageNames.value.isEmpty()) {
                    // The app check comes first, so with both lists empty only this message shows.
                    alertText.value = "请添加至少一个需要限制的APP"
                    setStateValue(showAlertDialog, true)
                } else if (timeRanges.value.isEmpty()) {
                    alertText.value = "请添加至少一个可用时段"
                    setStateValue(showAlertDialog, true)
                } else {
                    // The id is trimmed before it is handed over. CreateGroupLambda builds a
                    // lambda that is called right away, and it receives alertText and nameError so
                    // it can report a failure through them.
                    CreateGroupLambda(viewModel, packageName.trim(), navController, alertText, nameError,
                        packageNames, currentLimitMinutes, timeRanges)()
                    // The alert opens only if nameError is true once the call returns.
                    if (nameError.value) setStateValue(showAlertDialog, true)
                }
            }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { with(SaveButtonContentLambda) { invoke() } }
        },
        content = { paddingValues ->
            AppLimitConfigContent(
                scrollState, viewModel, groupName, showDurationDialog, currentLimitMinutes, timeRanges,
                selectedTimeRange, showTimeRangeDialog, permissionGranted, activity, navController,
                appsInGroup, limitActive,
            )(paddingValues)
        }
    )

    //  时间段设置对话框
    if (showTimeRangeDialog.value) {
        // With no range selected (a new one) the dialog opens on the whole day, 00:00 to 23:59.
        val defaultTimeRange = selectedTimeRange.value
            ?: TimeRange(LocalTime.of(0, 0), LocalTime.of(23, 59))
        TimeSettingDialog(
            defaultTimeRange,
            onDismiss = { setStateValue(showTimeRangeDialog, false) },
            onConfirm = { range ->
                // The picked range takes the place of the range with its id (an edit) or is added
                // (a new one); a range that starts where it ends is dropped.
                val picked = range.takeIf { it.startTime != it.endTime }
                val ranges = viewModel.mutableTimeRanges.value
                viewModel.mutableTimeRanges.value = if (ranges.any { it.id == range.id }) {
                    // mapNotNull keeps the list's order; if the edited range now starts where it
                    // ends, picked is null and the old range is removed.
                    ranges.mapNotNull { if (it.id == range.id) picked else it }
                } else {
                    ranges + listOfNotNull(picked)
                }
                selectedTimeRange.value = null
                setStateValue(showTimeRangeDialog, false)
            }
        )
    }

    // 时长编辑对话框
    if (showDurationDialog.value) {
        // The confirmed minutes are written to mutableDurationMinutes; dismissing leaves the value
        // unchanged.
        DailyLimitDialog(
            currentLimitMinutes.value,
            0,
            5,
            480,
            listOf(15, 30, 60, 90, 120, 180, 240, 300, 360, 420, 480),
            onDismiss = { setStateValue(showDurationDialog, false) },
            onConfirm = {
                viewModel.mutableDurationMinutes.value = it
                setStateValue(showDurationDialog, false)
            }
        )
    }

    // The message comes from the save checks. Dismissing and the only button both just close the
    // dialog.
    if (showAlertDialog.value) {
        AlertDialog(onDismissRequest = {
            setStateValue(
                showAlertDialog,
                false
            )
        }, confirmButton = {
            TextButton(onClick = {
                setStateValue(
                    showAlertDialog,
                    false
                )
            }) { Text("取消") }
        }, text = { Text(alertText.value) })
    }

}
