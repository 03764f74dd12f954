/*
 * Adapts a four-argument callback for creating a collection. It casts the arguments to a name, an
 * optional description, an icon and a color, forwards them according to kind, and then hides the
 * dialog.
 */
package app.todo

import androidx.compose.runtime.MutableState
import com.telnerix.call.ui.todo.TodoViewModel

class CreateCollectionAction(private val target: Any?, private val showDialog: MutableState<Boolean>, private val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val name = p1 as String
        val descStr = p2 as String?
        val icon = p3 as String
        val color = p4 as String
        // Kind 0 goes to the view model; any other kind treats target as a four-argument callback.
        when (kind) {
            0 -> { (target as TodoViewModel).createCollection(name, descStr, icon, color); showDialog.value = false }
            else -> { (target as Function4<String, String?, String, String, Any?>).invoke(name, descStr, icon, color); showDialog.value = false }
        }
        return Unit
    }
}
