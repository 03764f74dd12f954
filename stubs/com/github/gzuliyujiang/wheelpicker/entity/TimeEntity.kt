// Stand-in for AndroidPicker's TimeEntity (com.github.gzuliyujiang:wheelpicker, not served): a time of day.
package com.github.gzuliyujiang.wheelpicker.entity

class TimeEntity(val hour: Int, val minute: Int, val second: Int) {
    companion object {
        @JvmStatic
        fun target(hour: Int, minute: Int, second: Int) = TimeEntity(hour, minute, second)
    }
}
