package com.telnerix.call.service

import android.Manifest
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.view.WindowManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.telnerix.call.data.TimerMode
import com.telnerix.call.ui.focus.FocusViewModel
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.initNetConfig
import app.db.DatabaseHolder
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.R
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import server.ApiServer
import server.call
import server.login
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
class FocusTimerServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: ApiServer
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        AccessibilityState.innerApp = app
        // App Startup's providers don't run under Robolectric's application: hand splitties its context.
        app.injectAsAppCtx()
        MMKVUtil.init(app)
        MMKVUtil.token = ""
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        server = ApiServer.start(0)
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        // App's network setup: the JSON converter, and the token header on each request.
        initNetConfig(app)
        MMKVUtil.token = server.login("focus")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
    }


    @Test
    fun oneMinutePomodoroEndsOnItsOwn() = runBlocking<Unit> {
        val db = DatabaseHolder.getDatabase()
        val selected = db.timeSegmentDao().getSelectedTimeSegment().first()
        db.timeSegmentDao().updateAllTimeSegments()
        db.timeSegmentDao().insertTimeSegment(TimeSegment(minutes = 1, isSelect = true))
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }

        val before = db.focusRecordDao().getAllFocusItems().first().map { it.id }
        // The Focus tab's Start, with both permissions granted; the end rings and vibrates.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0, endPlayRing = true, endPlayVibrate = true) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedService
        assertEquals(FocusTimerService::class.java.name, started.component?.className)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val home = windows.views.toList()
        // The system creates the service; onCreate expands the focus panel, which starts the timer.
        val service = Robolectric.buildService(FocusTimerService::class.java, started).create()
        assertTrue(FocusTimerService.isRunning.value)
        val panel = windows.views - home
        assertTrue(panel.isNotEmpty())
        val model = ViewModelProvider(service.get())[FocusViewModel::class.java]
        // The 1 s tick runs on the IO dispatcher in real time: the clock is moved on to 3 s before the end.
        model.timerState.update { it.copy(currentSeconds = 57) }

        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        suspend fun newRecords() = db.focusRecordDao().getAllFocusItems().first().filter { it.id !in before }
        // The intents the app sends its service (the tick's UPDATE_TIMER, the end's STOP_TIMER).
        val sent = mutableListOf<Intent>()
        var records = newRecords()
        var uploaded = "[]"
        while ((records.isEmpty() || !uploaded.contains(records[0].id) || sent.none { it.action == "STOP_TIMER" }) &&
            System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
            generateSequence { shadowOf(app).nextStartedService }.forEach { sent += it }
            records = newRecords()
            uploaded = server.call("GET", "timetodo/focus/records", MMKVUtil.token)
        }
        assertEquals(1, records.size)
        val record = records[0]
        assertEquals(1, record.duration)
        assertTrue(record.isCompleted)
        assertEquals("POMODORO", record.focusType)
        assertEquals("工作", record.focusTitle)
        assertTrue(uploaded, uploaded.contains(record.id))

        // The timer stops and is reset, the ring plays, the phone vibrates once (800 ms).
        assertFalse(model.timerFlow.value.isRunning)
        assertEquals(0, model.timerFlow.value.currentSeconds)
        assertTrue(players.any { it.sourceResId == R.raw.ring })
        assertEquals(800L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        // The service gets STOP_TIMER: it drops its notification and stops; the system then destroys it,
        // which closes the panel.
        service.withIntent(sent.first { it.action == "STOP_TIMER" }).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        service.destroy()
        assertFalse(FocusTimerService.isRunning.value)
        assertTrue(windows.views.none { it in panel })

        // The database outlives this test in the sandbox: leave it as it was.
        db.focusRecordDao().delete(record)
        db.timeSegmentDao().deleteByMinutes(1)
        selected?.let { db.timeSegmentDao().updateTimeSegment(it) }
        SettingsStore.settingsFlow().update { it.copy(endPlayRing = false, endPlayVibrate = false) }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun countUpStoppedByHandSavesFromFiveMinutes() = runBlocking<Unit> {
        val db = DatabaseHolder.getDatabase()
        val before = db.focusRecordDao().getAllFocusItems().first().map { it.id }
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("正计时").performClick()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedService
        // The home closes: the focus panel is left alone on the screen.
        activity.pause().stop().destroy()
        var service = Robolectric.buildService(FocusTimerService::class.java, started).create()
        // The panel's view model is the service's own.
        var model = ViewModelProvider(service.get())[FocusViewModel::class.java]
        assertEquals(TimerMode.TIMER, model.timerFlow.value.mode)

        // The panel is a window of its own: its semantics are read from the window manager's views.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        fun idleUntil(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        // The stop and pause buttons: the two large round buttons under the clock, once laid out.
        fun roundButtons() = windows.views.flatMap(::semanticsNodes).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .let { buttons -> buttons.filter { it.size.width > 0 && it.size.width == buttons.maxOf { b -> b.size.width } } }
        fun stop(clock: String) {
            idleUntil { roundButtons().size == 2 &&
                windows.views.flatMap(::semanticsNodes).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(clock) } } }
            roundButtons().first().config[SemanticsActions.OnClick].action!!.invoke()
        }
        suspend fun newRecords() = db.focusRecordDao().getAllFocusItems().first().filter { it.id !in before }

        // Under five minutes: nothing is saved and the timer stops.
        model.timerState.update { it.copy(currentSeconds = 290) }
        stop("04:")
        idleUntil { !model.timerFlow.value.isRunning }
        assertEquals(0, model.timerFlow.value.currentSeconds)
        assertTrue(newRecords().isEmpty())
        // The panel's end stops its service, which the system then destroys.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()

        // Five minutes or more: the record is saved with its minutes, then the timer stops.
        FocusTimerService.start()
        service = Robolectric.buildService(FocusTimerService::class.java, shadowOf(app).nextStartedService).create()
        model = ViewModelProvider(service.get())[FocusViewModel::class.java]
        model.timerState.update { it.copy(currentSeconds = 301) }
        stop("05:")
        idleUntil { runBlocking { newRecords() }.isNotEmpty() && !model.timerFlow.value.isRunning }
        val record = newRecords().single()
        assertEquals(5, record.duration)
        assertEquals("TIMER", record.focusType)
        assertTrue(record.isCompleted)

        service.destroy()
        db.focusRecordDao().delete(record)
        SettingsStore.settingsFlow().update { it.copy(focusTimerConfig = it.focusTimerConfig.copy(defaultMode = TimerMode.POMODORO)) }
    }
}
