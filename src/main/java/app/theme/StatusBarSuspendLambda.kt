/*
 * Sets status bar icon appearance through WindowInsetsControllerCompat on the activity's window,
 * and forwards a dark-mode flag to a Boolean callback.
 */
package app.theme

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 设置状态栏外观。
 */
inline fun Activity.setStatusBarIcons(darkIcons: Boolean) {
    // setAppearanceLightStatusBars 参数为true是亮色模式
    // 所以这里是取反
    val controller = WindowInsetsControllerCompat(
        (this as Activity).window, // 获取窗口
        (this as Activity).window.decorView // 获取装饰视图
    )
    controller.isAppearanceLightStatusBars = !darkIcons // 设置状态栏文字颜色，true为深色，false为浅色
}

// 以 isDarkMode 调用回调
 fun ((Boolean) -> Unit).notifyDarkIcons(isDarkMode: Boolean) {
    // The flag is passed unchanged; the receiver lambda decides what it means.
    this.invoke(isDarkMode)
}
