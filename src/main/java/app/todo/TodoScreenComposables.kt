package app.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Built once at class load: the todo tab's add icon and the create button's label.
 */
@Suppress("UNCHECKED_CAST")
object TodoScreenComposables {
    @JvmField
    val addTaskIconLambda = AddIconContent as @Composable () -> Unit

    @JvmField
    val todoScreenLambda: @Composable RowScope.() -> Unit = { with(CreateTodoButtonLabel) { invoke() } }
}
