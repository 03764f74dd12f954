/*
 * Shows the device usage-limit settings screen and turns each user edit into a change of the
 * shared settings state. LimitDeviceScreen reads deviceLimitConfig from SettingsStore.settingsFlow
 * and lays out three LimitSection cards, for workday, holiday and continuous-use limits. It also
 * keeps one remembered flag per dialog. SettingItem rows only raise a flag; the matching dialog,
 * declared after the scrolling column, clears it and passes its result to launchSetLimit, which
 * rewrites the settings with a copy-based transform. The screen re-reads config on every emission,
 * so a stored change shows up in the cards on the next recomposition without any local copy.
 */
@file:JvmName("LimitDeviceScreenKt")

package app.limit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.store.SettingsStore
import app.store.TimeRange2
import app.store.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ============================================================
// Composable 函数
// ============================================================

@Composable
fun LimitSection(
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    switchLabel: String? = null,
    description: String = "解锁提示",
    onEnabledChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            // Title and switch sit at opposite ends of one row. The switch only reports the new
            // value through onEnabledChange, so it moves only once the caller feeds a new checked
            // value back in.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    fontSize = 16.sp
                )
                Switch(
                    checked = checked,
                    onCheckedChange = onEnabledChange
                )
            }

            // With a null subtitle the line is left out entirely instead of drawing an empty text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    fontSize = 12.sp,
                    color = Color.Gray
                )
            }
            // The description is always drawn and falls back to the default text when a caller
            // passes none, as the holiday section does.
            Text(
                text = description,
                fontSize = 12.sp,
                color = Color.Gray
            )

            // Caller content goes last, under the header texts, inside the same padded column.
            content()
        }
    }
}


/**
 * Draws one deletable row for a single time range. The text is whatever TimeRange2.toString
 * returns, and the close button only calls onDelete, leaving the actual removal to the caller.
 */
