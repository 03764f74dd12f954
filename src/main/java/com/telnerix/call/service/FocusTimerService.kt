/*
 * Runs a foreground service that shows a draggable floating timer bubble and a full-screen focus
 * overlay, both driven by view models scoped to the service. The companion's start() launches it
 * only when the overlay and notification checks pass and isRunning is false. onCreate sets
 * isRunning, posts a placeholder notification, enters the foreground and calls expand(), stopping
 * itself if entering the foreground fails. Later intents carry the timer text in EXTRA_CONTENT:
 * ACTION_START posts it and takes a wake lock, ACTION_UPDATE refreshes it or ends at "00:00", and
 * ACTION_STOP tears everything down. onDestroy resets isRunning and clears the view-model store.
 */
package com.telnerix.call.service

import bubble.BubbleConfig
import bubble.BubbleService
import bubble.CopyLinkAction
import app.ui.compose.AccessibilityState
import app.ui.compose.AccessibilityState.requireApp
import app.store.SettingsStore.settingsFlow
import state.focusedOnCount
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.focus.FocusedOnScreen
import app.limit.ui2.AppLogger
import com.telnerix.call.R
import com.telnerix.call.permission.canDrawOverlaysState
import com.telnerix.call.permission.notificationState
import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.ui.focuscategory.FocusCategoryViewModel
import com.telnerix.call.utils.formatTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implements ViewModelStoreOwner so ViewModelProvider(this) keeps the view models in the service's
 * own store rather than an activity's.
 */
class FocusTimerService : BubbleService(), ViewModelStoreOwner {
    override fun onBind(intent: Intent?): IBinder? = null

    private val CHANNEL_ID = "focus_timer_channel"
    private val NOTIFICATION_ID = 1
    /**
     * Assigned only in ACTION_START when WAKE_LOCK is granted, so releaseWakeLock checks
     * isInitialized before reading it.
     */
    private lateinit var wakeLock: PowerManager.WakeLock

    /**
     * Lazy, so each view model is created on first use by the bubble or overlay composition.
     */
    private val focusViewModel: FocusViewModel by lazy { ViewModelProvider(this)[FocusViewModel::class.java] }
    private val focusCategoryViewModel: FocusCategoryViewModel by lazy { ViewModelProvider(this)[FocusCategoryViewModel::class.java] }

    override val viewModelStore: ViewModelStore = ViewModelStore()

    companion object {
        const val ACTION_START = "START_TIMER"
        const val ACTION_STOP = "STOP_TIMER"
        const val ACTION_UPDATE = "UPDATE_TIMER"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        
        // Shared flag that is true from onCreate until onDestroy; start() reads it to avoid a
        // second startForegroundService while an instance is alive.
        val isRunning: MutableStateFlow<Boolean> = MutableStateFlow(false)

        fun start() {
            // && short-circuits, so the notification check runs only after the overlay check
            // passes.
            if (canDrawOverlaysState.checkOrToast() && notificationState.checkOrToast() && !isRunning.value) {
                val intent = Intent(requireApp(), FocusTimerService::class.java)
                requireApp().startForegroundService(intent)
            }
        }

        // stopService does not deliver an intent to onStartCommand, so the ACTION_STOP branch is
        // skipped and teardown happens in onDestroy.
        fun stop() {
            val intent = Intent(requireApp(), FocusTimerService::class.java)
            requireApp().stopService(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning.value = true
        createNotificationChannel()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("专注计时器")
            .setSmallIcon(R.drawable.ic_baseline_bolt_24)
            .setOngoing(true)
            .build()
        // A service started with startForegroundService must call startForeground soon after, so
        // the service stops here rather than expanding without a foreground notification.
        if (!startTimerForeground(notification)) {
            stopSelf()

            return
        }
        expand()

    }

    /**
     * IMPORTANCE_LOW keeps the notification silent; creating a channel whose ID already exists
     * only updates its name and description.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            "专注计时器",
            NotificationManager.IMPORTANCE_LOW
        ).apply { description = "显示专注计时进度" }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(channel)
    }

    private fun releaseWakeLock() {
        if (::wakeLock.isInitialized && wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    /**
     * Returns false instead of throwing. On Q and later it requests the special-use type. An
     * IllegalArgumentException triggers a retry with the two-argument overload, while a
     * SecurityException gives up at once.
     */
    private fun startTimerForeground(notification: android.app.Notification): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
            true
        } catch (e: SecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            try {
                startForeground(NOTIFICATION_ID, notification)
                true
            } catch (_: RuntimeException) {
                false
            }
        }
    }

