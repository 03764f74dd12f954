package com.telnerix.call.run

import android.view.MotionEvent
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset
import app.db.DatabaseHolder
import app.store.SettingsStore
import com.telnerix.call.service.semanticsNodes
import com.telnerix.call.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start launcher ([AppWindow]) routes as a phone does: the consent dialog takes every touch, the task sheet takes typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppWindowTest {
    /**
     * One phone per test; boot must come before any step, touch or type.
     */
    private val window = AppWindow()

    /** The first node of any window that [matches], once the launcher's steps have brought it. */
    private fun node(matches: (SemanticsNode) -> Boolean): SemanticsNode {
        // At most 100 tries of 50 ms, so 5 s of app time, before the lookup fails.
        repeat(100) {
            WindowManagerGlobal.getInstance().windowViews.flatMap(::semanticsNodes).firstOrNull(matches)?.let { return it }
            window.step(Duration.ofMillis(50))
        }
        throw AssertionError("no such node")
    }

    /**
     * Matches a node whose text, or one of whose content descriptions, equals t.
     */
    private fun text(t: String) = node { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == t } || t in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }

    private fun tap(node: SemanticsNode) {
        // The node's centre in screen coordinates, where touch expects its points.
        val at = node.positionOnScreen + node.size.center.toOffset()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) window.touch(action, at.x.toInt(), at.y.toInt())
        // Gives the click and the animation after it time to run.
        window.step(Duration.ofMillis(300))
    }

    @Test
    fun consentDialogTakesEveryTouchAndTheTaskSheetTakesTypedText() {
        // Reset before boot, so the consent dialog shows on the first page.
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = false, pageIndex = 0) }
        window.boot(MainActivity::class.java)
        text("用户协议与隐私政策")
        // 设置 of the bottom bar lies outside the dialog: the dialog takes the touch, the page stays.
        tap(text("设置"))
        // The page index is unchanged, so the bar never got the tap.
        assertEquals(0, SettingsStore.settingsFlow().value.pageIndex)
        tap(text("同意"))
        assertTrue(SettingsStore.settingsFlow().value.agreePrivacy)

        tap(text("待办"))
        tap(text("添加任务"))
        repeat(20) { window.step(Duration.ofMillis(50)) } // the sheet slides up
        tap(node { SemanticsActions.SetText in it.config })
        "Buy 牛奶x\b".forEach(window::type)
        // ESC reaches the sheet as Back.
        window.type('\u001b')
        val dao = DatabaseHolder.getDatabase().todoTaskDao()
        // Steps up to 100 times until the saved task shows up in the search.
        repeat(100) { if (runBlocking { dao.searchTasks("Buy").first() }.isEmpty()) window.step(Duration.ofMillis(50)) }
        assertEquals(listOf("Buy 牛奶"), runBlocking { dao.searchTasks("Buy").first() }.map { it.title })
    }
}
