/*
 * Reports the default display's cutout safe insets, one side each. When the display has no cutout,
 * cutout is null and an all-default AppContext is returned.
 */
package app.insets

import android.content.Context
import android.view.WindowManager

open class CutoutInsets(val displayContext: Context) : GestureNavInsets(displayContext) {
    override fun cutoutInsets(): AppContext {
        val display = displayContext.getSystemService(WindowManager::class.java).defaultDisplay

        return display.cutout?.let {
            AppContext(
                left = it.safeInsetLeft,
                top = it.safeInsetTop,
                right = it.safeInsetRight,
                bottom = it.safeInsetBottom
            )
        } ?: AppContext()
    }
}
