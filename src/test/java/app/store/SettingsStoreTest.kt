/*
 * Checks that a settings change made through SettingsStore's shared flow is saved under the
 * "store-v1" key and decodes back to an equal AppSettings. MMKV is initialized before
 * settingsFlow() is first called, and the main looper has to run so the write-back collector can
 * start and later save the update.
 */
package app.store

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun changeSurvivesReloadFromMmkv() {
        MMKV.initialize(ApplicationProvider.getApplicationContext())
        val flow = SettingsStore.settingsFlow()
        shadowOf(Looper.getMainLooper()).idle() // the write-back collector starts

        flow.update {
            it.copy(
                keepScreenOn = true,
                navBarConfig = NavBarConfig(listOf(2, 0, 1, 3), listOf(true, false, true, true)),
                deviceLimitConfig = it.deviceLimitConfig.copy(workdayBlockedTimeRanges = listOf(TimeRange2(22, 0, 7, 30))),
            )
        }
        val changed = flow.value

        // Reload the way SettingsStore reads it on start.
        var reloaded: AppSettings? = null
        // The write-back is asynchronous, so the test polls for up to 5 s, idling the main looper
        // on each pass, until the stored JSON decodes to the changed value; a missing string
        // leaves reloaded null and the loop goes on.
        val deadline = System.currentTimeMillis() + 5000
        while (reloaded != changed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            reloaded = kv.getString("store-v1", null)?.let { json.decodeFromString(AppSettings.serializer(), it) }
        }
        assertEquals(changed, reloaded)
    }
}
