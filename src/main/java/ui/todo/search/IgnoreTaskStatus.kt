/*
 * A shared function object that accepts any status and does nothing with it.
 */
package ui.todo.search

/** Status-change handler of a task row that has no status action: the change is ignored. */
object IgnoreTaskStatus : (Any?) -> Unit {
    override fun invoke(status: Any?) {}
}
