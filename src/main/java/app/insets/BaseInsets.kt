/*
 * Supplies the default inset values that the subclass chain builds on: a status bar inset and a
 * navigation bar height read from the platform's own dimension resources, an empty cutout inset,
 * and the largest window size. Subclasses override the inset methods and reuse navigationBarHeight
 * and maxWindowSize.
 */
package app.insets

import android.content.Context
import android.util.Size
import androidx.window.layout.WindowMetricsCalculator

abstract class BaseInsets(val appContext: Context) : ChangeFormatter {
    override fun statusBarInsets(): AppContext {
        // getIdentifier returns 0 when no such resource exists, so the id > 0 check falls back to
        // a top inset of 0 instead of failing the pixel lookup.
        val id = appContext.resources.getIdentifier("status_bar_height", "dimen", "android")

        val top: Int
        if (id > 0)
            top = appContext.resources.getDimensionPixelSize(id)
        else
            top = 0

        return AppContext(top = top)
    }

    override fun cutoutInsets(): AppContext {
        return AppContext()
    }

    fun navigationBarHeight(): Int {
        var rValue = 0

        val id = appContext.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id > 0)
            rValue = appContext.resources.getDimensionPixelSize(id)

        return rValue
    }

    fun maxWindowSize(): Size {
        return WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(appContext).bounds.let {
            Size(it.width(), it.height())
        }
    }
}
