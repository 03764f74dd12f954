/*
 * Resolves colorPrimary against the context's theme, following references, and returns the
 * TypedValue's data field.
 */
package util

import android.content.Context
import android.util.TypedValue

/**
 * 当前主题的主色（colorPrimary）
 */
fun themeColor(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.colorPrimary, value, true)
    return value.data
}
