/*
 * Maps an integer index to a value so that one callable type can back many lazy initializers.
 * invoke switches on index and either calls a factory, reads a shared object or returns Unit.
 * Every call runs the chosen branch again, so any caching has to happen in the caller.
 */
package com.telnerix.call.utils

import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock
import app.ui.compose.AccessibilityState
import app.db.DatabaseHolder
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import java.time.LocalDate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** Returns the value selected by [index]; shared by several lazy initializers. */
class IndexedSupplier(val index: Int) : () -> Any? {
    /**
     * Indices 12–15, 17, 19–22 and 24–26 yield Unit. Any index outside 0–28, negatives included,
     * falls to the else branch instead of failing.
     */
    override fun invoke(): Any? = when (index) {
        0 -> initFolderItems()
        1 -> initFolderNames()
        2 -> initFolderCount()
        3 -> initFolderIds()
        4 -> FontSizeOption.allSubObject
        5 -> createLifecycleCallbacks()
        6 -> createKvStore()
        7 -> createJson()
        8 -> createKeepNullJson()
        9 -> createClient()
        10 -> createCollator()
        11 -> UpdateChannelOption.allSubObject
        12 -> Unit
        13 -> Unit
        14 -> Unit
        15 -> Unit
        16 -> {
            // Turns the DAO flow into a StateFlow on the app scope. It starts as an empty list and
            // keeps collecting upstream for 5000 ms after the last subscriber leaves. Each call
            // with index 16 builds a new StateFlow.
            val it = DatabaseHolder.getDatabase().segmentDao().getAllTimeSegments().stateIn(
                scope = AccessibilityState.getAppScope(),
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = emptyList(),
            )
            it
        }
        17 -> Unit
        18 -> InfiniteTransitionClock.a9fZx()
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        // The date is read at call time, so it reflects the day of each invocation.
        23 -> LocalDate.now()
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> HttpClientConfig.Lk9Xo()
        28 -> OkHttpEngine.F8oLp()
        else -> DefaultRequest.DefaultRequestBuilder.B4yQp()
    }
}
