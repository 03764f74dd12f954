package app.todo;

import com.telnerix.call.data.TodoCollection;

/**
 * One shared instance created at class load; every reader gets it.
 */
public abstract class DefaultTodoCollection {
    public static final TodoCollection DEFAULT_COLLECTION = new TodoCollection("", "全部", null, "📋", null, 0, false, false, 0L, 0L, null, 2036, null);
}
