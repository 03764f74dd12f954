/*
 * A DisposableEffectResult whose dispose always throws NullPointerException, so disposing its
 * effect fails.
 */
package com.patrykandpatrick.vico.compose.chart.entry

import androidx.compose.runtime.DisposableEffectResult

public class `ChartEntryModelExtensionsKt$collectAsState$1$invoke$$inlined$onDispose$1` : DisposableEffectResult {
    override fun dispose() {
        throw NullPointerException()
    }
}
