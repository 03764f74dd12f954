package com.telnerix.call.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telnerix.call.data.TaskStatus
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.flow.Flow

/**
 * getTasksByDate compares the raw Long exactly, so only tasks whose dueDate equals that value come
 * back, while getTasksByDateRange includes both ends. searchTasks and getTasksByTag match
 * substrings, so an empty query becomes '%%' and matches every unarchived task with a non-null
 * title or description.
 */
@Dao
interface TodoTaskDao {
    // 插入任务
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(task: TodoTask): Long

    /**
     * Unlike insertTask, which replaces a task with the same key, this keeps the stored task and
     * drops the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(tasks: List<TodoTask>)

    // 更新任务
    @Update
    suspend fun updateTask(task: TodoTask)

    // 查询任务
    @Query("SELECT * FROM todo_tasks WHERE id = :id")
    suspend fun getTaskById(id: String): TodoTask?

    // 删除任务
    @Delete
    suspend fun deleteTask(task: TodoTask)

    /**
     * Deletes by key without loading the task; an unknown id deletes nothing.
     */
    @Query("DELETE FROM todo_tasks WHERE id = :id")
    suspend fun deleteTaskById(id: String)

    /**
     * Unlike getTasksByCollection, this includes archived tasks and has no ORDER BY.
     */
    @Query("SELECT * FROM todo_tasks WHERE collectionId = :collectionId")
    fun getTasksByCollectionId(collectionId: String): Flow<List<TodoTask>>

    /**
     * 根据集合ID获取任务
     */
    @Query("SELECT * FROM todo_tasks WHERE collectionId = :collectionId AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC")
    fun getTasksByCollection(collectionId: String): Flow<List<TodoTask>>

    /**
     * 根据状态获取任务
     */
    @Query("SELECT * FROM todo_tasks WHERE status = :status AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC")
    fun getTasksByStatus(status: TaskStatus): Flow<List<TodoTask>>

    /**
     * 获取指定日期的任务
     */
    @Query("SELECT * FROM todo_tasks WHERE dueDate = :date AND isArchived = 0 ORDER BY sortOrder ASC, priority DESC, createdAt ASC")
    fun getTasksByDate(date: Long): Flow<List<TodoTask>>

    /**
     * 获取日期范围内的任务
     */
    @Query("SELECT * FROM todo_tasks WHERE dueDate >= :startDate AND dueDate <= :endDate AND isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC")
    fun getTasksByDateRange(startDate: Long, endDate: Long): Flow<List<TodoTask>>

    /**
     * 获取所有未归档任务
     */
    @Query("SELECT * FROM todo_tasks WHERE isArchived = 0 ORDER BY sortOrder ASC, dueDate ASC, priority DESC, createdAt DESC")
    fun getAllActiveTasks(): Flow<List<TodoTask>>

    /**
     * 搜索任务
     */
    @Query("SELECT * FROM todo_tasks WHERE (title LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%') AND isArchived = 0")
    fun searchTasks(query: String): Flow<List<TodoTask>>

    /**
     * 根据标签查询
     */
    @Query("SELECT * FROM todo_tasks WHERE tags LIKE '%' || :tag || '%' AND isArchived = 0")
    fun getTasksByTag(tag: String): Flow<List<TodoTask>>

    /**
     * 更新任务状态
     */
    @Query("UPDATE todo_tasks SET status = :status WHERE id = :id")
    suspend fun updateTaskStatus(id: String, status: TaskStatus)

    /**
     * 更新任务进度
     */
    @Query("UPDATE todo_tasks SET progress = :progress WHERE id = :id")
    suspend fun updateTaskProgress(id: String, progress: Int)

    /**
     * 归档/取消归档任务
     */
    @Query("UPDATE todo_tasks SET isArchived = :isArchived WHERE id = :id")
    suspend fun updateTaskArchiveStatus(id: String, isArchived: Boolean)

    /**
     * 获取集合的任务数量
     */
    @Query("SELECT COUNT(*) FROM todo_tasks WHERE collectionId = :collectionId AND isArchived = 0")
    suspend fun getTotalTaskCountByCollection(collectionId: String): Int

    /**
     * 移动任务到其他集合
     */
    @Query("UPDATE todo_tasks SET collectionId = :newCollectionId WHERE id = :taskId")
    suspend fun moveTaskToCollection(taskId: String, newCollectionId: String)

    /**
     * 更新任务排序顺序
     */
    @Query("UPDATE todo_tasks SET sortOrder = :sortOrder WHERE id = :id")
    suspend fun updateTaskSortOrder(id: String, sortOrder: Int)

    /**
     * Newest task by createdAt, archived ones included; null when the table is empty.
     */
    @Query("SELECT * FROM todo_tasks ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLastTask(): TodoTask?
}
