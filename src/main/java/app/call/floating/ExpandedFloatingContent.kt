/*
 * Draws the content of a floating window in one of two forms, chosen by `expanded`. The expanded
 * form is a column of up to three optional rows: today's usage for the current app, its countdown,
 * and the nearer of two limit countdowns. The collapsed form is a narrow tab with an up arrow that
 * calls `onClick`. App settings and the accessibility flag are collected as Compose state, so
 * toggling either one recomposes the window. Every size depends on the screen's shorter side, and
 * the docked side (`isLeft`) decides the corner shape and where the minimize button goes.
 */
package app.call.floating

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.limit.ui2.formatMinutesSeconds
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.math.min

/**
 * `onClick` is only wired to the collapsed tab, and `onMinimize` only to the arrow inside the
 * count-up row. If `enableCountUpAbFloatWindow` is off, the expanded form has no minimize button
 * at all.
 */
@Composable
fun ExpandedFloatingContent(
    uiModel: FloatUiModel,
    expanded: Boolean,
    isLeft: Boolean,
    forceLandscape: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onMinimize: () -> Unit
) {
    // Reading `.value` of these states during composition subscribes this function, so a later
    // emission from either flow redraws the window with the new settings or accessibility value.
    val settings = SettingsStore.appSettings.collectAsState()
    val accessibility = AccessibilityState.debouncedAccessibility.collectAsState()
    val config = LocalConfiguration.current
    // `forceLandscape` overrides the real orientation, which only affects the corner shape chosen
    // below.
    val isLandscape = forceLandscape || config.orientation == Configuration.ORIENTATION_LANDSCAPE
    // This uses the shorter side so that rotating the device does not change the size class. For
    // example, a 393x851 dp screen gives 393, which is 420 or less and so counts as small; a 432
    // dp side does not.
    val minSide = minOf(config.screenWidthDp, config.screenHeightDp)
    val isSmall = minSide <= 420
    // Each dimension below has two values, picked only by `isSmall`. Changing the threshold
    // switches all of them together.
    val imageSize = if (isSmall) 10.dp else 12.dp
    val minimizeIconSize = if (isSmall) 10.dp else 12.dp
    val iconSize = if (isSmall) 14.dp else 16.dp
    val spacer = if (isSmall) 3.dp else 4.dp
    val collapsedWidth = if (isSmall) 40.dp else 44.dp
    val cornerRadius = if (isSmall) 6.dp else 8.dp
    val edgePadding = if (isSmall) 3.dp else 4.dp
    val fontSize = if (isSmall) 9.sp else 10.sp

    if (expanded) {
        // In portrait the window hugs a screen edge, so the two corners on that edge stay square.
        // When docked left, `topStart` and `bottomStart` are 0 and the right side is rounded. In
        // landscape all four corners are rounded.
        val cornerShape = if (isLandscape) {
            RoundedCornerShape(cornerRadius)
        } else {
            if (isLeft) {
                RoundedCornerShape(topStart = 0.dp, topEnd = cornerRadius, bottomEnd = cornerRadius, bottomStart = 0.dp)
            } else { // 靠右
                RoundedCornerShape(topStart = cornerRadius, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = cornerRadius)
            }
        }

        // The width follows the content but is capped at 90% of the shorter side. For example, a
        // 400 dp side gives a 360 dp maximum, and longer text is clipped rather than wrapped
        // because every `Text` has `maxLines = 1`.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .widthIn(max = (minSide * 0.9f).dp)
                .clip(cornerShape)
                .background(Color(0x97E0DADA))
                .padding(horizontal = edgePadding, vertical = edgePadding),
            verticalArrangement = Arrangement.spacedBy(spacer),
            horizontalAlignment = if (isLeft) Alignment.Start else Alignment.End
        ) {
            val isCountUpEnabled = settings.value.enableCountUpAbFloatWindow
            if (isCountUpEnabled) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // 靠右时，将最小化按钮放在开头
                    if (!isLeft) {
                        // When docked right, the button comes first so that it sits on the side
                        // away from the screen edge. The left-docked branch below mirrors this by
                        // putting it last.
                        IconButton(onClick = onMinimize, modifier = Modifier.size(iconSize)) {
                            Icon(Icons.Default.KeyboardArrowDown, "最小化", Modifier.size(minimizeIconSize), tint = Color.White)
                        }
                        Spacer(Modifier.width(spacer))
                    }

                    Image(
                        painter = rememberDrawablePainter(
                            AppNameResolver.loadIcon(uiModel.currentPackage),
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(imageSize)
                    )
                    Spacer(Modifier.width(spacer))
                    // This shows `appTodayTotalUsageTime` through `formatMinutesSeconds`, in the
                    // same format as the other two rows.
                    Text(
                        text = formatMinutesSeconds(uiModel.appTodayTotalUsageTime),
                        color = Color.White,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Clip,
                        maxLines = 1
                    )

                    // 靠左时，将最小化按钮放在结尾
                    if (isLeft) {
                        Spacer(Modifier.width(spacer))
                        IconButton(onClick = onMinimize, modifier = Modifier.size(iconSize)) {
                            Icon(Icons.Default.KeyboardArrowDown, "最小化", Modifier.size(minimizeIconSize), tint = Color.White)
                        }
                    }
                }
            }
            val isCountdownEnabled = settings.value.enableCountDownAbFloatWindow
            if (isCountdownEnabled) {
                // The countdown row is hidden when the value converts to -1, even when the setting
                // is on. Any other value, including 0, is shown.
                if (uiModel.currentAppCountDownTime.toInt() != -1) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Image(
                            painter = rememberDrawablePainter(
                                AppNameResolver.loadIcon(uiModel.currentPackage),
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(imageSize)
                        )
                        Spacer(Modifier.width(spacer))
                        Text(
                            text = formatMinutesSeconds(uiModel.currentAppCountDownTime),
                            color = Color.Red.copy(alpha = 0.5f),
                            fontSize = fontSize,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Clip,
                            maxLines = 1
                        )
                    }
                }
            }
            // The limit row appears only while the accessibility flag is false.
            if (!accessibility.value) {
                val perSessionRemaining = uiModel.continuousLimitCountDownTime
                val dailyRemaining = uiModel.dailyLimitCountDownTime

                // 两个值都大于 0 时取较小者；只有一个大于 0 时直接展示它；都不大于 0 时不渲染。
                val finalTime: Long = when {
                    perSessionRemaining > 0 && dailyRemaining > 0 -> min(perSessionRemaining, dailyRemaining)
                    perSessionRemaining > 0 -> perSessionRemaining
                    dailyRemaining > 0 -> dailyRemaining
                    else -> 0L
                }

                if (finalTime > 0L) {
                    // This spacer has no height, but as its own child of the column it still gets
                    // `spacedBy` gaps around it. As a result, the limit row sits one extra gap
                    // below the row above.
                    Spacer(Modifier.width(spacer))
                    Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                        // The hourglass uses the same half-transparent red as its text, so this
                        // row looks like the countdown row except for the icon.
                        Image(
                            imageVector = Icons.Default.HourglassTop,
                            contentDescription = null,
                            modifier = Modifier.size(imageSize),
                            colorFilter = ColorFilter.tint(Color.Red.copy(alpha = 0.5f))
                        )
                        Spacer(Modifier.width(spacer))
                        Text(
                            text = formatMinutesSeconds(finalTime),
                            color = Color.Red.copy(alpha = 0.5f),
                            fontSize = fontSize,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Clip,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    } else {
        // This repeats the expanded branch's shape rules, so both forms keep the same square edge
        // for the same docking side. A change to one should be made to the other.
        val cornerShape = if (isLandscape) {
            RoundedCornerShape(cornerRadius)
        } else {
            if (isLeft) {
                RoundedCornerShape(topStart = 0.dp, topEnd = cornerRadius, bottomEnd = cornerRadius, bottomStart = 0.dp)
            } else { // 靠右
                RoundedCornerShape(topStart = cornerRadius, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = cornerRadius)
            }
        }

        // The modifier order matters here. Padding comes before `clip`, `background` and
        // `clickable`, so the vertical padding strip is neither tinted nor tappable, and the
        // ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .width(collapsedWidth)
                .padding(horizontal = 0.dp, vertical = edgePadding)
                .clip(cornerShape)
                .background(Color(0x8BE0DADA))
                .clickable(onClick = onClick)
        ) {
            // The centered up arrow is the tab's only content, and the tap goes to the whole
            // clipped box, not just the icon.
            Icon(
                Icons.Default.KeyboardArrowUp,
                contentDescription = "计时器",
                modifier = Modifier.size(iconSize).align(Alignment.Center),
                tint = Color.White
            )
        }
    }
}
