/*
 * Acts as a confirm action for a collection form. It reads four shared MutableState values at the
 * moment it runs. Depending on hasCollection, it either writes the edits into a copy of the
 * existing collection or passes the raw values to onSearch.
 */
package app.ui.collection

import androidx.compose.runtime.MutableState

import com.telnerix.call.data.TodoCollection

class CollectionSearchAction(
    private val categoryState: MutableState<String>,
    private val queryState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val priorityState: MutableState<String>,
    private val collection: TodoCollection?,
    private val onCollectionChange: ((TodoCollection) -> Unit)?,
    private val onSearch: ((String, String?, String, String) -> Unit)?,
    private val hasCollection: Boolean
) : () -> Unit {

    override fun invoke() {
        // A blank name field makes the action do nothing, so neither callback runs.
        if (queryState.value.isBlank()) return

        // The edit path needs all three conditions. If hasCollection is true but collection or
        // onCollectionChange is null, neither branch runs.
        if (hasCollection && collection != null && onCollectionChange != null) {
            // The query becomes the name, a blank description becomes null, the category goes to
            // icon and the priority goes to color.
            onCollectionChange(
                collection.copy(
                    name = queryState.value,
                    description = descriptionState.value.takeIf { it.isNotBlank() },
                    icon = categoryState.value,
                    color = priorityState.value
                )
            )
        } else if (!hasCollection) {
            // Arguments go in the order name, nullable description, category, priority. A null
            // onSearch skips the call.
            onSearch?.invoke(
                queryState.value,
                descriptionState.value.takeIf { it.isNotBlank() },
                categoryState.value,
                priorityState.value
            )
        }
    }
}
