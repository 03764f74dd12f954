package com.telnerix.call.ui.todo

import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.db.DatabaseHolder
import app.store.SettingsStore
import com.telnerix.call.App
import com.telnerix.call.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** F2 tags: the task editor's more-settings sheet opens the tag entry; each entry adds one tag, kept with the task. */
@RunWith(RobolectricTestRunner::class)
class TaskTagsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val dao get() = DatabaseHolder.getDatabase().todoTaskDao()

    private fun openTodoTab(): ActivityController<MainActivity> {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onNodeWithText("待办", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        return controller
    }

    private fun until(done: () -> Boolean) {
        for (i in 0 until 250) {
            compose.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun twoTagsTypedInTheTagEntryStayAfterARestart() {
        val first = openTodoTab()
        compose.onNodeWithContentDescription("添加任务").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("整理房间")
        compose.onNodeWithContentDescription("Clear").performClick()
        for (tag in listOf("家务", "周末")) {
            compose.onNodeWithText("添加标签").performClick()
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(tag)
            compose.onNodeWithText("确定").performClick()
        }
        compose.onNodeWithContentDescription("Close").performClick()
        until { runBlocking { dao.searchTasks("整理房间").first() }.singleOrNull()?.tags == listOf("家务", "周末") }

        first.pause().stop().destroy()
        openTodoTab()
        until { compose.onAllNodes(hasText("整理房间")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("家务").assertExists()
        compose.onNodeWithText("周末").assertExists()
    }
}
