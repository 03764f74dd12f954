/*
 * Renders a full-screen focus-timer page whose controls fade out while the timer runs and come
 * back when the user taps. Timer, categories and notice word come from the two view models as
 * collected state, and settings come from SettingsStore. A timestamp key restarts a 1.5 s
 * countdown that hides the controls. Each tap on the background or on a faded row sets
 * showAlertDialog and refreshes the timestamp. The bottom row switches between a single done
 * button and stop plus pause/resume buttons, and a note icon opens a dialog that writes into
 * focusViewModel.pendingText.
 */
package app.focus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.EditNote
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import com.telnerix.call.ui.components.EditNoteDialog
import com.telnerix.call.ui.components.FocusTimerComponent
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import modifiers.conditionalClickable
import app.store.SettingsStore
import util.guardedClick

/**
 * Assigns value through the MutableState, so any composable that reads state recomposes.
 */
fun setBooleanState(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

/**
 * 专注计时屏幕组件
 *
 * 该组件用于展示一个极简风格的专注计时界面，显示计时组件与基础控制按钮。
 * 根据设置决定是否显示最小化按钮，并根据定时器状态动态显示不同操作项。
 *
 * @param focusViewModel 专注计时器 ViewModel，用于获取计时状态、启动/停止计时、编辑笔记等
 * @param focusCategoryViewModel 专注分类 ViewModel，用于获取分类列表及已选分类
 * @param minimize 最小化回调，用于隐藏当前计时页面或后台运行计时
 * @param onEnd 结束专注回调，点击结束按钮或停止计时时触发
 */

@Composable
fun FocusedOnScreen(
    focusViewModel: FocusViewModel,
    focusCategoryViewModel: FocusCategoryViewModel,
    minimize: () -> Unit,
    onEnd: () -> Unit
) {
    // The State object is kept alongside the delegated value because it is passed to
    // ActionSuspendLambda. That lets the suspended code read whatever timer value is current when
    // it runs, not a value captured at click time.
    val timerState = focusViewModel.timerFlow.collectAsState()
    val timer by timerState
    val scope = rememberCoroutineScope()

    // Despite its name, this flag only sets the alpha of the two control rows. It starts true, so
    // the controls are visible when the screen opens.
    var showAlertDialog by remember { mutableStateOf(true) }
    // Shows EditNoteDialog while true.
    var isDefault by remember { mutableStateOf(false) }
    // Used only as a LaunchedEffect key. Giving it a new value cancels the pending hide countdown
    // and starts a fresh one.
    var focusScreenOpenTimestamp by remember { mutableStateOf(System.currentTimeMillis()) } // 记录焦点屏幕打开/重置的时间

    val categories by focusCategoryViewModel.categories.collectAsState()
    val derivedCategories by focusCategoryViewModel.derivedCategories.collectAsState()
    val FocusNoticeWord by focusViewModel.lazyValue.collectAsState()
    val config by SettingsStore.settingsFlow().collectAsState()
    // When enforce mode is on, the minimize button is left out, so this screen offers no way to
    // send the timer to the background.
    val isWhole = config.enableFocusEnforceMode

    // 打开或重置后，计时运行中时自动隐藏控制区域
    LaunchedEffect(focusScreenOpenTimestamp) {
        // timer is read through the delegate after the delay, so the check uses the state at the
        // 1.5 s mark. A timer that was paused by then keeps the controls visible.
        delay(1500L)
        if (timer.isRunning) {
            showAlertDialog = false
        }
    }

    val isRunning = timer.isRunning

    // 计时状态变化时重新显示控制区域
    LaunchedEffect(isRunning) {
        showAlertDialog = true
    }
    
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .clickable(
                // 移除水波纹点击效果
                indication = null,
                interactionSource = interactionSource) {
                // 点击背景区域重置状态
                showAlertDialog = true
                // Restarting the countdown here means the controls hide again 1.5 s after the last
                // tap if the timer is running.
                focusScreenOpenTimestamp = System.currentTimeMillis() // 点击时重置隐藏计时
            },
        contentAlignment = Alignment.TopStart
    ) {
        // 核心区域 (计时显示与按钮)
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // Alpha 0 hides the row but keeps its layout space, so the timer below
                        // does not move when the controls fade.
                        alpha = showAlertDialog.let { if (it) 1f else 0f }
                    }
                    .conditionalClickable({
                        showAlertDialog = true
                        focusScreenOpenTimestamp = System.currentTimeMillis()
                    }, showAlertDialog),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 非强制专注模式下显示最小化按钮
                if (!isWhole) {

                    IconButton(
                        onClick = { minimize() },
                    ) {
                        // Minimizing only calls the callback; the timer state in focusViewModel is
                        // not touched here.
                        Icon(Icons.Default.KeyboardArrowDown, "后台计时", tint = Color.Black)
                    }

                }

            }
            // The timer display gets the current collected values. Its boolean is passed as false
            // and its four callbacks as empty lambdas.
            FocusTimerComponent(
                derivedCategories,
                categories,
                FocusNoticeWord,
                timer,
                false,
                {},
                {},
                {},
                {}
            )

            // 底部按钮区域
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        // This uses the same fade rule as the top row, so both rows appear and
                        // disappear together.
                        alpha = showAlertDialog.let { if (it) 1f else 0f }
                    }
                    .conditionalClickable({
                        showAlertDialog = true
                        focusScreenOpenTimestamp = System.currentTimeMillis()
                    }, showAlertDialog)
                    .padding(vertical = 50.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // The timer counts as untouched only when it is stopped at zero. For example, not
                // running at 0 s shows only the done button, while paused at 125 s shows stop and
                // resume.
                val isRunningOrHasProgress = timer.isRunning || timer.currentSeconds != 0

                if (!isRunningOrHasProgress) {
                    // 当计时器处于初始状态 (00:00 或 未开始) 时，只显示一个主按钮
                    Button(
                        modifier = Modifier
                            .height(50.dp)
                            .width(150.dp),

                        shape = RoundedCornerShape(25.dp),
                        onClick = onEnd
                    ) {
                        with(DoneButtonComposable) { Content() }
                    }
                } else {
                    // 当计时器正在运行或已有进度时，显示停止和暂停/继续按钮
                    // 停止按钮
                    IconButton(
                        onClick = guardedClick {
                            // Case 0 saves a session of 5 minutes or more (and then stops the
                            // timer) or stops a shorter one, then runs onEnd.
                            scope.launch { ActionSuspendLambda(0, focusViewModel, onEnd, timerState)() }
                        },
                        modifier = Modifier
                            .background(Color.Gray, CircleShape)
                            .size(60.dp)
                    ) {
                        Icon(Icons.Default.Stop, "停止", Modifier.size(35.dp))
                    }
                    // The action is chosen from timer.isRunning as read at click time. A running
                    // timer is paused; otherwise it is started.
                    IconButton(
                        onClick = {
                            if (timer.isRunning) {
                                focusViewModel.pauseTimer()
                            } else {
                                focusViewModel.startTimer()
                            }
                        },
                        modifier = Modifier
                            .background(Color.Gray, CircleShape)
                            .size(60.dp)
                    ) {
                        // Pause while running, play otherwise; the description says the same.
                        Icon(
                            if (timer.isRunning) Icons.Default.Pause else Icons.Default.PlayArrow,
                            if (timer.isRunning) "暂停" else "继续",
                            Modifier.size(35.dp),
                            tint = Color.White
                        )
                    }

                }
            }
        }

        // The note icon sits outside the faded rows, so it stays visible at all times. Because
        // clickable follows padding in the chain, only the area above the 20 dp bottom padding
        // opens the dialog.
        Icon(
            imageVector = Icons.Outlined.EditNote,
            contentDescription = "",
            modifier = Modifier
                .size(55.dp)
                .padding(bottom = 20.dp)
                .align(Alignment.BottomCenter)
                .conditionalClickable({
                    showAlertDialog = true
                    focusScreenOpenTimestamp = System.currentTimeMillis()
                }, showAlertDialog)
                .clickable { isDefault = true }
        )
        if (isDefault) {
            // The dialog gets its title, the current pendingText as the starting text, a dismiss
            // callback and a confirm callback.
            EditNoteDialog(
                "笔记",
                focusViewModel.pendingText,
                { isDefault = false },
                {
                    // Confirm stores the edited text and closes the dialog. Dismissing only closes
                    // it, leaving pendingText unchanged.
                    focusViewModel.pendingText = it
                    isDefault = false
                }
            )
        }


        }
    }
