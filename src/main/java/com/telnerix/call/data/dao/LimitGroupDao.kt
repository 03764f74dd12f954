/*
 * Reads and writes limit_groups rows, keyed by a String id, through Room. The per-app lookup
 * returns enabled rows whose appPackageNames text contains the package name anywhere, including
 * inside a longer name.
 */
package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telnerix.call.data.LimitGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface LimitGroupDao {
    // 查询方法
    @Query("SELECT * FROM limit_groups")
    fun getAllLimitGroups(): Flow<List<LimitGroup>>

    @Query("SELECT * FROM limit_groups")
    @Transaction
    fun observeLimitGroups(): Flow<List<LimitGroup>>

    @Query("SELECT * FROM limit_groups WHERE id = :id")
    suspend fun getLimitGroupById(id: String): LimitGroup?

    @Query("SELECT * FROM limit_groups WHERE appPackageNames LIKE '%' || :packageName || '%' AND enabled = 1")
    suspend fun getLimitGroupsForApp(packageName: String): List<LimitGroup>

    // 插入方法
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLimitGroup(limitGroup: LimitGroup): Long

    // 更新方法
    @Update
    suspend fun updateLimitGroup(limitGroup: LimitGroup)

    // 删除方法
    @Delete
    suspend fun deleteLimitGroup(limitGroup: LimitGroup)

    /**
     * Deletes by key without loading the row first; an unknown id deletes nothing.
     */
    @Query("DELETE FROM limit_groups WHERE id = :id")
    suspend fun deleteLimitGroupById(id: String)
}
