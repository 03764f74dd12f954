/*
 * Seeds a freshly created database with four time segments, with 25 minutes preselected, then the
 * default categories and collections from AppDatabase. It applies the device locale on creation
 * and again after a destructive migration.
 */
package com.telnerix.call.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

class CreateDatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        db.setLocale(Locale.getDefault())
        
        val timeSegmentsSql = """
            INSERT INTO time_segments (minutes, isSelect) 
            VALUES 
            (10, 0),
            (15, 0),
            (20, 0),
            (25, 1)
        """.trimIndent()
        
        // Statements run in order. If one throws, the later ones are skipped and the error is only
        // printed, so opening the database still succeeds.
        try {
            // 创建时间段数据
            db.execSQL(timeSegmentsSql)
            
            // 创建专注分类
            db.execSQL(AppDatabase.focusCategoriesSeedSql)
            
            // 创建待办事项分组
            db.execSQL(AppDatabase.todoCollectionsSeedSql)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
    }

    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        super.onDestructiveMigration(db)
        db.setLocale(Locale.getDefault())
    }
}
