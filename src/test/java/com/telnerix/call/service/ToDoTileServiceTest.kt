package com.telnerix.call.service

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToDoTileServiceTest {
    @Before
    fun setUp() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun tileShowsPendingAndDoneCounts() {
        val dao = DatabaseHolder.getDatabase().todoTaskDao()
        runBlocking {
            dao.insertTask(TodoTask(title = "买菜", collectionId = "default-collection-3"))
            dao.insertTask(TodoTask(title = "交报告", collectionId = "default-collection-1", status = TaskStatus.COMPLETED))
        }
        val tasks = runBlocking { dao.getAllActiveTasks().first() }
        val pending = tasks.count { it.status != TaskStatus.COMPLETED }
        val done = tasks.size - pending
        val service = Robolectric.buildService(ToDoTileService::class.java).create().get()

        service.onStartListening()
        val expected = "待办 $pending · 已完成 $done"
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.qsTile.label == expected) break
            Thread.sleep(20)
        }
        assertEquals(expected, service.qsTile.label)
    }
}