@Composable
fun TimeRangeItem(timeRange: TimeRange2, onDelete: () -> Unit) {
    // Modifier order matters here: the first padding spaces rows apart, clip rounds the background
    // that follows, and the last padding insets the text and button inside that rounded
    // background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = timeRange.toString(), fontSize = 16.sp)
        // The button is shrunk to 24dp so each range row stays compact.
        IconButton(onClick = onDelete, modifier = Modifier.size(24.dp)) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

// ============================================================
// 主屏幕
// ============================================================

@Composable
fun LimitDeviceScreen() {
    // collectAsState subscribes to the settings flow while this screen is composed; each new
    // settings value recomposes the screen, so config reflects the latest emitted state.
    val appSettings by SettingsStore.settingsFlow.collectAsState()
    val config = appSettings.deviceLimitConfig
    // The scope is tied to this composition, so coroutines started through launchSetLimit are
    // cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    // 各 Picker 弹窗状态
    var showWorkdayLimitPicker by remember { mutableStateOf(false) }
    var showHolidayLimitPicker by remember { mutableStateOf(false) }
    var showContinuousUsePicker by remember { mutableStateOf(false) }
    var showForcedBreakDurationPicker by remember { mutableStateOf(false) }
    // Each flag controls exactly one dialog below: setting it true composes that dialog, and the
    // dialog's confirm and dismiss handlers set it back to false.
    var showTimeRangePicker by remember { mutableStateOf(false) }
    // true：新时间段加入工作日，false：加入节假日
    var showDailyAvailablePicker by remember { mutableStateOf(true) }

    // The column scrolls so all three cards stay reachable on short screens; the dialogs are
    // declared outside it, so they are not part of the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // ────────────────────────────────────────────
        // 工作日使用限制
        // ────────────────────────────────────────────
        LimitSection(
            title = "工作日使用限制",
            subtitle = null,
            checked = config.workdayEnabled,
            switchLabel = "unlock_limit_workday_enabled",
            description = "工作日使用限制",
            onEnabledChange = { enabled ->
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(workdayEnabled = enabled)) }
            },
            content = {
                SettingItem(
                    title = "每日可用时长",
                    value = "${config.workdayTimeLimit} 分钟",
                    onClick = { showWorkdayLimitPicker = true }
                )
                config.workdayBlockedTimeRanges.forEach { range ->
                    TimeRangeItem(
                        timeRange = range,
                        onDelete = {
                            scope.launchSetLimit { settings ->
                                val limit = settings.deviceLimitConfig
                                // The removal works on the settings handed to the transform at
                                // update time, not on the config captured during composition, so a
                                // change stored in between is kept; minus drops the tapped range
                                // value.
                                settings.copy(deviceLimitConfig = limit.copy(workdayBlockedTimeRanges = limit.workdayBlockedTimeRanges - range))
                            }
                        }
                    )
                }
                SettingItem(
                    title = "可用时间段",
                    value = "添加",
                    onClick = {
                        showDailyAvailablePicker = true
                        showTimeRangePicker = true
                    }
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // ────────────────────────────────────────────
        // 节假日使用限制
        // ────────────────────────────────────────────
        LimitSection(
            title = "节假日使用限制",
            subtitle = null,
            checked = config.holidayEnabled,
            onEnabledChange = { enabled ->
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(holidayEnabled = enabled)) }
            },
            content = {
                SettingItem(
                    title = "每日可用时长",
                    value = "${config.holidayTimeLimit} 分钟",
                    onClick = { showHolidayLimitPicker = true }
                )
                config.holidayBlockedTimeRanges.forEach { range ->
                    TimeRangeItem(
                        timeRange = range,
                        onDelete = {
                            scope.launchSetLimit { settings ->
                                val limit = settings.deviceLimitConfig
                                // Same removal as the workday list, applied to the holiday list.
                                settings.copy(deviceLimitConfig = limit.copy(holidayBlockedTimeRanges = limit.holidayBlockedTimeRanges - range))
                            }
                        }
                    )
                }
                SettingItem(
                    title = "可用时间段",
                    value = "添加",
                    onClick = {
                        showDailyAvailablePicker = false
                        showTimeRangePicker = true
                    }
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))

        // ────────────────────────────────────────────
        // 连续使用限制
        // ────────────────────────────────────────────
        LimitSection(
            title = "连续使用强制休息",
            subtitle = "到达连续使用时间后强制进行休息",
            checked = config.continuousUseEnabled,
            switchLabel = "unlock_limit_continuous_use",
            description = "解锁连续使用强制休息",
            onEnabledChange = { enabled ->
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(continuousUseEnabled = enabled)) }
            },
            content = {
                SettingItem(
                    title = "连续使用时长",
                    value = "${config.continuousUseLimit} 分钟",
                    onClick = { showContinuousUsePicker = true }
                )
                SettingItem(
                    title = "强制休息时长",
                    value = "${config.forcedBreakDuration} 分钟",
                    onClick = { showForcedBreakDurationPicker = true }
                )
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // ────────────────────────────────────────────
    // 各种 Picker 弹窗
    // ────────────────────────────────────────────

    // 工作日限时
    if (showWorkdayLimitPicker) {
        // The first argument is the current workday limit, which the row above shows in minutes,
        // and the listed values run from 1 to 20*60 = 1200. On confirm, 0 stores workdayEnabled =
        // false with a limit of 0, while 90 stores true with 90, so picking a nonzero length also
        // switches the section on.
        DailyLimitDialog(
            config.workdayTimeLimit,
            0,
            1,
            20*60,
            listOf(1,60,120,3*60,4*60,5*60,6*60,7*60,8*60,10*60,12*60,14*60,16*60,18*60,20*60),
            onDismiss = { showWorkdayLimitPicker = false },
            onConfirm = { hours ->
                showWorkdayLimitPicker = false
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(workdayEnabled = hours != 0, workdayTimeLimit = hours)) }
            }
        )
    }

    // 节假日限时
    if (showHolidayLimitPicker) {
        // Same flow for holidays, with values starting at 2*60 = 120 and 120 as the third argument
        // instead of 1. A confirmed 0 turns holidayEnabled off, any other value turns it on.
        DailyLimitDialog(
            config.holidayTimeLimit,
            0,
            120,
            20*60,
            listOf(2*60,3*60,4*60,5*60,6*60,7*60,8*60,9*60,10*60,12*60,14*60,16*60,18*60,20*60),
            onDismiss = { showHolidayLimitPicker = false },
            onConfirm = { hours ->
                showHolidayLimitPicker = false
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(holidayEnabled = hours != 0, holidayTimeLimit = hours)) }
            }
        )
    }

    // 连续使用限制
    if (showContinuousUsePicker) {
        // The continuous-use length takes values from 5 to 180. As with the daily limits, a
        // confirmed nonzero value switches continuousUseEnabled on and 0 switches it off.
        DailyLimitDialog(
            config.continuousUseLimit,
            0,
            1,
            180,
            listOf(5,20, 30,45,60,90,120,150,180),
            onDismiss = { showContinuousUsePicker = false },
            onConfirm = { hours ->
                showContinuousUsePicker = false
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(continuousUseEnabled = hours != 0, continuousUseLimit = hours)) }
            }
        )
    }

    // 强制休息时长
    if (showForcedBreakDurationPicker) {
        // Unlike the other three dialogs, this one writes only forcedBreakDuration and never
        // touches an enabled flag, so confirming 0 leaves the continuous-use switch as it was.
        DailyLimitDialog(
            config.forcedBreakDuration,
            0,
            1,
            120,
            listOf(5,10,15,20,30,45,60,120),
            onDismiss = { showForcedBreakDurationPicker = false },
            onConfirm = { hours ->
                showForcedBreakDurationPicker = false
                // 分钟 → 写回 AppSettings
                scope.launchSetLimit { settings -> settings.copy(deviceLimitConfig = settings.deviceLimitConfig.copy(forcedBreakDuration = hours)) }
            }
        )
    }

    // 时间范围
    if (showTimeRangePicker) {
        // One dialog serves both lists. showDailyAvailablePicker, set by whichever add row was
        // tapped, decides the target list. It is copied into forWorkday before launching, so the
        // transform uses the choice made at confirm time even if the flag changes before the
        // coroutine runs.
        TimeRangePickerDialog(
            onDismiss = { showTimeRangePicker = false },
            onConfirm = { startHour, startMinute, endHour, endMinute ->
                showTimeRangePicker = false
                val range = TimeRange2(startHour, startMinute, endHour, endMinute)
                val forWorkday = showDailyAvailablePicker
                // 保存时间范围
                scope.launchSetLimit { settings ->
                    settings.copy(
                        deviceLimitConfig = if (forWorkday) {
                            // Appends to the workday list of the settings passed in at update
                            // time, so ranges already stored are kept.
                            settings.deviceLimitConfig.copy(workdayBlockedTimeRanges = settings.deviceLimitConfig.workdayBlockedTimeRanges + range)
                        } else {
                            // Holiday branch: the same append, applied to the holiday list.
                            settings.deviceLimitConfig.copy(holidayBlockedTimeRanges = settings.deviceLimitConfig.holidayBlockedTimeRanges + range)
                        }
                    )
                }
            }
        )
    }
}

