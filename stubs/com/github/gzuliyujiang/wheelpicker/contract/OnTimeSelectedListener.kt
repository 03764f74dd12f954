// Stand-in for AndroidPicker's OnTimeSelectedListener (com.github.gzuliyujiang:wheelpicker, not served).
package com.github.gzuliyujiang.wheelpicker.contract

fun interface OnTimeSelectedListener {
    fun onTimeSelected(hour: Int, minute: Int, second: Int)
}
