/*
 * A do-nothing callback for any parameter typed (GradientDrawable) -> Unit.
 */
package com.telnerix.common.ext

import android.graphics.drawable.GradientDrawable

object GradientDrawableNoOp1 : ((GradientDrawable) -> Unit) {

    override fun invoke(drawable: GradientDrawable) {}

}
