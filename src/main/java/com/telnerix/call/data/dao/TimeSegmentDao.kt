/*
 * Keeps preset time segments in time_segments, listed by minutes ascending, with an isSelect flag
 * marking the chosen one. Clearing every flag with updateAllTimeSegments before saving the new
 * choice through updateTimeSegment keeps at most one row flagged. getSelectedTimeSegment emits a
 * single flagged row through LIMIT 1, or null when none is flagged. insertTimeSegment leaves a row
 * with a conflicting key untouched, including its flag. deleteByMinutes removes every row with
 * that minute count.
 */
package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.data.TimeSegment
import kotlinx.coroutines.flow.Flow

@Dao
interface TimeSegmentDao {

    /**
     * 获取所有时间片段并按分钟数升序排列
     * @return 包含所有时间片段的Flow
     */
    @Query("SELECT * FROM time_segments ORDER BY minutes ASC")
    fun getAllTimeSegments(): Flow<List<TimeSegment>>

    /**
     * 获取当前选中的时间片段
     * @return 当前选中的时间片段的Flow
     */
    @Query("SELECT * FROM time_segments WHERE isSelect = 1 LIMIT 1")
    fun getSelectedTimeSegment(): Flow<TimeSegment?>

    /**
     * 更新时间片段
     * @param timeSegment 要更新的时间片段
     */
    @Update
    suspend fun updateTimeSegment(timeSegment: TimeSegment)
    /**
     * 插入时间片段
     * @param timeSegment 要插入的时间片段
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTimeSegment(timeSegment: TimeSegment)

    /**
     * 将所有时间片段的选中状态设置为未选中
     */
    @Query("UPDATE time_segments SET isSelect = 0")
    suspend fun updateAllTimeSegments()

    /**
     * 删除时间片段
     * @param timeSegment 要删除的时间片段
     */
    @Delete
    suspend fun deleteTimeSegment(timeSegment: TimeSegment)

    /**
     * 根据分钟数删除时间片段
     * @param minutes 要删除的时间片段的分钟数
     */
    @Query("DELETE FROM time_segments WHERE minutes = :minutes")
    suspend fun deleteByMinutes(minutes: Int)
}
