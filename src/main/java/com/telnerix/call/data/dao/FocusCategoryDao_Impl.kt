/*
 * Implements FocusCategoryDao on the focus_categories table of a Room database, mapping each
 * FocusCategory to eleven columns and back. Writes go through adapters and shared statements built
 * once in init, and each suspend write runs in CoroutinesRoom.execute with an explicit begin,
 * commit and end, so an exception rolls the change back. One-shot reads take a pooled
 * RoomSQLiteQuery, bind arguments, read the cursor and release the query after that single use.
 * The two Flow reads keep their query alive and run it again whenever focus_categories changes.
 * SyncStatus values pass through one SyncStatusConverters instance in both directions and are
 * stored as text.
 */
package com.telnerix.call.data.dao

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

import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.SyncStatusConverters

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Every adapter and shared statement created in init is tied to the database passed here.
 */
public class FocusCategoryDao_Impl(
  __db: RoomDatabase,
) : FocusCategoryDao {
  /**
   * Used both to open transactions and to run queries, so all writes and reads in this class go
   * through the same database.
   */
  private val __db: RoomDatabase

  /**
   * One instance serves both directions: fromSyncStatus when binding the syncStatus column and
   * toSyncStatus when reading it, so stored text must round-trip through both.
   */
  private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()

  /**
   * Writes whole rows with INSERT OR REPLACE, so inserting an id that already exists deletes the
   * old row and stores the new one instead of failing.
   */
  private val __insertionAdapterOfFocusCategory: EntityInsertionAdapter<FocusCategory>

  /**
   * Deletes by primary key only; the other fields of the passed entity play no part.
   */
  private val __deletionAdapterOfFocusCategory: EntityDeletionOrUpdateAdapter<FocusCategory>

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfFocusCategory: EntityDeletionOrUpdateAdapter<FocusCategory>

  /**
   * Shared statement: acquire hands it out and release returns it for reuse, and a caller that
   * finds it in use gets a separate statement.
   */
  private val __preparedStmtOfDeleteCategoryById: SharedSQLiteStatement

  /**
   * Changes only sortOrder, leaving updatedAt and every other column as they are.
   */
  private val __preparedStmtOfUpdateCategoryOrder: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfFocusCategory = object : EntityInsertionAdapter<FocusCategory>(__db) {
      // Eleven placeholders in column order; bind must fill positions 1 to 11 in exactly this
      // order or values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `focus_categories` (`id`,`name`,`description`,`account`,`color`,`icon`,`sortOrder`,`isDefault`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FocusCategory) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        // Nullable text columns bind SQL NULL explicitly, so a null description, account, color or
        // icon reads back as null.
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        if (entity.account == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.account)
        }
        if (entity.color == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.color)
        }
        if (entity.icon == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.icon)
        }
        // sortOrder is widened from Int to Long for bindLong; for example 3 is bound as 3L.
        statement.bindLong(7, entity.sortOrder.toLong())
        // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for false; the
        // readers below map any nonzero value back to true.
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.updatedAt)
        // The converter's result is nullable here, and a null result binds the column as SQL NULL.
        val _tmp_1: String? = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
      }
    }
    this.__deletionAdapterOfFocusCategory = object : EntityDeletionOrUpdateAdapter<FocusCategory>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `focus_categories` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FocusCategory) {
        statement.bindString(1, entity.id)
      }
    }
    this.__updateAdapterOfFocusCategory = object : EntityDeletionOrUpdateAdapter<FocusCategory>(__db) {
      // OR ABORT makes a constraint failure abort this statement and throw, and the transaction in
      // updateCategory then rolls back; if no row has the id, nothing changes and nothing is
      // thrown.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `focus_categories` SET `id` = ?,`name` = ?,`description` = ?,`account` = ?,`color` = ?,`icon` = ?,`sortOrder` = ?,`isDefault` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FocusCategory) {
        // Positions 1 to 11 mirror the insert binding, so the two bind methods must change
        // together when a column is added or reordered.
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.name)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        if (entity.account == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.account)
        }
        if (entity.color == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.color)
        }
        if (entity.icon == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.icon)
        }
        statement.bindLong(7, entity.sortOrder.toLong())
        val _tmp: Int = if (entity.isDefault) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindLong(9, entity.createdAt)
        statement.bindLong(10, entity.updatedAt)
        val _tmp_1: String? = __syncStatusConverters.fromSyncStatus(entity.syncStatus)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
        // Position 12 is the WHERE id, bound from the same entity.id as position 1, so the SET id
        // assignment never moves the row to a new key.
        statement.bindString(12, entity.id)
      }
    }
    this.__preparedStmtOfDeleteCategoryById = object : SharedSQLiteStatement(__db) {
      // Deletes by a bare id bound in deleteCategoryById, without needing a loaded entity.
      public override fun createQuery(): String = "DELETE FROM focus_categories WHERE id = ?"
    }
    this.__preparedStmtOfUpdateCategoryOrder = object : SharedSQLiteStatement(__db) {
      // Argument 1 is the new sortOrder and argument 2 the id; updateCategoryOrder binds them in
      // that order.
      public override fun createQuery(): String = "UPDATE focus_categories SET sortOrder = ? WHERE id = ?"
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new or replacing row.
   */
  public override suspend fun insertCategory(category: FocusCategory): Long {
    // Passing true runs the block on the database's transaction dispatcher rather than the plain
    // query executor.
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally rolls the insert back.
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfFocusCategory.insertAndReturnId(category)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, on an exception,
   * none is; an empty list commits with no change, and duplicate ids within the list follow the
   * REPLACE rule so the later element wins.
   */
  public override suspend fun insertAll(categories: List<FocusCategory>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfFocusCategory.insert(categories)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes the row matching category.id; a category that is not stored removes nothing and raises
   * no error.
   */
  public override suspend fun deleteCategory(category: FocusCategory) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfFocusCategory.handle(category)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Writes every field exactly as given, including createdAt and updatedAt, which are not
   * refreshed here.
   */
  public override suspend fun updateCategory(category: FocusCategory) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfFocusCategory.handle(category)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Binds the Int id as a long into the shared DELETE statement; zero matching rows is not an
   * error.
   */
  public override suspend fun deleteCategoryById(id: Int) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Acquired and bound before the try, then released in the outer finally, so the shared
        // statement goes back for reuse even when the transaction throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCategoryById.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        try {
          // Opening the transaction inside the outer try means a failure to begin or commit still
          // reaches the release below.
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteCategoryById.release(_stmt)
        }
      }
    })
  }

  /**
   * Emits all rows ordered by sortOrder ascending, then again each time the focus_categories table
   * is reported changed; rows with equal sortOrder come in no fixed order.
   */
  public override fun getAllCategories(): Flow<List<FocusCategory>> {
    val _sql: String = "SELECT * FROM focus_categories ORDER BY sortOrder ASC"
    // This query object serves every re-run of the callable, which is why it is released in
    // finalize rather than after the first read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means each re-run is not wrapped in a transaction; the array names the tables whose
    // changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("focus_categories"), object : Callable<List<FocusCategory>> {
      public override fun call(): List<FocusCategory> {
        // Each emission opens a fresh cursor and closes it in the finally.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so the row loop does not depend
          // on the table's column order; a missing column throws IllegalArgumentException.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          // Pre-sized to the row count; an empty table yields an empty list, not null.
          val _result: MutableList<FocusCategory> = ArrayList<FocusCategory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FocusCategory
            val _tmpId: String
            // id and name are read without a null check, matching their non-null types in the
            // entity.
            _tmpId = _cursor.getString(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            // Each nullable column checks isNull first and keeps null when the stored value is
            // NULL.
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpAccount: String?
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            // Any nonzero integer reads as true; for example 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_1: String
            // syncStatus is read as text and passed to toSyncStatus, which must accept every
            // string fromSyncStatus writes.
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_1)
            // Arguments follow the FocusCategory constructor's parameter order; swapping two
            // String fields such as color and icon would still compile.
            _item = FocusCategory(_tmpId,_tmpName,_tmpDescription,_tmpAccount,_tmpColor,_tmpIcon,_tmpSortOrder,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled query only when the callable itself is finalized, since the Flow may
      // call call() many times.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Looks up one row by id; a null id binds SQL NULL, and since id = NULL is never true in SQL,
   * that case returns null.
   */
  public override suspend fun getCategoryById(id: Int?): FocusCategory? {
    val _sql: String = "SELECT * FROM focus_categories WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindLong(_argIndex, id.toLong())
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FocusCategory?> {
      public override fun call(): FocusCategory? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _result: FocusCategory?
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
            val _tmpAccount: String?
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_1)
            _result = FocusCategory(_tmpId,_tmpName,_tmpDescription,_tmpAccount,_tmpColor,_tmpIcon,_tmpSortOrder,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The pooled query is released together with the cursor right after its single use.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Emits categories whose syncStatus is any of the given values, ordered by sortOrder, and
   * re-emits on every change to focus_categories.
   */
  public override fun getSyncStatusCategories(syncStatus: List<SyncStatus>): Flow<List<FocusCategory>> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM focus_categories WHERE syncStatus IN (")
    val _inputSize: Int = syncStatus.size
    // Appends one comma-separated placeholder per list element; for example two statuses produce
    // IN (?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY sortOrder ASC")
    val _sql: String = _stringBuilder.toString()
    // Argument count equals the list size, as the query has no other parameters.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds each status's converted text in list order from position 1; for two statuses,
    // positions 1 and 2.
    for (_item: SyncStatus in syncStatus) {
      val _tmp: String = __syncStatusConverters.fromSyncStatus(_item)
      _statement.bindString(_argIndex, _tmp)
      _argIndex++
    }
    // The statuses were bound once above, so every re-emission filters on the same values even if
    // the caller's list changes later.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("focus_categories"), object : Callable<List<FocusCategory>> {
      public override fun call(): List<FocusCategory> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _result: MutableList<FocusCategory> = ArrayList<FocusCategory>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item_1: FocusCategory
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
            val _tmpAccount: String?
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsDefault: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp_1 != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_2: String
            _tmp_2 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_2)
            _item_1 = FocusCategory(_tmpId,_tmpName,_tmpDescription,_tmpAccount,_tmpColor,_tmpIcon,_tmpSortOrder,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
            _result.add(_item_1)
          }
          return _result
        } finally {
          // The cursor is closed after each run, while the query stays bound for the next one.
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * If several categories share the name, only the first row the query returns is used; no match
   * gives null.
   */
  public override suspend fun getCategoryByName(title: String): FocusCategory? {
    val _sql: String = "SELECT * FROM focus_categories WHERE name = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, title)
    // Cancellation of the caller's coroutine cancels the query through this signal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FocusCategory?> {
      public override fun call(): FocusCategory? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _result: FocusCategory?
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
            val _tmpAccount: String?
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_1)
            _result = FocusCategory(_tmpId,_tmpName,_tmpDescription,_tmpAccount,_tmpColor,_tmpIcon,_tmpSortOrder,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          } else {
            _result = null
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
   * COUNT(*) always yields one row, so an empty table reads 0 from that row and the else branch is
   * only a fallback.
   */
  public override suspend fun getCategoryCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM focus_categories"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 is the sole COUNT(*) column.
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
   * Sets only sortOrder for the given id in its own transaction; a missing id updates nothing, and
   * reordering several categories takes one call each.
   */
  public override suspend fun updateCategoryOrder(categoryId: Int, newOrder: Int) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCategoryOrder.acquire()
        var _argIndex: Int = 1
        // newOrder binds position 1, the SET value, and categoryId position 2, the WHERE; swapping
        // them would update the wrong row.
        _stmt.bindLong(_argIndex, newOrder.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, categoryId.toLong())
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfUpdateCategoryOrder.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns the first row with isDefault = 1; with several such rows, which one LIMIT 1 picks is
   * not fixed because there is no ORDER BY.
   */
  public override suspend fun getDefaultCategory(): FocusCategory {
    val _sql: String = "SELECT * FROM focus_categories WHERE isDefault = 1 LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FocusCategory> {
      public override fun call(): FocusCategory {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAccount: Int = getColumnIndexOrThrow(_cursor, "account")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sortOrder")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
          val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
          val _result: FocusCategory
          // The return type is non-null, so an empty result cannot become null here and goes to
          // the error branch instead.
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
            val _tmpAccount: String?
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpIcon: String?
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
            }
            val _tmpSortOrder: Int
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            val _tmpIsDefault: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _tmpIsDefault = _tmp != 0
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
            val _tmpSyncStatus: SyncStatus
            val _tmp_1: String
            _tmp_1 = _cursor.getString(_cursorIndexOfSyncStatus)
            _tmpSyncStatus = __syncStatusConverters.toSyncStatus(_tmp_1)
            _result = FocusCategory(_tmpId,_tmpName,_tmpDescription,_tmpAccount,_tmpColor,_tmpIcon,_tmpSortOrder,_tmpIsDefault,_tmpCreatedAt,_tmpUpdatedAt,_tmpSyncStatus)
          } else {
            // error() throws IllegalStateException, which propagates out of the suspend call to
            // the caller.
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.telnerix.call.`data`.FocusCategory>.")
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
   * Returns an empty list; the SyncStatusConverters this class uses is constructed in its own
   * field.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
