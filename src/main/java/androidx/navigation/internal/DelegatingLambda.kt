/*
 * Routes a single argument to one of 30 small operations chosen by an integer fixed at
 * construction, so one Function1 type can serve as many different callbacks. invoke casts the
 * argument to the type that branch expects, then delegates to a helper, configures a builder,
 * tests a date or returns Unit. An argument of the wrong type throws ClassCastException at the
 * cast. Any branch number not listed, negatives included, falls to the last case, which expects a
 * FocusCategory.
 */
package androidx.navigation.internal

import config.AppContext
import app.store.AppSettings
import app.store.TimeRange2

import android.content.ContentValues
import android.webkit.WebView

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.SavedStateConfiguration_androidKt
import androidx.window.embedding.EmbeddingBackend
import androidx.window.layout.WindowMetricsCalculator

import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.TimeRange
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.service.limit.convertTimeRange
import com.telnerix.call.service.limit.describeTimeRange
import com.telnerix.call.ui.common.ignoreOption
import com.telnerix.call.ui.common.disposeWebView
import com.telnerix.call.ui.components.ignoreNoteChange
import com.telnerix.call.ui.components.ignoreOverlayNoteChange
import com.telnerix.call.utils.CalendarManager
import com.telnerix.call.utils.Option
import com.telnerix.call.utils.PhoneCalendar
import com.telnerix.call.utils.configureKeepNullJson
import com.telnerix.call.utils.configureJson
import com.telnerix.call.utils.configureEngine
import com.telnerix.call.utils.configureClient
import com.telnerix.call.utils.installJsonNegotiation

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

import java.time.DayOfWeek
import java.time.LocalDate

/**
 * branch is never range-checked; it only selects a case in invoke.
 */
class DelegatingLambda(val branch: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val `it` = o
        when (branch) {
            0 -> {
                val p = `it` as NavDestination
                // Branches 0 to 6 pass their argument unchanged to a companion or top-level helper
                // and return its result.
                return NavGraphImpl.a9fZx(p)
            }
            1 -> {
                val p = `it` as List<*>
                return SavedStateConfigurationKt.a9fZx(p)
            }
            2 -> {
                val p = `it` as List<*>
                return SavedStateConfiguration_androidKt.a9fZx(p)
            }
            3 -> {
                val p = `it` as EmbeddingBackend
                return EmbeddingBackend.Companion.B4yQp(p)
            }
            4 -> {
                val p = `it` as EmbeddingBackend
                return EmbeddingBackend.Companion.a9fZx(p)
            }
            5 -> {
                val p = `it` as WindowMetricsCalculator
                return WindowMetricsCalculator.Companion.B4yQp(p)
            }
            6 -> {
                val p = `it` as WindowMetricsCalculator
                return WindowMetricsCalculator.Companion.a9fZx(p)
            }
            7 -> {
                val p = `it` as AppSettings
                return p.excludeFromRecents()
            }
            8 -> {
                val p = `it` as String
                // Only checks that the argument is a String and yields Unit; the value is not
                // used.
                return Unit
            }
            9 -> {
                val p = `it` as NavOptionsBuilder
                // Navigation options: reuse an existing top instance of the destination instead of
                // stacking a copy, and restore the destination's saved state.
                p.setLaunchSingleTop(true)
                p.setRestoreState(true)
                return Unit
            }
            10 -> {
                val it = `it` as LocalDate
                // True when the date lies within the last week, both ends inclusive: with today as
                // day 0, a date 7 days back passes, 8 days back fails, and any future date fails.
                // LocalDate.now() is read separately for each bound.
                return !it.isBefore(LocalDate.now().minusDays(7)) && !it.isAfter(LocalDate.now())
            }

            11 -> {
                val it = `it` as LocalDate
                // Same test with a 700-day window: 700 days back passes, 701 days back fails, and
                // tomorrow fails.
                return !it.isBefore(LocalDate.now().minusDays(700)) && !it.isAfter(LocalDate.now())
            }

            12 -> {
                val it = `it` as TimeRange
                // Branches 12 to 25 each cast to the helper's receiver or parameter type and
                // return the helper's result unchanged.
                return convertTimeRange(it)
            }
            13 -> {
                val p = `it` as TimeRange2
                return p.describeTimeRange()
            }
            14 -> {
                val p = `it` as Option
                return p.ignoreOption()
            }
            15 -> {
                val p = `it` as WebView
                return p.disposeWebView()
            }
            16 -> {
                val p = `it` as String
                return ignoreNoteChange(p)
            }
            17 -> {
                val p = `it` as String
                return ignoreOverlayNoteChange(p)
            }
            18 -> {
                val p = `it` as DayOfWeek
                return CalendarManager.toRRuleDay(p)
            }
            19 -> {
                val p = `it` as ContentValues
                return PhoneCalendar.populateValues(p)
            }
            20 -> {
                val p = `it` as ContentValues
                return PhoneCalendar.populateEventValues(p)
            }
            21 -> {
                val p = `it` as HttpClientConfig<*>
                // Branches 21 to 25 apply client, JSON, content-negotiation and engine setup
                // helpers to the builder or context they receive.
                return p.configureClient()
            }
            22 -> {
                val p = `it` as AppContext
                return p.configureKeepNullJson()
            }
            23 -> {
                val p = `it` as ContentNegotiationConfig
                return p.installJsonNegotiation()
            }
            24 -> {
                val p = `it` as OkHttpConfig
                return p.configureEngine()
            }
            25 -> {
                val p = `it` as AppContext
                return p.configureJson()
            }
            26 -> {
                val `it` = `it` as TimeSegment
                // Branches 26 to 28 and the default case only check the argument's type and return
                // Unit.
                return Unit
            }
            27 -> {
                val `it` = `it` as TimeSegment
                return Unit
            }
            28 -> {
                val `it` = `it` as TimeSegment
                return Unit
            }
            else -> {
                val `it` = `it` as FocusCategory
                return Unit
            }
        }
    }
}
