/*
 * Reads and writes FocusTimeConfig rows in the focus_time_config table through a RoomDatabase. The
 * constructor builds two adapters that hold the INSERT OR REPLACE and DELETE statements, and
 * insert and delete run these inside a transaction. getAll and query rebuild each entity from a
 * cursor, with one setter call per column. The list of focus time titles is stored as a single
 * text column, converted by the shared Converters instance both when binding and when reading.
 * Every method that touches the database first asserts that it is not running inside a suspending
 * transaction, because all of them block.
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

import com.telnerix.call.db.entity.Converters;
import com.telnerix.call.db.entity.FocusTimeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FocusTimeConfigDao_Impl implements FocusTimeConfigDao {
  /**
   * The single Converters instance serves both directions: fromArrayList when binding placeholder
   * 3, and toArrayList when reading the focusTimeTitles column back.
   */
  private final Converters __converters = new Converters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FocusTimeConfig> __insertionAdapterOfFocusTimeConfig;

  private final EntityDeletionOrUpdateAdapter<FocusTimeConfig> __deletionAdapterOfFocusTimeConfig;

  public FocusTimeConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFocusTimeConfig = new EntityInsertionAdapter<FocusTimeConfig>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity whose id is still 0 is inserted
        // without an explicit key. A nonzero id is written as given, and under OR REPLACE a row
        // that collides with an existing key replaces it.
        return "INSERT OR REPLACE INTO `focus_time_config` (`id`,`aboutFocusTimeId`,`focusTimeTitles`,`selectedFocusTimeTitle`,`backgroundPic`,`backgroundPicIndex`,`backgroundMusic`,`backgroundMusicIndex`,`isOpenBackgroundMusic`,`isOpenEndMusic`,`date`,`limitTimeMinute`,`saying`,`isGlobalConfig`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FocusTimeConfig value) {
        // Placeholders are 1-based and follow the column list of the INSERT, so index n here must
        // stay in step with the n-th column named there.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getAboutFocusTimeId());
        // When the converter returns null, SQL NULL is bound instead of a string; the readers
        // below map a NULL column back through toArrayList(null).
        final String _tmp = __converters.fromArrayList(value.getFocusTimeTitles());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getSelectedFocusTimeTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getSelectedFocusTimeTitle());
        }
        if (value.getBackgroundPic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBackgroundPic());
        }
        statement.bindLong(6, value.getBackgroundPicIndex());
        if (value.getBackgroundMusic() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBackgroundMusic());
        }
        statement.bindLong(8, value.getBackgroundMusicIndex());
        // Booleans are stored as 1 or 0, and the readers treat any nonzero value as true.
        final int _tmp_1 = value.isOpenBackgroundMusic() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isOpenEndMusic() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        if (value.getDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDate());
        }
        statement.bindLong(12, value.getLimitTimeMinute());
        if (value.getSaying() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getSaying());
        }
        final int _tmp_3 = value.isGlobalConfig() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
      }
    };
    // Only the id is bound, so a delete matches by key alone. The other fields of the passed
    // entity are ignored, and an id with no row deletes nothing.
    this.__deletionAdapterOfFocusTimeConfig = new EntityDeletionOrUpdateAdapter<FocusTimeConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `focus_time_config` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FocusTimeConfig value) {
        statement.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Empty because the only converter used, Converters, is created in the field above rather than
   * handed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final FocusTimeConfig... focusTimeConfig) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all the passed entities. If any statement throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row inserted in this
    // call.
    __db.beginTransaction();
    try {
      // Runs the statement once per element. An empty array inserts nothing but still commits an
      // empty transaction.
      __insertionAdapterOfFocusTimeConfig.insert(focusTimeConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FocusTimeConfig... focusTimeConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per element inside the same all-or-nothing transaction as insert.
      __deletionAdapterOfFocusTimeConfig.handleMultiple(focusTimeConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FocusTimeConfig> getAll() {
    final String _sql = "SELECT `focus_time_config`.`id` AS `id`, `focus_time_config`.`aboutFocusTimeId` AS `aboutFocusTimeId`, `focus_time_config`.`focusTimeTitles` AS `focusTimeTitles`, `focus_time_config`.`selectedFocusTimeTitle` AS `selectedFocusTimeTitle`, `focus_time_config`.`backgroundPic` AS `backgroundPic`, `focus_time_config`.`backgroundPicIndex` AS `backgroundPicIndex`, `focus_time_config`.`backgroundMusic` AS `backgroundMusic`, `focus_time_config`.`backgroundMusicIndex` AS `backgroundMusicIndex`, `focus_time_config`.`isOpenBackgroundMusic` AS `isOpenBackgroundMusic`, `focus_time_config`.`isOpenEndMusic` AS `isOpenEndMusic`, `focus_time_config`.`date` AS `date`, `focus_time_config`.`limitTimeMinute` AS `limitTimeMinute`, `focus_time_config`.`saying` AS `saying`, `focus_time_config`.`isGlobalConfig` AS `isGlobalConfig` FROM focus_time_config";
    // The 0 is the number of bind arguments, since this SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list to the number of rows, so adding items never grows it.
      final List<FocusTimeConfig> _result = new ArrayList<FocusTimeConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeConfig _item;
        _item = new FocusTimeConfig();
        final long _tmpId;
        // getAll reads by fixed positions 0 to 13, which depend on the SELECT naming the columns
        // in exactly this order. Reordering that list would shift every value into the wrong
        // setter.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final long _tmpAboutFocusTimeId;
        _tmpAboutFocusTimeId = _cursor.getLong(1);
        _item.setAboutFocusTimeId(_tmpAboutFocusTimeId);
        final String _tmp;
        // The null check comes first so that a NULL column reaches the converter as null rather
        // than being read as a string.
        if (_cursor.isNull(2)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(2);
        }
        final ArrayList<String> _tmpFocusTimeTitles;
        _tmpFocusTimeTitles = __converters.toArrayList(_tmp);
        _item.setFocusTimeTitles(_tmpFocusTimeTitles);
        final String _tmpSelectedFocusTimeTitle;
        if (_cursor.isNull(3)) {
          _tmpSelectedFocusTimeTitle = null;
        } else {
          _tmpSelectedFocusTimeTitle = _cursor.getString(3);
        }
        _item.setSelectedFocusTimeTitle(_tmpSelectedFocusTimeTitle);
        final String _tmpBackgroundPic;
        if (_cursor.isNull(4)) {
          _tmpBackgroundPic = null;
        } else {
          _tmpBackgroundPic = _cursor.getString(4);
        }
        _item.setBackgroundPic(_tmpBackgroundPic);
        final int _tmpBackgroundPicIndex;
        _tmpBackgroundPicIndex = _cursor.getInt(5);
        _item.setBackgroundPicIndex(_tmpBackgroundPicIndex);
        final String _tmpBackgroundMusic;
        if (_cursor.isNull(6)) {
          _tmpBackgroundMusic = null;
        } else {
          _tmpBackgroundMusic = _cursor.getString(6);
        }
        _item.setBackgroundMusic(_tmpBackgroundMusic);
        final int _tmpBackgroundMusicIndex;
        _tmpBackgroundMusicIndex = _cursor.getInt(7);
        _item.setBackgroundMusicIndex(_tmpBackgroundMusicIndex);
        final boolean _tmpIsOpenBackgroundMusic;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(8);
        // Any nonzero stored value reads as true; for example, 1 or 2 gives true and only 0 gives
        // false.
        _tmpIsOpenBackgroundMusic = _tmp_1 != 0;
        _item.setOpenBackgroundMusic(_tmpIsOpenBackgroundMusic);
        final boolean _tmpIsOpenEndMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(9);
        _tmpIsOpenEndMusic = _tmp_2 != 0;
        _item.setOpenEndMusic(_tmpIsOpenEndMusic);
        final String _tmpDate;
        if (_cursor.isNull(10)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(10);
        }
        _item.setDate(_tmpDate);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(11);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final String _tmpSaying;
        if (_cursor.isNull(12)) {
          _tmpSaying = null;
        } else {
          _tmpSaying = _cursor.getString(12);
        }
        _item.setSaying(_tmpSaying);
        final boolean _tmpIsGlobalConfig;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(13);
        _tmpIsGlobalConfig = _tmp_3 != 0;
        _item.setGlobalConfig(_tmpIsGlobalConfig);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to Room's query pool. The finally
      // block makes both happen even when building an entity throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FocusTimeConfig> query(final String date) {
    // IN with a single placeholder acts as equality on date. When date is null, NULL is bound, and
    // "date IN (NULL)" is never true in SQL, so the result is an empty list.
    final String _sql = "SELECT * FROM focus_time_config where date IN(?)";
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
      // SELECT * gives no fixed column order, so each index is looked up by name once before the
      // loop. If a column is absent, the lookup throws instead of returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAboutFocusTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutFocusTimeId");
      final int _cursorIndexOfFocusTimeTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "focusTimeTitles");
      final int _cursorIndexOfSelectedFocusTimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedFocusTimeTitle");
      final int _cursorIndexOfBackgroundPic = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundPic");
      final int _cursorIndexOfBackgroundPicIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundPicIndex");
      final int _cursorIndexOfBackgroundMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusic");
      final int _cursorIndexOfBackgroundMusicIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundMusicIndex");
      final int _cursorIndexOfIsOpenBackgroundMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenBackgroundMusic");
      final int _cursorIndexOfIsOpenEndMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpenEndMusic");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfLimitTimeMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "limitTimeMinute");
      final int _cursorIndexOfSaying = CursorUtil.getColumnIndexOrThrow(_cursor, "saying");
      final int _cursorIndexOfIsGlobalConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "isGlobalConfig");
      final List<FocusTimeConfig> _result = new ArrayList<FocusTimeConfig>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FocusTimeConfig _item;
        _item = new FocusTimeConfig();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpAboutFocusTimeId;
        _tmpAboutFocusTimeId = _cursor.getLong(_cursorIndexOfAboutFocusTimeId);
        _item.setAboutFocusTimeId(_tmpAboutFocusTimeId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFocusTimeTitles)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFocusTimeTitles);
        }
        final ArrayList<String> _tmpFocusTimeTitles;
        // The same string-to-list conversion as in getAll, so both readers return identical titles
        // for the same stored row.
        _tmpFocusTimeTitles = __converters.toArrayList(_tmp);
        _item.setFocusTimeTitles(_tmpFocusTimeTitles);
        final String _tmpSelectedFocusTimeTitle;
        if (_cursor.isNull(_cursorIndexOfSelectedFocusTimeTitle)) {
          _tmpSelectedFocusTimeTitle = null;
        } else {
          _tmpSelectedFocusTimeTitle = _cursor.getString(_cursorIndexOfSelectedFocusTimeTitle);
        }
        _item.setSelectedFocusTimeTitle(_tmpSelectedFocusTimeTitle);
        final String _tmpBackgroundPic;
        if (_cursor.isNull(_cursorIndexOfBackgroundPic)) {
          _tmpBackgroundPic = null;
        } else {
          _tmpBackgroundPic = _cursor.getString(_cursorIndexOfBackgroundPic);
        }
        _item.setBackgroundPic(_tmpBackgroundPic);
        final int _tmpBackgroundPicIndex;
        _tmpBackgroundPicIndex = _cursor.getInt(_cursorIndexOfBackgroundPicIndex);
        _item.setBackgroundPicIndex(_tmpBackgroundPicIndex);
        final String _tmpBackgroundMusic;
        if (_cursor.isNull(_cursorIndexOfBackgroundMusic)) {
          _tmpBackgroundMusic = null;
        } else {
          _tmpBackgroundMusic = _cursor.getString(_cursorIndexOfBackgroundMusic);
        }
        _item.setBackgroundMusic(_tmpBackgroundMusic);
        final int _tmpBackgroundMusicIndex;
        _tmpBackgroundMusicIndex = _cursor.getInt(_cursorIndexOfBackgroundMusicIndex);
        _item.setBackgroundMusicIndex(_tmpBackgroundMusicIndex);
        final boolean _tmpIsOpenBackgroundMusic;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOpenBackgroundMusic);
        _tmpIsOpenBackgroundMusic = _tmp_1 != 0;
        _item.setOpenBackgroundMusic(_tmpIsOpenBackgroundMusic);
        final boolean _tmpIsOpenEndMusic;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOpenEndMusic);
        _tmpIsOpenEndMusic = _tmp_2 != 0;
        _item.setOpenEndMusic(_tmpIsOpenEndMusic);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final int _tmpLimitTimeMinute;
        _tmpLimitTimeMinute = _cursor.getInt(_cursorIndexOfLimitTimeMinute);
        _item.setLimitTimeMinute(_tmpLimitTimeMinute);
        final String _tmpSaying;
        if (_cursor.isNull(_cursorIndexOfSaying)) {
          _tmpSaying = null;
        } else {
          _tmpSaying = _cursor.getString(_cursorIndexOfSaying);
        }
        _item.setSaying(_tmpSaying);
        final boolean _tmpIsGlobalConfig;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGlobalConfig);
        // As in getAll, only a stored 0 maps to false.
        _tmpIsGlobalConfig = _tmp_3 != 0;
        _item.setGlobalConfig(_tmpIsGlobalConfig);
        _result.add(_item);
      }
      // No matching row gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
