package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.compat.CommissionToggleCallback
import app.compat.SelectMusicCallback
import app.call.floating.appIcon
import app.call.floating.exemptPackages
import app.focus.MusicItem
import app.launch.ScaffoldExtConfig
import app.main.AppHelpers
import com.telnerix.call.model.UserCommission
import com.telnerix.call.ui.focus.FocusViewModel
import invite.UserCommissionItem
import unnamed.NavCallback

// Shared composable lambda body; variant picks which screen item it renders.
// p3 is the Composer and p4 the Compose change flags.
class NativeAdRequest(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val target: Any?
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val composer = p3 as Composer
        when (variant) {
            // nav_bar_setting route content: source holds the home's tabs, target the NavHostController.
            0 -> composer.runComposable {
                val phoneHost = target as NavHostController
                // The callback is rebuilt only when a different NavHostController instance arrives.
                val callback = remember(phoneHost) { NavCallback(phoneHost, 2) }
                // source is the home's tab list (NavGraphLambda hands on the same list as to MainScreen).
                AppHelpers.NavBarSettingScreen(source as List<ScaffoldExtConfig>, callback as () -> Unit)
            }
            1 -> composer.runComposable {
                val packageName = (source as List<String>)[(p2 as Number).toInt()]
                // Exempt packages keep their list slot but emit nothing.
                if (!exemptPackages.contains(packageName)) {
                    appIcon(packageName, target as (String) -> Unit)
                }
            }
            2 -> composer.runComposable {
                val index = (p2 as Number).toInt()
                val selectedIndex = target as MutableState<Int?>
                val focusViewModel = source as FocusViewModel
                val selectedValue = selectedIndex.value
                // A null selection never matches, so no item shows as selected until selectedIndex
                // is set.
                val isSelected = selectedValue != null && selectedValue == index
                val onClick = remember(focusViewModel, index) { SelectMusicCallback(index, 2, focusViewModel, selectedIndex) }
                MusicItem(focusViewModel.musicList[index], isSelected, onClick)
            }
            // Any other variant takes the commission branch.
            else -> composer.runComposable {
                val commission = (source as List<UserCommission>)[(p2 as Number).toInt()]
                val onClick = remember(commission) { CommissionToggleCallback(3, commission, target as MutableState<*>) }
                UserCommissionItem(commission, onClick)
            }
        }
        return Unit
    }
}
