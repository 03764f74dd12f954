package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.data.TodoCollection
import kotlinx.coroutines.flow.Flow

@Dao
interface TodoCollectionDao {
    // 插入集合
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollection(collection: TodoCollection): Long

    /**
     * REPLACE swaps out any stored collection with the same key, so a bulk insert overwrites those
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(collection: List<TodoCollection>)
    // 更新集合
    @Update
    suspend fun updateCollection(collection: TodoCollection)
    // 查询集合列表
    @Query("SELECT * FROM todo_collections ORDER BY sortOrder ASC, createdAt DESC")
    fun getAllCollections(): Flow<List<TodoCollection>>
    @Query("SELECT * FROM todo_collections WHERE id = :id")
    suspend fun getCollectionById(id: String): TodoCollection?
    // 删除集合
    @Delete
    suspend fun deleteCollection(collection: TodoCollection)
    /**
     * Deletes by key alone, so the caller need not load the collection first.
     */
    @Query("DELETE FROM todo_collections WHERE id = :id")
    suspend fun deleteCollectionById(id: String)
    /**
     * Picks the newest collection by createdAt, whatever its archive or visibility flags; null on
     * an empty table.
     */
    @Query("SELECT * FROM todo_collections ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLastCollection(): TodoCollection?

    /**
     * 归档/取消归档集合
     * @param id 集合ID
     * @param isArchived 是否归档
     */
    @Query("UPDATE todo_collections SET isArchived = :isArchived WHERE id = :id")
    suspend fun updateCollectionArchiveStatus(id: String, isArchived: Boolean)


    /**
     * 更新排序顺序
     */
    @Query("UPDATE todo_collections SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateCollectionSortOrder(id: String, sortOrder: Int)

    /**
     * 设置可见性
     */
    @Query("UPDATE todo_collections SET isVisible = :isVisible WHERE id = :id")
    suspend fun updateCollectionVisibility(id: String, isVisible: Boolean)

    /**
     * 获取可见的todoCollection
     */
    @Query("SELECT * FROM todo_collections WHERE isVisible = 1 ORDER BY sortOrder ASC, createdAt DESC")
    fun getAllVisibleCollections(): Flow<List<TodoCollection>>
}
