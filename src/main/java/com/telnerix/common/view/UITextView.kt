/*
 * An AppCompatTextView whose companion helpers assign a given drawable as a view's background;
 * setBackgroundStyle and applyEffect make the same assignment.
 */
package com.telnerix.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可设置背景样式的文字控件；选中状态表示“已授权/已选择”。
 */
open class UITextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    companion object {
        fun setBackgroundStyle(view: UITextView, background: Drawable) {
            view.background = background
        }

        fun applyEffect(view: UITextView, background: Drawable) {
            view.background = background
        }
    }
}
