package com.telnerix.call.module.app

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.telnerix.call.APP
import com.telnerix.call.model.AppGroup
import com.telnerix.call.model.PackagesNameEvent
import com.zongjie.time.R
import eventbus.EventBusFactory
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A new group gets an app, a period from the picker and its minutes, and save hands the group on. */
@RunWith(RobolectricTestRunner::class)
class SetTimeActivityTest {

    class Saved {
        val groups = mutableListOf<AppGroup>()
        @Subscribe
        fun on(group: AppGroup) { groups.add(group) }
    }

    @Test
    fun newGroupSavesAppPeriodAndMinutes() {
        val app = RuntimeEnvironment.getApplication()
        APP.defaultApp = app
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.game.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.game.one"; nonLocalizedLabel = "Game" }
        })
        val saved = Saved().also { EventBusFactory.eventBus.register(it) }
        val activity = Robolectric.buildActivity(SetTimeActivity::class.java).setup().get()

        // The app list posts each checked app
        EventBusFactory.eventBus.post(PackagesNameEvent("com.game.one"))
        val apps = activity.requireViewById<RecyclerView>(R.id.rvAPP).adapter as BaseQuickAdapter<*, *>
        assertEquals(1, apps.data.size)

        // The add-period footer opens the picker; 08:00-09:30 on the chosen days
        val periods = activity.requireViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>
        periods.footerLayout!!.getChildAt(0).performClick()
        val picker = Robolectric.buildActivity(SelectTimeContainerActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        picker.requireViewById<TimeWheelLayout>(R.id.startTime).setDefaultValue(TimeEntity.target(8, 0, 0))
        picker.requireViewById<TimeWheelLayout>(R.id.endTime).setDefaultValue(TimeEntity.target(9, 30, 0))
        picker.requireViewById<android.view.View>(R.id.next_button).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(2, periods.data.size)

        // Usable time: 1 hour 30 minutes from the wheel dialog
        activity.requireViewById<android.view.View>(R.id.ll_long).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.requireViewById<TimeWheelLayout>(R.id.userTime).setDefaultValue(TimeEntity.target(1, 30, 0))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<android.view.View>(R.id.save).performClick()
        EventBusFactory.eventBus.unregister(saved)

        val group = saved.groups.single()
        assertEquals(listOf("com.game.one"), group.packageNames)
        assertEquals(480, group.allowTimePeriods.last().limitPeriod.startTime)
        assertEquals(570, group.allowTimePeriods.last().limitPeriod.endTime)
        assertEquals(90, group.enableUseMinute)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appListShowsEachInstalledAppOnce() {
        val app = RuntimeEnvironment.getApplication()
        APP.defaultApp = app
        Utils.init(app)
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "com.game.one"
            applicationInfo = ApplicationInfo().apply { packageName = "com.game.one"; nonLocalizedLabel = "Game" }
        })
        val main = ComponentName("com.game.one", "com.game.one.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = Robolectric.buildActivity(AppListActivity::class.java).setup().get()

        val end = System.currentTimeMillis() + 10_000
        while (activity.adapter.data.none { it.packageName == "com.game.one" } && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.adapter.data.count { it.packageName == "com.game.one" })
    }
}
