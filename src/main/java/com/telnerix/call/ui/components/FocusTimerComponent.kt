/*
 * Renders the focus timer block: a category header, a timer area and two dialogs that are opened
 * from it. It keeps no timer data of its own; each recomposition reads timerState. In POMODORO
 * mode a ring shows currentSeconds divided by totalSeconds, so 300 of 1500 gives 0.2, and any
 * other mode draws TimerCanvas instead. The centre text always shows progressSeconds. Clicking the
 * header or the ring sets a flag, and the next recomposition shows the matching dialog. The dialog
 * callbacks pass the choice to the caller's lambdas and clear the flag. The editable flag turns
 * off both clicks and hides both dialogs.
 */
package com.telnerix.call.ui.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ModeEdit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.data.TimerMode
import com.telnerix.call.data.TimerState
import com.telnerix.call.utils.formatTime
import dialog.CategorySelectionDialog

/**
 * 专注计时器UI组件
 *
 * 该组件是专注模式的核心UI元素，提供了专注计时功能，包括：
 * 1. 可视化倒计时显示（支持普通模式和番茄钟模式）
 * 2. 专注分类的选择
 * 3. 时间段的选择、添加和删除功能
 *
 * @param category 当前选中的专注分类
 * @param categories 所有可用的专注分类列表
 * @param timeSegmentList 时间点记录列表
 * @param timerState 计时器状态信息
 * @param editable 控制整个组件是否可编辑
 * @param onSelectTimeSegment 当选择时间点时的回调
 * @param onAddTimeSegment 当添加时间点时的回调
 * @param onDeleteTimeSegment 当删除时间点时的回调
 * @param onSelectCategory 当选择分类时的回调
 * @param modifier 应用于组件的修饰符
 * @param timeMenuOpen 时间选择对话框的显示状态（可由外部打开）
 */
@Composable
fun FocusTimerComponent(
    category: FocusCategory?,
    categories: List<FocusCategory>,
    timeSegmentList: List<TimeSegment>,
    timerState: TimerState,
    editable: Boolean = true,
    onSelectTimeSegment: (TimeSegment) -> Unit,
    onAddTimeSegment: (TimeSegment) -> Unit,
    onDeleteTimeSegment: (TimeSegment) -> Unit,
    onSelectCategory: (FocusCategory) -> Unit,
    modifier: Modifier = Modifier,
    timeMenuOpen: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // 控制分类选择菜单的显示状态
    var isCategoryMenuOpen by remember { mutableStateOf(false) }
    // 控制时间选择对话框的显示状态
    var isTimeMenuOpen by timeMenuOpen
    val interactionSource = remember { MutableInteractionSource() }
    val isCategoryPressed by interactionSource.collectIsPressedAsState()

    // 主布局
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // 1. 专注分类选择器（带编辑图标）
        Row(
            modifier = Modifier
                .padding(8.dp)
                .clickable(enabled = editable, onClick = { isCategoryMenuOpen = true }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no category selected, the header shows a fixed fallback label in gray. Once a
            // category is set, it shows that category's name in the theme's primary color, so the
            // color marks whether a real choice exists.
            Text(
                text = category?.name ?: "专注",
                style = MaterialTheme.typography.titleMedium,
                color = if (category == null) Color.Gray else MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center
            )
            // The edit icon appears under the same condition that enables the Row's click. A
            // read-only header therefore shows no hint that it can be tapped. The icon has no
            // content description because the Row's click carries the action.
            if (editable) {
                Icon(
                    modifier = Modifier.padding(start = 8.dp).size(20.dp),
                    imageVector = Icons.Default.ModeEdit,
                    contentDescription = null
                )
            }
        }

        // 2. 计时器区域
        Box(
            modifier = Modifier
                .size(280.dp)
                .padding(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 2.1 环形进度条或电子时钟Canvas
            if (timerState.mode == TimerMode.POMODORO) {
                // 使用自定义环形进度条组件，可编辑时点击打开时间选择对话框
                CustomCircularProgressIndicator(
                    modifier = Modifier
                        .clickable(
                            indication = LocalIndication.current,
                            interactionSource = remember { MutableInteractionSource() },
                            enabled = editable,
                            onClick = { isTimeMenuOpen = true }
                        ),
                    progress = timerState.currentSeconds.toFloat() / timerState.totalSeconds,
                    size = 250.dp,
                    strokeColor = MaterialTheme.colorScheme.primary,
                    trackColor = Color.LightGray
                )
            } else {
                // 使用电子时钟Canvas
                TimerCanvas(timerState.currentSeconds)
            }

            // 2.2 中央倒计时文本 - 无论哪种模式都显示在canvas的正中心
            Text(
                text = timerState.progressSeconds.formatTime(),
                style = MaterialTheme.typography.displayMedium,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        // 3. 时间选择对话框（选择、添加、删除）
        if (isTimeMenuOpen && editable) {
            // Only selecting a segment closes the dialog, and that happens after
            // onSelectTimeSegment runs. Adding or deleting leaves the dialog open so the caller
            // can update timeSegmentList and the user can keep editing it. Because isTimeMenuOpen
            // is delegated to timeMenuOpen, a caller may hoist that state and open this dialog
            // from outside. If editable is false, a true flag stays set but no dialog is drawn,
            // and the dialog appears once editable becomes true.
            TimeSelectionDialog(
                timeList = timeSegmentList,
                onTimeSelected = { minutes ->
                    onSelectTimeSegment(minutes)
                    isTimeMenuOpen = false
                },
                onAddTime = { minutes -> onAddTimeSegment(minutes) },
                onDeleteTime = { minutes -> onDeleteTimeSegment(minutes) },
                onDismiss = { isTimeMenuOpen = false }
            )
        }

        // 4. 分类选择器菜单
        if (isCategoryMenuOpen && editable) {
            // The current category is passed in alongside the full list. A selection first reports
            // through onSelectCategory and then closes the menu. A dismissal only closes it, so
            // the caller's category stays unchanged.
            CategorySelectionDialog(
                categories = categories,
                currentCategory = category,
                onCategorySelected = { selected ->
                    onSelectCategory(selected)
                    isCategoryMenuOpen = false
                },
                onDismissRequest = { isCategoryMenuOpen = false }
            )
        }

    }

}
