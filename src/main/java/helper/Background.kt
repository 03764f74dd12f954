/*
 * Returns a new two-state background drawable on every call.
 */
package helper

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/** 权限行背景：选中（已授权）时绿色，否则浅灰。 */
fun createBackground(): Drawable = StateListDrawable().apply {
    addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(0xFF4CAF50.toInt()))
    // Added last because an empty state set matches every view; if it came first, the selected
    // color would never show.
    addState(intArrayOf(), ColorDrawable(0xFFEEEEEE.toInt()))
}
