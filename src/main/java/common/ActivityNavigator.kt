/*
 * Builds a fresh rounded GradientDrawable on every call, so views never share one mutable drawable
 * instance.
 */
package common

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/** 旧版本列表中文字控件的背景 */
object ActivityNavigator {
    /** 圆角浅灰底 */
    fun createEffect(): Drawable = GradientDrawable().apply {
        cornerRadius = 16f
        setColor(0xFFF2F2F2.toInt())
    }
}
