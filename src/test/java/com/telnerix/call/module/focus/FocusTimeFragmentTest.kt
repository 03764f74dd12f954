package com.telnerix.call.module.focus

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.telnerix.call.APP
import com.telnerix.call.core.FocusTimeScreenWindow
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.db.entity.WhiteList
import com.telnerix.call.module.MainActivity
import com.telnerix.call.module.MainFragment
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import java.util.concurrent.TimeUnit

/** The older main's focus page shows its title chips and "+", and one session keeps one record; the whitelist page deletes a row. */
@RunWith(RobolectricTestRunner::class)
class FocusTimeFragmentTest {

    private fun openFocusPage(): Pair<MainActivity, FocusTimeFragment> {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        MMKV.initialize(APP.defaultApp)
        if (!WorkManager.isInitialized()) WorkManager.initialize(APP.defaultApp, Configuration.Builder().build())
        SpHelper.putBoolean("has_FocusTimeConfig", true)
        appDb.focusTimeConfigDao.insert(FocusTimeConfig().apply {
            focusTimeTitles = arrayListOf("背单词", "练琴"); limitTimeMinute = 25
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        return activity to main.childFragmentManager.fragments.filterIsInstance<FocusTimeFragment>().single()
    }

    @Test
    fun titleChipsShowTitlesAndThePlusOpensTheTitlesPage() {
        val (activity, page) = openFocusPage()
        val rows = page.binding!!.titleRecyclerView.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

        assertEquals(3, rows.size)
        for ((row, title) in rows.zip(listOf("背单词", "练琴"))) {
            val text = row.requireViewById<TextView>(R.id.tvTitle)
            assertEquals(title to View.VISIBLE, text.text.toString() to text.visibility)
            assertEquals(View.GONE, row.requireViewById<ImageView>(R.id.ivEdit).visibility)
        }
        assertEquals(View.GONE, rows[2].requireViewById<TextView>(R.id.tvTitle).visibility)
        assertEquals(View.VISIBLE, rows[2].requireViewById<ImageView>(R.id.ivEdit).visibility)

        rows[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is FocusTitlesConfigFragment })
    }

    @Test
    fun oneSessionKeepsOneRecord() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val (_, page) = openFocusPage()

        page.binding!!.btStart.performClick()
        assertTrue(FocusTimeScreenWindow.instance!!.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(25 * 60 + 1, TimeUnit.SECONDS)

        val row = appDb.focusTimeDao.getAll().single()
        assertTrue(row.isComplete)
        assertEquals(25, row.limitTimeMinute)
        val chart = Robolectric.buildActivity(FocusChartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val day = (chart.supportFragmentManager.fragments.single() as FocusChartMainFragment).childFragmentManager.fragments
            .filterIsInstance<DayFocusChartFragment>().single()
        assertEquals("中断:0次", day.tv_fail.text.toString())
    }

    @Test
    fun deletedWhiteListAppLeavesTheList() {
        APP.defaultApp = RuntimeEnvironment.getApplication()
        for (name in listOf("Game", "Video")) appDb.whiteListDao.insert(WhiteList().apply { appName = name; packageName = "com.$name" })
        val activity = Robolectric.buildActivity(WhiteListActivity::class.java).setup().get()

        activity.binding.recyclerView.getChildAt(0).requireViewById<View>(R.id.delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Video"), activity.adapter.data.map { it.appName })
        assertEquals(listOf("Video"), appDb.whiteListDao.getAll().map { it.appName })
    }
}
