package com.telnerix.call.module

import android.app.AlertDialog
import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnerix.call.APP
import com.telnerix.call.model.AppGroup
import com.telnerix.common.utils.SpHelper
import com.tencent.mmkv.MMKV
import com.zongjie.time.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older main shows its four tabs in the order of tab_list and asks for the password on open. */
@RunWith(RobolectricTestRunner::class)
class OldMainActivityTest {

    @Test
    fun fourTabsInTabListOrderAndPasswordAsked() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        MMKV.initialize(APP.defaultApp)
        if (!WorkManager.isInitialized()) WorkManager.initialize(APP.defaultApp, Configuration.Builder().build())
        SpHelper.putString("pwd", "1234")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        val res = activity.resources
        assertEquals(listOf(R.string.tab_value1, R.string.tab_value2, R.string.tab_value3, R.string.tab_value4).map { res.getString(it) }, titles)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun savedGroupWithoutUsageAccessAsksForIt() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        MMKV.initialize(APP.defaultApp)
        if (!WorkManager.isInitialized()) WorkManager.initialize(APP.defaultApp, Configuration.Builder().build())
        SpHelper.putString("pwd", "")
        val app = RuntimeEnvironment.getApplication()
        // usage access off, as on a device before the user grants it
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_DEFAULT)
        // a group as the limits tab (AppFragment) saves it
        SpHelper.putString("limit_app_list_V2", GsonUtils.toJson(listOf(AppGroup().apply { packageNames.add("com.game.one") })))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
