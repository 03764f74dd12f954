/*
 * Renders the body of one limit-group card inside a caller's Column. It shows a header with an
 * icon button, the group name and an enable switch, then a row of app icons, the list of allowed
 * time ranges, and a footer comparing the daily limit with the minutes used. The class only holds
 * the group model and two callbacks, so all state stays with the caller. The switch shows
 * group.enabled and reports changes through onToggle, so it changes position only when the caller
 * supplies an updated group.
 */
package app.limit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appinfo.AppNameResolver
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Shared 24-hour formatter, created once at file level instead of on each recomposition, so 9:05
 * in the evening prints as 21:05.
 */
private val hhMm = DateTimeFormatter.ofPattern("HH:mm")

class LimitGroupItemContent(
    val group: LimitGroupUiModel,
    val onToggle: (Boolean) -> Unit,
    val onClick: () -> Unit
) {
    // Because invoke is an extension on ColumnScope, it can only be called from inside a Column's
    // content lambda, where it is written as item(). The inner Column then lays out its own
    // children with its own padding.
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(PaddingValues(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 16.dp)),
            verticalArrangement = Arrangement.Top
        ) {
            // 第一行：图标按钮、分组名和启用开关
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Tapping this delete-icon button only calls onClick with no arguments.
                    // Whatever the tap should do is decided by the caller.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.size(24.dp) // 缩小图标尺寸
                    ) {
                        Icon(
                            imageVector = Icons.Rounded.Delete,
                            contentDescription = "删除分组",
                            tint = Color.Gray
                        )
                    }
                    Text(
                        text = group.name,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }

                // The switch is controlled: checked always comes from the model, and onToggle
                // receives the requested new value. If the caller never updates group.enabled, the
                // switch stays where it was.
                Switch(
                    checked = group.enabled,
                    onCheckedChange = onToggle
                )
            }
            // 第二行：限制的app图标
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each entry in group.apps gets one 30dp rounded tile, in list order. The row
                // neither wraps nor scrolls, so tiles past the available width are not reachable.
                group.apps.forEach { app ->
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.LightGray.copy(alpha = 0.3f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // loadIcon runs directly during composition, with the app string as its
                        // key, on every recomposition. When it returns null, the tile stays an
                        // empty translucent gray box.
                        val drawable = AppNameResolver.loadIcon(app)
                        if (drawable != null) {
                            Image(
                                painter = rememberDrawablePainter(drawable),
                                contentDescription = app,
                                modifier = Modifier.size(32.dp)
                            )
                        }
                    }
                }
            }

            // 第三行：可用时段
            Text(
                text = "可用时段：",
                color = Color.Gray,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 8.dp)
            )
            Column(
                modifier = Modifier.padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each time range is drawn on its own line, in the order the list holds them. An
                // empty list leaves the label with nothing under it.
                group.timeRanges.forEach { timeRange ->
                    Row(
                        modifier = Modifier.padding(vertical = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Days are sorted into their natural order before joining, so a range
                        // stored as Friday then Monday still prints Monday first. Start and end
                        // times are printed as given, so a range ending before it starts is shown
                        // unchanged.
                        Text(
                            text = "[${timeRange.allowedDays.sorted().joinToString("、") { it.getDisplayName(TextStyle.SHORT, Locale.CHINA) }}] ${timeRange.startTime.format(hhMm)}-${timeRange.endTime.format(hhMm)}",
                            color = Color.Gray
                        )
                    }
                }
            }
            // 第四行：可用时长和已用时长
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "可用时长：${group.dailyLimitMinutes}分钟",
                    fontSize = 14.sp,
                )
                // The text turns red once usage reaches the limit, equality included. With a limit
                // of 60, a usage of 60 is red and 59 is gray. A limit of 0 makes even 0 used
                // minutes red.
                Text(
                    text = "已用时长：${group.usedTimeMinutes}分钟",
                    fontSize = 14.sp,
                    color = if (group.usedTimeMinutes >= group.dailyLimitMinutes) Color.Red else Color.Gray
                )
            }
        }
    }
}
