/*
 * Three dark-theme choices stored as 0, 1 and 2; allSubObject lists them in menu order, built on
 * first access.
 */
package com.telnerix.call.utils

sealed class DarkThemeOption(override val value: Int, override val label: String) : Option<Int> {
    companion object {
        val allSubObject: Array<DarkThemeOption> by lazy { arrayOf(FollowSystem, AlwaysEnable, AlwaysDisable) }
    }
    data object FollowSystem : DarkThemeOption(0, "跟随系统")
    data object AlwaysEnable : DarkThemeOption(1, "开启")
    data object AlwaysDisable : DarkThemeOption(2, "关闭")
}
