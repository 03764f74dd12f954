/*
 * Builds the full-screen Compose overlay shown while device use is limited. It has a blurred
 * random background, the reason and unlock time, a row of apps that stay usable, and a
 * temporary-exit button whose availability comes from the monthly counters in the device limit
 * settings. limitDeviceOverlay owns the state for the hidden title-tap gesture and the exit
 * dialog, and hands values plus update callbacks down through contentComponent to TitleComponent,
 * so the tap count survives recomposition. The button label and the dialog body branch on the same
 * computed exit status. WhiteListSection and appIcon look up icons through AppNameResolver and
 * leave out apps that have none.
 */
package app.call.floating

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appinfo.AppNameResolver
import app.compat.ActionHandler
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.limit.ui2.StringResources
import app.store.DeviceLimitConfig
import app.store.SettingsStore
import app.theme.ZxCallTheme
import com.telnerix.call.R
import java.util.Calendar

/**
 * A top-level mutable list, so code with access to it can add or remove package names at run time.
 */
val exemptPackages = mutableListOf(
    "com.example.time",
    "com.android.incallui" // 通话界面
)

/**
 * Emits two siblings without a container of its own. It relies on the caller being a Box so the
 * gradient is stacked over the image. limitDeviceOverlay calls it first inside its Box, so all
 * later content is drawn on top of it.
 */
@Composable
fun backgroundComponent(resId: Int) {
    // Crop scales the picture to cover the whole screen, trimming whichever edges overflow, and
    // the 4.dp blur is applied to the result.
    val imageModifier = Modifier.fillMaxSize().blur(4.dp)
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = imageModifier,
        contentScale = ContentScale.Crop
    )
    // Darkens from about half-opaque black (alpha 0x80) at the top to about 80% opaque black
    // (alpha 0xCC) at the bottom, over the blurred picture.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0x80000000),
                        Color(0xCC000000),
                    )
                )
            )
    )
}

/**
 * reason and unlockTimeText are only displayed. list holds package names, and onSelect receives an
 * index into that same list. onRefresh fires after the hidden five-quick-taps gesture on the
 * title.
 */
