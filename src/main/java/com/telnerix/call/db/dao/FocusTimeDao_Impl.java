/*
 * Stores and reads rows of the focus_time table for FocusTimeBean objects on top of a shared
 * RoomDatabase. The constructor builds three statement adapters once: an INSERT OR REPLACE, a
 * DELETE by id and an UPDATE by id, each binding the bean's eleven fields in column order. Each
 * write method runs its adapter inside its own transaction, so a batch is committed whole or
 * rolled back whole. The four read methods each run a SELECT and walk the cursor row by row,
 * copying every column into a new bean. While copying, 0/non-zero integers become booleans again
 * and SQL NULL becomes a null string; the cursor and pooled query are always released in a finally
 * block.
 */
package com.telnerix.call.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telnerix.call.db.entity.FocusTimeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FocusTimeDao_Impl implements FocusTimeDao {
  // Shared by all three adapters and every query method; each write opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor and used by both insert and insertAll.
  private final EntityInsertionAdapter<FocusTimeBean> __insertionAdapterOfFocusTimeBean;

  // Used only by delete; binds nothing but the id.
  private final EntityDeletionOrUpdateAdapter<FocusTimeBean> __deletionAdapterOfFocusTimeBean;

  // Used only by updateIsUploadById.
  private final EntityDeletionOrUpdateAdapter<FocusTimeBean> __updateAdapterOfFocusTimeBean;

  public FocusTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusTimeBean = new EntityInsertionAdapter<FocusTimeBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new key for a bean that has
        // never been saved; a non-zero id is kept, and REPLACE overwrites the existing row with
        // that id. For example, a bean with id 0 might get key 7, and saving a bean with id 7
        // later replaces that row instead of adding one.
        return "INSERT OR REPLACE INTO `focus_time` (`id`,`startTime`,`endTime`,`isStart`,`limitTimeMinute`,`isComplete`,`date`,`aboutPackName`,`focusTimeTitle`,`focusTimeComment`,`isUpload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusTimeBean value) {
        // Parameter positions 1 to 11 must follow the column list in createQuery exactly;
        // reordering either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the read methods
        // treat any non-zero value as true.
        _tmp = value.isStart() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLimitTimeMinute());
        final int _tmp_1;
        _tmp_1 = value.isComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // bindString does not accept null, so each nullable string is bound as SQL NULL
        // explicitly; a null field therefore reads back as null.
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getAboutPackName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAboutPackName());
        }
        if (value.getFocusTimeTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFocusTimeTitle());
        }
        if (value.getFocusTimeComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFocusTimeComment());
        }
        final int _tmp_2;
        _tmp_2 = value.isUpload() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfFocusTimeBean = new EntityDeletionOrUpdateAdapter<FocusTimeBean>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row, so the other fields of the passed bean are
        // ignored; a bean whose id matches no row deletes nothing.
        return "DELETE FROM `focus_time` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusTimeBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFocusTimeBean = new EntityDeletionOrUpdateAdapter<FocusTimeBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, not only isUpload, so the bean must hold the full current
        // state of the row. OR ABORT makes a constraint failure abort the statement, which then
        // ends the surrounding transaction without success.
        return "UPDATE OR ABORT `focus_time` SET `id` = ?,`startTime` = ?,`endTime` = ?,`isStart` = ?,`limitTimeMinute` = ?,`isComplete` = ?,`date` = ?,`aboutPackName` = ?,`focusTimeTitle` = ?,`focusTimeComment` = ?,`isUpload` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FocusTimeBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getStartTime());
        stmt.bindLong(3, value.getEndTime());
        final int _tmp;
        _tmp = value.isStart() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getLimitTimeMinute());
        final int _tmp_1;
        _tmp_1 = value.isComplete() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getAboutPackName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAboutPackName());
        }
        if (value.getFocusTimeTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFocusTimeTitle());
        }
        if (value.getFocusTimeComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFocusTimeComment());
        }
        final int _tmp_2;
        _tmp_2 = value.isUpload() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // Parameter 12 is the WHERE key; it carries the same id as parameter 1, so the row keeps
        // its key while its other columns change.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // Every bean field maps straight to an SQLite type, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final FocusTimeBean... focusTimeBean) {
    // Room's guard against blocking database access from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfFocusTimeBean.insertAndReturnIdsList(focusTimeBean);
      // Only this call makes endTransaction commit; an exception that skips it makes
      // endTransaction roll back everything in the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FocusTimeBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusTimeBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FocusTimeBean... focusTimeBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFocusTimeBean.handleMultiple(focusTimeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FocusTimeBean> getAll() {
    // Each column is named and aliased, so its position in the cursor is fixed; this is why the
    // indexes below are constants and not looked up.
    final String _sql = "SELECT `focus_time`.`id` AS `id`, `focus_time`.`startTime` AS `startTime`, `focus_time`.`endTime` AS `endTime`, `focus_time`.`isStart` AS `isStart`, `focus_time`.`limitTimeMinute` AS `limitTimeMinute`, `focus_time`.`isComplete` AS `isComplete`, `focus_time`.`date` AS `date`, `focus_time`.`aboutPackName` AS `aboutPackName`, `focus_time`.`focusTimeTitle` AS `focusTimeTitle`, `focus_time`.`focusTimeComment` AS `focusTimeComment`, `focus_time`.`isUpload` AS `isUpload` FROM focus_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions must match the SELECT list order: id is 0, and so on through isUpload at
      // 10.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStartTime = 1;
      final int _cursorIndexOfEndTime = 2;
      final int _cursorIndexOfIsStart = 3;
      final int _cursorIndexOfLimitTimeMinute = 4;
      final int _cursorIndexOfIsComplete = 5;
      final int _cursorIndexOfDate = 6;
      final int _cursorIndexOfAboutPackName = 7;
      final int _cursorIndexOfFocusTimeTitle = 8;
      final int _cursorIndexOfFocusTimeComment = 9;
      final int _cursorIndexOfIsUpload = 10;
      // Pre-sized to the row count so the list doesn't grow while rows are added.
      final List<FocusTimeBean> _result = new ArrayList<FocusTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeBean _item;
        _item = new FocusTimeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        // Reverses the 1/0 encoding from the insert and update adapters: a stored 1 gives true, 0
        // gives false.
        _tmpIsStart = _tmp != 0;
        _item.setStart(_tmpIsStart);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(_cursorIndexOfLimitTimeMinute);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item.setComplete(_tmpIsComplete);
        final String _tmpDate;
        // Checking isNull first keeps a NULL column as null in the bean instead of reading it as a
        // string.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAboutPackName;
        if (_cursor.isNull(_cursorIndexOfAboutPackName)) {
          _tmpAboutPackName = null;
        } else {
          _tmpAboutPackName = _cursor.getString(_cursorIndexOfAboutPackName);
        }
        _item.setAboutPackName(_tmpAboutPackName);
        final String _tmpFocusTimeTitle;
        if (_cursor.isNull(_cursorIndexOfFocusTimeTitle)) {
          _tmpFocusTimeTitle = null;
        } else {
          _tmpFocusTimeTitle = _cursor.getString(_cursorIndexOfFocusTimeTitle);
        }
        _item.setFocusTimeTitle(_tmpFocusTimeTitle);
        final String _tmpFocusTimeComment;
        if (_cursor.isNull(_cursorIndexOfFocusTimeComment)) {
          _tmpFocusTimeComment = null;
        } else {
          _tmpFocusTimeComment = _cursor.getString(_cursorIndexOfFocusTimeComment);
        }
        _item.setFocusTimeComment(_tmpFocusTimeComment);
        final boolean _tmpIsUpload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_2 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a setter throws, so the cursor is always closed and the statement always goes
      // back to RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FocusTimeBean> query(final String date) {
    final String _sql = "SELECT * FROM focus_time where date IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name; a missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfLimitTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTimeMinute");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAboutPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPackName");
      final int _cursorIndexOfFocusTimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "focusTimeTitle");
      final int _cursorIndexOfFocusTimeComment = CursorUtil.getColumnIndexOrThrow(_cursor, "focusTimeComment");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final List<FocusTimeBean> _result = new ArrayList<FocusTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeBean _item;
        _item = new FocusTimeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        _item.setStart(_tmpIsStart);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(_cursorIndexOfLimitTimeMinute);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item.setComplete(_tmpIsComplete);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAboutPackName;
        if (_cursor.isNull(_cursorIndexOfAboutPackName)) {
          _tmpAboutPackName = null;
        } else {
          _tmpAboutPackName = _cursor.getString(_cursorIndexOfAboutPackName);
        }
        _item.setAboutPackName(_tmpAboutPackName);
        final String _tmpFocusTimeTitle;
        if (_cursor.isNull(_cursorIndexOfFocusTimeTitle)) {
          _tmpFocusTimeTitle = null;
        } else {
          _tmpFocusTimeTitle = _cursor.getString(_cursorIndexOfFocusTimeTitle);
        }
        _item.setFocusTimeTitle(_tmpFocusTimeTitle);
        final String _tmpFocusTimeComment;
        if (_cursor.isNull(_cursorIndexOfFocusTimeComment)) {
          _tmpFocusTimeComment = null;
        } else {
          _tmpFocusTimeComment = _cursor.getString(_cursorIndexOfFocusTimeComment);
        }
        _item.setFocusTimeComment(_tmpFocusTimeComment);
        final boolean _tmpIsUpload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_2 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateIsUploadById(final FocusTimeBean... focusTimeBean) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean and sums the affected-row counts; a bean with
      // an unknown id adds 0.
      _result += __updateAdapterOfFocusTimeBean.handleMultiple(focusTimeBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FocusTimeBean> queryDateRang(final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM focus_time where  startTime >= ? AND endTime <= ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The parameters are bound in SQL order: the lower bound first, compared against startTime,
    // then the upper bound, compared against endTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isStart");
      final int _cursorIndexOfLimitTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTimeMinute");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAboutPackName = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutPackName");
      final int _cursorIndexOfFocusTimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "focusTimeTitle");
      final int _cursorIndexOfFocusTimeComment = CursorUtil.getColumnIndexOrThrow(_cursor, "focusTimeComment");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final List<FocusTimeBean> _result = new ArrayList<FocusTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeBean _item;
        _item = new FocusTimeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        _item.setStart(_tmpIsStart);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(_cursorIndexOfLimitTimeMinute);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item.setComplete(_tmpIsComplete);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAboutPackName;
        if (_cursor.isNull(_cursorIndexOfAboutPackName)) {
          _tmpAboutPackName = null;
        } else {
          _tmpAboutPackName = _cursor.getString(_cursorIndexOfAboutPackName);
        }
        _item.setAboutPackName(_tmpAboutPackName);
        final String _tmpFocusTimeTitle;
        if (_cursor.isNull(_cursorIndexOfFocusTimeTitle)) {
          _tmpFocusTimeTitle = null;
        } else {
          _tmpFocusTimeTitle = _cursor.getString(_cursorIndexOfFocusTimeTitle);
        }
        _item.setFocusTimeTitle(_tmpFocusTimeTitle);
        final String _tmpFocusTimeComment;
        if (_cursor.isNull(_cursorIndexOfFocusTimeComment)) {
          _tmpFocusTimeComment = null;
        } else {
          _tmpFocusTimeComment = _cursor.getString(_cursorIndexOfFocusTimeComment);
        }
        _item.setFocusTimeComment(_tmpFocusTimeComment);
        final boolean _tmpIsUpload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_2 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FocusTimeBean> queryByIsUpload() {
    // Explicit aliases again fix the column order, so the constant indexes below stay valid only
    // while this SELECT list keeps its order.
    final String _sql = "SELECT `focus_time`.`id` AS `id`, `focus_time`.`startTime` AS `startTime`, `focus_time`.`endTime` AS `endTime`, `focus_time`.`isStart` AS `isStart`, `focus_time`.`limitTimeMinute` AS `limitTimeMinute`, `focus_time`.`isComplete` AS `isComplete`, `focus_time`.`date` AS `date`, `focus_time`.`aboutPackName` AS `aboutPackName`, `focus_time`.`focusTimeTitle` AS `focusTimeTitle`, `focus_time`.`focusTimeComment` AS `focusTimeComment`, `focus_time`.`isUpload` AS `isUpload` FROM focus_time where isUpload = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfStartTime = 1;
      final int _cursorIndexOfEndTime = 2;
      final int _cursorIndexOfIsStart = 3;
      final int _cursorIndexOfLimitTimeMinute = 4;
      final int _cursorIndexOfIsComplete = 5;
      final int _cursorIndexOfDate = 6;
      final int _cursorIndexOfAboutPackName = 7;
      final int _cursorIndexOfFocusTimeTitle = 8;
      final int _cursorIndexOfFocusTimeComment = 9;
      final int _cursorIndexOfIsUpload = 10;
      // An empty result, when every row is already marked, gives an empty list rather than null.
      final List<FocusTimeBean> _result = new ArrayList<FocusTimeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeBean _item;
        _item = new FocusTimeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final boolean _tmpIsStart;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsStart);
        _tmpIsStart = _tmp != 0;
        _item.setStart(_tmpIsStart);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(_cursorIndexOfLimitTimeMinute);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final boolean _tmpIsComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
        _tmpIsComplete = _tmp_1 != 0;
        _item.setComplete(_tmpIsComplete);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpAboutPackName;
        if (_cursor.isNull(_cursorIndexOfAboutPackName)) {
          _tmpAboutPackName = null;
        } else {
          _tmpAboutPackName = _cursor.getString(_cursorIndexOfAboutPackName);
        }
        _item.setAboutPackName(_tmpAboutPackName);
        final String _tmpFocusTimeTitle;
        if (_cursor.isNull(_cursorIndexOfFocusTimeTitle)) {
          _tmpFocusTimeTitle = null;
        } else {
          _tmpFocusTimeTitle = _cursor.getString(_cursorIndexOfFocusTimeTitle);
        }
        _item.setFocusTimeTitle(_tmpFocusTimeTitle);
        final String _tmpFocusTimeComment;
        if (_cursor.isNull(_cursorIndexOfFocusTimeComment)) {
          _tmpFocusTimeComment = null;
        } else {
          _tmpFocusTimeComment = _cursor.getString(_cursorIndexOfFocusTimeComment);
        }
        _item.setFocusTimeComment(_tmpFocusTimeComment);
        final boolean _tmpIsUpload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_2 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally so an exception during mapping doesn't leak the cursor or the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
