@file:JvmName("AppLimitUtilKt")

package app.limit.ui2

import I1.Lk9Xo_2
import I1.m3Wtz_2
import I1.n3QWt
import I1.q7LXm
import J1.F8oLp_2
import android.net.Uri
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.limit.ui.AppLimitConfigBarContent
import app.limit.ui.AppLimitConfigContent
import app.limit.ui.AppLimitSaveContent
import app.limit.ui.LimitScreenComposables
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telnerix.call.R
import com.telnerix.call.data.TimeRange
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import app.dialog.DialogData
import app.ui.util.UiHelpers
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Adding 7 before the modulo keeps the result in 0..6, and the same day gives 0 rather than 7. For
 * example, SATURDAY (ordinal 5) to MONDAY (ordinal 0) is (0 - 5 + 7) % 7 = 2.
 */
internal fun DayOfWeek.daysUntil(other: DayOfWeek): Int = (other.ordinal - this.ordinal + 7) % 7

internal fun MainActivity.showConfirmDialog(
    dialogData: DialogData,
    onConfirm: () -> Unit
) {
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

fun buildJson(
    from: Lk9Xo_2,
    builderAction: q7LXm.() -> Unit
): n3QWt {
    val builder = q7LXm()
    val configuration = from.a9fZx
    builder.a9fZx = configuration.a9fZx
    builder.B4yQp = configuration.x2NmP
    builder.c3T8v = configuration.B4yQp
    builder.Lk9Xo = configuration.c3T8v
    val indent = configuration.Zy7Wt
    builder.x2NmP = configuration.d8Rq5
    val label = configuration.Np4Zo
    val strategy = configuration.m3Wtz
    val option = configuration.T5yQk
    builder.Zy7Wt = configuration.q7LXm
    builder.d8Rq5 = configuration.Lk9Xo
    val module = from.B4yQp
    // The block runs after the copy, so it can override any copied builder field. Indent, label,
    // strategy and option were read from the source configuration into locals beforehand, so
    // nothing the block sets changes them.
    builder.builderAction()
    // The indent is taken from the source configuration and must stay the default one
    require(indent == "    ") {
        "Indent should not be specified when default printing mode is used"
    }
    // The arguments are positional and do not follow the assignment order above, so reordering
    // either list changes which value lands where.
    val conf =
        m3Wtz_2(
            builder.a9fZx,
            builder.c3T8v,
            builder.Lk9Xo,
            builder.d8Rq5,
            builder.B4yQp,
            indent,
            builder.x2NmP,
            label,
            builder.Zy7Wt,
            option,
            strategy
        )
    val json = n3QWt(conf, module)
    // For the shared M1.q7LXm.a9fZx instance the call below is skipped. Any other module first
    // receives conf wrapped in F8oLp_2, and the same json is returned either way.
    if (module == M1.q7LXm.a9fZx) return json
    module.a9fZx(F8oLp_2(conf))
    return json
}

internal fun isAndroid11OrNewer(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}

internal fun setStateValue(state: MutableState<Boolean>, value: Boolean){
    state.value = value
}

/**
 * The yesterday check runs first and compares calendar dates only, so on Jan 1 a time from Dec 31
 * reads as yesterday instead of getting the year format.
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
    val activity = LocalContext.current as com.telnerix.call.ui.MainActivity
    val coroutineScope = rememberCoroutineScope()
    val showAlertDialog = remember { mutableStateOf(false) }
    var alertText by remember { mutableStateOf("") }
    val showDurationDialog = remember { mutableStateOf(false) }
    val currentLimitGroups by viewModel.groups.collectAsState()
    val appsInGroup by viewModel.apps.collectAsState()
    val permissionGranted by canQueryPkgState.stateFlow.collectAsState()
    val currentLimitMinutes by viewModel.durationMinutes.collectAsState()
    val timeRanges by viewModel.timeRanges.collectAsState()
    val showTimeRangeDialog = remember { mutableStateOf(false) }
    val selectedTimeRange = remember { mutableStateOf<TimeRange?>(null) }
    val searchQuery by viewModel.searchQuery.collectAsState()
    val savedState = navController.currentBackStackEntry?.savedStateHandle
    val scrollState = rememberScrollState()
    // The group handed back through the saved state is applied once. The cache entry and the saved
    // key are both removed afterwards, so a later recomposition or return does not apply it again.
    // A missing or empty app list leaves the group's apps unchanged, but the cache entry is still
    // cleared.
    LaunchedEffect(packageName, savedState) {
        savedState?.get<String>(LimitRoute.LIMIT_GROUP_DATA)?.let {
            val limitGroup =
                jsonConverter.decodeFromString(LimitGroup.serializer(), it)
            val list = DataCache.getData<List<String>>(limitGroup.groupName)
            if (list?.isNotEmpty() == true) viewModel.updateAppsInGroup(limitGroup, list)
            DataCache.clearData<List<String>>(limitGroup.groupName)
            savedState.remove<String>(LimitRoute.LIMIT_GROUP_DATA)
        }
    }

    Scaffold(
        topBar = {
            AppLimitConfigBarContent(
                navController = navController,
                activity = activity
            )
        },
        bottomBar = {
            AppLimitSaveContent(
                currentLimitGroups = currentLimitGroups,
                timeRanges = timeRanges,
                currentLimitMinutes = currentLimitMinutes,
                navController = navController,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                saveLimit = {
                    viewModel.saveLimit(saveCallback = {
                        setStateValue(showAlertDialog, true)
                        alertText = it
                    }, saveSucceed = {
                        navController.popBackStack(LimitRoute.CONFIG, inclusive = true)
                        if (packageName.isEmpty()) return@saveLimit
                        navController.navigate(
                            "${DetailRoute.DETAIL}?$PACKAGE_NAME=${
                                Uri.encode(
                                    packageName
                                )
                            }"
                        )
                    })
                }
            )
        },
        content = { paddingValues ->
            AppLimitConfigContent(
                paddingValues = paddingValues,
                scrollState = scrollState,
                viewModel = viewModel,
                globalSearch = searchQuery,
                showDurationDialog = showDurationDialog,
                currentLimitMinutes = currentLimitMinutes,
                timeRanges = timeRanges,
                selectedTimeRange = selectedTimeRange,
                showTimeRangeDialog = showTimeRangeDialog,
                permissionGranted = permissionGranted,
                activity = activity,
                navController = navController,
                currentLimitGroups = currentLimitGroups,
                appsInGroup = appsInGroup
            )
        }
    )

    //  时间段设置对话框
    if (showTimeRangeDialog.value) {
        // With no range selected, the dialog starts on the whole day from 00:00 to 23:59.
        val defaultTimeRange = selectedTimeRange.value
            ?: TimeRange(LocalTime.of(0, 0), LocalTime.of(23, 59))
        UiProvider.TimeRangeDialog(
            defaultTimeRange,
            onDismiss = {
                setStateValue(
                    showTimeRangeDialog,
                    false
                )
            },
            onConfirm = {
                viewModel.clearTimeRanges()
                if (it.startTime != it.endTime) {
                    viewModel.addTimeRanges(it)
                }
                selectedTimeRange.value = null
                setStateValue(showTimeRangeDialog, false)
            }
        )
    }

    // 时长编辑对话框
    if (showDurationDialog.value) {
        UiHelpers.DailyLimitDialog(
            currentLimitMinutes,
            0,
            5,
            480,
            predefine = listOf(15, 30, 60, 90, 120, 180, 240, 300, 360, 420, 480),
            onDismiss = {
                setStateValue(
                    showDurationDialog,
                    false
                )
            },
            onConfirm = {
                viewModel.updateDuration(it)
                setStateValue(
                    showDurationDialog,
                    false
                )
            }
        )
    }

    // The message comes from saveCallback. Dismissing and the only button both just close the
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
        }, title = {
            LimitScreenComposables.alertTitle()
        }, text = {
            LimitScreenComposables.alertContent(message = alertText)
        })
    }

}
