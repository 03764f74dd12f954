/*
 * Drives CollectionManagementScreen with one list, a task count for it and the TODAY filter, and
 * records what the filter-change and create callbacks receive. The positional arguments must line
 * up with the screen's parameters. Only those two callbacks are observed; the others are no-ops.
 * The flow covers picking a preset in the drawer and filling in the add dialog, including the
 * emoji picker.
 */
package app.ui.collection

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drawer lists the presets and the lists; a preset picks its filter; the add button's dialog creates a list with an icon picked in the emoji picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class CollectionManagementScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun presetSelectsFilterAndDialogCreatesList() {
        // Each create call appends its four arguments in order (name, description, icon, color),
        // so one confirmed dialog yields exactly one inner list.
        val created = mutableListOf<List<String?>>()
        var filter: TodoViewModel.TaskFilter? = null
        rule.setContent {
            CollectionManagementScreen(
                listOf(TodoCollection(id = "w", name = "工作")), null, mapOf("w" to 2), {}, {},
                { name, description, icon, color -> created += listOf(name, description, icon, color) },
                {}, {}, { _, _ -> }, null, TodoViewModel.TaskFilter.TODAY, { filter = it }
            )
        }
        // The row label is an icon and the name joined by one space, although this collection was
        // built without an icon argument.
        rule.onNodeWithText("📝 工作").assertExists()
        rule.onNodeWithText("🗓️ 本周").performClick()
        rule.runOnIdle { assertEquals(TodoViewModel.TaskFilter.THIS_WEEK, filter) }

        rule.onNodeWithContentDescription("新建合集").performClick()
        rule.onNodeWithText("合集名称").performTextInput("学习")
        // The icon: 选择 opens the emoji picker; the picked emoji becomes the list's icon.
        rule.onNodeWithText("选择").performClick()
        // The picker's category tab is scrolled into view before it is clicked; the emoji is
        // looked up only after that tab is chosen.
        rule.onNodeWithText("物品").performScrollTo().performClick()
        rule.onNodeWithText("📚").performClick()
        rule.onNodeWithText("📚").assertExists()
        rule.onNodeWithText("确定").performClick()
        // No description was typed, so it arrives as null; no color was picked, so the color is
        // the dialog's default.
        rule.runOnIdle { assertEquals(listOf(listOf("学习", null, "📚", "#FF4081")), created) }
        // The confirm button is gone, which shows that the dialog closed after submitting.
        rule.onNodeWithText("确定").assertDoesNotExist()
    }
}
