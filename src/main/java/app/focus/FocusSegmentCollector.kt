/*
 * Runs one of two suspending jobs chosen by stage: 0 follows the selected time segment and sets
 * the timer length from it, and any other stage waits one second, then stops the music.
 */
package app.focus

import com.telnerix.call.ui.focus.FocusViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class FocusSegmentCollector(private val vm: FocusViewModel, private val stage: Int) {
    suspend operator fun invoke() {
        when (stage) {
            0 -> {
                vm.timeSegmentDao.getSelectedTimeSegment().collect { selected ->
                    if (selected == null) return@collect
                    vm.selectedTimeSegment = selected
                    vm.timerState.update { it.copy(totalSeconds = selected.minutes * 60) }
                }
            }
            else -> {
                delay(1000)
                vm.audioManager.stopMusic()
            }
        }
    }
}
