/*
 * Room migrations that add columns, so a database at schema 6 or 7 upgrades in place and keeps its
 * rows; migrations builds the array of both steps, 6→7 then 7→8, on first use.
 */
package com.telnerix.call.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {


    @JvmField
    val migration_6_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NOT NULL columns need a DEFAULT so rows that already exist get a value: 1 for music
            // and 0 for picture.
            database.execSQL("ALTER TABLE focus_time_config ADD COLUMN backgroundMusicIndex INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE focus_time_config ADD COLUMN backgroundPicIndex INTEGER NOT NULL DEFAULT 0")
        }
    }

    @JvmField
    val migration_7_8: Migration = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE focus_time ADD COLUMN isUpload INTEGER NOT NULL DEFAULT 0")
        }
    }

    val migrations by lazy {
        arrayOf(migration_6_7, migration_7_8)
    }
}
