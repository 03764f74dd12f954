package com.telnerix.call.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerix.call.db.entity.WhiteList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the WhiteList table, written out by hand in the generated style.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WhiteListDao_Impl implements WhiteListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WhiteList> __insertionAdapterOfWhiteList;

  private final EntityDeletionOrUpdateAdapter<WhiteList> __deletionAdapterOfWhiteList;

  public WhiteListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhiteList = new EntityInsertionAdapter<WhiteList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WhiteList` (`id`,`packageName`,`appName`,`icon`,`systemApp`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindString(2, value.getPackageName());
        stmt.bindString(3, value.getAppName());
        stmt.bindString(4, value.getIcon());
        stmt.bindLong(5, value.getSystemApp() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfWhiteList = new EntityDeletionOrUpdateAdapter<WhiteList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WhiteList` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WhiteList value) {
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
  public void insert(final WhiteList... whiteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWhiteList.insert(whiteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WhiteList... whiteList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWhiteList.handleMultiple(whiteList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WhiteList> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WhiteList", 0);
    return read(_statement);
  }

  @Override
  public WhiteList queryByPackageName(final String packageName) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WhiteList where packageName IN(?)", 1);
    _statement.bindString(1, packageName);
    final List<WhiteList> _rows = read(_statement);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<WhiteList> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "systemApp");
      final List<WhiteList> _result = new ArrayList<WhiteList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WhiteList _item = new WhiteList();
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setSystemApp(_cursor.getInt(_cursorIndexOfSystemApp) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
