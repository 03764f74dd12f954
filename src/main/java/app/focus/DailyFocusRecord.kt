package app.focus

import com.telnerix.call.data.FocusItem
import java.time.LocalDate

// 每日专注统计数据类
data class DailyFocusRecord(
    val date: LocalDate,
    val totalDuration: Int,
    val focusCount: Int,
    val records: List<FocusItem>
)
