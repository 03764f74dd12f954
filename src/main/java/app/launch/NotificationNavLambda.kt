/*
 * Navigates to focus_on only when the launching intent carries fromNotification as true, popping
 * focus_off inclusively so back does not return to it.
 */
package app.launch

import androidx.navigation.NavHostController

import com.telnerix.call.ui.MainActivity

class NotificationNavLambda(
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    operator fun invoke() {
        if (activity.intent.getBooleanExtra("fromNotification", false)) {
            navController.navigate("focus_on") {
                popUpTo("focus_off") { inclusive = true }
            }
        }
    }
}
