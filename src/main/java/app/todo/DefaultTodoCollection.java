package app.todo;

import com.telnerix.call.data.SyncStatus;
import com.telnerix.call.data.TodoCollection;

/**
 * One shared instance created at class load; every reader gets it.
 */
public abstract class DefaultTodoCollection {
    public static final TodoCollection DEFAULT_COLLECTION = new TodoCollection("", "全部", null, "📋", "#FF4081", 0, false, true, System.currentTimeMillis(), System.currentTimeMillis(), SyncStatus.NEW);
}
