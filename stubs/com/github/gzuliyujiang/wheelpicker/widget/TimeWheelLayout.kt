// Stand-in for AndroidPicker's TimeWheelLayout (com.github.gzuliyujiang:wheelpicker, not served):
// an hour wheel and a minute wheel (two NumberPickers) that report each change.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity

class TimeWheelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val hourWheel = NumberPicker(context).apply { minValue = 0; maxValue = 23 }
    private val hourLabel = TextView(context)
    private val minuteWheel = NumberPicker(context).apply { minValue = 0; maxValue = 59 }
    private val minuteLabel = TextView(context)
    private var listener: OnTimeSelectedListener? = null

    val selectedHour: Int get() = hourWheel.value
    val selectedMinute: Int get() = minuteWheel.value

    init {
        orientation = HORIZONTAL
        addView(hourWheel); addView(hourLabel); addView(minuteWheel); addView(minuteLabel)
        val changed = NumberPicker.OnValueChangeListener { _, _, _ ->
            listener?.onTimeSelected(selectedHour, selectedMinute, 0)
        }
        hourWheel.setOnValueChangedListener(changed)
        minuteWheel.setOnValueChangedListener(changed)
    }

    /** 0: 24-hour wheels (the only mode the app uses). */
    fun setTimeMode(mode: Int) {}

    /**
     * Only hour and minute wheels exist, so the second label is ignored and listeners always get
     * second 0; AndroidPicker can show a second wheel and 12-hour modes.
     */
    fun setTimeLabel(hour: CharSequence, minute: CharSequence, second: CharSequence) {
        hourLabel.text = hour
        minuteLabel.text = minute
    }

    fun setDefaultValue(time: TimeEntity) {
        hourWheel.value = time.hour
        minuteWheel.value = time.minute
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }
}
