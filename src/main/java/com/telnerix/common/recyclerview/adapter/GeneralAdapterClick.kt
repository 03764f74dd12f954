/*
 * Shared view callback whose invocation ignores the view and does nothing.
 */
package com.telnerix.common.recyclerview.adapter

import android.view.View

object GeneralAdapterClick : (View) -> Unit {
    override fun invoke(view: View) {
        // 什么也不做
    }
}
