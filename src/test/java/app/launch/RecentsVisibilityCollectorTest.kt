package app.launch

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core2.mapToStateFlow
import app.store.SettingsStore
import com.telnerix.call.APP
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask

/** G1: the 后台隐藏 switch's setting reaches the app's tasks (PermissionFlowLambda case 0's chain). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentsVisibilityCollectorTest {

    @Test
    fun hiddenFromRecentsAppliedToAppTasks() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        APP.defaultApp = app
        MMKV.initialize(app)
        val task = ShadowAppTask.newInstance()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(am).setAppTasks(listOf(task))

        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            SettingsStore.settingsFlow().mapToStateFlow(scope) { it.excludeFromRecents2 }.collect(RecentsVisibilityCollector)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(task).isExcludedFromRecents)

        SettingsStore.settingsFlow().update { it.copy(excludeFromRecents = true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(task).isExcludedFromRecents)
        scope.cancel()
    }
}
