package app.focus

import com.telnerix.call.ui.focus.FocusViewModel
import kotlinx.coroutines.delay

class FocusSegmentCollector(private val vm: FocusViewModel, private val stage: Int) {
    suspend operator fun invoke() {
        when (stage) {
            0 -> {
                // Suspends for as long as the flow emits. Each selection resets the countdown,
                // e.g. 25 minutes gives 1500 seconds.
                vm.timeSegmentDao.getSelectedTimeSegment().collect { selected ->
                    vm.selectedTimeSegment = selected
                    vm.remainingSeconds = (selected.minutes * 60).toLong()
                }
            }
            else -> {
                delay(1000)
                vm.audioManager.stopMusic()
            }
        }
    }
}
