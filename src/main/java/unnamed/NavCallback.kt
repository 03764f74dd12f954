/*
 * Runs one navigation action on the held NavHostController, chosen by the integer kind: fourteen
 * kinds pop the back stack and the others navigate to fixed route strings.
 */
package unnamed

import androidx.navigation.NavHostController

/**
 * 按 kind 执行的导航回调：返回上一页，或跳转到对应路由。
 */
class NavCallback(
    val navController: NavHostController,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Three kinds (17, 18, 23) share the question_permission route, and any kind not listed,
        // including negatives, navigates to "about".
        when (kind) {
            0, 2, 3, 4, 5, 6, 7, 9, 10, 14, 15, 16, 19, 20 ->
                navController.popBackStack()

            1 -> navController.navigate("SEARCH_TODO")

            8 -> navController.navigate("FocusRecordScreen")

            11 -> navController.navigate("background_music")

            12 -> navController.navigate("focus_stats")

            13 -> navController.navigate("FOCUS_SETTING")

            17, 18, 23 -> navController.navigate("question_permission")

            21 -> navController.navigate("theme_setting")

            22 -> navController.navigate("nav_bar_setting")

            24 -> navController.navigate("app_recommendation")

            else -> navController.navigate("about")
        }
        return Unit
    }
}
