/*
 * Ends a Compose DisposableEffect by removing the daily-stats observer from the owner's lifecycle,
 * so it stops getting lifecycle events.
 */
package com.telnerix.call.ui.appusage

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.usage.DailyStatsLifecycleObserver

class AppUsageScreenDisposable(private val lifecycleOwner: LifecycleOwner, private val observer: DailyStatsLifecycleObserver) :
	DisposableEffectResult {
	override fun dispose() {
		lifecycleOwner.lifecycle.removeObserver(observer)
	}
}
