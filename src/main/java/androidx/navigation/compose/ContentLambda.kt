package androidx.navigation.compose

import app.gesture.DragScrollController
import io.ktor.server.response.a9fZx_2
import items.TodoItemContent
import app.todo.IndexAccessor
import app.ui.compose.ScreenContentLambda
import app.todo.CompletedCountItem
import app.todo.DefaultTodoCollection
import app.todo.EmptyTodoPlaceholder
import todo.TodoContentType
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.ui.todo.TodoViewModel
import com.telnerix.call.utils.reorder.ReorderHapticFeedback
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

class ContentLambda : Function1<Any?, Any?> {
    val branch: Int
    val captured1: Any
    val captured2: Any
    val captured3: Any
    val captured4: Any
    val captured5: Any
    val sharedState: State<*>
    val mutableState: MutableState<*>

    constructor(
        captured1: MutableObjectFloatMap<*>,
        captured2: ComposeNavigator,
        captured3: Function1<*, *>,
        captured4: Function1<*, *>,
        captured5: Function1<*, *>,
        sharedState: State<*>,
        mutableState: MutableState<*>
    ) {
        this.branch = 0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
        this.captured5 = captured5
        this.sharedState = sharedState
        this.mutableState = mutableState
    }

    constructor(
        captured1: ArrayList<*>,
        captured2: ArrayList<*>,
        captured3: TodoViewModel,
        mutableState: MutableState<*>,
        captured4: DragScrollController,
        captured5: ReorderHapticFeedback,
        sharedState: MutableState<*>
    ) {
        this.branch = 1
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.mutableState = mutableState
        this.captured4 = captured4
        this.captured5 = captured5
        this.sharedState = sharedState
    }

    /**
     * The argument must match the branch, AnimatedContentTransitionScope for 0 and LazyListScope
     * for 1; any other type makes the cast throw ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (branch) {
            0 -> {
                return NavHostKt.Lk9Xo(
                    this.captured1 as MutableObjectFloatMap<*>,
                    this.captured2 as ComposeNavigator,
                    this.captured3 as Function1<*, *>,
                    this.captured4 as Function1<*, *>,
                    this.captured5 as Function1<*, *>,
                    this.sharedState,
                    this.mutableState,
                    o as AnimatedContentTransitionScope<*>
                )
            }
            else -> {
                val todos = this.captured1 as ArrayList<*>
                val completedTodos = this.captured2 as ArrayList<*>
                val viewModel = this.captured3 as TodoViewModel
                val dragScrollController = this.captured4 as DragScrollController
                val reorderHapticFeedback = this.captured5 as ReorderHapticFeedback
                val localCompletedExpanded = this.sharedState as MutableState<*>
                val scope = o as LazyListScope
                val empty = todos.isEmpty()
                val uiState = this.mutableState
                if (empty) {
                    scope.item(
                        content = composableLambdaInstance(
                            930823638,
                            true,
                            EmptyTodoPlaceholder(viewModel, uiState)
                        ) as (@Composable LazyItemScope.() -> Unit)
                    )
                }

                val keyFactory = a9fZx_2(24)
                scope.items(
                    todos.size,
                    IndexAccessor(4, keyFactory, todos),
                    TodoContentType(todos, 0),
                    composableLambdaInstance(
                        802480018,
                        true,
                        TodoItemContent(todos, dragScrollController, reorderHapticFeedback, viewModel, uiState)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                if (!completedTodos.isEmpty()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -998543539,
                            true,
                            CompletedCountItem(completedTodos, localCompletedExpanded)
                        ) as (@Composable LazyItemScope.() -> Unit)
                    )
                    val defaultCollection: TodoCollection = DefaultTodoCollection.DEFAULT_COLLECTION
                    // Completed rows are declared only when the expanded flag reads true while the
                    // list content is built; a value that is not a Boolean makes the cast throw.
                    if (localCompletedExpanded.value as Boolean) {
                        val completedKeyFactory = a9fZx_2(25)
                        scope.items(
                            completedTodos.size,
                            IndexAccessor(5, completedKeyFactory, completedTodos),
                            TodoContentType(completedTodos, 1),
                            composableLambdaInstance(
                                802480018,
                                true,
                                ScreenContentLambda(6, completedTodos, viewModel, uiState)
                            ) as (@Composable LazyItemScope.(Int) -> Unit)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
