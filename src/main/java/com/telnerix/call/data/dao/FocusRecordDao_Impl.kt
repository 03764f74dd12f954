/*
 * Stores FocusItem records in the focus_items table of a RoomDatabase and reads them back, using
 * the platform cursor API for the SQL work. Each write binds the fourteen columns in one fixed
 * order through an adapter or a shared statement and runs inside its own transaction, dispatched
 * through CoroutinesRoom.execute. Each read binds its arguments into a RoomSQLiteQuery, walks the
 * cursor and rebuilds each FocusItem by looking up columns by name. Queries that return a Flow
 * watch the focus_items table and run their query again after every write to it. One
 * SyncStatusConverters instance turns the sync status into stored text and back, so writes, reads
 * and the status filter all use the same text.
 */
package com.telnerix.call.`data`.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.telnerix.call.`data`.FocusItem
import com.telnerix.call.`data`.SyncStatus
import com.telnerix.call.`data`.SyncStatusConverters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements FocusRecordDao over the given database. Every adapter and shared statement below is
 * created once, when the object is built, and is tied to this same db, so all methods share its
 * connection pool and its invalidation tracking.
 */
public class FocusRecordDao_Impl(
    private val db: RoomDatabase
) : FocusRecordDao {
    /**
     * Shared by every write (fromSyncStatus) and every read (toSyncStatus), and by the IN filter
     * in getSyncStatusFocusRecord. The two functions must stay inverses of each other, or rows
     * written with one status would not be found when filtering on that status.
     */
    private val syncStatusConverters = SyncStatusConverters()
    /**
     * Used only by insert. Because of OR ABORT, a constraint violation stops the statement and
     * throws. That exception escapes before setTransactionSuccessful, so the surrounding
     * transaction rolls back.
     */
    private val __insertAdapterOfFocusItem: EntityInsertionAdapter<FocusItem> = object : EntityInsertionAdapter<FocusItem>(db) {
        // The fourteen placeholders follow the column list left to right. Index n in bind below
        // fills the n-th column here, so reordering either side alone would write values into the
        // wrong columns.
        protected override fun createQuery(): String = "INSERT OR ABORT INTO `focus_items` (`id`,`focusTitle`,`note`,`account`,`duration`,`startTime`,`endTime`,`isCompleted`,`todoId`,`focusCategoryId`,`focusType`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        protected override fun bind(statement: SupportSQLiteStatement, entity: FocusItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.focusTitle)
            statement.bindString(3, entity.note)
            val _tmpAccount: String? = entity.account
            if (_tmpAccount == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpAccount)
            }
            // duration is an Int and is widened to Long because bindLong is the only integer
            // binder. Reads narrow it back with getInt.
            statement.bindLong(5, entity.duration.toLong())
            val _tmpStartTime: Long? = entity.startTime
            if (_tmpStartTime == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpStartTime)
            }
            val _tmpEndTime: Long? = entity.endTime
            if (_tmpEndTime == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpEndTime)
            }
            // Booleans are stored as integers, true as 1 and false as 0. getUncompletedFocusItems
            // filters on isCompleted = 0, so it relies on this encoding.
            val _tmp: Int = if (entity.isCompleted) 1 else 0
            statement.bindLong(8, _tmp.toLong())
            val _tmpTodoId: Long? = entity.todoId
            if (_tmpTodoId == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpTodoId)
            }
            val _tmpFocusCategoryId: String? = entity.focusCategoryId
            if (_tmpFocusCategoryId == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmpFocusCategoryId)
            }
            statement.bindString(11, entity.focusType)
            statement.bindLong(12, entity.createdAt)
            statement.bindLong(13, entity.updatedAt)
            // The status goes in as the converter's string form. The IN filter later compares
            // against strings made by the same call.
            val _tmpSyncStatusValue: String = syncStatusConverters.fromSyncStatus(entity.syncStatus)
            statement.bindString(14, _tmpSyncStatusValue)
        }
    }
    /**
     * Used only by insertAll. OR REPLACE makes SQLite delete any existing row that conflicts with
     * the new row and then insert the new one, so inserting the same batch twice overwrites
     * instead of failing. Its bind body matches the insert adapter line for line; a change to the
     * columns must be made in all three entity adapters.
     */
    private val __insertAllAdapterOfFocusItem: EntityInsertionAdapter<FocusItem> = object : EntityInsertionAdapter<FocusItem>(db) {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `focus_items` (`id`,`focusTitle`,`note`,`account`,`duration`,`startTime`,`endTime`,`isCompleted`,`todoId`,`focusCategoryId`,`focusType`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Same binding as the single-insert adapter: index n matches the n-th column in the INSERT
        // list above.
        protected override fun bind(statement: SupportSQLiteStatement, entity: FocusItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.focusTitle)
            statement.bindString(3, entity.note)
            val _tmpAccount: String? = entity.account
            if (_tmpAccount == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpAccount)
            }
            statement.bindLong(5, entity.duration.toLong())
            val _tmpStartTime: Long? = entity.startTime
            if (_tmpStartTime == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpStartTime)
            }
            val _tmpEndTime: Long? = entity.endTime
            if (_tmpEndTime == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpEndTime)
            }
            val _tmp: Int = if (entity.isCompleted) 1 else 0
            statement.bindLong(8, _tmp.toLong())
            val _tmpTodoId: Long? = entity.todoId
            if (_tmpTodoId == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpTodoId)
            }
            val _tmpFocusCategoryId: String? = entity.focusCategoryId
            if (_tmpFocusCategoryId == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmpFocusCategoryId)
            }
            statement.bindString(11, entity.focusType)
            statement.bindLong(12, entity.createdAt)
            statement.bindLong(13, entity.updatedAt)
            val _tmpSyncStatusValue: String = syncStatusConverters.fromSyncStatus(entity.syncStatus)
            statement.bindString(14, _tmpSyncStatusValue)
        }
    }
    /**
     * Deletes by id alone; no other field of the passed entity takes part. If no row has that id,
     * nothing is deleted and no error is raised.
     */
    private val __deleteAdapterOfFocusItem: EntityDeletionOrUpdateAdapter<FocusItem> = object : EntityDeletionOrUpdateAdapter<FocusItem>(db) {
        protected override fun createQuery(): String = "DELETE FROM `focus_items` WHERE `id` = ?"
        // Only placeholder 1 exists, for the WHERE clause.
        protected override fun bind(statement: SupportSQLiteStatement, entity: FocusItem) {
            statement.bindString(1, entity.id)
        }
    }
    /**
     * Rewrites every column of the row whose id matches, including id itself. OR ABORT turns a
     * constraint violation into an exception that rolls back update's transaction.
     */
    private val __updateAdapterOfFocusItem: EntityDeletionOrUpdateAdapter<FocusItem> = object : EntityDeletionOrUpdateAdapter<FocusItem>(db) {
        protected override fun createQuery(): String = "UPDATE OR ABORT `focus_items` SET `id` = ?,`focusTitle` = ?,`note` = ?,`account` = ?,`duration` = ?,`startTime` = ?,`endTime` = ?,`isCompleted` = ?,`todoId` = ?,`focusCategoryId` = ?,`focusType` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ? WHERE `id` = ?"
        // Placeholders 1 to 14 are the SET values, in the same order as the insert column lists;
        // placeholder 15 is the WHERE id.
        protected override fun bind(statement: SupportSQLiteStatement, entity: FocusItem) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.focusTitle)
            statement.bindString(3, entity.note)
            val _tmpAccount: String? = entity.account
            if (_tmpAccount == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpAccount)
            }
            statement.bindLong(5, entity.duration.toLong())
            val _tmpStartTime: Long? = entity.startTime
            if (_tmpStartTime == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, _tmpStartTime)
            }
            val _tmpEndTime: Long? = entity.endTime
            if (_tmpEndTime == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpEndTime)
            }
            val _tmp: Int = if (entity.isCompleted) 1 else 0
            statement.bindLong(8, _tmp.toLong())
            val _tmpTodoId: Long? = entity.todoId
            if (_tmpTodoId == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpTodoId)
            }
            val _tmpFocusCategoryId: String? = entity.focusCategoryId
            if (_tmpFocusCategoryId == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmpFocusCategoryId)
            }
            statement.bindString(11, entity.focusType)
            statement.bindLong(12, entity.createdAt)
            statement.bindLong(13, entity.updatedAt)
            val _tmpSyncStatusValue: String = syncStatusConverters.fromSyncStatus(entity.syncStatus)
            statement.bindString(14, _tmpSyncStatusValue)
            // Placeholder 15 gets the same entity.id as placeholder 1, so an update finds the row
            // by its id and writes that id back unchanged; it cannot move a row to a different id.
            statement.bindString(15, entity.id)
        }
    }
    /**
     * Backs updateCompletion. The statement is compiled from the query below and reused across
     * calls. Each acquire must be paired with a release, which updateCompletion does in a finally
     * block.
     */
    private val __preparedStmtOfUpdateCompletion: SharedSQLiteStatement = object : SharedSQLiteStatement(db) {
        public override fun createQuery(): String {
            // Three placeholders, bound in order as isCompleted, endTime, id. updatedAt and
            // syncStatus are not in the SET list, so this change leaves both as they were.
            val _query: String = "UPDATE focus_items SET isCompleted = ?, endTime = ? WHERE id = ?"
            return _query
        }
    }

    /**
     * Inserts one row and returns the row ID from insertAndReturnId, which is SQLite's rowid, not
     * the String id field. The true flag makes CoroutinesRoom run the block as a transaction on
     * Room's transaction executor, so the caller's thread is not blocked.
     */
    public override suspend fun insert(focusItem: FocusItem): Long = CoroutinesRoom.execute(db, true, object : Callable<Long> {
        public override fun call(): Long {
            // The explicit begin, success and end order means the insert is committed only when
            // setTransactionSuccessful is reached. An exception from the insert skips it, and
            // endTransaction then rolls back.
            db.beginTransaction()
            try {
                val _result: Long = __insertAdapterOfFocusItem.insertAndReturnId(focusItem)
                db.setTransactionSuccessful()
                return _result
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * Writes the whole list in one transaction, so either every row lands or, if any insert
     * throws, none do. An empty list begins and commits a transaction that changes nothing.
     */
    public override suspend fun insertAll(focusItems: List<FocusItem>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            db.beginTransaction()
            try {
                // Binds and runs the REPLACE statement once per element in list order. When two
                // elements share an id, the later one replaces the earlier within the same
                // transaction.
                __insertAllAdapterOfFocusItem.insert(focusItems)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * Removes the row whose id equals focusItem.id. handle returns the number of rows removed, and
     * this method drops that count.
     */
    public override suspend fun delete(focusItem: FocusItem): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            db.beginTransaction()
            try {
                // Runs the DELETE adapter inside the transaction begun above, so a failure rolls
                // it back in endTransaction.
                __deleteAdapterOfFocusItem.handle(focusItem)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * Replaces every stored column of the row with focusItem's id. If no row has that id, zero
     * rows change; the method neither inserts nor reports it.
     */
    public override suspend fun update(focusItem: FocusItem): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            db.beginTransaction()
            try {
                // handle binds all fifteen placeholders and runs the UPDATE. Its affected-row
                // count is not returned to the caller.
                __updateAdapterOfFocusItem.handle(focusItem)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    })

    /**
     * Sets only isCompleted and endTime on the row matching id, leaving all other columns
     * untouched. This makes it lighter than update, which rewrites the whole row.
     */
    public override suspend fun updateCompletion(
        id: Int,
        isCompleted: Boolean,
        endTime: Long,
    ): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
        public override fun call() {
            // The statement is acquired and its arguments are bound before the transaction starts.
            // Binding fixes the values for this one execution of the shared statement.
            val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCompletion.acquire()
            var _argIndex: Int = 1
            // true becomes 1 and false becomes 0, matching how the entity adapters store the flag.
            val _tmp: Int = if (isCompleted) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, endTime)
            _argIndex = 3
            // id is an Int here and is bound as a long integer in the WHERE clause.
            _stmt.bindLong(_argIndex, id.toLong())
            // The outer try guarantees the statement is released even if beginning, running or
            // ending the transaction throws. The inner try guarantees endTransaction runs, which
            // rolls back when setTransactionSuccessful was not reached.
            try {
                db.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of changed rows, which this method
                    // discards; a missing id simply changes nothing.
                    _stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // Hands the statement back to the SharedSQLiteStatement so the next call can reuse
                // it. It must run once for every acquire.
                __preparedStmtOfUpdateCompletion.release(_stmt)
            }
        }
    })

    /**
     * Returns all rows, newest createdAt first, as a Flow. The function itself does not suspend or
     * query: createFlow runs the callable on each collection and again whenever Room reports that
     * focus_items changed, so any write made through this DAO causes a fresh list.
     */
    public override fun getAllFocusItems(): Flow<List<FocusItem>> {
        val _sql: String = "SELECT * FROM focus_items ORDER BY createdAt DESC"
        // The query takes no arguments. The statement is kept for the lifetime of the callable
        // because every emission reruns it, which is why it is released in finalize and not in the
        // finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table-name array tells Room which table's invalidations trigger a new emission. A
        // query that reads other tables would need them listed here too.
        return CoroutinesRoom.createFlow(db, false, arrayOf("focus_items"), object : Callable<List<FocusItem>> {
            public override fun call(): List<FocusItem> {
                // Runs the statement without copying the cursor and without a cancellation signal;
                // the cursor is closed in finally after each run.
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    // Column positions are looked up by name once per run. getColumnIndexOrThrow
                    // throws if a name is absent, so the code does not depend on the order of
                    // columns in SELECT *.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    // The list is sized to the cursor's row count up front, so it does not grow
                    // while rows are added.
                    val _result: MutableList<FocusItem> = ArrayList<FocusItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FocusItem
                        val _tmpId: String
                        // id, focusTitle, note and focusType are read without an isNull check, so
                        // these paths rely on those columns never holding NULL.
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        // Nullable columns are checked with isNull first, because getString,
                        // getLong or getInt on a NULL value would not give a Kotlin null.
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        // Stored as an integer column and read back as Int, mirroring the widening
                        // done in the adapters.
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        // Any nonzero value reads as true. For example, 1 gives true, 0 gives
                        // false, and a stray 2 also gives true.
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        // Reverses the conversion done at bind time; the string stored in the row
                        // must be one the converter can parse.
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        // Arguments are positional and follow the same fourteen-column order used
                        // by the adapters.
                        _item = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Releases the query once the callable is garbage-collected, after the Flow is no
            // longer referenced. The release therefore happens at no fixed time.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Returns the first row whose id equals the given value, or null when none does. It is a
     * one-shot suspending read, so the statement is released in finally once the cursor is closed.
     */
    public override suspend fun getFocusItemById(id: Int): FocusItem? {
        val _sql: String = "SELECT * FROM focus_items WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The Int argument is bound as a long integer against the id column.
        _statement.bindLong(_argIndex, id.toLong())
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine also cancels
        // the running query.
        val _cancellationSignal: CancellationSignal = createCancellationSignal()
        // The false flag runs the read outside a transaction on Room's query executor.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<FocusItem?> {
            public override fun call(): FocusItem? {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _result: FocusItem?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        _result = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // The statement is used for a single run, so it is released here right after
                    // the cursor closes, unlike the Flow queries.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Counts all rows in focus_items and returns the total as an Int.
     */
    public override suspend fun getFocusItemCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM focus_items"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<Int> {
            public override fun call(): Int {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _result: Int
                    // COUNT(*) yields exactly one row, so the 0 branch only covers a cursor that
                    // comes back without a row.
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        // The result has a single unnamed column, so it is read by position 0
                        // rather than by name.
                        _tmp = _cursor.getInt(0)
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the rows whose startTime falls on the same local calendar day as dateInMillis, in no
     * guaranteed order. Both sides go through the same conversion: integer milliseconds divided by
     * 1000 become whole seconds, 'unixepoch' reads those as Unix time, 'localtime' shifts them
     * into the device time zone, and date() keeps only the YYYY-MM-DD part. So two instants 1,000
     * ms apart within one local day compare equal. A row with a NULL startTime gives date(NULL),
     * which is NULL, so it never matches.
     */
    public override suspend fun getFocusItemsByDate(dateInMillis: Long): List<FocusItem> {
        val _sql: String = "SELECT * FROM focus_items WHERE date(startTime/1000, 'unixepoch', 'localtime') = date(?/1000, 'unixepoch', 'localtime')"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // The single placeholder takes dateInMillis as a long integer, in milliseconds, like
        // startTime.
        _statement.bindLong(_argIndex, dateInMillis)
        val _cancellationSignal: CancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<FocusItem>> {
            public override fun call(): List<FocusItem> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    // Same mapping as the other list queries. Here the statement is released in
                    // finally because this read runs only once.
                    val _result: MutableList<FocusItem> = ArrayList<FocusItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FocusItem
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        _item = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns the rows that overlap the closed range from startTime to endTime. A row matches if
     * it starts inside the range, ends inside it, or starts before and ends after it. With a range
     * of 100 to 200: a row from 150 to 300 matches the first test, 50 to 150 the second, 50 to 300
     * the third, and 10 to 90 none. Bounds are inclusive, so a row ending exactly at 100 matches.
     * A NULL endTime can match only through the first test, and a NULL startTime only through the
     * second.
     */
    public override suspend fun getFocusItemsByTimeRange(startTime: Long, endTime: Long): List<FocusItem> {
        val _sql: String = "SELECT * FROM focus_items WHERE (startTime >= ? AND startTime <= ?) OR (endTime >= ? AND endTime <= ?) OR (startTime <= ? AND endTime >= ?)"
        // Six placeholders, because each of the three OR branches compares against both range
        // ends.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 6)
        var _argIndex: Int = 1
        // Bindings alternate start and end, following the order of the question marks in the SQL:
        // (start, end) for the first branch, (start, end) for the second, then start for startTime
        // <= ? and end for endTime >= ?.
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 2
        _statement.bindLong(_argIndex, endTime)
        _argIndex = 3
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 4
        _statement.bindLong(_argIndex, endTime)
        _argIndex = 5
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 6
        _statement.bindLong(_argIndex, endTime)
        val _cancellationSignal: CancellationSignal = createCancellationSignal()
        // One-shot read with a cancellation signal; the statement is released in finally after
        // mapping.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<FocusItem>> {
            public override fun call(): List<FocusItem> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    val _result: MutableList<FocusItem> = ArrayList<FocusItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FocusItem
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        _item = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Emits rows whose isCompleted is stored as 0, newest createdAt first. Like the other Flow
     * queries, it reruns after any write to focus_items, so it can emit a list equal to the
     * previous one.
     */
    public override fun getUncompletedFocusItems(): Flow<List<FocusItem>> {
        val _sql: String = "SELECT * FROM focus_items WHERE isCompleted = 0 ORDER BY createdAt DESC"
        // Kept for every rerun of the Flow and released only in finalize below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("focus_items"), object : Callable<List<FocusItem>> {
            public override fun call(): List<FocusItem> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    // Same per-row mapping as getAllFocusItems; isCompleted will read as false for
                    // every row here because of the WHERE clause.
                    val _result: MutableList<FocusItem> = ArrayList<FocusItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FocusItem
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        _item = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Release on garbage collection, for the same reason as in getAllFocusItems.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Emits the rows whose stored syncStatus matches any status in the list. The SQL text and the
     * bound values are fixed when this function is called, so the number of placeholders and their
     * values stay the same for the whole life of the returned Flow. The Flow reruns after writes
     * to focus_items.
     */
    public override fun getSyncStatusFocusRecord(syncStatus: List<SyncStatus>): Flow<List<FocusItem>> {
        val _stringBuilder: StringBuilder = newStringBuilder()
        _stringBuilder.append("SELECT * FROM focus_items WHERE syncStatus IN (")
        val _inputSize: Int = syncStatus.size
        // Writes one question mark per element, separated by commas. For example, a list of 3
        // statuses produces IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count is the list size, and the loop below binds exactly that many values.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // Binds each status in list order from index 1 upward, converted with the same
        // fromSyncStatus used on insert. A duplicate status binds the same string twice, which
        // does not change what IN matches.
        for (_status in syncStatus) {
            val _tmp: String = syncStatusConverters.fromSyncStatus(_status)
            _statement.bindString(_argIndex, _tmp)
            _argIndex++
        }
        // The statement captured by this callable belongs to this one Flow and is reused on every
        // emission.
        return CoroutinesRoom.createFlow(db, false, arrayOf("focus_items"), object : Callable<List<FocusItem>> {
            public override fun call(): List<FocusItem> {
                val _cursor: Cursor = query(db, _statement, false, null)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _columnIndexOfFocusTitle: Int = getColumnIndexOrThrow(_cursor, "focusTitle")
                    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
                    val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                    val _columnIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                    val _columnIndexOfIsCompleted: Int = getColumnIndexOrThrow(_cursor, "isCompleted")
                    val _columnIndexOfTodoId: Int = getColumnIndexOrThrow(_cursor, "todoId")
                    val _columnIndexOfFocusCategoryId: Int = getColumnIndexOrThrow(_cursor, "focusCategoryId")
                    val _columnIndexOfFocusType: Int = getColumnIndexOrThrow(_cursor, "focusType")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _columnIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
                    // Row mapping is identical to the other list readers; the stored status string
                    // is parsed back through toSyncStatus below.
                    val _result: MutableList<FocusItem> = ArrayList<FocusItem>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: FocusItem
                        val _tmpId: String
                        _tmpId = _cursor.getString(_columnIndexOfId)
                        val _tmpFocusTitle: String
                        _tmpFocusTitle = _cursor.getString(_columnIndexOfFocusTitle)
                        val _tmpNote: String
                        _tmpNote = _cursor.getString(_columnIndexOfNote)
                        val _tmpAccount: String?
                        if (_cursor.isNull(_columnIndexOfAccount)) {
                            _tmpAccount = null
                        } else {
                            _tmpAccount = _cursor.getString(_columnIndexOfAccount)
                        }
                        val _tmpDuration: Int
                        _tmpDuration = _cursor.getInt(_columnIndexOfDuration)
                        val _tmpStartTime: Long?
                        if (_cursor.isNull(_columnIndexOfStartTime)) {
                            _tmpStartTime = null
                        } else {
                            _tmpStartTime = _cursor.getLong(_columnIndexOfStartTime)
                        }
                        val _tmpEndTime: Long?
                        if (_cursor.isNull(_columnIndexOfEndTime)) {
                            _tmpEndTime = null
                        } else {
                            _tmpEndTime = _cursor.getLong(_columnIndexOfEndTime)
                        }
                        val _tmpIsCompleted: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfIsCompleted)
                        _tmpIsCompleted = _tmp != 0
                        val _tmpTodoId: Long?
                        if (_cursor.isNull(_columnIndexOfTodoId)) {
                            _tmpTodoId = null
                        } else {
                            _tmpTodoId = _cursor.getLong(_columnIndexOfTodoId)
                        }
                        val _tmpFocusCategoryId: String?
                        if (_cursor.isNull(_columnIndexOfFocusCategoryId)) {
                            _tmpFocusCategoryId = null
                        } else {
                            _tmpFocusCategoryId = _cursor.getString(_columnIndexOfFocusCategoryId)
                        }
                        val _tmpFocusType: String
                        _tmpFocusType = _cursor.getString(_columnIndexOfFocusType)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt)
                        val _tmpUpdatedAt: Long
                        _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt)
                        val _tmpSyncStatus: SyncStatus
                        val _tmpSyncStatusValue: String
                        _tmpSyncStatusValue = _cursor.getString(_columnIndexOfSyncStatus)
                        _tmpSyncStatus = syncStatusConverters.toSyncStatus(_tmpSyncStatusValue)
                        _item = FocusItem(_tmpId, _tmpFocusTitle, _tmpNote, _tmpAccount, _tmpDuration, _tmpStartTime, _tmpEndTime, _tmpIsCompleted, _tmpTodoId, _tmpFocusCategoryId, _tmpFocusType, _tmpCreatedAt, _tmpUpdatedAt, _tmpSyncStatus)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Same deferred release as the other Flow queries; the statement lives as long as the
            // callable.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Lists no type-converter classes. This DAO builds its SyncStatusConverters itself in the
     * field at the top of the class.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