@Composable
fun limitDeviceOverlay(
    reason: String, // 限制原因
    unlockTimeText: String, // 解锁时间
    list: List<String>,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onRefresh: () -> Unit,
) {
    // 随机提示语
    val tip = remember {
        val tips = listOf(
            "休息一下，让大脑充电！",
            "短暂的休息能带来更高的效率",
            "放松一下眼睛，对视力有好处",
            "站起来活动一下，对健康有益",
            "休息是为了走更遥远的路"
        )
        // random() runs inside remember, so the tip is picked once when the overlay enters
        // composition. It stays the same through recompositions such as those caused by settings
        // changes or title taps.
        tips.random()
    }
    // 随机背景图
    val icons = remember {
        val icons = listOf(
            R.drawable.logo1,
            R.drawable.logo2,
            R.drawable.logo3,
            R.drawable.logo4,
            R.drawable.logo5
        )
        // Same pattern as the tip: icons ends up as a single drawable resource id, chosen once and
        // reused on every recomposition.
        icons.random()
    }

    // 标题上次点击时间
    var timerValue = remember { mutableLongStateOf(0L) }

    // 标题点击次数
    var tapCount = remember { mutableIntStateOf(0) }

    // 从设置中获取设备限制配置
    val config = SettingsStore.settingsFlow().collectAsState().value.deviceLimitConfig
    // 创建显示详情按钮的状态
    val showDetailDialog = remember { mutableStateOf(false) }

    // The used count only counts when the stored reset year and month equal the current ones.
    // Otherwise a new month has started and it is treated as 0. Calendar.MONTH is zero-based, so
    // tempExitLastResetMonth has to be stored on the same basis.
    val tempExitStatus = run {
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        val actualUsedCount = if (Calendar.getInstance().get(Calendar.YEAR) == config.tempExitLastResetYear &&
            currentMonth == config.tempExitLastResetMonth) {
            config.tempExitUsedCount
        } else {
            0
        }
        // remaining goes negative if the stored count exceeds tempExitMaxPerMonth, and the third
        // value is then false. Example: max 3 with a stored count of 2 in the current year and
        // month gives (2, 1, true) when enabled. The same config read in a later month gives (0,
        // 3, true).
        val remaining = config.tempExitMaxPerMonth - actualUsedCount
        // The third value also requires tempExitEnabled, so with the feature switched off an exit
        // counts as unavailable even when remaining is positive.
        Triple(actualUsedCount, remaining, remaining > 0 && config.tempExitEnabled)
    }

    // Recomputed on every recomposition, so the status follows settings changes, and a month
    // change once something triggers recomposition.
    val (usedCount, remainingCount, hasRemainingExit) = tempExitStatus

    // 悬浮窗组件设置
    ZxCallTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Placed first in the Box so the Column and the dialog draw above the background.
            backgroundComponent(icons)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tap state lives here and goes down as plain values plus setters. TitleComponent
                // only reads lastTapTime and tapCount, and reports new values back through
                // onTapTime and onCountChanged.
                contentComponent(
                    reason = reason,
                    remainingTime = unlockTimeText,
                    tip = tip,
                    onThreshold = onRefresh,
                    lastTapTime = timerValue.longValue,
                    tapCount = tapCount.intValue,
                    onCountChanged = { tapCount.intValue = it },
                    onTapTime = { timerValue.longValue = it }
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The dismiss callback only clears showDetailDialog. Launching an app goes through
                // onSelect with the index into list.
                WhiteListSection(list, remainingCount, onSelect) { showDetailDialog.value = false }

                Spacer(modifier = Modifier.height(24.dp))

                // 临时退出按钮
                TextButton(onClick = { showDetailDialog.value = true }) {
                    // Shows the remaining count while an exit is available, otherwise the used-up
                    // text. The used-up text also appears when tempExitEnabled is false. Either
                    // way the button opens the dialog.
                    Text(
                        text = if (hasRemainingExit) "临时退出($remainingCount)" else "次数已用完",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // 临时退出说明对话框
            if (showDetailDialog.value) {
                // Dismissing by tapping outside or pressing back only hides the dialog and never
                // reaches onConfirm.
                AlertDialog(
                    onDismissRequest = { showDetailDialog.value = false },
                    text = {
                        if (hasRemainingExit) {
                            // usedCount is passed as limitCode, so both dialog bodies receive the
                            // month's used count, not the remaining count.
                            tempExitDialogContent(config, usedCount)
                        } else {
                            noExitDialogContent(config, usedCount)
                        }
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                showDetailDialog.value = false
                                if (hasRemainingExit) {
                                    // onConfirm runs only while an exit is available, after the
                                    // exit is counted. With none left, the button just closes the dialog.
                                    DialogDismissAction(onConfirm, showDetailDialog, 0).invoke()
                                }
                            }
                        ) {
                            Text(text = "确定")
                        }
                    }
                )
            }
        }
    }
}

/**
 * 主标题组件
 */
@Composable
fun TitleComponent(
    lastTapTime: Long,
    tapCount: Int,
    onThreshold: () -> Unit,
    onCountChanged: (Int) -> Unit,
    onTapTime: (Long) -> Unit
) {
    // The orange-to-yellow horizontal gradient is applied through the TextStyle brush, so it
    // colours the glyphs themselves.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFFF9800), // 橙色
            Color(0xFFFFEB3B)  // 黄色
        )
    )

    // Remembered so one interaction source is reused across recompositions. Together with
    // indication = null, a tap on the title shows no press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Text(
        text = "休息一下吧",
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = TextStyle(brush = gradientBrush),
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            // A tap within 2000 ms of the previous one extends the streak; a longer gap restarts
            // at 1. Because lastTapTime starts at 0, the first tap always counts as 1. Example:
            // taps at 0, 0.5, 1, 1.5 and 2 s give counts 1 to 5, and the fifth fires. Taps at 0, 1
            // and 4 s give 1, 2 and then 1, since the last gap is 3000 ms.
            val now = System.currentTimeMillis()
            // 距上次点击过久则重新计数
            val count = if (now - lastTapTime > 2000) 1 else tapCount + 1
            // Recorded before the threshold check, so every tap, including the one that fires,
            // restarts the 2000 ms window.
            onTapTime(now)
            if (count >= 5) {
                // Clearing to 0 means a quick tap right after the trigger computes 0 + 1 and
                // begins a fresh streak of five.
                onCountChanged(0) // 重置点击次数
                onThreshold()
            } else {
                onCountChanged(count)
            }
        }
    )
}

