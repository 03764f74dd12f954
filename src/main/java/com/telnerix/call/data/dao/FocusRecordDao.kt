/*
 * Stores focus sessions in focus_items and reads them back newest createdAt first, by completion,
 * by time window, by local calendar day or by SyncStatus. The window query counts an item when its
 * start or end lies inside [startTime, endTime] or when it spans the whole window; for a window of
 * 100..200, items 50..150, 150..300 and 50..250 all match.
 */
package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.SyncStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface FocusRecordDao {
    // 插入操作
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(focusItem: FocusItem): Long

    /**
     * Unlike insert, which replaces a row with the same key, this keeps the stored row and skips
     * the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(focusItems: List<FocusItem>)

    // 更新操作
    @Update
    suspend fun update(focusItem: FocusItem)

    /**
     * endTime defaults to the time of the call.
     */
    @Query("UPDATE focus_items SET isCompleted = :isCompleted, endTime = :endTime WHERE id = :id")
    suspend fun updateCompletion(id: Int, isCompleted: Boolean, endTime: Long = System.currentTimeMillis())

    // 查询操作
    @Query("SELECT * FROM focus_items ORDER BY createdAt DESC")
    fun getAllFocusItems(): Flow<List<FocusItem>>

    @Query("SELECT * FROM focus_items WHERE isCompleted = 0 ORDER BY createdAt DESC")
    fun getUncompletedFocusItems(): Flow<List<FocusItem>>

    @Query("SELECT * FROM focus_items WHERE id = :id")
    suspend fun getFocusItemById(id: Int): FocusItem?

    @Query("SELECT * FROM focus_items WHERE (startTime >= :startTime AND startTime <= :endTime) OR (endTime >= :startTime AND endTime <= :endTime) OR (startTime <= :startTime AND endTime >= :endTime)")
    suspend fun getFocusItemsByTimeRange(startTime: Long, endTime: Long): List<FocusItem>

    /**
     * Epoch seconds from startTime/1000 are compared as local calendar dates in the device time
     * zone, so any start on the same local day as dateInMillis matches.
     */
    @Query("SELECT * FROM focus_items WHERE date(startTime/1000, 'unixepoch', 'localtime') = date(:dateInMillis/1000, 'unixepoch', 'localtime')")
    suspend fun getFocusItemsByDate(dateInMillis: Long): List<FocusItem>


    @Query("SELECT COUNT(*) FROM focus_items")
    suspend fun getFocusItemCount(): Int

    @Query("SELECT * FROM focus_items WHERE syncStatus IN (:syncStatus)")
    fun getSyncStatusFocusRecord(syncStatus: List<SyncStatus>): Flow<List<FocusItem>>

    // 删除操作
    @Delete
    suspend fun delete(focusItem: FocusItem)

}
