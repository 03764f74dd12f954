/*
 * Wraps a view callback and forwards every invocation straight to it.
 */
package com.telnerix.common.ext.view

import android.view.View

class NoRepeatClickWrapper(private val onClick: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }
}
