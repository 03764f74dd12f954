package app.limit.ui

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.compose.AccessibilityState
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.MMKVUtil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The todo tab's floating button (the slot Screen.kt passes): shown while the drawer is closed, a tap opens the add dialog. */
@RunWith(RobolectricTestRunner::class)
class TodoFabSlotTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun closedDrawerShowsTheAddButtonAndATapOpensTheAddDialog() {
        AccessibilityState.innerApp = ApplicationProvider.getApplicationContext()
        MMKVUtil.init(ApplicationProvider.getApplicationContext())
        val showAddDialog = mutableStateOf(false)
        val drawerState = DrawerState(DrawerValue.Closed)
        val todoViewModel = TodoViewModel()
        rule.setContent { (ScreenSlotLambda(drawerState, showAddDialog, todoViewModel, 1) as @Composable () -> Unit)() }

        rule.onNodeWithContentDescription("添加任务").performClick()
        rule.runOnIdle { assertTrue(showAddDialog.value) }
    }
}
