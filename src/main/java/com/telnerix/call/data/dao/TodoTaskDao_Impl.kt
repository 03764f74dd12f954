package com.telnerix.call.data.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.telnerix.call.data.LimitConverters
import com.telnerix.call.data.SyncStatusConverters
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoConverters
import com.telnerix.call.data.TodoTask
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TodoTaskDao_Impl(
    private val __db: RoomDatabase,
) : TodoTaskDao {
    /**
     * Turns the tags list into the single text value stored in the tags column and back again. The
     * same instance serves the three write adapters and every read path, so both directions stay
     * paired.
     */
    private val __limitConverters: LimitConverters = LimitConverters()

    /**
     * Converts repeatPattern to and from a nullable string. A null result is bound as SQL NULL,
     * and a NULL column is passed to fromRepeatPattern as null on every read.
     */
    private val __todoConverters: TodoConverters = TodoConverters()

    /**
     * Converts syncStatus to the text kept in the syncStatus column when binding, and back with
     * toSyncStatus when reading. The column is always bound with bindString, so fromSyncStatus
     * must return a non-null value.
     */
    private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()

    /**
     * Used only by insertTask. On a conflict, INSERT OR REPLACE deletes the old row and writes the
     * new one, so saving a task whose id is already stored overwrites every column of that row
     * instead of failing.
     */
    private val __insertionAdapterOfTodoTask: EntityInsertionAdapter<TodoTask> =
        object : EntityInsertionAdapter<TodoTask>(__db) {
            // Placeholder i fills the i-th column in this list, 21 in all. Adding, removing or
            // reordering a column means changing this text, both insert adapters, the update
            // adapter and every read loop together.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `todo_tasks` (`id`,`title`,`description`,`collectionId`,`focusCategoryId`,`tags`,`priority`,`status`,`beginDate`,`dueDate`,`completeDate`,`isAllDay`,`reminderTime`,`repeatPattern`,`progress`,`sortOrder`,`isArchived`,`createdAt`,`updatedAt`,`syncStatus`,`calendarEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: TodoTask) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.title)
                // Reads the property into a local once, so the null check and the bind below use
                // the same value. Binding a null through bindString is not possible, which is why
                // each nullable column takes this two-branch form.
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) statement.bindNull(3) else statement.bindString(3, _tmpDescription)
                statement.bindString(4, entity.collectionId)
                val _tmpFocusCategoryId: String? = entity.focusCategoryId
                if (_tmpFocusCategoryId == null) statement.bindNull(5) else statement.bindString(5, _tmpFocusCategoryId)
                // tags is always bound as text, never NULL, so the read paths can call getString
                // on this column without an isNull check.
                statement.bindString(6, __limitConverters.toStringList(entity.tags))
                // Priority and status are stored as their exact constant names. For example,
                // TaskPriority.HIGH is written as "HIGH", and the read path turns "HIGH" back into
                // TaskPriority.HIGH.
                statement.bindString(7, __TaskPriority_enumToString(entity.priority))
                statement.bindString(8, __TaskStatus_enumToString(entity.status))
                val _tmpBeginDate: Long? = entity.beginDate
                if (_tmpBeginDate == null) statement.bindNull(9) else statement.bindLong(9, _tmpBeginDate)
                val _tmpDueDate: Long? = entity.dueDate
                if (_tmpDueDate == null) statement.bindNull(10) else statement.bindLong(10, _tmpDueDate)
                val _tmpCompleteDate: Long? = entity.completeDate
                if (_tmpCompleteDate == null) statement.bindNull(11) else statement.bindLong(11, _tmpCompleteDate)
                // Stored as 1 for true and 0 for false. The read side treats any non-zero value as
                // true.
                statement.bindLong(12, if (entity.isAllDay) 1L else 0L)
                val _tmpReminderTime: Long? = entity.reminderTime
                if (_tmpReminderTime == null) statement.bindNull(13) else statement.bindLong(13, _tmpReminderTime)
                // The converter may return null, for example when there is no repeat rule. In that
                // case column 14 is stored as NULL rather than as text.
                val _tmpRepeatPattern: String? = __todoConverters.toRepeatPattern(entity.repeatPattern)
                if (_tmpRepeatPattern == null) statement.bindNull(14) else statement.bindString(14, _tmpRepeatPattern)
                // progress and sortOrder are Int on the entity but are bound with bindLong. The
                // reads take them back with getInt, so values outside the Int range would not
                // round-trip.
                statement.bindLong(15, entity.progress.toLong())
                statement.bindLong(16, entity.sortOrder.toLong())
                statement.bindLong(17, if (entity.isArchived) 1L else 0L)
                statement.bindLong(18, entity.createdAt)
                statement.bindLong(19, entity.updatedAt)
                // Column 20 is bound last among the text columns. calendarEventId below is the
                // only nullable number after it.
                statement.bindString(20, __syncStatusConverters.fromSyncStatus(entity.syncStatus))
                val _tmpCalendarEventId: Long? = entity.calendarEventId
                if (_tmpCalendarEventId == null) statement.bindNull(21) else statement.bindLong(21, _tmpCalendarEventId)
            }
        }

    /**
     * Used only by insertAll. INSERT OR IGNORE skips any row that would break a uniqueness
     * constraint and leaves the stored row untouched, so inserting a list that repeats an existing
     * id keeps the old task.
     */
    private val __insertionAdapterOfTodoTask_1: EntityInsertionAdapter<TodoTask> =
        object : EntityInsertionAdapter<TodoTask>(__db) {
            override fun createQuery(): String =
                "INSERT OR IGNORE INTO `todo_tasks` (`id`,`title`,`description`,`collectionId`,`focusCategoryId`,`tags`,`priority`,`status`,`beginDate`,`dueDate`,`completeDate`,`isAllDay`,`reminderTime`,`repeatPattern`,`progress`,`sortOrder`,`isArchived`,`createdAt`,`updatedAt`,`syncStatus`,`calendarEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds exactly as the REPLACE adapter does. The two must stay in step because they
            // share the same column list and placeholder order.
            override fun bind(statement: SupportSQLiteStatement, entity: TodoTask) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.title)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) statement.bindNull(3) else statement.bindString(3, _tmpDescription)
                statement.bindString(4, entity.collectionId)
                val _tmpFocusCategoryId: String? = entity.focusCategoryId
                if (_tmpFocusCategoryId == null) statement.bindNull(5) else statement.bindString(5, _tmpFocusCategoryId)
                statement.bindString(6, __limitConverters.toStringList(entity.tags))
                statement.bindString(7, __TaskPriority_enumToString(entity.priority))
                statement.bindString(8, __TaskStatus_enumToString(entity.status))
                val _tmpBeginDate: Long? = entity.beginDate
                if (_tmpBeginDate == null) statement.bindNull(9) else statement.bindLong(9, _tmpBeginDate)
                val _tmpDueDate: Long? = entity.dueDate
                if (_tmpDueDate == null) statement.bindNull(10) else statement.bindLong(10, _tmpDueDate)
                val _tmpCompleteDate: Long? = entity.completeDate
                if (_tmpCompleteDate == null) statement.bindNull(11) else statement.bindLong(11, _tmpCompleteDate)
                statement.bindLong(12, if (entity.isAllDay) 1L else 0L)
                val _tmpReminderTime: Long? = entity.reminderTime
                if (_tmpReminderTime == null) statement.bindNull(13) else statement.bindLong(13, _tmpReminderTime)
                val _tmpRepeatPattern: String? = __todoConverters.toRepeatPattern(entity.repeatPattern)
                if (_tmpRepeatPattern == null) statement.bindNull(14) else statement.bindString(14, _tmpRepeatPattern)
                statement.bindLong(15, entity.progress.toLong())
                statement.bindLong(16, entity.sortOrder.toLong())
                statement.bindLong(17, if (entity.isArchived) 1L else 0L)
                statement.bindLong(18, entity.createdAt)
                statement.bindLong(19, entity.updatedAt)
                statement.bindString(20, __syncStatusConverters.fromSyncStatus(entity.syncStatus))
                val _tmpCalendarEventId: Long? = entity.calendarEventId
                if (_tmpCalendarEventId == null) statement.bindNull(21) else statement.bindLong(21, _tmpCalendarEventId)
            }
        }

    /**
     * Used by deleteTask. The statement removes the row whose id equals the entity's id. If no row
     * has that id, nothing is deleted and no error is raised.
     */
    private val __deletionAdapterOfTodoTask: EntityDeletionOrUpdateAdapter<TodoTask> =
        object : EntityDeletionOrUpdateAdapter<TodoTask>(__db) {
            override fun createQuery(): String = "DELETE FROM `todo_tasks` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: TodoTask) {
                statement.bindString(1, entity.id)
            }
        }

    /**
     * Used by updateTask. It rewrites all 21 columns of the row matched by id; an id with no
     * stored row changes nothing.
     */
    private val __updateAdapterOfTodoTask: EntityDeletionOrUpdateAdapter<TodoTask> =
        object : EntityDeletionOrUpdateAdapter<TodoTask>(__db) {
            // OR ABORT makes a constraint violation fail this statement with an exception. The
            // enclosing transaction then ends without being marked successful and is rolled back.
            override fun createQuery(): String =
                "UPDATE OR ABORT `todo_tasks` SET `id` = ?,`title` = ?,`description` = ?,`collectionId` = ?,`focusCategoryId` = ?,`tags` = ?,`priority` = ?,`status` = ?,`beginDate` = ?,`dueDate` = ?,`completeDate` = ?,`isAllDay` = ?,`reminderTime` = ?,`repeatPattern` = ?,`progress` = ?,`sortOrder` = ?,`isArchived` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ?,`calendarEventId` = ? WHERE `id` = ?"

            // Placeholders 1 to 21 are the SET values, in the same order as the insert adapters
            // bind them; placeholder 22 is the WHERE value.
            override fun bind(statement: SupportSQLiteStatement, entity: TodoTask) {
                statement.bindString(1, entity.id)
                statement.bindString(2, entity.title)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) statement.bindNull(3) else statement.bindString(3, _tmpDescription)
                statement.bindString(4, entity.collectionId)
                val _tmpFocusCategoryId: String? = entity.focusCategoryId
                if (_tmpFocusCategoryId == null) statement.bindNull(5) else statement.bindString(5, _tmpFocusCategoryId)
                statement.bindString(6, __limitConverters.toStringList(entity.tags))
                statement.bindString(7, __TaskPriority_enumToString(entity.priority))
                statement.bindString(8, __TaskStatus_enumToString(entity.status))
                val _tmpBeginDate: Long? = entity.beginDate
                if (_tmpBeginDate == null) statement.bindNull(9) else statement.bindLong(9, _tmpBeginDate)
                val _tmpDueDate: Long? = entity.dueDate
                if (_tmpDueDate == null) statement.bindNull(10) else statement.bindLong(10, _tmpDueDate)
                val _tmpCompleteDate: Long? = entity.completeDate
                if (_tmpCompleteDate == null) statement.bindNull(11) else statement.bindLong(11, _tmpCompleteDate)
                statement.bindLong(12, if (entity.isAllDay) 1L else 0L)
                val _tmpReminderTime: Long? = entity.reminderTime
                if (_tmpReminderTime == null) statement.bindNull(13) else statement.bindLong(13, _tmpReminderTime)
                val _tmpRepeatPattern: String? = __todoConverters.toRepeatPattern(entity.repeatPattern)
                if (_tmpRepeatPattern == null) statement.bindNull(14) else statement.bindString(14, _tmpRepeatPattern)
                statement.bindLong(15, entity.progress.toLong())
                statement.bindLong(16, entity.sortOrder.toLong())
                statement.bindLong(17, if (entity.isArchived) 1L else 0L)
                statement.bindLong(18, entity.createdAt)
                statement.bindLong(19, entity.updatedAt)
                statement.bindString(20, __syncStatusConverters.fromSyncStatus(entity.syncStatus))
                val _tmpCalendarEventId: Long? = entity.calendarEventId
                if (_tmpCalendarEventId == null) statement.bindNull(21) else statement.bindLong(21, _tmpCalendarEventId)
                // The WHERE id and the SET id both come from entity.id, so this update can never
                // move a row to a different id. Changing a task's id means deleting the old row
                // and inserting a new one.
                statement.bindString(22, entity.id)
            }
        }

    /**
     * A shared statement is compiled once and handed out by acquire. Each caller must return it
     * with release, which the DAO methods do in a finally block.
     */
    private val __preparedStmtOfDeleteTaskById: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "DELETE FROM todo_tasks WHERE id = ?"
        }

    /**
     * Changes only the status column. The caller binds the enum's name first and the id second,
     * matching the two placeholders left to right.
     */
    private val __preparedStmtOfUpdateTaskStatus: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE todo_tasks SET status = ? WHERE id = ?"
        }

    /**
     * Writes progress as given. No range check happens in this class, so any Int the caller passes
     * is stored.
     */
    private val __preparedStmtOfUpdateTaskProgress: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE todo_tasks SET progress = ? WHERE id = ?"
        }

    /**
     * Reassigns a task to another collection. It does not check that the new collection id refers
     * to anything.
     */
    private val __preparedStmtOfMoveTaskToCollection: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE todo_tasks SET collectionId = ? WHERE id = ?"
        }

    /**
     * Flips the archive flag that most list queries filter on with isArchived = 0.
     */
    private val __preparedStmtOfUpdateTaskArchiveStatus: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE todo_tasks SET isArchived = ? WHERE id = ?"
        }

    /**
     * sortOrder is the first ORDER BY key of several list queries, so changing it moves the task
     * within those Flows on their next emission.
     */
    private val __preparedStmtOfUpdateTaskSortOrder: SharedSQLiteStatement =
        object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE todo_tasks SET sortOrder = ? WHERE id = ?"
        }

    /**
     * Maps each TaskPriority constant to the exact text stored in the priority column. The when
     * covers every constant without an else branch, so adding a constant to TaskPriority also
     * requires a branch here.
     */
    private fun __TaskPriority_enumToString(_value: TaskPriority): String = when (_value) {
        TaskPriority.HIGH -> "HIGH"
        TaskPriority.MEDIUM -> "MEDIUM"
        TaskPriority.LOW -> "LOW"
        TaskPriority.NONE -> "NONE"
    }

    /**
     * Reverses the mapping and matches case-sensitively. A stored value such as "high" or any
     * unknown text throws IllegalArgumentException, which fails the whole read that hit that row.
     */
    private fun __TaskPriority_stringToEnum(_value: String): TaskPriority = when (_value) {
        "MEDIUM" -> TaskPriority.MEDIUM
        "LOW" -> TaskPriority.LOW
        "HIGH" -> TaskPriority.HIGH
        "NONE" -> TaskPriority.NONE
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Maps each TaskStatus constant to its stored name. It is used both when binding whole
     * entities and when binding the status argument of getTasksByStatus and updateTaskStatus.
     */
    private fun __TaskStatus_enumToString(_value: TaskStatus): String = when (_value) {
        TaskStatus.NOT_STARTED -> "NOT_STARTED"
        TaskStatus.IN_PROGRESS -> "IN_PROGRESS"
        TaskStatus.COMPLETED -> "COMPLETED"
    }

    /**
     * Case-sensitive reverse lookup for the status column. An unknown value throws and fails the
     * whole read, so a row with such a value stops the query instead of being skipped.
     */
    private fun __TaskStatus_stringToEnum(_value: String): TaskStatus = when (_value) {
        "NOT_STARTED" -> TaskStatus.NOT_STARTED
        "IN_PROGRESS" -> TaskStatus.IN_PROGRESS
        "COMPLETED" -> TaskStatus.COMPLETED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    /**
     * Deletes the row matching task.id through the delete adapter. Passing true runs the Callable
     * on Room's transaction executor rather than the plain query executor.
     */
    override suspend fun deleteTask(task: TodoTask) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // Begin, mark successful, then end in finally. If handle throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the change back
                // before the exception reaches the caller.
                __db.beginTransaction()
                try {
                    __deletionAdapterOfTodoTask.handle(task)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Same result as deleteTask but needs only the id string. It uses the shared statement instead
     * of the entity adapter.
     */
    override suspend fun deleteTaskById(id: String) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                // Takes the shared compiled statement for exclusive use. It stays checked out
                // until the release in the outer finally.
                val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteTaskById.acquire()
                // Arguments are bound before the transaction starts. The statement is held by this
                // call alone until release, so another caller cannot overwrite the binding.
                _stmt.bindString(1, id)
                try {
                    __db.beginTransaction()
                    try {
                        // The affected-row count returned here is discarded. Deleting an id that
                        // does not exist completes normally.
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    // Runs even when the delete or the transaction throws, so the shared statement
                    // is always handed back for the next caller.
                    __preparedStmtOfDeleteTaskById.release(_stmt)
                }
            }
        })
    }

    /**
     * Only non-archived tasks are included. Rows sort by sortOrder,
     * then by dueDate ascending (SQLite puts NULL first there), then by the priority column in
     * descending text order, then by newest createdAt.
     */
    override fun getAllActiveTasks(): Flow<List<TodoTask>> {
        // No arguments are bound, so the one acquired query is reused unchanged on every re-run of
        // the Flow.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC",
            0
        )
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                // Opens a cursor over the bound query. The Callable closes it in finally on every
                // run, while the query object itself is kept for later runs.
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    // Column positions are looked up by name once per run, not per row, so the
                    // order of columns that SELECT * returns does not matter. A missing column
                    // throws before any row is read.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    // Presizes the list to the cursor's row count. An empty result yields an empty
                    // list, never null.
                    _result = ArrayList(_cursor.getCount())
                    // moveToNext starts before the first row, so the loop visits each row exactly
                    // once, in the order set by ORDER BY.
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        // Nullable columns are tested with isNull before reading. Non-null entity
                        // fields such as title and collectionId are read directly.
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        // tags is read without a null check because every write binds it as text.
                        // fromStringList then rebuilds the list that toStringList produced.
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        // Decodes the stored name through the case-sensitive mapping. One bad
                        // value here throws, and the Flow then ends with that error instead of
                        // emitting a partial list.
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        // Any non-zero integer reads as true, so a stored 2 would also give
                        // isAllDay = true.
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        // The raw text is nullable and passed as is to fromRepeatPattern, which
                        // turns NULL back into whatever repeatPattern value the entity uses for no
                        // pattern.
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    // Closes only the cursor. The query must survive, because the Flow re-runs
                    // this Callable after each table change.
                    _cursor.close()
                }
                return _result
            }

            // The shared query goes back to Room's pool only when the Callable object is garbage
            // collected, which happens after the Flow's collectors are gone.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the single row with the largest createdAt, archived or not, or null when the table
     * is empty. When several rows share that createdAt, the query does not fix which one is
     * returned.
     */
    override suspend fun getLastTask(): TodoTask? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks ORDER BY createdAt DESC LIMIT 1",
            0
        )
        // Handed to execute, which cancels it when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false argument runs this read without a transaction. The Callable runs once, so the
        // query is released at the end of it rather than in a finalizer.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TodoTask?> {
            override fun call(): TodoTask? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: TodoTask?
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    // moveToFirst is false only for an empty result. With LIMIT 1 there is never a
                    // second row to consider.
                    if (_cursor.moveToFirst()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String? = if (_cursor.isNull(_cursorIndexOfRepeatPattern)) null else _cursor.getString(_cursorIndexOfRepeatPattern)
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result = TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                            _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                            _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                            _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                    } else {
                        // Null means no row matched, so the empty case comes back to the caller as
                        // null rather than as an exception.
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    // One-shot reads release the query right after the cursor closes, since
                    // nothing reuses it.
                    _statement.release()
                }
                return _result
            }
        })
    }

    /**
     * Looks up a single row by exact id, including archived rows. It returns null when no row has
     * that id.
     */
    override suspend fun getTaskById(id: String): TodoTask? {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM todo_tasks WHERE id = ?", 1)
        // The id is bound before execute, so the Callable only runs the fully prepared query.
        _statement.bindString(1, id)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TodoTask?> {
            override fun call(): TodoTask? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: TodoTask?
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    // If several rows carried the same id, only the first would be read. Any
                    // further rows are left unread.
                    if (_cursor.moveToFirst()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String? = if (_cursor.isNull(_cursorIndexOfRepeatPattern)) null else _cursor.getString(_cursorIndexOfRepeatPattern)
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result = TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                            _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                            _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                            _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                    } else {
                        _result = null
                    }
                } finally {
                    _cursor.close()
                    _statement.release()
                }
                return _result
            }
        })
    }

    /**
     * Emits the non-archived tasks of one collection, ordered by sortOrder, dueDate, priority text
     * descending, then newest createdAt. For example, rows tied on sortOrder and dueDate come out
     * NONE, MEDIUM, LOW, HIGH, because that is the reverse alphabetical order of the stored names.
     */
    override fun getTasksByCollection(collectionId: String): Flow<List<TodoTask>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE collectionId = ? AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC",
            1
        )
        // The collection id is bound once, when the Flow is built. To watch a different
        // collection, call the method again for a new Flow.
        _statement.bindString(1, collectionId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Unlike getTasksByCollection, this query keeps archived rows and has no ORDER BY, so the
     * order of the emitted list is not fixed by the query.
     */
    override fun getTasksByCollectionId(collectionId: String): Flow<List<TodoTask>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE collectionId = ?",
            1
        )
        _statement.bindString(1, collectionId)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Matches dueDate exactly, so a row is returned only when its stored value equals date. Any
     * other value, even one off by 1, is left out, and rows with a NULL dueDate never match.
     */
    override fun getTasksByDate(date: Long): Flow<List<TodoTask>> {
        // Ties after sortOrder and priority are broken by createdAt ascending, oldest first. The
        // other list queries that break ties on createdAt put the newest first.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE dueDate = ? AND isArchived = 0 ORDER BY sortOrder ASC, priority DESC, createdAt ASC",
            1
        )
        // The date is bound as a Long in the same units the entity stores. No conversion or
        // rounding happens here.
        _statement.bindLong(1, date)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Both bounds are inclusive. With startDate 10 and endDate 20, rows with dueDate 10, 15 and 20
     * are returned, while NULL dueDates and a start later than the end give no rows.
     */
    override fun getTasksByDateRange(startDate: Long, endDate: Long): Flow<List<TodoTask>> {
        // No createdAt key follows priority, so rows tied on sortOrder, dueDate and priority have
        // no set order.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE dueDate >= ? AND dueDate <= ? AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC",
            2
        )
        _statement.bindLong(1, startDate)
        _statement.bindLong(2, endDate)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits non-archived tasks whose stored status text equals the given constant's name, ordered
     * the same way as getAllActiveTasks.
     */
    override fun getTasksByStatus(status: TaskStatus): Flow<List<TodoTask>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE status = ? AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC",
            1
        )
        // The argument is converted with the same mapping used when writing, so the text compared
        // in SQL matches the stored form.
        _statement.bindString(1, __TaskStatus_enumToString(status))
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Matches any non-archived row whose stored tags text contains the argument as a substring.
     * For example, tag "work" also matches a stored value containing "homework". The results have
     * no ORDER BY.
     */
    override fun getTasksByTag(tag: String): Flow<List<TodoTask>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE tags LIKE '%' || ? || '%' AND isArchived = 0",
            1
        )
        // The tag is bound, not pasted into the SQL, but inside the LIKE pattern a % or _ in it
        // still acts as a wildcard. SQLite's default LIKE also ignores ASCII case.
        _statement.bindString(1, tag)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Counts non-archived rows in one collection. Archived tasks are excluded, so the count
     * matches what getTasksByCollection emits at the same moment.
     */
    override suspend fun getTotalTaskCountByCollection(collectionId: String): Int {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM todo_tasks WHERE collectionId = ? AND isArchived = 0",
            1
        )
        _statement.bindString(1, collectionId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
            override fun call(): Int {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // COUNT(*) always yields exactly one row, so the fallback 0 applies only if
                    // the cursor were empty. An unknown collection id gives 0 through the count
                    // itself.
                    return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Inserts the whole list in one transaction with the IGNORE adapter. Rows that conflict are
     * skipped, so a second call with the same list changes nothing. An empty list commits an empty
     * transaction.
     */
    override suspend fun insertAll(tasks: List<TodoTask>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // insert runs one statement per element. A failure other than an ignored
                    // conflict throws, and the earlier inserts in the same list are rolled back
                    // with the transaction.
                    __insertionAdapterOfTodoTask_1.insert(tasks)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Inserts or fully replaces one task. The returned Long is the SQLite row id of the written
     * row, not the task's String id.
     */
    override suspend fun insertTask(task: TodoTask): Long {
        return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
            override fun call(): Long {
                __db.beginTransaction()
                try {
                    // With REPLACE the insert never gets skipped on a conflict, so the returned id
                    // always refers to a newly written row. A replaced task may get a row id
                    // different from its old one.
                    val _result: Long = __insertionAdapterOfTodoTask.insertAndReturnId(task)
                    __db.setTransactionSuccessful()
                    // Returning inside try still runs endTransaction in finally, and it commits
                    // because the transaction was marked successful first.
                    return _result
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Rewrites collectionId for one task. If taskId matches no row, the update touches nothing and
     * returns normally.
     */
    override suspend fun moveTaskToCollection(taskId: String, newCollectionId: String) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfMoveTaskToCollection.acquire()
                // Placeholder 1 is the SET value and placeholder 2 the WHERE value. Swapping these
                // two binds would look for a task whose id equals the collection id.
                _stmt.bindString(1, newCollectionId)
                _stmt.bindString(2, taskId)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfMoveTaskToCollection.release(_stmt)
                }
            }
        })
    }

    /**
     * Emits non-archived rows whose title or description contains the text. An empty string turns
     * both patterns into '%%', which matches every non-null title, so every non-archived row is
     * returned. The results have no ORDER BY.
     */
    override fun searchTasks(query: String): Flow<List<TodoTask>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM todo_tasks WHERE (title LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%') AND isArchived = 0",
            2
        )
        // The same text is bound twice because the SQL has two placeholders. A row with a NULL
        // description can still match through its title.
        _statement.bindString(1, query)
        _statement.bindString(2, query)
        return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_tasks"), object : Callable<List<TodoTask>> {
            override fun call(): List<TodoTask> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                val _result: MutableList<TodoTask>
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfCollectionId: Int = getColumnIndexOrThrow(_cursor, "collectionId")
                    val _cursorIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_cursor, "tags")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
                    val _cursorIndexOfBeginDate: Int = getColumnIndexOrThrow(_cursor, "beginDate")
                    val _cursorIndexOfDueDate: Int = getColumnIndexOrThrow(_cursor, "dueDate")
                    val _cursorIndexOfCompleteDate: Int = getColumnIndexOrThrow(_cursor, "completeDate")
                    val _cursorIndexOfIsAllDay: Int = getColumnIndexOrThrow(_cursor, "isAllDay")
                    val _cursorIndexOfReminderTime: Int = getColumnIndexOrThrow(_cursor, "reminderTime")
                    val _cursorIndexOfRepeatPattern: Int = getColumnIndexOrThrow(_cursor, "repeatPattern")
                    val _cursorIndexOfProgress: Int = getColumnIndexOrThrow(_cursor, "progress")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
                    val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _cursorIndexOfCalendarEventId: Int = getColumnIndexOrThrow(_cursor, "calendarEventId")
                    _result = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription)
                        val _tmpCollectionId = _cursor.getString(_cursorIndexOfCollectionId)
                        val _tmpFocusCategoryId: String? = if (_cursor.isNull(_cursorIndexOfFocusCategoryId)) null else _cursor.getString(_cursorIndexOfFocusCategoryId)
                        val _tmpTagsString = _cursor.getString(_cursorIndexOfTags)
                        val _tmpTags = __limitConverters.fromStringList(_tmpTagsString)
                        val _tmpPriority: TaskPriority = __TaskPriority_stringToEnum(_cursor.getString(_cursorIndexOfPriority))
                        val _tmpStatus: TaskStatus = __TaskStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpBeginDate: Long? = if (_cursor.isNull(_cursorIndexOfBeginDate)) null else _cursor.getLong(_cursorIndexOfBeginDate)
                        val _tmpDueDate: Long? = if (_cursor.isNull(_cursorIndexOfDueDate)) null else _cursor.getLong(_cursorIndexOfDueDate)
                        val _tmpCompleteDate: Long? = if (_cursor.isNull(_cursorIndexOfCompleteDate)) null else _cursor.getLong(_cursorIndexOfCompleteDate)
                        val _tmpIsAllDay: Boolean = _cursor.getInt(_cursorIndexOfIsAllDay) != 0
                        val _tmpReminderTime: Long? = if (_cursor.isNull(_cursorIndexOfReminderTime)) null else _cursor.getLong(_cursorIndexOfReminderTime)
                        val _tmpRepeatPatternString: String?
                        if (_cursor.isNull(_cursorIndexOfRepeatPattern)) {
                            _tmpRepeatPatternString = null
                        } else {
                            _tmpRepeatPatternString = _cursor.getString(_cursorIndexOfRepeatPattern)
                        }
                        val _tmpRepeatPattern = __todoConverters.fromRepeatPattern(_tmpRepeatPatternString)
                        val _tmpProgress: Int = _cursor.getInt(_cursorIndexOfProgress)
                        val _tmpSortOrder: Int = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpIsArchived: Boolean = _cursor.getInt(_cursorIndexOfIsArchived) != 0
                        val _tmpCreatedAt: Long = _cursor.getLong(_cursorIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long = _cursor.getLong(_cursorIndexOfUpdatedAt)
                        val _tmpSyncStatusString = _cursor.getString(_cursorIndexOfSyncStatus)
                        val _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmpSyncStatusString)
                        val _tmpCalendarEventId: Long? = if (_cursor.isNull(_cursorIndexOfCalendarEventId)) null else _cursor.getLong(_cursorIndexOfCalendarEventId)
                        _result.add(
                            TodoTask(_tmpId, _tmpTitle, _tmpDescription, _tmpCollectionId, _tmpFocusCategoryId, _tmpTags,
                                _tmpPriority, _tmpStatus, _tmpBeginDate, _tmpDueDate, _tmpCompleteDate, _tmpIsAllDay,
                                _tmpReminderTime, _tmpRepeatPattern, _tmpProgress, _tmpSortOrder, _tmpIsArchived,
                                _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus, _tmpCalendarEventId)
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return _result
            }

            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Overwrites every column of the row with task.id through the update adapter, in one
     * transaction. An id with no stored row changes nothing and raises no error.
     */
    override suspend fun updateTask(task: TodoTask) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    // handle returns the number of updated rows, which is discarded here. Callers
                    // cannot tell a missing row apart from a successful update.
                    __updateAdapterOfTodoTask.handle(task)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Stores isArchived as 1 or 0. Archived rows then drop out of every query filtered on
     * isArchived = 0. They still appear in getTasksByCollectionId, getTaskById
     * and getLastTask.
     */
    override suspend fun updateTaskArchiveStatus(id: String, isArchived: Boolean) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTaskArchiveStatus.acquire()
                // The Boolean is stored as 1 or 0 to match the whole-entity adapters, so the read
                // side's != 0 check applies to both ways of writing it.
                _stmt.bindLong(1, if (isArchived) 1L else 0L)
                _stmt.bindString(2, id)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfUpdateTaskArchiveStatus.release(_stmt)
                }
            }
        })
    }

    /**
     * Sets only the progress column of one row. The rest of the row, including status and
     * updatedAt, is left as stored.
     */
    override suspend fun updateTaskProgress(id: String, progress: Int) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTaskProgress.acquire()
                // The Int is widened to Long for binding. Reads narrow it back with getInt.
                _stmt.bindLong(1, progress.toLong())
                _stmt.bindString(2, id)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfUpdateTaskProgress.release(_stmt)
                }
            }
        })
    }

    /**
     * Sets one task's sortOrder. Other tasks keep their values, so two tasks can end up with the
     * same sortOrder, and the later ORDER BY keys then decide between them.
     */
    override suspend fun updateTaskSortOrder(id: String, sortOrder: Int) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTaskSortOrder.acquire()
                _stmt.bindLong(1, sortOrder.toLong())
                _stmt.bindString(2, id)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfUpdateTaskSortOrder.release(_stmt)
                }
            }
        })
    }

    /**
     * Changes only the status text of one task. completeDate, progress and updatedAt are not
     * touched by this statement.
     */
    override suspend fun updateTaskStatus(id: String, status: TaskStatus) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateTaskStatus.acquire()
                // Binds the enum's stored name, so the row stays readable by the case-sensitive
                // string-to-enum mapping.
                _stmt.bindString(1, __TaskStatus_enumToString(status))
                _stmt.bindString(2, id)
                try {
                    __db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    __preparedStmtOfUpdateTaskStatus.release(_stmt)
                }
            }
        })
    }

    /**
     * Reports an empty list of required converter classes. The converters this class uses are
     * created directly as its own fields rather than being supplied from outside.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
