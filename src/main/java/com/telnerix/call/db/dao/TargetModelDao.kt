/*
 * Room accessor for the Targets table: lists all rows or one date's rows, inserts with replacement
 * and deletes.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnerix.call.db.entity.TargetModel

@Dao
interface TargetModelDao {

    @Query("SELECT * FROM Targets")
    fun getAll(): List<TargetModel>

    /**
     * A single bound String makes this an exact date match.
     */
    @Query("SELECT * FROM Targets where date IN(:date)")
    fun query(date: String): List<TargetModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg targetModel: TargetModel)

    @Delete
    fun delete(vararg targetModel: TargetModel)

}
