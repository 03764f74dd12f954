/*
 * An AppCompatButton with no added behavior; the @JvmOverloads constructor lets layout inflation
 * create it from XML.
 */
package com.telnerix.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class UIButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
