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
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.SyncStatusConverters
import com.telnerix.call.data.TodoCollection
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TodoCollectionDao_Impl(
  __db: RoomDatabase,
) : TodoCollectionDao {
  /**
   * Every adapter and statement below is tied to this database, and the methods use it to open
   * transactions and run cursor queries.
   */
  private val __db: RoomDatabase

  /**
   * Writes whole entities with INSERT OR REPLACE, so inserting a collection whose id already
   * exists replaces that row instead of failing.
   */
  private val __insertionAdapterOfTodoCollection: EntityInsertionAdapter<TodoCollection>

  /**
   * Deletes by id alone, so the other fields of the passed entity play no part in which row is
   * removed.
   */
  private val __deletionAdapterOfTodoCollection: EntityDeletionOrUpdateAdapter<TodoCollection>

  /**
   * Rewrites every column of the row whose id matches the entity; if no row has that id, nothing
   * changes and nothing is inserted.
   */
  private val __updateAdapterOfTodoCollection: EntityDeletionOrUpdateAdapter<TodoCollection>

  /**
   * Each of these four statements changes or removes one row by id, and each is reused across
   * calls through acquire and release.
   */
  private val __preparedStmtOfDeleteCollectionById: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCollectionSortOrder: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCollectionArchiveStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateCollectionVisibility: SharedSQLiteStatement

  /**
   * One converter instance serves every bind and read path: fromSyncStatus turns the enum into the
   * stored string and toSyncStatus turns it back, so both directions must agree for rows to
   * survive a round trip.
   */
  private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()

  /**
   * Only SQL text and bind logic are set up here, and no query runs during construction.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfTodoCollection = object : EntityInsertionAdapter<TodoCollection>(__db) {
      // The column list fixes the placeholder positions 1 to 11, and bind below must follow
      // exactly this order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `todo_collections` (`id`,`name`,`description`,`icon`,`color`,`sortOrder`,`isArchived`,`isVisible`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binding is by position, from index 1 for id to 11 for syncStatus, so any change to the
      // column list in createQuery needs the same shift in these indexes.
      protected override fun bind(statement: SupportSQLiteStatement, entity: TodoCollection) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        // description is the only nullable column, so a missing value is bound as SQL NULL rather
        // than as a string.
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindString(4, entity.icon)
        statement.bindString(5, entity.color)
        statement.bindLong(6, entity.sortOrder.toLong())
        // Booleans are stored as integers, true as 1 and false as 0, and the readers turn them
        // back with a nonzero test.
        val _tmp: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // Timestamps are bound as raw Long values with no conversion.
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.updatedAt)
        val _tmp_2: String = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        statement.bindString(11, _tmp_2)
      }
    }
    this.__deletionAdapterOfTodoCollection = object : EntityDeletionOrUpdateAdapter<TodoCollection>(__db) {
      // The match is on id only, so deleting an outdated copy of an entity still removes the
      // current row.
      protected override fun createQuery(): String = "DELETE FROM `todo_collections` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TodoCollection) {
        statement.bindString(1, entity.id)
      }
    }
    this.__updateAdapterOfTodoCollection = object : EntityDeletionOrUpdateAdapter<TodoCollection>(__db) {
      // Sets all eleven columns, id included, and then matches on id as a twelfth placeholder; OR
      // ABORT makes a constraint violation abort this statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `todo_collections` SET `id` = ?,`name` = ?,`description` = ?,`icon` = ?,`color` = ?,`sortOrder` = ?,`isArchived` = ?,`isVisible` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: TodoCollection) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        statement.bindString(4, entity.icon)
        statement.bindString(5, entity.color)
        statement.bindLong(6, entity.sortOrder.toLong())
        val _tmp: Int = if (entity.isArchived) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isVisible) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.updatedAt)
        val _tmp_2: String = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        statement.bindString(11, _tmp_2)
        // Position 12 feeds the WHERE clause with the same id, so the row keeps its key. For
        // example, an entity with id "a" binds "a" at both 1 and 12.
        statement.bindString(12, entity.id)
      }
    }
    // Unlike the entity adapter, this statement targets a row by a plain id string, so callers
    // need not load the entity first.
    this.__preparedStmtOfDeleteCollectionById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM todo_collections WHERE id = ?"
    }
    // Only sortOrder changes, and the other columns, updatedAt included, keep their stored values.
    this.__preparedStmtOfUpdateCollectionSortOrder = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE todo_collections SET sortOrder = ? WHERE id = ?"
    }
    // Changes only the archive flag; getAllCollections still returns archived rows, and their
    // place in its ordering stays the same.
    this.__preparedStmtOfUpdateCollectionArchiveStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE todo_collections SET isArchived = ? WHERE id = ?"
    }
    // getAllVisibleCollections filters on this column, so setting it to 0 drops the row from that
    // flow on its next emission.
    this.__preparedStmtOfUpdateCollectionVisibility = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE todo_collections SET isVisible = ? WHERE id = ?"
    }
  }

  /**
   * Runs on Room's transaction path and returns the row ID that SQLite gives the inserted row.
   */
  public override suspend fun insertCollection(collection: TodoCollection): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      // The write is committed only if setTransactionSuccessful runs before endTransaction; an
      // exception skips that call and the change is rolled back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfTodoCollection.insertAndReturnId(collection)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // This line is reached whether or not the insert throws, so the transaction is always
        // closed.
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertAll(collection: List<TodoCollection>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The whole list goes into one transaction, so if any element throws, none is kept. Two
        // entities with the same id leave the later one's values, because each insert replaces the
        // row. An empty list commits with no change.
        __insertionAdapterOfTodoCollection.insert(collection)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteCollection(collection: TodoCollection): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Deleting an id that is not in the table changes nothing and raises no error.
        __deletionAdapterOfTodoCollection.handle(collection)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteCollectionById(id: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Borrows the shared statement, which must be handed back in the outer finally so that later
      // calls can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCollectionById.acquire()
      var _argIndex: Int = 1
      // Position 1 matches the only placeholder, and the id is bound before the transaction opens.
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // The count of affected rows is discarded, so callers cannot tell whether a row existed.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // The statement is released after endTransaction, so it is not reused while the
        // transaction is still open.
        __preparedStmtOfDeleteCollectionById.release(_stmt)
      }
    }
  })

  public override suspend fun updateCollection(collection: TodoCollection): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // An entity whose id is not in the table updates zero rows, and the method still returns
        // normally.
        __updateAdapterOfTodoCollection.handle(collection)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateCollectionSortOrder(id: String, sortOrder: Int): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCollectionSortOrder.acquire()
      var _argIndex: Int = 1
      // Placeholder order follows the SQL text: the new value comes first, then the id in the
      // WHERE clause. For example, (id "x", sortOrder 3) binds 3 at position 1 and "x" at position
      // 2.
      _stmt.bindLong(_argIndex, sortOrder.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCollectionSortOrder.release(_stmt)
      }
    }
  })

  public override suspend fun updateCollectionArchiveStatus(id: String, isArchived: Boolean):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCollectionArchiveStatus.acquire()
      var _argIndex: Int = 1
      // The Boolean becomes 1 or 0, matching how the insert adapter stores isArchived.
      val _tmp: Int = if (isArchived) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCollectionArchiveStatus.release(_stmt)
      }
    }
  })

  public override suspend fun updateCollectionVisibility(id: String, isVisible: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCollectionVisibility.acquire()
      var _argIndex: Int = 1
      // Uses the same 1/0 encoding as stored rows, so the isVisible = 1 filter in
      // getAllVisibleCollections sees the change.
      val _tmp: Int = if (isVisible) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindString(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateCollectionVisibility.release(_stmt)
      }
    }
  })

  public override fun getAllCollections(): Flow<List<TodoCollection>> {
    val _sql: String =
        "SELECT * FROM todo_collections ORDER BY sortOrder ASC, createdAt DESC"
    // The SQL has no placeholders, so the argument count is 0. This query object lives as long as
    // the Callable and is released in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the query is not wrapped in a transaction, and the table array names the table
    // whose changes make the flow query again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_collections"), object :
        Callable<List<TodoCollection>> {
      public override fun call(): List<TodoCollection> {
        // Each run opens a new cursor over the same statement, and the finally closes it whether
        // mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter, and a missing column throws instead of reading the wrong field.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
          val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "syncStatus")
          // The list is sized from the row count, and an empty table yields an empty list, never
          // null.
          val _result: MutableList<TodoCollection> = ArrayList<TodoCollection>(_cursor.getCount())
          // Rows arrive in ORDER BY order: lower sortOrder first, and within equal sortOrder the
          // newer createdAt first. For example, rows given as (sortOrder, createdAt) (0, 200), (0,
          // 100) and (1, 300) come out in that order.
          while (_cursor.moveToNext()) {
            val _item: TodoCollection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              // A stored NULL maps back to null, mirroring how the adapters bind a missing
              // description.
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIcon: String
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            val _tmpColor: String
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsArchived: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived)
            // Any nonzero stored value reads as true, not just 1.
            _tmpIsArchived = _tmp != 0
            val _tmpIsVisible: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible)
            _tmpIsVisible = _tmp_1 != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus)
            // Converted by the same instance that wrote the value, which keeps the round trip
            // symmetrical.
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_2)
            _item = TodoCollection(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpColor,_tmpSortOrder,_tmpIsArchived,_tmpIsVisible,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
            _result.add(_item)
          }
          // Each emission is a fresh list built from one cursor pass, so earlier emissions are not
          // changed afterwards.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Every run of this flow shares the statement, so it is released only when the Callable
      // itself is finalized, not after each query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Uses the same mapping and ordering as getAllCollections, but SQL drops rows whose isVisible is
   * 0. Archived rows that are visible are still included.
   */
  public override fun getAllVisibleCollections(): Flow<List<TodoCollection>> {
    val _sql: String =
        "SELECT * FROM todo_collections WHERE isVisible = 1 ORDER BY sortOrder ASC, createdAt DESC"
    // As in getAllCollections, every run of the flow reuses this statement, which is released in
    // finalize below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("todo_collections"), object :
        Callable<List<TodoCollection>> {
      public override fun call(): List<TodoCollection> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
          val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "syncStatus")
          // When no visible row exists, an empty list is emitted.
          val _result: MutableList<TodoCollection> = ArrayList<TodoCollection>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: TodoCollection
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIcon: String
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            val _tmpColor: String
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsArchived: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived)
            _tmpIsArchived = _tmp != 0
            val _tmpIsVisible: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible)
            _tmpIsVisible = _tmp_1 != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_2)
            _item = TodoCollection(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpColor,_tmpSortOrder,_tmpIsArchived,_tmpIsVisible,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A one-shot lookup that returns the row matching the id, or null when none matches.
   */
  public override suspend fun getCollectionById(id: String): TodoCollection? {
    val _sql: String = "SELECT * FROM todo_collections WHERE id = ?"
    // The query has one placeholder, so it is acquired with an argument count of 1 and bound
    // before it runs.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    // This signal lets coroutine cancellation reach the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false means the read runs without an enclosing transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TodoCollection?> {
      public override fun call(): TodoCollection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
          val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "syncStatus")
          // Only the first row is mapped, and any further rows are ignored.
          val _result: TodoCollection?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIcon: String
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            val _tmpColor: String
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsArchived: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived)
            _tmpIsArchived = _tmp != 0
            val _tmpIsVisible: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible)
            _tmpIsVisible = _tmp_1 != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_2)
            _result = TodoCollection(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpColor,_tmpSortOrder,_tmpIsArchived,_tmpIsVisible,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          } else {
            // An empty cursor, as from an unknown id, gives null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Unlike the flows' statements, this one serves a single call, so it is released as soon
          // as the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the collection with the greatest createdAt, or null when the table is empty. Rows are
   * mapped the same way as in getCollectionById.
   */
  public override suspend fun getLastCollection(): TodoCollection? {
    // The ordering ignores sortOrder, and if two rows share the largest createdAt, the SQL does
    // not decide which one LIMIT 1 keeps.
    val _sql: String = "SELECT * FROM todo_collections ORDER BY createdAt DESC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The cancellation signal and the false transaction flag work as in getCollectionById.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TodoCollection?> {
      public override fun call(): TodoCollection? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor,
              "description")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsArchived: Int = getColumnIndexOrThrow(_cursor, "isArchived")
          val _cursorIndexOfIsVisible: Int = getColumnIndexOrThrow(_cursor, "isVisible")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor,
              "syncStatus")
          val _result: TodoCollection?
          if (_cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpIcon: String
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            val _tmpColor: String
            _tmpColor = _cursor.getString(_cursorIndexOfColor)
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsArchived: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsArchived)
            _tmpIsArchived = _tmp != 0
            val _tmpIsVisible: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVisible)
            _tmpIsVisible = _tmp_1 != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_2)
            _result = TodoCollection(_tmpId,_tmpName,_tmpDescription,_tmpIcon,_tmpColor,_tmpSortOrder,_tmpIsArchived,_tmpIsVisible,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // Released in this finally, so it is freed even when mapping throws.
          _statement.release()
        }
      }
    })
  }

  /**
   * This DAO asks for no outside converters. The only converter it uses is the instance it creates
   * itself.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
