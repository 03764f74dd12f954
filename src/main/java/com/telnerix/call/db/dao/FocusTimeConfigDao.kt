/*
 * Room accessor for focus_time_config: it lists all rows or rows for one date, inserts with
 * replacement and deletes.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnerix.call.db.entity.FocusTimeConfig

@Dao
interface FocusTimeConfigDao {

    @Query("SELECT * FROM focus_time_config")
    fun getAll(): List<FocusTimeConfig>

    /**
     * With one String bound, IN acts as an equality test on date.
     */
    @Query("SELECT * FROM focus_time_config where date IN(:date)")
    fun query(date: String): List<FocusTimeConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg focusTimeConfig: FocusTimeConfig)

    @Delete
    fun delete(vararg focusTimeConfig: FocusTimeConfig)

}
