package app.usage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telnerix.call.model.DailyStats
import com.telnerix.call.model.WeeklyStats

/**
 * One item lambda for two screens: kind 0 draws CoreMetricsCard from DailyStats, and any other
 * kind draws WeeklyOverviewCard from WeeklyStats. statsState must hold the matching type or null,
 * and selectedKeyState must hold a non-null String, or the casts below throw.
 */
class LazyItemInfo(
    @JvmField val statsState: State<*>,
    @JvmField val selectedKeyState: State<*>,
    @JvmField val expandedState: MutableState<Boolean>,
    @JvmField val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // The body runs unless the masked bits of intValue equal 16 and the composer is
                // skipping. Otherwise skipToGroupEnd keeps the last output.
                if ((intValue and 17).xor(16) != 0 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -873077376,
                            intValue,
                            -1,
                            "com.telnerix.call.ui.appusage.DailyStatsContent.<anonymous>.<anonymous>.<anonymous> (DailyStatsContent.kt:126)"
                        )
                    }
                    val value = this.statsState.value as DailyStats?
                    val value2 = this.selectedKeyState.value as String
                    // The callback is built from expandedState once and stored in the slot table.
                    // Later recompositions reuse the same instance, so the card gets an unchanged
                    // parameter.
                    composer.startReplaceGroup(-726442788)
                    var objRememberedValue = composer.rememberedValue()

                    if (objRememberedValue == Composer.Empty) {
                        objRememberedValue = androidx.compose.foundation.text.contextmenu.provider.B4yQp_2(this.expandedState, 4)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    composer.endReplaceGroup()
                    CoreMetricsCard(value, value2, objRememberedValue as () -> Unit, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }

            else -> {
                if ((intValue and 17).xor(16) != 0 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -980355409,
                            intValue,
                            -1,
                            "com.telnerix.call.ui.appusage.WeeklyStatsContent.<anonymous>.<anonymous>.<anonymous> (WeeklyStatsContent.kt:108)"
                        )
                    }
                    val value3 = this.statsState.value as WeeklyStats?
                    val value4 = this.selectedKeyState.value as String
                    // Same remembering as the daily branch, under its own group key so the two
                    // branches never share a slot.
                    composer.startReplaceGroup(99932678)
                    var objRememberedValue2 = composer.rememberedValue()

                    if (objRememberedValue2 == Composer.Empty) {
                        objRememberedValue2 = androidx.compose.foundation.text.contextmenu.provider.B4yQp_2(this.expandedState, 11)
                        composer.updateRememberedValue(objRememberedValue2)
                    }
                    composer.endReplaceGroup()
                    WeeklyOverviewCard(value3, value4, objRememberedValue2 as () -> Unit, composer, 384)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
        }

    }
}
