/*
 * Holds one deferred call as a no-argument function. Construction stores a kind code, an index and
 * a target, and invoke casts the target according to kind and passes it, with the index, to one of
 * four helpers.
 */
package app.functions

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.a9fZx
import androidx.compose.material3.carousel.B4yQp
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.telnerix.call.ui.components.compose_emoji_picker.presentation.invokeWithIndex

import kotlin.jvm.internal.Ref

/**
 * Deferred call whose target is chosen by [kind].
 */
class ThunkFunction0 private constructor(
    val kind: Int,
    val index: Int,
    val target: Any,
) : Function0<Any?> {

    /**
     * Kind is fixed at 2, so invoke passes block and index to B4yQp.
     */
    constructor(index: Int, block: Function0<*>) : this(2, index, block)

    constructor(target: Any, index: Int, kind: Int) : this(kind, index, target)

    /**
     * A target of the wrong type for its kind fails with ClassCastException only here, not when
     * the object is built.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> LoremIpsum.a9fZx(target as Ref.IntRef, index)

            1 -> a9fZx(target as SelectableInfo, index)

            2 -> B4yQp(index, target as Function0<*>)

            else -> invokeWithIndex((target as Function1<*, *>), index)
        }

}
