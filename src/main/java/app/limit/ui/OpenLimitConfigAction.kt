/*
 * Click handler for the edit entry. It does nothing when disabled, calls onConfirm(true) while
 * confirmation is required but missing, and otherwise opens the config route.
 */
package app.limit.ui

import androidx.navigation.NavHostController

/** 点击编辑入口：需要确认且尚未确认时先请求确认，否则导航到配置页。 */
internal class OpenLimitConfigAction(
    private val enabled: Boolean,
    private val requiresConfirm: Boolean,
    private val confirmed: Boolean,
    private val onConfirm: (Boolean) -> Unit,
    private val navController: NavHostController
) : () -> Unit {

    /**
     * The flags are fixed at construction, so a changed confirmed needs a new instance.
     */
    override fun invoke() {
        if (!enabled) return
        if (requiresConfirm && !confirmed) {
            onConfirm(true)
        } else {
            navController.navigate("limit_app_config/ ")
        }
    }
}
