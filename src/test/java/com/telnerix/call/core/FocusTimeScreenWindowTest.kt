package com.telnerix.call.core

import android.os.Looper
import com.telnerix.call.APP
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.db.entity.FocusTimeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** A focus session shows the full-screen window, counts down and saves the record as complete at the end. */
@RunWith(RobolectricTestRunner::class)
class FocusTimeScreenWindowTest {

    @Test
    fun countdownEndsSessionAndSavesCompleteRecord() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        appDb.focusTimeConfigDao.insert(FocusTimeConfig())
        val record = FocusTimeBean().apply { startTime = System.currentTimeMillis(); limitTimeMinute = 1 }

        // as FocusTimeFragment.startFocusTime starts a session
        FocusTimeScreenWindow.instance = FocusTimeScreenWindow(APP.instance)
        FocusTimeScreenWindow.instance?.focusRecord = record
        FocusTimeScreenWindow.sessionActive = true
        FocusTimeScreenWindow.instance?.show()
        val window = FocusTimeScreenWindow.instance!!
        assertTrue(window.isShowing)

        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)

        assertFalse(FocusTimeScreenWindow.sessionActive)
        assertNull(FocusTimeScreenWindow.instance)
        assertFalse(window.isShowing)
        val saved = appDb.focusTimeDao.getAll().single { it.startTime == record.startTime }
        assertTrue(saved.isComplete)
        assertEquals(1, saved.limitTimeMinute)
    }
}
