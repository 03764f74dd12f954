package com.telnerix.call.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.LimitConverters
import com.telnerix.call.data.LimitGroup
import com.telnerix.call.data.SyncStatusConverters
import com.telnerix.call.data.TimeSegment
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoConverters
import com.telnerix.call.data.TodoTask
import com.telnerix.call.data.dao.FocusCategoryDao
import com.telnerix.call.data.dao.FocusRecordDao
import com.telnerix.call.data.dao.LimitGroupDao
import com.telnerix.call.data.dao.TimeSegmentDao
import com.telnerix.call.data.dao.TodoCollectionDao
import com.telnerix.call.data.dao.TodoTaskDao

/**
 * Any change to these entities or their columns needs a higher version plus a migration or a
 * destructive fallback. exportSchema makes Room's annotation processor write each version's schema
 * as JSON.
 */
@Database(
    entities = [
        FocusItem::class,
        FocusCategory::class,
        TimeSegment::class,
        LimitGroup::class,
        TodoCollection::class,
        TodoTask::class
    ],
    version = 12,
    exportSchema = true
)
/**
 * Converters listed at database level apply to every entity and DAO in this database.
 */
@TypeConverters(LimitConverters::class, SyncStatusConverters::class, TodoConverters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates each DAO implementation, and callers get them from the built database
     * instance.
     */
    abstract fun focusRecordDao(): FocusRecordDao
    abstract fun timeSegmentDao(): TimeSegmentDao
    abstract fun focusCategoryDao(): FocusCategoryDao
    abstract fun limitGroupDao(): LimitGroupDao
    abstract fun todoCollectionDao(): TodoCollectionDao
    abstract fun todoTaskDao(): TodoTaskDao

    /**
     * Both seed strings are built once, when the companion object initializes, so their timestamps
     * stay fixed for the life of the process, and separate interpolations may differ by a
     * millisecond. The ids are hard-coded, so running either statement against a table that
     * already holds those ids fails on the primary key. Only category 1 is flagged isDefault.
     */
    companion object {
        const val TAG = "AppDatabase"

        /**
         * 默认分类的种子数据SQL
         */
        val focusCategoriesSeedSql = """
    INSERT INTO focus_categories (
        id, name, description, color, icon, 
        sortOrder, isDefault, syncStatus, 
        createdAt, updatedAt
    ) 
    VALUES 
    (1, '工作', '工作相关的专注', '#FF4081', '💼', 1, 1, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    (2, '学习', '学习相关的专注', '#3F51B5', '📚', 2, 0, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    (3, '阅读', '阅读相关的专注', '#009688', '📖', 3, 0, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    (4, '运动', '运动相关的专注', '#FF9800', '🏃', 4, 0, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    (5, '冥想', '冥想相关的专注', '#673AB7', '🧘', 5, 0, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()});
"""
        
        /**
         * 默认待办事项分组的种子数据SQL
         */
        val todoCollectionsSeedSql = """
    INSERT INTO todo_collections (
        id, name, description, icon, color, 
        sortOrder, isArchived, isVisible, syncStatus, 
        createdAt, updatedAt
    ) 
    VALUES 
    ('default-collection-1', '工作', '工作相关的待办事项', '💼', '#FF4081', 1, 0, 1, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    ('default-collection-2', '学习', '学习相关的待办事项', '📚', '#3F51B5', 2, 0, 1, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()}),
    ('default-collection-3', '生活', '日常生活待办事项', '🏠', '#4CAF50', 3, 0, 1, 'SYNCED', ${System.currentTimeMillis()}, ${System.currentTimeMillis()});
"""
    }
}
