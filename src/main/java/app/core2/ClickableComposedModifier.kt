/*
 * Builds a clickable Modifier during composition. It keeps one MutableInteractionSource in the
 * composer's remembered slot, reads the current indication only when useIndication is set, and
 * passes both, with enabled and onClick, to Modifier.clickable. It is called as a (Modifier,
 * Composer, Int) function, and the whole body sits inside one replace group that is opened first
 * and closed just before returning.
 */
package app.core2

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

class ClickableComposedModifier(
    @JvmField val useIndication: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This group is closed by the endReplaceGroup just before the return, and the
        // remembered-value group below nests inside it, so added groups must keep that open/close
        // order.
        composer.startReplaceGroup(-737297099)
        // Trace events are recorded only while a trace is running, and the matching traceEventEnd
        // below is guarded by the same check so starts and ends stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -737297099, changed, -1,
                "com.telnerix.call.ext.clickable.<anonymous> (ModifierExt.kt:23)"
            )
        }
        // Remembered interaction source, created once per composition slot.
        composer.startReplaceGroup(649195838)
        var remembered = composer.rememberedValue()
        // Composer.Empty marks a slot with nothing stored, so only the first composition creates
        // and stores a source, and later recompositions get the same instance back.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceGroup()
        // A null indication makes clickable show no visual press feedback while still handling
        // clicks.
        val indication: Indication? = if (useIndication) composer.consume(LocalIndication) else null

        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = null,
            role = null,
            onClick = onClick
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return result
    }
}
