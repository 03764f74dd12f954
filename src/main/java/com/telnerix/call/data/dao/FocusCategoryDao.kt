/*
 * Reads and writes focus_categories through Room, listing categories by sortOrder ascending. The
 * Flow queries emit again whenever the table changes, while the suspend ones return a single
 * snapshot.
 */
package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.SyncStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface FocusCategoryDao {
    // 插入操作
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: FocusCategory): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<FocusCategory>)

    // 更新操作
    @Update
    suspend fun updateCategory(category: FocusCategory)

    /**
     * Changes only the one row, so reordering several categories takes one call per category; an
     * unknown id changes nothing.
     */
    @Query("UPDATE focus_categories SET sortOrder = :newOrder WHERE id = :categoryId")
    suspend fun updateCategoryOrder(categoryId: Int, newOrder: Int)

    // 查询操作
    @Query("SELECT * FROM focus_categories ORDER BY sortOrder ASC")
    fun getAllCategories(): Flow<List<FocusCategory>>

    /**
     * A null id binds as SQL NULL, and id = NULL is never true, so the result is then null.
     */
    @Query("SELECT * FROM focus_categories WHERE id = :id")
    suspend fun getCategoryById(id: Int?): FocusCategory?

    @Query("SELECT * FROM focus_categories WHERE name = :title")
    suspend fun getCategoryByName(title: String): FocusCategory?

    @Query("SELECT * FROM focus_categories WHERE isDefault = 1 LIMIT 1")
    suspend fun getDefaultCategory(): FocusCategory?

    @Query("SELECT COUNT(*) FROM focus_categories")
    suspend fun getCategoryCount(): Int

    /**
     * Room expands the list into one bound value per element; an empty list matches no rows.
     */
    @Query("SELECT * FROM focus_categories WHERE syncStatus IN (:syncStatus) ORDER BY sortOrder ASC")
    fun getSyncStatusCategories(syncStatus: List<SyncStatus>): Flow<List<FocusCategory>>

    // 删除操作
    @Delete
    suspend fun deleteCategory(category: FocusCategory)

    @Query("DELETE FROM focus_categories WHERE id = :id")
    suspend fun deleteCategoryById(id: Int)
}
