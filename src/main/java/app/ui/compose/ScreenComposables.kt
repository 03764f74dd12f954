/*
 * Maps a fixed index to one screen and exposes it as a Function4 with the shape of a navigation
 * content lambda. invoke runs Content on the supplied Composer. The companion holds one preset
 * instance for each index, plus lambda aliases that point to those same instances.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.focus.FocusRecordScreen
import app.focus.FocusSettingScreen
import app.focus.BackgroundMusicScreen
import app.focus2.FocusCategoryListScreen
import cache.MembershipScreen

class ScreenComposables(private val index: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Index 0 draws nothing, and every index above 4 falls through to FocusRecordScreen. The
        // back stack entry is not read.
        when(index) {
            0 -> {}
            1 -> MembershipScreen(null, null)
            2 -> BackgroundMusicScreen()
            3 -> FocusCategoryListScreen()
            4 -> FocusSettingScreen()
            else -> FocusRecordScreen()
        }
    }

    /**
     * A null composer throws here, and the changed flags are ignored.
     */
    override fun invoke(animScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, changed: Int) =
        composer!!.runComposable { with(animScope) { Content(entry) } }

    companion object {
        val emptyRoute = ScreenComposables(0)
        val membershipRoute = ScreenComposables(1)
        val backgroundMusicRoute = ScreenComposables(2)
        val focusCategoryListRoute = ScreenComposables(3)
        val focusSettingRoute = ScreenComposables(4)
        val focusRecordRoute = ScreenComposables(5)

        // The bodies that ComposableSingletons wraps, in the same order.
        @JvmField val lambda1 = emptyRoute
        /**
         * Each lambda alias is the same object as its route, so lambda2 and membershipRoute are
         * interchangeable.
         */
        @JvmField val lambda2 = membershipRoute
        @JvmField val lambda3 = backgroundMusicRoute
        @JvmField val lambda4 = focusCategoryListRoute
        @JvmField val lambda5 = focusSettingRoute
        @JvmField val lambda6 = focusRecordRoute
    }
}
