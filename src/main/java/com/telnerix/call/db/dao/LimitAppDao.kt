/*
 * Room accessor for limit_apps that lists every row, inserts with replace on conflict and deletes
 * given rows.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnerix.call.db.entity.LimitAppBean

@Dao
interface LimitAppDao {

    @Query("SELECT * FROM limit_apps")
    fun getAll(): List<LimitAppBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg limitAppBean: LimitAppBean)

    @Delete
    fun delete(vararg limitAppBean: LimitAppBean)

}
