/*
 * Builds the daily-limit dialog. DailyLimitDialog owns a MutableState holding the chosen minutes
 * and passes it to DailyLimitDialogContent, whose arrow buttons move it in steps of 5 inside the
 * min–max range. Pressing confirm hands the current value to onConfirm. Below the picker, each
 * entry of weeklyCounts is shown as an hours-and-minutes label, and the one equal to the current
 * value is tinted in seedColor.
 */
package app.limit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.seedColor

/**
 * minLimit must not exceed maxLimit, because coerceIn throws IllegalArgumentException for an empty
 * range.
 */
@Composable
fun DailyLimitDialog(
    currentLimit: Int,
    defaultLimit: Int,
    minLimit: Int,
    maxLimit: Int,
    weeklyCounts: List<Int>,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // remember has no key, so currentLimit is clamped and read only on first composition, and
    // later changes to it do not reset the picker. Example: currentLimit 200 with range 5–180
    // starts at 180.
    val limitValue = remember { mutableStateOf(currentLimit.coerceIn(minLimit, maxLimit)) }

    // Back press, tapping outside and the cancel button all just call onDismiss, so the edited
    // value is dropped unless confirm is pressed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(limitValue.value) }) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
        text = {
            DailyLimitDialogContent(
                minLimit,
                maxLimit,
                limitValue,
                weeklyCounts
            )
        }
    )
}

/** 每日限制设置弹窗内容：数字选择器（上） + 分钟选项（下） */
@Composable
fun DailyLimitDialogContent(
    minValue: Int,
    maxValue: Int,
    valueState: MutableState<Int>,
    items: List<Int>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部提示文字：可设置范围
        Text(
            text = "可设置范围: $minValue-$maxValue 分钟",
            color = Color.Gray,
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.height(18.dp))
        // 上半：左右按钮 + 数字选择器
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左按钮：减 5（不低于最小值，带圆形背景强调）
            IconButton(
                onClick = {
                    val v = valueState.value - 5
                    valueState.value = if (minValue > v) minValue else v
                },
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(seedColor.copy(alpha = 0.1f))
            ) { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) }
            // Shows the live state value. Each press moves by 5 and then clamps, so a value off
            // the 5-step snaps to a bound: with min 10, 12 goes down to 10, and with max 120, 118
            // goes up to 120.
            Text(
                text = valueState.value.toString(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 24.dp)
            )
            // 右按钮：加 5（不超过最大值，带圆形背景强调）
            IconButton(
                onClick = {
                    val v = valueState.value + 5
                    valueState.value = if (v > maxValue) maxValue else v
                },
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(seedColor.copy(alpha = 0.1f))
            ) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null) }
        }
        Spacer(modifier = Modifier.height(28.dp))
        // 下半：分钟选项，每行最多 3 个，自动换行
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 3
        ) {
            // One label per entry, at most three per row. The labels are only shown and never
            // change valueState.
            repeat(items.size) {
                val minutes = items[it]
                // Integer division splits the minutes, so 90 gives 1小时30分钟 and 45 gives 0小时45分钟.
                val label = "${minutes / 60}小时${minutes % 60}分钟"
                // Tinted only on an exact match with the picker value, otherwise black.
                Text(
                    text = label,
                    fontSize = 16.sp,
                    color = if (valueState.value == minutes) seedColor else Color.Black,
                )
            }
        }
    }
}
