// Stand-in for EasyFloat (com.lzf.easyfloat, not served): called with the float's view once it is inflated.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}

/** Told when a float window was added (or refused) and when it is dismissed. */
interface OnFloatCallbacks {
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)
    fun dismiss()
}
