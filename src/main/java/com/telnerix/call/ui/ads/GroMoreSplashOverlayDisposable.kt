/*
 * Result of a Compose DisposableEffect; Compose calls dispose when the effect leaves composition.
 */
package com.telnerix.call.ui.ads

import androidx.compose.runtime.DisposableEffectResult

class GroMoreSplashOverlayDisposable() : DisposableEffectResult {
	override fun dispose() {
		throw NullPointerException()
	}
}
