/*
 * Before opening the app-picker route, this shows an explanation dialog and requests the
 * package-query permission when the passed state is false, then navigates whether or not
 * permission was granted.
 */
package app.limit.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnerix.call.permission.canQueryPkgState
import com.telnerix.call.permission.requiredPermission
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.common.waitResult

suspend fun AddAppPermissionCheck(
    context: MainActivity,
    navController: NavController,
    permissionResult: State<Boolean>,
    selectedApps: State<List<String>>
) {
    if (!permissionResult.value) {
        context.mainViewModel.downloadProgress.waitResult(
            title = "应用列表权限",
            details = "展示应用列表需要应用列表权限",
            confirmText = "确定",
            cancelable = true
        )
        // 请求应用列表权限
        context.requiredPermission(canQueryPkgState)
    }
    // For selection [a.b, c.d] the route becomes limit_add_app?selected=a.b,c.d, and an empty
    // selection leaves selected= with no value.
    navController.navigate("limit_add_app?selected=${selectedApps.value.joinToString(",")}")
}
