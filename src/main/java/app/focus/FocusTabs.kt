/*
 * Holds the bottom-navigation entry for the focus tab, built from a label and two hourglass icons,
 * and a helper that opens focus for a given activity in a coroutine started on the app-wide scope
 * kept by AccessibilityState.
 */
package app.focus

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassFull
import androidx.compose.material.icons.filled.HourglassTop

import app.launch.MainActivityActions
import app.ui.compose.AccessibilityState
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ext.launchTry
import unnamed.BottomNavItem

/**
 * 专注相关的标签定义和处理
 */
object FocusTabs {
    val hourglassTab = BottomNavItem("专注", Icons.Default.HourglassTop, Icons.Filled.HourglassFull)

    /**
     * 在应用协程作用域中启动与 activity 相关的任务
     */
    fun launchFocusSession(activity: MainActivity) {
        AccessibilityState.appScope.launchTry {
            MainActivityActions.openFocus(activity)
        }
    }
}
