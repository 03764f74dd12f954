/*
 * Routes a clicked value to a navigation destination, with the route picked by the index fixed at
 * construction. Case 0 takes an AppUsageData and opens a detail route built from its package name;
 * any other index takes a package name string directly.
 */
package app.usage

import androidx.navigation.NavHostController
import app.limit.ui2.AppLogger
import unnamed.ComposeNodeHelper
import com.telnerix.call.model.AppUsageData

class AppUsageNavigator(val navController: NavHostController, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val appUsage = p1 as AppUsageData
                AppLogger.log("跳转详情", "call_log_debug")
                val jsonString = ComposeNodeHelper.buildUrl("APP_USAGE_DETAIL/", appUsage.packageName)
                navController.navigate(jsonString, null, null)
            }
            else -> {
                val packageName = p1 as String
                navController.navigate(("limit_app_config/") + packageName, null, null)
            }
        }
        return Unit
    }
}
