package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.ComposeNodeHelper

/**
 * Body of the daily card: a header with the date and the selection controls, three stat items, and
 * a summary line against the previous day. onFirst, onSecond and onThird go to SelectDateView in
 * that order.
 */
class DailyFocusCardContent(val stats: DailyStats2, val onFirst: Function0<Unit>, val onSecond: Function0<Unit>, val onThird: Function0<Unit>) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int): Unit {
        val composer = p2
        val intValue = p3
        // Skips when neither the scope nor the inputs changed and the composer allows skipping.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        } else if (isTraceInProgress()) {
            traceEventStart(573506151, intValue, -1, "com.telnerix.call.ui.focus.DailyFocusCard.<anonymous> (FocusStatsScreen.kt:308)")
        }
        val spacing = 16.dp
        // 16dp of padding at the start, top and bottom, with none at the end.
        val modifier = Modifier.padding(PaddingValues(spacing, spacing, 0.dp, spacing))
        val arrangement = Arrangement
        val alignment = Alignment

        // Outer column
        val columnMeasurePolicy = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
        val columnKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }

        // Every node opened here needs a matching endNode. The header and stats rows open before
        // this column closes, which makes them its children along with the summary Text.
        composer.startReusableNode()
        // On first composition the node is created. Later passes reuse it and only push the
        // updated policy, locals and modifier.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater<ComposeUiNode>(composer)
        ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, columnUpdater, columnMeasurePolicy, columnUpdater, currentCompositionLocalMap)
        columnUpdater.set(materialized, ComposeNodeHelper.setCompositeKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))

        // Header row: date label and date selection
        val headerModifier = Modifier.fillMaxWidth()
        val rowMeasurePolicy = rowMeasurePolicy(arrangement.SpaceBetween, alignment.CenterVertically, composer, 0x36)
        val headerKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
        val materialized2 = composer.materialize(headerModifier)
        val headerConstructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(headerConstructor)
        } else {
            composer.useNode()
        }
        val headerUpdater = Updater<ComposeUiNode>(composer)
        ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, headerUpdater, rowMeasurePolicy, headerUpdater, currentCompositionLocalMap2)
        headerUpdater.set(materialized2, ComposeNodeHelper.setCompositeKeyHash(nodeCompanion, headerUpdater, headerKeyHash, headerUpdater))
        val stats = this.stats

        val selectedDate = stats.selectedDate
        // Today gets a fixed label. Other dates show zero-padded month and day, so month 3 day 5
        // prints as 03/05.
        val text = if (selectedDate == LocalDate.now()) {
            val label = "当日 · 今天"

            label
        } else {
            val string3 = "日期 · "
            val dateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd")

            string3 + stats.selectedDate.format(dateTimeFormatter)
        }
        Text(text, null, 0L, null, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062)
        val onDatePickerClick = this.onFirst

        SelectDateView(onDatePickerClick, this.onSecond, this.onThird, composer, 0)
        composer.endNode()
        Spacer(Modifier.height(spacing), composer, 6)

        // Stats row
        val statsModifier = Modifier.fillMaxWidth()
        val rowMeasurePolicy2 = rowMeasurePolicy(arrangement.SpaceEvenly, alignment.Top, composer, 6)
        val statsKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
        val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
        val materialized3 = composer.materialize(statsModifier)
        val statsConstructor = nodeCompanion.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(statsConstructor)
        } else {
            composer.useNode()
        }
        val statsUpdater = Updater<ComposeUiNode>(composer)
        ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, statsUpdater, rowMeasurePolicy2, statsUpdater, currentCompositionLocalMap3)
        statsUpdater.set(materialized3, ComposeNodeHelper.setCompositeKeyHash(nodeCompanion, statsUpdater, statsKeyHash, statsUpdater))
        val string6 = "专注次数"

        StatItem(string6, stats.dailyFocusCount.toString(), composer, 6)
        val string5 = "专注时长"
        val string8 = "分钟"

        // The minute unit is appended straight after the number, with no space.
        StatItem(string5, stats.dailyFocusTime.toString() + string8, composer, 6)
        val string4 = "完成事件"

        StatItem(string4, stats.dailyCompletedCount.toString(), composer, 6)
        composer.endNode()
        val state2 = stats.focusTimeChangeRate
        val focusCountChangeRate = stats.focusCountChangeRate
        // Average of the three day-over-day change rates
        val changeRate = (state2 + focusCountChangeRate + stats.completedCountChangeRate) / 3

        val string10 = "无前一日数据"
        // If the previous day has zero time, zero count and zero completions, the change rates say
        // nothing. The no-data label then wins whatever changeRate is.
        val pair = if (stats.previousDayFocusTime == 0 && stats.previousDayFocusCount == 0 && stats.previousDayCompletedCount == 0) {
            string10 to Color.Gray
        } else {
            // Beyond ±0.1 the exact percent is shown, truncated by toInt. An average of 0.256
            // shows 25. For example, rates 0.3, 0.0 and -0.06 average to 0.08, which falls in the
            // slight-rise band.
            if (changeRate > 0.1f) {
                val prefix3 = "整体较前一日提升 "
                val suffix3 = "%"
                val percent = (changeRate * 100).toInt()
                val color3 = Color(0xFF4CAF50)

                (prefix3 + percent + suffix3) to color3
            } else {
                if (changeRate < -0.1f) {
                    val prefix2 = "整体较前一日下降 "
                    val suffix2 = "%"
                    // The rate is negated so a fall reads as a positive percent. -0.156 shows 15.
                    val percent2 = (-changeRate * 100).toInt()
                    val color2 = Color(0xFFE53935)

                    (prefix2 + percent2 + suffix2) to color2
                } else {
                    if (changeRate > 0.0f) {
                        val string12 = "整体较前一日略有提升"
                        val color0 = Color(0xFF4CAF50)

                        string12 to color0
                    } else {
                        if (changeRate < 0.0f) {
                            val string9 = "整体较前一日略有下降"
                            val color = Color(0xFFE53935)

                            string9 to color
                        } else {
                            // Only an average of exactly 0.0 reaches the flat label.
                            val string11 = "整体与前一日持平"
                            val color2 = Color.Gray

                            string11 to color2
                        }
                    }
                }
            }
        }

        val text2 = pair.component1()
        val color = pair.component2()
        val summaryModifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        val center = TextAlign.Center

        Text(text2, summaryModifier, color, null, 12.sp, null, null, null, 0L, null, center, 0L, 0, false, 0, 0, null, null, composer, 0x6030, 0, 261096)
        // This closes the outer column after both rows and the summary line. The header and stats
        // rows were closed earlier by their own endNode calls.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
