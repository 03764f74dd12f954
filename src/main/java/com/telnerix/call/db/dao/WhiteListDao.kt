/*
 * Room accessor for the WhiteList table: lists entries, finds one by package name, inserts with
 * replacement and deletes.
 */
package com.telnerix.call.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telnerix.call.db.entity.WhiteList

@Dao
interface WhiteListDao {

    @Query("SELECT * FROM WhiteList")
    fun getAll(): List<WhiteList>

    /**
     * Returns null when no row matches. If several rows share the name, Room returns the first.
     */
    @Query("SELECT * FROM WhiteList where packageName IN(:packageName)")
    fun queryByPackageName(packageName: String): WhiteList?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg whiteList: WhiteList)

    @Delete
    fun delete(vararg whiteList: WhiteList)

}
