/*
 * Navigates to the white-list app screen. When the package-query state reads false, it first
 * awaits waitResult with a cancelable title and explanation, then requests the permission.
 */
package app.ui.setting

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult

suspend fun WhiteListNavigator(activity: MainActivity, navController: NavHostController, canQueryPkg: State<Boolean>) {
    if (canQueryPkg.value) {
        navController.navigate("white_list_app_screen")
    } else {
        activity.mainViewModel.downloadProgress.waitResult(
            title = "应用列表权限",
            details = "展示应用列表需要应用列表权限",
            confirmText = "确定",
            cancelable = true
        )

        requiredPermission(activity, canQueryPkgState)
        // Navigation here does not depend on the request's outcome.
        navController.navigate("white_list_app_screen")
    }
}
