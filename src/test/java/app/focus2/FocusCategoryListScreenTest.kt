/*
 * Runs the app against a local ApiServer with a logged-in token. It walks from the Focus tab into
 * the category list and drives add, rename and delete through the UI. Every step is checked twice:
 * in Room through the category DAO, and on the server through a GET made with the same token.
 * setUp sets MMKV, the API base property and the net config before logging in. tearDown stops the
 * server and clears the property and token, so each test starts from the same state.
 */
package app.focus2

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.core.initNetConfig
import app.db.DatabaseHolder
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.call
import server.login
import splitties.init.injectAsAppCtx

/** Logged in, the category list's editor saves to Room and the server (a new category is posted, a renamed one put); a confirmed delete deletes on both. */
@RunWith(RobolectricTestRunner::class)
class FocusCategoryListScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * Started anew for every test: port 0 lets the system choose a free port, and port() reports
     * the one it chose.
     */
    private lateinit var server: ApiServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks DatabaseHolder again instead of keeping one instance.
     */
    private val db get() = DatabaseHolder.getDatabase()

    @Before
    fun setUp() {
        AccessibilityState.innerApp = app
        app.injectAsAppCtx()
        MMKVUtil.init(app)
        MMKVUtil.token = ""
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server = ApiServer.start(0)
        // Points the app at the local server's port; set before initNetConfig runs on the next
        // line.
        System.setProperty("app.api.base", "http://127.0.0.1:${server.port()}")
        initNetConfig(app)
        // The login result becomes the token for both the app's requests and serverCategories.
        MMKVUtil.token = server.login("category")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.api.base")
        MMKVUtil.token = ""
    }


    /**
     * Idles the main looper so queued work runs, then takes the first emission of the DAO's flow
     * as a snapshot. It is called inside waitUntil, so each poll also moves the app's work
     * forward.
     */
    private fun categories() = runBlocking { shadowOf(Looper.getMainLooper()).idle(); db.focusCategoryDao().getAllCategories().first() }
    // The requests start on the main looper: run what is queued there before asking the server.
    private fun serverCategories(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return server.call("GET", "timetodo/focus/categories", MMKVUtil.token)
    }

    @Test
    fun addRenameAndDeleteReachTheServer() {
        // update is applied to the settings MutableStateFlow before the activity starts, so the
        // home opens with privacy agreed and on page 0.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true, pageIndex = 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The Focus tab's category opens the picker, whose 专注事项 button leads to the category list.
        rule.waitUntil(20_000) { categories().any { it.isDefault } }
        // A default category must exist first, because its name is the text that opens the picker.
        val current = categories().first { it.isDefault }.name
        rule.waitUntil(20_000) { rule.onAllNodesWithText(current).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(current).performClick()
        rule.onNodeWithContentDescription("专注事项").performClick()
        rule.onNodeWithText("专注分类").assertExists()

        // The floating + adds 写作: stored, posted, then marked synced.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.onNodeWithText("分类名称").performTextInput("写作")
        rule.onNodeWithText("保存").performClick()
        // The category must be stored under the name and marked SYNCED before the server is asked
        // for it.
        rule.waitUntil(20_000) { categories().any { it.name == "写作" && it.syncStatus == SyncStatus.SYNCED } }
        // single() also asserts there is only one 写作, so a duplicate save would fail here.
        val id = categories().single { it.name == "写作" }.id
        // The server's list must contain the very id the app stored, not just the name.
        rule.waitUntil(5_000) { serverCategories().let { it.contains(id) && it.contains("写作") } }

        // The row's check button opens the editor: renamed to 写小说, stored and put under the same id.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("写作"))
        // Among the clickable nodes beside the 写作 text, index 1 is the row's edit button and index
        // 2 is used below for delete.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("写作")))[1].performClick()
        rule.onNodeWithText("编辑分类").assertExists()
        // Replaces the field's whole text instead of appending to it.
        rule.onNode(hasSetTextAction() and hasText("写作")).performTextReplacement("写小说")
        rule.onNodeWithText("保存").performClick()
        // The same id under the new name shows the row was updated, not added again.
        rule.waitUntil(20_000) { categories().any { it.id == id && it.name == "写小说" && it.syncStatus == SyncStatus.SYNCED } }
        val stored = serverCategories()
        // The server's reply doubles as the failure message. The old name must be gone, not kept
        // next to the new one.
        assertTrue(stored, stored.contains("写小说") && !stored.contains("写作"))

        // The row's delete button asks first (the floating + covers it, so its action is run directly); 删除 deletes.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("写小说")))[2].performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("确定删除分类“写小说”吗？").assertExists()
        rule.onNodeWithText("删除").performClick()
        // The row must leave Room first; then the server's list must lose the id.
        rule.waitUntil(20_000) { categories().none { it.id == id } }
        rule.waitUntil(5_000) { !serverCategories().contains(id) }
    }
}
