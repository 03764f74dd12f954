/*
 * Room data-access implementation for time_segments, rows of an id, a minutes value and an
 * isSelect flag. Every write goes through __write, one transaction on Room's transaction executor
 * around a single adapter or shared-statement call. Reads are Flows from __observe, which Room
 * reruns whenever time_segments changes. getAllTimeSegments lists rows by minutes ascending, and
 * getSelectedTimeSegment narrows the selected query to one value or null.
 */
package com.telnerix.call.data.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.telnerix.call.data.TimeSegment
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TimeSegmentDao_Impl(
  private val __db: RoomDatabase,
) : TimeSegmentDao {
  /**
   * id is auto-generated: nullif turns the default 0 into NULL so SQLite assigns the next id.
   */
  private val __insertionAdapterOfTimeSegment: EntityInsertionAdapter<TimeSegment> =
      object : EntityInsertionAdapter<TimeSegment>(__db) {
    // With OR IGNORE, a segment whose non-zero id already exists is skipped without error. For
    // example, a TimeSegment with id 0 and 25 minutes is stored under the next id, while one with
    // id 3 leaves the table unchanged when row 3 exists.
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `time_segments` (`id`,`minutes`,`isSelect`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TimeSegment) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.minutes.toLong())
      statement.bindLong(3, if (entity.isSelect) 1L else 0L)
    }
  }

  private val __deletionAdapterOfTimeSegment: EntityDeletionOrUpdateAdapter<TimeSegment> =
      object : EntityDeletionOrUpdateAdapter<TimeSegment>(__db) {
    protected override fun createQuery(): String = "DELETE FROM `time_segments` WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TimeSegment) {
      // Rows are matched by id alone; the minutes and isSelect of the passed object are not
      // compared.
      statement.bindLong(1, entity.id)
    }
  }

  private val __updateAdapterOfTimeSegment: EntityDeletionOrUpdateAdapter<TimeSegment> =
      object : EntityDeletionOrUpdateAdapter<TimeSegment>(__db) {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `time_segments` SET `id` = ?,`minutes` = ?,`isSelect` = ? WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TimeSegment) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.minutes.toLong())
      statement.bindLong(3, if (entity.isSelect) 1L else 0L)
      // The fourth value is the WHERE id; an id with no row updates nothing.
      statement.bindLong(4, entity.id)
    }
  }

  private val __preparedStmtOfUpdateAllTimeSegments: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    // Clears the flag on every row, selected or not, so a caller can clear all flags and then mark
    // one segment to keep a single selection.
    public override fun createQuery(): String = "UPDATE time_segments SET isSelect = 0"
  }

  private val __preparedStmtOfDeleteByMinutes: SharedSQLiteStatement =
      object : SharedSQLiteStatement(__db) {
    // Removes every row with that minutes value, so duplicates go together, and an unknown value
    // removes nothing.
    public override fun createQuery(): String = "DELETE FROM time_segments WHERE minutes = ?"
  }

  // Runs one write on Room's transaction executor, all or nothing.
  private suspend fun __write(block: () -> Unit) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // A throw from block skips setTransactionSuccessful, so endTransaction rolls the write
        // back.
        __db.beginTransaction()
        try {
          block()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun updateTimeSegment(timeSegment: TimeSegment) {
    __write { __updateAdapterOfTimeSegment.handle(timeSegment) }
  }

  public override suspend fun insertTimeSegment(timeSegment: TimeSegment) {
    __write { __insertionAdapterOfTimeSegment.insert(timeSegment) }
  }

  public override suspend fun deleteTimeSegment(timeSegment: TimeSegment) {
    __write { __deletionAdapterOfTimeSegment.handle(timeSegment) }
  }

  public override suspend fun updateAllTimeSegments() {
    __write {
      // The shared statement is released in finally so the next call can acquire it again.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAllTimeSegments.acquire()
      try {
        _stmt.executeUpdateDelete()
      } finally {
        __preparedStmtOfUpdateAllTimeSegments.release(_stmt)
      }
    }
  }

  public override suspend fun deleteByMinutes(minutes: Int) {
    __write {
      // Binding and running happen between acquire and release; the finally returns the statement
      // even when the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByMinutes.acquire()
      try {
        _stmt.bindLong(1, minutes.toLong())
        _stmt.executeUpdateDelete()
      } finally {
        __preparedStmtOfDeleteByMinutes.release(_stmt)
      }
    }
  }

  public override fun getAllTimeSegments(): Flow<List<TimeSegment>> =
      __observe("SELECT * FROM time_segments ORDER BY minutes ASC")

  public override fun getSelectedTimeSegment(): Flow<TimeSegment?> =
      __observe("SELECT * FROM time_segments WHERE isSelect = 1 LIMIT 1").map { it.firstOrNull() }

  // Re-emits every time time_segments changes.
  private fun __observe(_sql: String): Flow<List<TimeSegment>> {
    // The statement is acquired once per Flow and released only when the Callable is finalized.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("time_segments"),
        object : Callable<List<TimeSegment>> {
      public override fun call(): List<TimeSegment> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(_cursor, "minutes")
          val _cursorIndexOfIsSelect: Int = getColumnIndexOrThrow(_cursor, "isSelect")
          val _result: MutableList<TimeSegment> = ArrayList<TimeSegment>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            // Arguments are id, minutes and isSelect, the last read back from the stored 1 or 0.
            _result.add(TimeSegment(_cursor.getLong(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfMinutes), _cursor.getInt(_cursorIndexOfIsSelect) != 0))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
