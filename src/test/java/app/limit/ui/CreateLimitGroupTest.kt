package app.limit.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.AppLimitConfigViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C2: an installed app picked from the package manager list is saved with the group's name and daily minutes. */
@RunWith(RobolectricTestRunner::class)
class CreateLimitGroupTest {
    @Test
    fun savesGroupForPickedApp() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        AccessibilityState.innerApp = app
        MMKV.initialize(app)
        com.blankj.utilcode.util.Utils.init(app) // done by the library's own start-up provider on a device
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.game.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.game.one" }
        })
        val main = ComponentName("com.game.one", "com.game.one.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val picker = AddAppViewModel()
        picker.loadApps(emptyList())
        val picked = picker.uiState.value.allApps.single { it.packageName == "com.game.one" }

        val config = AppLimitConfigViewModel()
        config.mutableGroups.value = listOf(picked.packageName)
        config.mutableSearchQuery.value = "游戏"
        CreateGroupLambda(config, "", NavController(app), mutableStateOf(""), mutableStateOf(false),
            mutableStateOf(config.mutableGroups.value), mutableStateOf(1), mutableStateOf(config.timeRanges.value))()

        val saved = withTimeout(5_000) {
            DatabaseHolder.getDatabase().limitGroupDao().getAllLimitGroups().first { groups -> groups.any { it.name == "游戏" } }
        }.single { it.name == "游戏" }
        assertEquals(listOf("com.game.one"), saved.appPackageNames)
        assertEquals(60_000L, saved.dailyLimit)
    }
}
