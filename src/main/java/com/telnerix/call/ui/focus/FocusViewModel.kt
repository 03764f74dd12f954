/*
 * Drives a focus timer. It holds the timer state (mode, running flag, seconds) seeded from saved
 * settings, the chosen background music and the duration options from the database. startTimer
 * plays the music, marks the state running and launches timerTickCoroutine on IO in appScope. If
 * notification permission holds and the service is not already up, it also starts
 * FocusTimerService in the foreground. pauseTimer and stopTimer cancel that same timerJob. Mode
 * and music choices are written back to SettingsStore, so the next instance starts with them.
 */
package com.telnerix.call.ui.focus

import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.lifecycle.ViewModel

import app.ui.compose.AccessibilityState
import app.db.DatabaseHolder
import app.limit.ui2.AppLogger
import app.store.SettingsStore
import app.focus.FocusSegmentCollector
import app.focus.timerTickCoroutine

import com.telnerix.call.R
import com.telnerix.call.data.TimerMode
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.data.dao.TimeSegmentDao
import com.telnerix.call.permission.notificationState
import com.telnerix.call.service.FocusTimerService
import com.telnerix.call.utils.audio.AudioManager
import com.telnerix.call.utils.audio.BackgroundMusic
import com.telnerix.call.utils.formatTime

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FocusViewModel : ViewModel() {

    val timeSegmentDao: TimeSegmentDao = DatabaseHolder.getDatabase().timeSegmentDao()

    var timerJob: Job? = null

    // 本次专注的笔记
    var pendingText = ""
    var startTime: Long = 0L

    var selectedTimeSegment: TimeSegment? = null

    // 支持的音乐列表
    val musicList = listOf(
        BackgroundMusic(1, "静音", R.raw.no_focus_browser),
        BackgroundMusic(2, "轻柔的雨声", R.raw.rain_vibes),
        BackgroundMusic(3, "钟摆声", R.raw.clock_in_mind),
        BackgroundMusic(4, "铃声", R.raw.floating_notification),
    )

    // 当前选中的音乐
    private val musicState = MutableStateFlow(
        musicList[SettingsStore.settingsFlow().value.backgroundMusicSelectIndex]
    )
    /**
     * The saved backgroundMusicSelectIndex must lie in 0..3, the indices of musicList, or
     * construction throws.
     */
    val selectedMusic: StateFlow<BackgroundMusic?> = musicState.asStateFlow()

    // 初始化音频管理器
    val audioManager = AudioManager()

    // 定时器模式 计时 or 番茄信息
    val timerState = MutableStateFlow(
        SettingsStore.settingsFlow().value.focusTimerConfig.toTimerState()
    )
    val timerFlow = timerState.asStateFlow()

    /**
     * Builds the DAO-backed StateFlow on the first read of lazyValue and reuses it afterwards; it
     * is shared in appScope and holds an empty list until the DAO emits.
     */
    private val lazy = lazy {
        timeSegmentDao.getAllTimeSegments().stateIn(
            scope = AccessibilityState.appScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList(),
        )
    }

    // 全部时长选项
    val lazyValue: StateFlow<List<TimeSegment>>
        get() = lazy.value

    private val segmentJob: Job

    /**
     * Runs on IO in appScope until this ViewModel is cleared.
     */
    init {
        segmentJob = AccessibilityState.appScope.launch(context = Dispatchers.IO) {
            FocusSegmentCollector(this@FocusViewModel, 0)()
        }
    }

    override fun onCleared() {
        segmentJob.cancel()
        super.onCleared()
    }

    fun startTimer() {
        // Cancelling first stops a repeated start from leaving an older tick coroutine running
        // next to the new one.
        timerJob?.cancel()
        /* 播放背景音乐 */
        selectedMusic.value?.let { audioManager.playMusic(it) }         // 播放音乐
        // 标记为运行中
        timerState.update { state -> state.copy(isRunning = true) }
        // 启动新的计时器
        timerJob = AccessibilityState.appScope.launch(context = Dispatchers.IO) {
            timerTickCoroutine(this@FocusViewModel)
        }
        /* 启动前台服务（通知栏服务）*/
        val app = AccessibilityState.requireApp()
        // 检查通知权限
        if (!notificationState.checkOrToast()) return
        // 通知服务已经开启
        if (FocusTimerService.isRunning.value) return
        // Reached only with permission granted and no service running; the timer already ticks
        // either way, so the early returns above skip only the notification service.
        val serviceIntent = Intent(app, FocusTimerService::class.java)
        serviceIntent.action = "START_TIMER"
        serviceIntent.putExtra(
            "EXTRA_CONTENT", timerFlow.value.progressSeconds.formatTime()
        )
        AccessibilityState.requireApp().startForegroundService(serviceIntent)
    }

    /**
     * Flips POMODORO to TIMER and any other mode to POMODORO, zeroes currentSeconds, stores the
     * new mode as the default in settings, then pauses, which cancels the tick job and pauses the
     * music.
     */
    fun toggleMode() {
        // 切换模式
        val newMode = if (timerState.value.mode == TimerMode.POMODORO) TimerMode.TIMER else TimerMode.POMODORO
        timerState.update { state ->
            val result = state.copy(
                mode = newMode
            )
            result
        }

        // 重置进度
        timerState.update { state ->
            val result = state.copy(
                currentSeconds = 0
            )
            result
        }

        // 保存模式到设置
        SettingsStore.settingsFlow().update { state ->
            val result = state.copy(
                focusTimerConfig = state.focusTimerConfig.copy(
                    defaultMode = newMode
                )
            )
            result
        }

        // 切模式后暂停计时器
        pauseTimer()
    }

    fun switchMode(mode: TimerMode) {
        // Toggles only when the mode differs, so passing the current mode leaves the timer running
        // and its progress intact.
        if (timerState.value.mode != mode) toggleMode()
    }

    /**
     * Selects the music at index, which must lie within musicList, and saves the index so a later
     * FocusViewModel starts with it.
     */
    fun saveSelectedBackgroundMusic(index: Int) {
        musicState.value = musicList[index]
        SettingsStore.settingsFlow().update { it.copy(backgroundMusicSelectIndex = index) }
    }

    /**
     * Unlike stopTimer, this leaves currentSeconds, pendingText and the notification service as
     * they are.
     */
    fun pauseTimer() {
        timerJob?.cancel()
        audioManager.pauseMusic()
        timerState.update { state -> state.copy(isRunning = false) }
    }

    fun stopTimer() {
        pendingText = ""
        // 取消计时器
        timerJob?.cancel()

        audioManager.stopMusic()  // 停止播放音乐

        // 标记为已停止并重置进度
        timerState.update { state ->
            state.copy(isRunning = false)
        }
        timerState.update { state ->
            state.copy(
                currentSeconds = 0
            )
        }

        val config = SettingsStore.settingsFlow().value
        // The end sound and collector 1 run only when endPlayRing is set.
        if (config.endPlayRing) {
            audioManager.endBgMusic()
            // This collector job is not stored, so clearing this ViewModel does not cancel it.
            AccessibilityState.appScope.launch {
                FocusSegmentCollector(this@FocusViewModel, 1)()
            }
        }

        if (config.endPlayVibrate) {
            val vibrator =
                AccessibilityState.requireApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // 创建震动效果
            vibrator.vibrate(
                VibrationEffect.createOneShot(800, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
        val app = AccessibilityState.requireApp()
        // The stop intent is sent only while the service reports running.
        if (FocusTimerService.isRunning.value) {
            val serviceIntent = Intent(app, FocusTimerService::class.java)
            serviceIntent.action = "STOP_TIMER"
            app.startService(serviceIntent)
            AppLogger.debug("stopTimerService", "call_log_debug")
        }
    }

}
