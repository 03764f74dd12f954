/*
 * Room data-access implementation for limit_groups rows. Writes go through __write, which wraps
 * one adapter or shared-statement call in a transaction on Room's transaction executor. The insert
 * and update adapters share __bindLimitGroup, so both statements bind the nine columns the same
 * way. Reads go through __readLimitGroups, either once via __read for lookups by id or package, or
 * as Flows via __observe that Room reruns whenever limit_groups changes. The converters turn the
 * list fields and syncStatus into text on the way in and back on the way out.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.telnerix.call.data.LimitConverters
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.SyncStatusConverters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LimitGroupDao_Impl(
  private val __db: RoomDatabase,
) : LimitGroupDao {
  /**
   * appPackageNames and timeRanges are stored as JSON text through LimitConverters.
   */
  private val __limitConverters: LimitConverters = LimitConverters()

  /**
   * Stores syncStatus as the text fromSyncStatus gives and reads it back with toSyncStatus.
   */
  private val __syncStatusConverters: SyncStatusConverters = SyncStatusConverters()

  /**
   * With INSERT OR REPLACE, inserting a group whose id already exists deletes the old row and
   * writes the new one, so insertLimitGroup also acts as an upsert; insertAndReturnId yields the
   * rowid of the written row.
   */
  private val __insertionAdapterOfLimitGroup: EntityInsertionAdapter<LimitGroup> =
      object : EntityInsertionAdapter<LimitGroup>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `limit_groups` (`id`,`appPackageNames`,`dailyLimit`,`timeRanges`,`enabled`,`name`,`createdAt`,`updatedAt`,`syncStatus`) VALUES (?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: LimitGroup) {
      __bindLimitGroup(statement, entity)
    }
  }

  private val __deletionAdapterOfLimitGroup: EntityDeletionOrUpdateAdapter<LimitGroup> =
      object : EntityDeletionOrUpdateAdapter<LimitGroup>(__db) {
    protected override fun createQuery(): String = "DELETE FROM `limit_groups` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: LimitGroup) {
      // Only the id is bound; the other fields of the passed group are ignored, so an outdated
      // copy still deletes the row.
      statement.bindString(1, entity.id)
    }
  }

  private val __updateAdapterOfLimitGroup: EntityDeletionOrUpdateAdapter<LimitGroup> =
      object : EntityDeletionOrUpdateAdapter<LimitGroup>(__db) {
    // OR ABORT makes a constraint failure undo the statement and throw; an id with no row updates
    // nothing and is not an error.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `limit_groups` SET `id` = ?,`appPackageNames` = ?,`dailyLimit` = ?,`timeRanges` = ?,`enabled` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`syncStatus` = ? WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: LimitGroup) {
      __bindLimitGroup(statement, entity)
      // Position 10 is the WHERE id; binding the same id at position 1 keeps the key unchanged.
      statement.bindString(10, entity.id)
    }
  }

  private val __preparedStmtOfDeleteLimitGroupById: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    // One compiled statement is shared, so every acquire must be paired with a release before it
    // can be used again.
    public override fun createQuery(): String = "DELETE FROM limit_groups WHERE id = ?"
  }

  // Positions 1 to 9 follow the column list of the insert and update statements.
  private fun __bindLimitGroup(statement: SupportSQLiteStatement, entity: LimitGroup) {
    statement.bindString(1, entity.id)
    statement.bindString(2, __limitConverters.toStringList(entity.appPackageNames))
    statement.bindLong(3, entity.dailyLimit)
    statement.bindString(4, __limitConverters.toTimeRangeList(entity.timeRanges))
    // enabled is stored as 1 or 0, and __readLimitGroups reads any non-zero value back as true.
    statement.bindLong(5, if (entity.enabled) 1L else 0L)
    statement.bindString(6, entity.name)
    statement.bindLong(7, entity.createdAt)
    statement.bindLong(8, entity.updatedAt)
    statement.bindString(9, __syncStatusConverters.fromSyncStatus(entity.syncStatus))
  }

  private fun __readLimitGroups(_cursor: Cursor): List<LimitGroup> {
    // Columns are found by name, so SELECT * works whatever the column order, and
    // getColumnIndexOrThrow fails at once if one is missing.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfAppPackageNames: Int = getColumnIndexOrThrow(_cursor, "appPackageNames")
    val _cursorIndexOfDailyLimit: Int = getColumnIndexOrThrow(_cursor, "dailyLimit")
    val _cursorIndexOfTimeRanges: Int = getColumnIndexOrThrow(_cursor, "timeRanges")
    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
    val _result: MutableList<LimitGroup> = ArrayList<LimitGroup>(_cursor.getCount())
    while (_cursor.moveToNext()) {
      // Arguments follow the order of positions 1 to 9 in __bindLimitGroup; an empty cursor gives
      // an empty list.
      _result.add(LimitGroup(
          _cursor.getString(_cursorIndexOfId),
          __limitConverters.fromStringList(_cursor.getString(_cursorIndexOfAppPackageNames)),
          _cursor.getLong(_cursorIndexOfDailyLimit),
          __limitConverters.fromTimeRangeList(_cursor.getString(_cursorIndexOfTimeRanges)),
          _cursor.getInt(_cursorIndexOfEnabled) != 0,
          _cursor.getString(_cursorIndexOfName),
          _cursor.getLong(_cursorIndexOfCreatedAt),
          _cursor.getLong(_cursorIndexOfUpdatedAt),
          __syncStatusConverters.toSyncStatus(_cursor.getString(_cursorIndexOfSyncStatus))))
    }
    return _result
  }

  // Runs one write on Room's transaction executor, all or nothing.
  private suspend fun <T> __write(block: () -> T): T = CoroutinesRoom.execute(__db, true,
      object : Callable<T> {
    public override fun call(): T {
      // If block throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back before the exception reaches the caller.
      __db.beginTransaction()
      try {
        val _result: T = block()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertLimitGroup(limitGroup: LimitGroup): Long =
      __write { __insertionAdapterOfLimitGroup.insertAndReturnId(limitGroup) }

  public override suspend fun updateLimitGroup(limitGroup: LimitGroup) {
    __write { __updateAdapterOfLimitGroup.handle(limitGroup) }
  }

  public override suspend fun deleteLimitGroup(limitGroup: LimitGroup) {
    __write { __deletionAdapterOfLimitGroup.handle(limitGroup) }
  }

  public override suspend fun deleteLimitGroupById(id: String) {
    __write {
      // Release in finally returns the shared statement even if the delete throws; an unknown id
      // deletes zero rows without error.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteLimitGroupById.acquire()
      try {
        _stmt.bindString(1, id)
        _stmt.executeUpdateDelete()
      } finally {
        __preparedStmtOfDeleteLimitGroupById.release(_stmt)
      }
    }
  }

  /**
   * Both Flows run the same SELECT; only observeLimitGroups wraps each read in a transaction.
   */
  public override fun getAllLimitGroups(): Flow<List<LimitGroup>> = __observe(false)

  public override fun observeLimitGroups(): Flow<List<LimitGroup>> = __observe(true)

  // With inTransaction each rerun reads inside its own transaction, as @Transaction asks.
  private fun __observe(inTransaction: Boolean): Flow<List<LimitGroup>> {
    // Acquired once per Flow and bound to nothing, so every rerun reuses it; it is released only
    // when the Callable is finalized.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM limit_groups", 0)
    return CoroutinesRoom.createFlow(__db, inTransaction, arrayOf("limit_groups"),
        object : Callable<List<LimitGroup>> {
      public override fun call(): List<LimitGroup> {
        if (inTransaction) __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _result: List<LimitGroup> = __readLimitGroups(_cursor)
            if (inTransaction) __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          if (inTransaction) __db.endTransaction()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns null when no row has the id.
   */
  public override suspend fun getLimitGroupById(id: String): LimitGroup? =
      __read("SELECT * FROM limit_groups WHERE id = ?", id).firstOrNull()

  /**
   * LIKE narrows the rows to those whose stored text contains the package name, and the filter
   * then keeps only groups whose list holds it exactly. For example, for com.a, a group listing
   * only com.ab passes LIKE but is dropped by the filter. Only enabled groups are returned, and an
   * empty list means none matched.
   */
  public override suspend fun getLimitGroupsForApp(packageName: String): List<LimitGroup> =
      __read("SELECT * FROM limit_groups WHERE appPackageNames LIKE '%' || ? || '%' AND enabled = 1", packageName)
          .filter { packageName in it.appPackageNames }

  private suspend fun __read(_sql: String, _arg: String): List<LimitGroup> {
    // Each call acquires its own statement and releases it in finally after the cursor is closed,
    // so nothing is reused between calls.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, _arg)
    // The signal lets Room cancel the query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<LimitGroup>> {
      public override fun call(): List<LimitGroup> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readLimitGroups(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object {
    /**
     * Empty: the converters are built by this class.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