    /**
     * Leaves the foreground state and removes the notification first, then releases the wake lock,
     * then stops the service.
     */
    private fun stopAndRemoveNotification() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        releaseWakeLock()
        stopSelf()
    }

    @SuppressLint("ForegroundServiceType")
    private fun updateNotification(text: String, removeWhenFinished: Boolean) {
        // Only ACTION_UPDATE passes true. With it, a text that trims to exactly "00:00" ends the
        // service instead of posting a notification. ACTION_START with "00:00" still posts one.
        if (removeWhenFinished && text.trim() == "00:00") {
            // 完成时强制移除通知
            stopAndRemoveNotification()
            return
        }

        // MainActivity by class name until it compiles (the lead's): Intent(this, MainActivity::class.java)
        val intent = Intent().setClassName(this, "com.telnerix.call.ui.MainActivity").apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(OPEN_SCREEN, "focus_on")
            putExtra("fromNotification", true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each update. FLAG_IMMUTABLE is mandatory from Android 12.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("专注中 $text")
            .setSmallIcon(R.drawable.ic_baseline_bolt_24)
            // 仅在还在计时（非完成态）时附带跳转意图
            .apply {
                // The tap action is attached only when focusedOnCount is at most zero and the text
                // lacks "00:00". For example, "25:00" with a count of 0 is tappable, but "100:00"
                // is not, because it contains "00:00".
                if (focusedOnCount.value <= 0 && !text.contains("00:00")) {
                    setContentIntent(pendingIntent)
                }
            }
            .setOngoing(false) // 不锁定为常驻
            .build()

        // Calling startForeground again with the same NOTIFICATION_ID replaces the posted
        // notification; the Boolean result is ignored here.
        startTimerForeground(notification)
    }


    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it. A null
     * intent or an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                intent?.getStringExtra(EXTRA_CONTENT)?.let { updateNotification(it, false) }
                // 获取WakeLock防止设备休眠
                if (checkSelfPermission(android.Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "TimeToDo:LimitDeviceWakeLock"
                    )
                    if (!wakeLock.isHeld) {
                        // The timeout is TimeUnit.HOURS.toMillis(12) = 43,200,000 ms, so the
                        // system frees the lock even if stopAndRemoveNotification never runs.
                        wakeLock.acquire(java.util.concurrent.TimeUnit.HOURS.toMillis(12))
                    }
                }
            }

            ACTION_UPDATE -> {
                // 进度更新：抹除常驻标记（非完成态走 updateNotification -> 内部判断，不移除）
                intent?.getStringExtra(EXTRA_CONTENT)?.let { updateNotification(it, true) }
            }

            ACTION_STOP -> {
                stopAndRemoveNotification()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Clearing the store runs onCleared on both view models; releaseWakeLock does nothing when no
     * lock was taken.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning.value = false
        viewModelStore.clear()
        releaseWakeLock()
        stopSelf()
    }

    /**
     * The collapsed bubble is a 60 dp circle that recomposes as timerFlow emits; tapping it calls
     * expand().
     */
    override fun configBubble() = BubbleConfig(this).apply {
            setContent {
                val timerState by focusViewModel.timerFlow.collectAsState()
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .size(60.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                        .clickable { expand() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = timerState.currentSeconds.formatTime(), color = Color.White)
                }
            }
            // dp values are converted to pixels with the system density: x is 0 and y is 100 dp,
            // which is 275 px at density 2.75.
            position.x = (0 * Resources.getSystem().displayMetrics.density).toInt()
            position.y = (100 * Resources.getSystem().displayMetrics.density).toInt()
            setDraggable(true)
        }

    /**
     * Each build of the overlay calls startTimer first and then stamps startTime with the current
     * wall-clock milliseconds.
     */
    override fun configExpandedBubble(): CopyLinkAction {
        AppLogger.log("configExpandedBubble:", "call_log_debug")
        focusViewModel.startTimer()
        focusViewModel.startTime = System.currentTimeMillis()
        return CopyLinkAction(this@FocusTimerService).apply {
            view = ComposeView(this@FocusTimerService).apply {
                setContent {

                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                       
                        // onEnd stops the service. It then opens the launch activity of the named
                        // package only while debouncedAccessibility is false, and skips this when
                        // no launch intent exists. NEW_TASK is needed because the start comes from
                        // a service context.
                        FocusedOnScreen(focusViewModel!!, focusCategoryViewModel!!,minimize={
                            minimize()
                        },onEnd ={this@FocusTimerService.stopSelf()
                            if (!AccessibilityState.debouncedAccessibility.value) {
                                packageManager.getLaunchIntentForPackage("com.example.time")
                                    ?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                            }
                        } )

                       
                    }
                }
            }
            setDraggable(true)
            setFocusable(true)
            setFullScreen(true)
            setTouchOutside(true)
            // Returning true consumes every key. Back minimizes only when enforce mode is off, so
            // in enforce mode Back does nothing.
            callback = { event: KeyEvent ->
                if (event.keyCode == KeyEvent.KEYCODE_BACK && !settingsFlow.value.enableFocusEnforceMode) {
                    minimize()
                }
                true
            }
            alpha = 0.8f
        }
    }

}
