package app.core

import I1.Np4Zo
import I1.k7RmN_2
import I1.m2Rnp
import I1.p8TWk
import I1.r9Npq

import app.background.CoroutineTask
import app.core2.ClickThrottle
import app.core2.Paths
import app.db.Migrations
import app.notification.Notif
import app.notification.NotifChannel
import app.notification.NotifChannelHolder
import app.store.AppSettings
import app.ui.compose.AccessibilityState
import app.ui.compose.AppMeta
import app.util.ResUtils

import android.content.pm.PackageManager

import androidx.activity.ImmLeaksCleaner
import androidx.activity.result.ActivityResultRegistry
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt

import com.telnerix.call.db.AppDatabase
import com.telnerix.call.db.CreateDatabaseCallback
import com.telnerix.call.utils.json
import com.telnerix.call.utils.kv

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

// Each index selects which value this factory produces.
class SingletonFactory(
    @JvmField val index: Int
) : () -> Any? {

    /**
     * Nothing is cached here. Each call runs its branch again, so repeated calls give new objects,
     * such as a second Room database for index 11.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Mode 2 when java.nio.file.Files is available, mode 1 otherwise.
            0 -> run {
                try {
                    Class.forName("java.nio.file.Files")
                    AppRequestHelper(2)
                } catch (e: ClassNotFoundException) {
                    AppRequestHelper(1)
                }
            }

            1 -> p8TWk.B4yQp
            2 -> k7RmN_2.B4yQp
            3 -> r9Npq.B4yQp
            4 -> m2Rnp.B4yQp
            5 -> Np4Zo.B4yQp
            6 -> LocalSavedStateRegistryOwnerKt.a9fZx()
            7 -> MainScope()
            // GET_META_DATA is needed for the returned info to carry the manifest metaData bundle.
            8 -> AccessibilityState.requireApp().packageManager.getApplicationInfo(AccessibilityState.requireApp().packageName, PackageManager.GET_META_DATA)
            9 -> AppMeta()
            10 -> MutableStateFlow(AccessibilityState.isAccessibilityServiceEnabled())
            11 -> run {
                val tag = AppDatabase.TAG
                val application = AccessibilityState.requireApp()
                // The file name fixes the on-disk database, so renaming it starts from an empty
                // one. allowMainThreadQueries stops Room rejecting main-thread queries.
                Room.databaseBuilder(application, AppDatabase::class.java, "time.db")
                    .addMigrations(*Migrations.allMigrations.value as Array<Migration>)
                    .allowMainThreadQueries()
                    .addCallback(CreateDatabaseCallback())
                    .build()
            }
            // Each migration upgrades exactly one version, so a database stored at version 6
            // steps through 7 to 8.
            12 -> arrayOf<Migration>(
                Migrations.migration6To7,
                Migrations.migration7To8
            )
            13 -> ClickThrottle().apply { lastTime = 0L }
            // getExternalFilesDir returns null when shared storage is unavailable; internal
            // storage is used then.
            14 -> AccessibilityState.requireApp().getExternalFilesDir(null) ?: AccessibilityState.requireApp().filesDir
            // This uses the same fallback for the cache directory.
            15 -> AccessibilityState.requireApp().externalCacheDir ?: AccessibilityState.requireApp().cacheDir
            16 -> Paths.cacheDir.resolve("newVersionApk")
            // Index 17 has no value to give; invoking it always throws.
            17 -> throw IllegalStateException("not found DestinationsNavigator")
            18 -> NotifChannel("default", ResUtils.getString(2131886114), "\u9ed8\u8ba4channel")
            19 -> NotifChannel("floating", "\u60ac\u6d6e\u7a97\u6309\u94ae\u670d\u52a1", "\u7528\u4e8e\u5c55\u793a\u5feb\u6377\u83dc\u5355")
            20 -> NotifChannel("countDownChannel", "\u8bbe\u5907\u89e3\u9501\u5012\u8ba1\u65f6", "\u7528\u4e8e\u8bbe\u5907\u89e3\u9501\u5012\u8ba1\u65f6")
            // Ids 100, 101 and 102 are distinct, so these three notifications do not replace one
            // another when posted.
            21 -> Notif(NotifChannelHolder.defaultChannel, 100, "\u6b63\u5728\u5b88\u62a4", true, false, 332)
            22 -> Notif(NotifChannelHolder.countDownChannel, 101, "\u8bbe\u5907\u89e3\u9501\u5012\u8ba1\u65f6", false, true, 332)
            23 -> Notif(NotifChannelHolder.floatingChannel, 102, "\u60ac\u6d6e\u7a97\u8ba1\u65f6", true, false, 268)
            // Restores the stored settings (falling back to defaults) and hands the flow to a background task.
            24 -> run {
                val string = kv.getString("store-v1", null)
                val settings: Any? = if (string != null) {
                    try {
                        json.a9fZx(AppSettings.serializer(), string)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val flow = MutableStateFlow((settings ?: AppSettings()) as AppSettings)
                AccessibilityState.appScope.launch(block = CoroutineTask(4, flow, null))
                flow
            }
            25 -> ImmLeaksCleaner.a9fZx()
            26 -> ActivityResultRegistry.a9fZx()
            27 -> TransitionKt.a9fZx()
            28 -> ReceiveContentConfigurationKt.a9fZx()
            else -> ContextMenuAreaKt.a9fZx()
        }
    }
}
