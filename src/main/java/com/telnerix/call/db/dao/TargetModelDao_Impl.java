package com.telnerix.call.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerix.call.db.entity.TargetModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the Targets table, written out by hand in the generated style.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetModelDao_Impl implements TargetModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TargetModel> __insertionAdapterOfTargetModel;

  private final EntityDeletionOrUpdateAdapter<TargetModel> __deletionAdapterOfTargetModel;

  public TargetModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetModel = new EntityInsertionAdapter<TargetModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Targets` (`id`,`date`,`startTime`,`endTime`,`type`,`aboutPackName`,`targetTitle`,`targetComment`,`isComplete`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getDate());
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getType());
        stmt.bindString(6, value.getAboutPackName());
        stmt.bindString(7, value.getTargetTitle());
        stmt.bindString(8, value.getTargetComment());
        stmt.bindLong(9, value.isComplete() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfTargetModel = new EntityDeletionOrUpdateAdapter<TargetModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Targets` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TargetModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TargetModel... targetModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTargetModel.insert(targetModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TargetModel... targetModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTargetModel.handleMultiple(targetModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TargetModel> getAll() {
    return read(RoomSQLiteQuery.acquire("SELECT * FROM Targets", 0));
  }

  @Override
  public List<TargetModel> query(final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Targets where date IN(?)", 1);
    _statement.bindString(1, date);
    return read(_statement);
  }

  private List<TargetModel> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAboutPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPackName");
      final int _cursorIndexOfTargetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "targetTitle");
      final int _cursorIndexOfTargetComment = CursorUtil.getColumnIndexOrThrow(_cursor, "targetComment");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final List<TargetModel> _result = new ArrayList<TargetModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TargetModel _item = new TargetModel();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setAboutPackName(_cursor.getString(_cursorIndexOfAboutPackName));
        _item.setTargetTitle(_cursor.getString(_cursorIndexOfTargetTitle));
        _item.setTargetComment(_cursor.getString(_cursorIndexOfTargetComment));
        _item.setComplete(_cursor.getInt(_cursorIndexOfIsComplete) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
