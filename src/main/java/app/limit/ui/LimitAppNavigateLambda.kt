/*
 * A suspend (Boolean) -> Unit callback that navigates navController to the limit-app config route
 * on true and ignores false.
 */
package app.limit.ui

import androidx.navigation.NavHostController

/** 收到 true 时导航到应用限制配置页。 */
internal class LimitAppNavigateLambda(
    private val navController: NavHostController
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(success: Boolean) {
        if (success) {
            navController.navigate("limit_app_config/ ")
        }
    }
}