/**
 * Shown when no exit is available. It reads "used/max" for the month; for example, 3 used with a
 * maximum of 3 reads as 3/3.
 */
@Composable
fun noExitDialogContent(config: DeviceLimitConfig, limitCode: Int) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One AnnotatedString keeps the red bold numbers inline with the grey sentence instead of
        // splitting the text into separate rows.
        Text(
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append("您本月的临时退出次数已用完（")
                }
                withStyle(style = SpanStyle(color = Color.Red, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                    append("$limitCode")
                }
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append("/")
                }
                withStyle(style = SpanStyle(color = Color.Red, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                    append("${config.tempExitMaxPerMonth}")
                }
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append("）。")
                }
            }
        )

        // The leading newline leaves a blank line between the count and this advice.
        Text(
            text = "\n请等待下个月重置，或完成当前的休息时间。",
            fontSize = 14.sp,
            color = Color.DarkGray
        )
    }
}

/**
 * 临时退出确认内容
 */
@Composable
fun tempExitDialogContent(config: DeviceLimitConfig, limitCode: Int) {
    // limitCode is the used count here too. Rule 2 shows limitCode + 1 as the number of the use
    // being confirmed, so 2 used reads as the 3rd use.
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("您确定要临时退出吗？\n\n规则说明：")
        // 主体文本
        Text(
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append("1. 每个月最多可临时退出 ")
                }
                withStyle(style = SpanStyle(color = Color.Red, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                    append("${config.tempExitMaxPerMonth}")
                }
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append(" 次")
                }
            },
            modifier = Modifier.padding(top = 8.dp)
        )

        Text(
            buildAnnotatedString {
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append("2. 当前是本月第 ")
                }
                // 确保这是临时退出的使用次数，不是其他限制的次数
                val currentUseCount = limitCode + 1
                withStyle(style = SpanStyle(color = Color.Red, fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                    append("$currentUseCount")
                }
                withStyle(style = SpanStyle(fontSize = 14.sp, color = Color.DarkGray)) {
                    append(" 次使用")
                }
            },
            modifier = Modifier.padding(top = 4.dp)
        )
        // A fixed sentence; the 30 minutes and the skip behaviour are not read from config.
        Text(
            "3. 临时退出后，如【设备使用限制】解锁30分钟，【连续使用限制】跳过本次限制",
            color = Color.DarkGray,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

@Composable
fun unlockTimeComponent(unlockTimeText: String) {
    // 匹配时间格式，如：0:00、00:00
    val timeRegex = "(\\d+:\\d+)".toRegex()
    // find returns only the first run matching digits, colon, digits, and any number of digits is
    // accepted on each side, e.g. 123:4.
    val matchResult = timeRegex.find(unlockTimeText)

    if (matchResult != null) {
        val timeText = matchResult.groupValues[1]
        // Splitting on the matched text yields the text before and after the time. Example:
        // "Unlocks at 12:30 today" gives "Unlocks at " and " today", with 12:30 drawn larger in
        // amber between them.
        val parts = unlockTimeText.split(timeText)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // An empty piece, as when the time starts or ends the string, is skipped so no empty
            // Text is emitted.
            if (parts.isNotEmpty() && parts[0].isNotEmpty()) {
                Text(
                    text = parts[0],
                    fontSize = 18.sp,
                    color = Color(0xFF81D4FA),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }

            Text(
                text = timeText,
                fontSize = 22.sp,
                color = Color(0xFFFFD54F),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            if (parts.size > 1 && parts[1].isNotEmpty()) {
                Text(
                    text = parts[1],
                    fontSize = 18.sp,
                    color = Color(0xFF81D4FA),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    } else {
        // With no time in the text, the whole string is shown in a single bold light-blue style.
        Text(
            text = unlockTimeText,
            fontSize = 18.sp,
            color = Color(0xFF81D4FA),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Holds no state of its own. The tap values and callbacks pass straight through to TitleComponent,
 * and remainingTime goes to unlockTimeComponent.
 */
@Composable
fun contentComponent(
    reason: String,
    remainingTime: String,
    tip: String,
    onThreshold: () -> Unit,
    lastTapTime: Long,
    tapCount: Int,
    onCountChanged: (Int) -> Unit,
    onTapTime: (Long) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 状态提示
        Text(
            text = StringResources.getString(R.string.status_monitoring),
            color = Color(0xFFE1F5FE),
            fontSize = 12.sp
        )
        // 主标题组件
        TitleComponent(
            lastTapTime = lastTapTime,
            tapCount = tapCount,
            onThreshold = onThreshold,
            onCountChanged = onCountChanged,
            onTapTime = onTapTime
        )

        // 分隔空间
        Spacer(modifier = Modifier.height(24.dp))

        // 限制原因
        Text(
            text = reason,
            color = Color(0xFFE1F5FE),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 显示解锁时间
        unlockTimeComponent(remainingTime)

        // 分隔空间
        Spacer(modifier = Modifier.height(24.dp))

        // 休息提示
        Text(
            text = tip,
            color = Color(0xFFFFCCBC),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontStyle = FontStyle.Italic,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

/**
 * 可用应用列表组件
 */
@Composable
fun WhiteListSection(
    apps: List<String>,
    remainingCount: Int,
    onLaunchApp: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    // 过滤掉无法获取图标的应用
    val validApps = remember(apps) {
        // remember(apps) reruns this filter only when a different apps list arrives. A package
        // whose icon lookup returns null or throws is dropped.
        apps.filter { packageName ->
            try {
                val icon = AppNameResolver.loadIcon(packageName)
                icon != null
            } catch (e: Exception) {
                // Any exception counts as having no icon, so one failing package does not stop the
                // rest of the list.
                false
            }
        }
    }

    // 只有存在可用应用时才显示
    if (validApps.isEmpty()) return

    // Reached only when at least one app has an icon. Otherwise the function returns before
    // emitting anything, and the caller's spacers still render.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 标题部分
        Text(
            text = "休息期间可以使用的应用",
            color = Color(0xFFB3E5FC),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 12.dp)
        )

        // indexOf returns the first match, so if a package name appears twice in apps, both
        // entries pass the first index to onLaunchApp.
        LazyRow(
            modifier = Modifier.height(80.dp),
            horizontalArrangement = Arrangement.Center,
            contentPadding = PaddingValues(horizontal = 4.dp)
        ) {
            // The index passed on is the position within apps.
            itemsIndexed(validApps) { index, packageName ->
                appIcon(
                    packageName = packageName,
                    onIconClick = {
                        onLaunchApp(apps.indexOf(packageName))
                        onDismiss() // 关闭对话框
                    }
                )
            }
        }
    }
}

/**
 * 临时退出弹窗组件
 */
@Composable
fun tempExitDialogComponent(
    confirmDialog: Boolean,
    status: DeviceLimitConfig,
    limitCode: Int,
    onConfirm: () -> Unit,
    actionHandler: ActionHandler
) {
    // 全屏容器，设置半透明背景
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x88000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // 拦截背景点击，不做处理
            },
        contentAlignment = Alignment.Center
    ) {
        // 居中的对话框
        Card(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .wrapContentHeight()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // TempExitCardContent receives the same arguments, and its result is invoked with the
            // Card's content scope as receiver. The surrounding Box consumes taps on the dimmed
            // background so they do not reach whatever is underneath.
            TempExitCardContent(confirmDialog, status, limitCode, onConfirm, actionHandler)(this)
        }
    }
}

/**
 * Looks the icon up again on every recomposition rather than remembering it. It emits nothing when
 * loadIcon returns null.
 */
@Composable
fun appIcon(
    packageName: String,
    onIconClick: (String) -> Unit,
) {
    val iconSize = 44.dp

    // 获取应用图标
    val appIcon = AppNameResolver.loadIcon(packageName)

    // 只显示有图标的应用
    if (appIcon != null) {
        // A 44.dp box with 8.dp padding on each side. A click passes the package name back to
        // onIconClick, which WhiteListSection ignores in favour of its own captured name.
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(iconSize)
                .clickable { onIconClick(packageName) }
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // rememberDrawablePainter wraps the Android Drawable returned by AppNameResolver so
            // Compose can draw it.
            androidx.compose.foundation.Image(
                painter = rememberDrawablePainter(appIcon),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )
        }
    }
// 如果没有图标则不显示任何内容
}
