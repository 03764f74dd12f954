package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.focus.FocusRecordScreen
import app.focus.FocusSettingScreen
import app.focus.backgroundMusicScreen
import app.focus2.FocusCategoryListScreen
import cache.MembershipScreen

class ScreenComposables(private val index: Int) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // Index 0 draws nothing, and any index above 4 falls through to FocusRecordScreen.
        when(index) {
            0 -> {}
            1 -> MembershipScreen(null, null)
            2 -> backgroundMusicScreen()
            3 -> FocusCategoryListScreen()
            4 -> FocusSettingScreen()
            else -> FocusRecordScreen()
        }
    }

    /**
     * These are shared instances, one per index. focusRecordRoute reaches its screen through the
     * else branch.
     */
    companion object {
        val emptyRoute = ScreenComposables(0)
        val membershipRoute = ScreenComposables(1)
        val backgroundMusicRoute = ScreenComposables(2)
        val focusCategoryListRoute = ScreenComposables(3)
        val focusSettingRoute = ScreenComposables(4)
        val focusRecordRoute = ScreenComposables(5)
    }
}
