/*
 * Holds one hour's worth of events and turns them into a total used time.
 */
package com.telnerix.call.module.appchart.model

class TempDayTimeBean {
    var currentHour: Int = 0
    var usedTime: Long = 0
    var eventTimeList = ArrayList<EventTime>()

    /**
     * Reads the list as start/end pairs (0,1), (2,3)…, adding each pair's gap to usedTime; e.g.
     * 100,400,1000,1600 adds 300+600=900, and a trailing unpaired event is ignored.
     */
    fun calculateRunningTime(): Long {
        if (eventTimeList.size == 0){
            usedTime = 0
            return usedTime
        }
        for ((index, any) in eventTimeList.withIndex()) {
            if (index > 0) {
                if (index % 2 == 0) {
                } else {
                    // Adds onto the existing usedTime rather than replacing it.
                    usedTime +=  eventTimeList[index].timeStamp - eventTimeList[index - 1].timeStamp
                }
            }
        }
        return usedTime
    }

}
