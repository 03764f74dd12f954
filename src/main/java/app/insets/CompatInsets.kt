/*
 * Turns three androidx Insets values into AppContext results by copying each side one to one. No
 * display or resource lookup happens here. computeInsets returns the stored navigation insets, so
 * the rotation and gesture logic of the parent classes is skipped.
 */
package app.insets

import android.content.Context
import androidx.core.graphics.Insets

class CompatInsets(context: Context) : CutoutInsets(context) {
    /**
     * All three lateinit fields must be assigned before the matching override is called, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cutoutInsets: Insets
    lateinit var navigationInsets: Insets
    lateinit var statusInsets: Insets

    override fun cutoutInsets(): AppContext {
        return cutoutInsets.let {
            AppContext(
                left = it.left,
                top = it.top,
                right = it.right,
                bottom = it.bottom
            )
        }
    }

    override fun statusBarInsets(): AppContext {
        return statusInsets.let {
            AppContext(
                left = it.left,
                top = it.top,
                right = it.right,
                bottom = it.bottom
            )
        }
    }

    override fun computeInsets(): AppContext {
        return navigationInsets.let {
            AppContext(
                left = it.left,
                top = it.top,
                right = it.right,
                bottom = it.bottom
            )
        }
    }
}
