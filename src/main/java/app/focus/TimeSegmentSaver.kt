/*
 * Performs one DAO write chosen by action: 0 inserts the segment, and any other value deletes by
 * the segment's minutes rather than by the segment itself.
 */
package app.focus

import com.telnerix.call.data.TimeSegment
import com.telnerix.call.ui.focus.FocusViewModel

class TimeSegmentSaver(private val vm: FocusViewModel, private val segment: TimeSegment, private val action: Int) {
    suspend operator fun invoke() {
        when (action) {
            0 -> vm.timeSegmentDao.insertTimeSegment(segment)
            else -> vm.timeSegmentDao.deleteByMinutes(segment.minutes)
        }
    }
}
