/*
 * The slot read returns Composer.Empty when nothing has been remembered there yet.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Closes the current replace group, opens the next one with [key] and reads its remembered slot. */
fun nextRememberedValue(composer: Composer, key: Int): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}
