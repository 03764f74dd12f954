/*
 * Wraps a lambda so it can be passed as a named function object.
 */
package app.compat

/** A click action handed to a button as an object (the overlay's temporary-exit confirm button). */
class ActionHandler(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
