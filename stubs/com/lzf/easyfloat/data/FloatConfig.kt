// Stand-in for EasyFloat (com.lzf.easyfloat, not served): the settings of one float window and its state.
package com.lzf.easyfloat.data

import android.view.Gravity
import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatConfig {
    var floatTag: String? = null
    var layoutId: Int? = null
    var layoutView: View? = null
    var invokeView: OnInvokeView? = null
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY
    var gravity: Int = Gravity.START or Gravity.TOP
    var offsetPair: Pair<Int, Int> = Pair(0, 0)
    var dragEnable: Boolean = true
    var immersionStatusBar: Boolean = false
    var widthMatch: Boolean = false
    var heightMatch: Boolean = false
    var isShow: Boolean = false
    var callbacks: OnFloatCallbacks? = null
    var floatCallbacks: FloatCallbacks? = null
}

/** Listener set in builder form; the app registers an empty one. */
class FloatCallbacks {
    lateinit var builder: Builder

    fun registerListener(block: Builder.() -> Unit) {
        builder = Builder().also(block)
    }

    class Builder
}
