/*
 * Room accessor for focus_time sessions, covering lookup by date, by time window and by upload
 * state.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.db.entity.FocusTimeBean

@Dao
interface FocusTimeDao {

    @Query("SELECT * FROM focus_time")
    fun getAll(): List<FocusTimeBean>

    @Query("SELECT * FROM focus_time where date IN(:date)")
    fun query(date: String): List<FocusTimeBean>

    /**
     * Keeps rows lying wholly inside the window; a session crossing either bound is dropped.
     */
    @Query("SELECT * FROM focus_time where  startTime >= :startTime AND endTime <= :endTime ORDER BY startTime ASC")
    fun queryDateRang(startTime: Long, endTime: Long): List<FocusTimeBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg focusTimeBean: FocusTimeBean): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(focusTimeBeans: List<FocusTimeBean>)

    @Delete
    fun delete(vararg focusTimeBean: FocusTimeBean)

    /**
     * isUpload = 0 marks rows not yet uploaded; the migration to schema 8 sets this on existing
     * rows.
     */
    @Query("SELECT * FROM focus_time where isUpload = 0 ")
    fun queryByIsUpload(): List<FocusTimeBean>

    /**
     * Matches rows by primary key, rewrites every column and returns how many rows changed.
     */
    @Update
    fun updateIsUploadById(vararg focusTimeBean: FocusTimeBean): Int

}
