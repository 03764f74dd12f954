/*
 * Checks that picking sound 1 in FocusViewModel updates selectedMusic at once and is also written
 * back into the AppSettings JSON kept in MMKV under "store-v1". The write-back happens
 * asynchronously, so the test keeps idling the main looper and decoding the stored string until
 * backgroundMusicSelectIndex reads 1, or until 5 s pass.
 */
package com.telnerix.call.ui.focus

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.store.AppSettings
import app.ui.compose.AccessibilityState
import com.tencent.mmkv.MMKV
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FocusViewModelTest {
    @Test
    fun chosenSoundIsStoredForTheNextStart() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        // MMKV has to be initialised before kv is read below.
        MMKV.initialize(AccessibilityState.innerApp)
        val viewModel = FocusViewModel()
        shadowOf(Looper.getMainLooper()).idle() // the settings write-back starts

        viewModel.saveSelectedBackgroundMusic(1)
        assertEquals("轻柔的雨声", viewModel.selectedMusic.value?.name)

        // What the next start reads: the settings stored in MMKV.
        var stored: AppSettings? = null
        val deadline = System.currentTimeMillis() + 5000
        while (stored?.backgroundMusicSelectIndex != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            stored = kv.getString("store-v1", null)?.let { json.decodeFromString(AppSettings.serializer(), it) }
        }
        assertEquals(1, stored?.backgroundMusicSelectIndex)
        // The choice is set back to 0 so the stored selection does not carry into other tests that
        // read the same MMKV store.
        viewModel.saveSelectedBackgroundMusic(0)
    }
}
