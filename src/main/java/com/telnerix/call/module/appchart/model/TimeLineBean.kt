/*
 * Holds one timeline entry: a millisecond timestamp, its minute text, a duration text and package
 * names, all printed by toString.
 */
package com.telnerix.call.module.appchart.model

class TimeLineBean {
    var timestampLong: Long = 0L
    var timeMinute: String = "11:12"
    var timeLongText: String = ""
    var packNames: String = ""

    override fun toString(): String {
        return "TimeLineBean(timestampLong=$timestampLong, timeMinute='$timeMinute', timeLongText='$timeLongText', packNames='$packNames')"
    }
}
