/*
 * Seeds four tab titles as JSON under tab_list, opens the sort screen and checks that its
 * DragTabAdapter shows them in order. It then calls the adapter's drag callback directly to move
 * the first tab past the second, presses OK and checks the stored JSON and the started main
 * screen.
 */
package com.telnerix.call.module.setting

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnerix.call.APP
import com.telnerix.call.adapter.DragTabAdapter
import com.telnerix.call.module.MainActivity
import com.telnerix.common.ext.GSON
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tab dragged to a new place is stored under tab_list by OK, and the main screen opens again. */
@RunWith(RobolectricTestRunner::class)
class TabSortActivityTest {

    @Test
    fun dragThenOkStoresTabOrder() {
        val app = RuntimeEnvironment.getApplication()
        APP.defaultApp = app
        // Titles come from string resources, so the seeded JSON matches what the screen shows.
        val tabs = listOf(R.string.tab_value1, R.string.tab_value2, R.string.tab_value3, R.string.tab_value4).map(app::getString)
        // Written before the activity is built, so the screen reads this order.
        SpHelper.putString("tab_list", GSON.toJson(tabs))
        val activity = Robolectric.buildActivity(TabSortActivity::class.java).setup().get()
        val rv = activity.requireViewById<RecyclerView>(R.id.rv)
        val adapter = rv.adapter as DragTabAdapter
        assertEquals(tabs, adapter.data)
        // Lets the list lay out, so view holders exist for positions 0 and 1; the !! below depends
        // on that.
        shadowOf(Looper.getMainLooper()).idle()

        // the drag callback moves the first tab past the second
        adapter.draggableModule.onItemDragMoving(rv.findViewHolderForAdapterPosition(0)!!, rv.findViewHolderForAdapterPosition(1)!!)
        activity.requireViewById<View>(R.id.bt_ok).performClick()

        // Positions 0 and 1 have swapped: [tab 2, tab 1, tab 3, tab 4].
        assertEquals(GSON.toJson(listOf(tabs[1], tabs[0], tabs[2], tabs[3])), SpHelper.getString("tab_list"))
        // After saving, OK starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
