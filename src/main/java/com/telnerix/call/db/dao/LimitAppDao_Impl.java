/*
 * Stores and reads rows of the limit_apps table for LimitAppBean objects on top of a shared
 * RoomDatabase. The constructor builds an INSERT OR REPLACE adapter and a DELETE-by-id adapter
 * once. insert and delete each run their adapter inside their own transaction. getAll reads every
 * row back through a fixed column order, turning 0/non-zero into isSelect and keeping NULL keys
 * and strings as null.
 */
package com.telnerix.call.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerix.call.db.entity.LimitAppBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LimitAppDao_Impl implements LimitAppDao {
  // Shared by both adapters and getAll; each write opens and ends its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LimitAppBean> __insertionAdapterOfLimitAppBean;

  private final EntityDeletionOrUpdateAdapter<LimitAppBean> __deletionAdapterOfLimitAppBean;

  public LimitAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLimitAppBean = new EntityInsertionAdapter<LimitAppBean>(__db) {
      @Override
      public String createQuery() {
        // Unlike focus_time, the id is bound as given with no nullif, so a bean carrying an
        // existing id replaces that row.
        return "INSERT OR REPLACE INTO `limit_apps` (`id`,`packageName`,`enableUseMinute`,`enableUseTimeString`,`limitDate`,`limitPeriods`,`currentLimitPeriodEndMinute`,`isSelect`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitAppBean value) {
        // The id is a nullable Long, so a missing id is bound as SQL NULL instead of unboxing a
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // The integer fields are bound straight away, so they are always stored as numbers and
        // never NULL.
        stmt.bindLong(3, value.getEnableUseMinute());
        if (value.getEnableUseTimeString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnableUseTimeString());
        }
        if (value.getLimitDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLimitDate());
        }
        if (value.getLimitPeriods() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLimitPeriods());
        }
        stmt.bindLong(7, value.getCurrentLimitPeriodEndMinute());
        final int _tmp;
        // Stored as 1 or 0 because SQLite has no boolean type; getAll turns any non-zero value
        // back into true.
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfLimitAppBean = new EntityDeletionOrUpdateAdapter<LimitAppBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `limit_apps` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LimitAppBean value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so a bean without an id
        // deletes nothing.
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
  public void insert(final LimitAppBean... limitAppBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLimitAppBean.insert(limitAppBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LimitAppBean... limitAppBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per bean; the count of deleted rows is dropped.
      __deletionAdapterOfLimitAppBean.handleMultiple(limitAppBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LimitAppBean> getAll() {
    // Named and aliased columns fix the cursor positions, which is why the indexes below are
    // constants 0 to 7.
    final String _sql = "SELECT `limit_apps`.`id` AS `id`, `limit_apps`.`packageName` AS `packageName`, `limit_apps`.`enableUseMinute` AS `enableUseMinute`, `limit_apps`.`enableUseTimeString` AS `enableUseTimeString`, `limit_apps`.`limitDate` AS `limitDate`, `limit_apps`.`limitPeriods` AS `limitPeriods`, `limit_apps`.`currentLimitPeriodEndMinute` AS `currentLimitPeriodEndMinute`, `limit_apps`.`isSelect` AS `isSelect` FROM limit_apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPackageName = 1;
      final int _cursorIndexOfEnableUseMinute = 2;
      final int _cursorIndexOfEnableUseTimeString = 3;
      final int _cursorIndexOfLimitDate = 4;
      final int _cursorIndexOfLimitPeriods = 5;
      final int _cursorIndexOfCurrentLimitPeriodEndMinute = 6;
      final int _cursorIndexOfIsSelect = 7;
      // An empty table gives an empty list, never null.
      final List<LimitAppBean> _result = new ArrayList<LimitAppBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LimitAppBean _item;
        _item = new LimitAppBean();
        final Long _tmpId;
        // Read as a nullable Long so a NULL key stays null in the bean instead of turning into a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpEnableUseMinute;
        _tmpEnableUseMinute = _cursor.getInt(_cursorIndexOfEnableUseMinute);
        _item.setEnableUseMinute(_tmpEnableUseMinute);
        final String _tmpEnableUseTimeString;
        if (_cursor.isNull(_cursorIndexOfEnableUseTimeString)) {
          _tmpEnableUseTimeString = null;
        } else {
          _tmpEnableUseTimeString = _cursor.getString(_cursorIndexOfEnableUseTimeString);
        }
        _item.setEnableUseTimeString(_tmpEnableUseTimeString);
        final String _tmpLimitDate;
        if (_cursor.isNull(_cursorIndexOfLimitDate)) {
          _tmpLimitDate = null;
        } else {
          _tmpLimitDate = _cursor.getString(_cursorIndexOfLimitDate);
        }
        _item.setLimitDate(_tmpLimitDate);
        final String _tmpLimitPeriods;
        if (_cursor.isNull(_cursorIndexOfLimitPeriods)) {
          _tmpLimitPeriods = null;
        } else {
          _tmpLimitPeriods = _cursor.getString(_cursorIndexOfLimitPeriods);
        }
        _item.setLimitPeriods(_tmpLimitPeriods);
        final int _tmpCurrentLimitPeriodEndMinute;
        _tmpCurrentLimitPeriodEndMinute = _cursor.getInt(_cursorIndexOfCurrentLimitPeriodEndMinute);
        _item.setCurrentLimitPeriodEndMinute(_tmpCurrentLimitPeriodEndMinute);
        final boolean _tmpIsSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
        // A stored 1 gives true and 0 gives false, matching the insert adapter's encoding.
        _tmpIsSelect = _tmp != 0;
        _item.setSelect(_tmpIsSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally so a failure while mapping a row doesn't leak the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