// ============================================================
// 辅助 Composable
// ============================================================

@Composable
fun SettingItem(title: String, value: String, onClick: () -> Unit) {
    // The whole row is clickable, so a tap on the title or the value triggers onClick. Padding
    // comes after clickable, so the touch area also covers the vertical padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, fontSize = 16.sp)
        // Value text and arrow are grouped so they stay together at the right end under
        // SpaceBetween.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = value, fontSize = 16.sp, color = Color.Gray)
            Icon(
                Icons.Default.ArrowForwardIos,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.Gray
            )
        }
    }
}

/**
 * Dialog holding four remembered integers that TimeRangePickerContent2 edits; confirm passes them,
 * in order, to onConfirm. They live in the dialog's own composition, so closing and reopening it
 * starts again from the initial values.
 */
@Composable
fun TimeRangePickerDialog(onDismiss: () -> Unit, onConfirm: (Int, Int, Int, Int) -> Unit) {
    // With the initial values untouched, the caller builds TimeRange2(6, 30, 20, 0), since it
    // reads the four arguments as start hour, start minute, end hour, end minute.
    val startTime = remember { mutableStateOf(6) }
    val endTime = remember { mutableStateOf(30) }
    val second = remember { mutableStateOf(20) }

    // error is passed as the fourth argument, which the caller treats as the end minute.
    val error = remember { mutableStateOf(0) }

    // A tap outside or the back action reaches onDismiss through onDismissRequest, just like the
    // cancel text; neither path writes settings.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Text(
                text = "确定",
                modifier = Modifier.clickable {
                    // Confirm does not close the dialog by itself; the caller's onConfirm clears
                    // showTimeRangePicker before saving the range.
                    onConfirm(startTime.value,endTime.value,second.value,error.value)
                }
            )
        },
        dismissButton = {
            Text(
                text = "取消",
                modifier = Modifier.clickable { onDismiss() }
            )
        },
        title = {
            Text(text = "选择时间段")
        },
        text = {
            TimeRangePickerContent2(startTime, endTime, second, error)
        }
    )
}

/** 在 scope 中把 transform 应用到设置上（设置随即保存） */
internal fun CoroutineScope.launchSetLimit(transform: (AppSettings) -> AppSettings) {
    // MutableStateFlow.update retries the transform in a compare-and-set loop, so under concurrent
    // writes the transform can run more than once on different snapshots. Each transform on this
    // screen only copies values, so running it again has no side effect.
    launch { SettingsStore.settingsFlow.update(transform) }
}
