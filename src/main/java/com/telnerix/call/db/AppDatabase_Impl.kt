/*
 * Defines the Room database that backs focus sessions, focus categories, time segments, app limit
 * groups, to-do collections and to-do tasks, all stored in six SQLite tables at schema version 12.
 * The open helper built in createOpenHelper decides what happens when a file is opened. A new file
 * has every table and index created. A file at an older version is migrated and then checked
 * column by column in onValidateSchema against the expected layout. Each open then wires the
 * invalidation tracker over the same six table names. DAOs are created lazily on first request and
 * all share this database instance, while clearAllTables empties every table in one transaction
 * and then compacts the file.
 */
package com.telnerix.call.db

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telnerix.call.data.dao.FocusCategoryDao
import com.telnerix.call.data.dao.FocusCategoryDao_Impl
import com.telnerix.call.data.dao.FocusRecordDao
import com.telnerix.call.data.dao.FocusRecordDao_Impl
import com.telnerix.call.data.dao.LimitGroupDao
import com.telnerix.call.data.dao.LimitGroupDao_Impl
import com.telnerix.call.data.dao.TimeSegmentDao
import com.telnerix.call.data.dao.TimeSegmentDao_Impl
import com.telnerix.call.data.dao.TodoCollectionDao
import com.telnerix.call.data.dao.TodoCollectionDao_Impl
import com.telnerix.call.data.dao.TodoTaskDao
import com.telnerix.call.data.dao.TodoTaskDao_Impl

/**
 * Concrete AppDatabase whose members are driven by RoomDatabase. RoomDatabase asks for the open
 * helper and invalidation tracker during initialization, and callers reach the tables only through
 * the six DAO accessors below.
 */
@StabilityInferred(parameters = 0)
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on the first call to its accessor, with this database as its owner.
     * Kotlin's default lazy is synchronized, so concurrent first calls still get a single
     * instance.
     */
    private val focusRecordDaoLazy: Lazy<FocusRecordDao> = lazy {
        FocusRecordDao_Impl(this)
    }

    private val focusCategoryDaoLazy: Lazy<FocusCategoryDao> = lazy {
        FocusCategoryDao_Impl(this)
    }

    private val timeSegmentDaoLazy: Lazy<TimeSegmentDao> = lazy {
        TimeSegmentDao_Impl(this)
    }

    private val limitGroupDaoLazy: Lazy<LimitGroupDao> = lazy {
        LimitGroupDao_Impl(this)
    }

    private val todoCollectionDaoLazy: Lazy<TodoCollectionDao> = lazy {
        TodoCollectionDao_Impl(this)
    }

    private val todoTaskDaoLazy: Lazy<TodoTaskDao> = lazy {
        TodoTaskDao_Impl(this)
    }

    /**
     * Returns the helper that opens the file named in config. All create, migrate, validate and
     * open decisions are made by the RoomOpenHelper callback built here, not by the factory.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 12 passed to the delegate is the schema version. A file reporting a lower version
        // runs the configured migrations and is then checked by onValidateSchema, while a fresh
        // file gets createAllTables instead.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(12) {
            // Runs only for a file with no schema yet. IF NOT EXISTS lets a partly built file be
            // completed without failing on tables already present, and every statement here must
            // match the expectations in onValidateSchema exactly.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The DEFAULT clauses on createdAt and updatedAt apply only when an INSERT leaves
                // those columns out; an insert that supplies a value overrides them.
                db.execSQL("CREATE TABLE IF NOT EXISTS `focus_items` (`id` TEXT NOT NULL, `focusTitle` TEXT NOT NULL, `note` TEXT NOT NULL, `account` TEXT, `duration` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `isCompleted` INTEGER NOT NULL, `todoId` INTEGER, `focusCategoryId` TEXT, `focusType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // This unique index means no two focus items may share a createdAt value. With
                // rows at createdAt 1000 and a second insert also at 1000, the second insert hits
                // a constraint conflict, which the DAO's conflict strategy then decides.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_focus_items_createdAt` ON `focus_items` (`createdAt`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `focus_categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `account` TEXT, `color` TEXT, `icon` TEXT, `sortOrder` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // Category names are unique across all rows regardless of account, so two
                // categories both named "Work" cannot coexist.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_focus_categories_name` ON `focus_categories` (`name`)")
                // Unlike the other tables, the key here is an autoincrementing integer. The unique
                // index on minutes allows only one row per duration, so a second row for 25
                // minutes conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `time_segments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `minutes` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_time_segments_minutes` ON `time_segments` (`minutes`)")
                // Here createdAt has no default and must always be supplied, while updatedAt still
                // falls back to its default.
                db.execSQL("CREATE TABLE IF NOT EXISTS `limit_groups` (`id` TEXT NOT NULL, `appPackageNames` TEXT NOT NULL, `dailyLimit` INTEGER NOT NULL, `timeRanges` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `todo_collections` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `icon` TEXT NOT NULL, `color` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // collectionId and focusCategoryId are declared with no foreign key constraint.
                // Deleting a collection or category therefore leaves tasks pointing at it
                // untouched, and the database does not reject ids that match nothing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `todo_tasks` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `collectionId` TEXT NOT NULL, `focusCategoryId` TEXT, `tags` TEXT NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `beginDate` INTEGER, `dueDate` INTEGER, `completeDate` INTEGER, `isAllDay` INTEGER NOT NULL, `reminderTime` INTEGER, `repeatPattern` TEXT, `progress` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `syncStatus` TEXT NOT NULL, `calendarEventId` INTEGER, PRIMARY KEY(`id`))")
                // The bookkeeping table lives beside the entity tables. The hash written into it
                // must stay identical to the first hash string passed to RoomOpenHelper after the
                // delegate.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '203e3dba4f7a152452628fced120ca68')")
            }

            // Removes only the six entity tables, and SQLite drops their indexes along with them.
            // room_master_table is left in place and is overwritten by the INSERT OR REPLACE in
            // createAllTables when the schema is rebuilt.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `focus_items`")
                db.execSQL("DROP TABLE IF EXISTS `focus_categories`")
                db.execSQL("DROP TABLE IF EXISTS `time_segments`")
                db.execSQL("DROP TABLE IF EXISTS `limit_groups`")
                db.execSQL("DROP TABLE IF EXISTS `todo_collections`")
                db.execSQL("DROP TABLE IF EXISTS `todo_tasks`")
            }

            // Fires once, after the tables are created for a new file, and not on later opens.
            // RoomOpenHelper tells the builder's callbacks itself, after this returns.
            public override fun onCreate(db: SupportSQLiteDatabase) {
            }

            // The invalidation tracker is wired before user callbacks run. A callback that queries
            // or observes tables then already sees a working database.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            // Runs before any migration step, so triggers left by the previous schema cannot fire
            // while migrations rewrite tables.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // No extra work follows a migration. The schema check in onValidateSchema is the only
            // step that follows migrations.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks each table in turn by building the expected TableInfo, reading the live one
            // and comparing the two. The first mismatch returns at once with a message holding
            // both descriptions, so later tables are not checked. RoomOpenHelper treats a false
            // result as a failed migration and raises an error instead of opening the database.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The capacity equals the column count, 14. Each Column takes the name, declared
                // type, NOT NULL flag, position in the primary key (1 for the sole key column, 0
                // otherwise), the default expression or null, and where the description came from.
                val _columnsFocusItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
                _columnsFocusItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("focusTitle", TableInfo.Column("focusTitle", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("account", TableInfo.Column("account", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("startTime", TableInfo.Column("startTime", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("endTime", TableInfo.Column("endTime", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("isCompleted", TableInfo.Column("isCompleted", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("todoId", TableInfo.Column("todoId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("focusCategoryId", TableInfo.Column("focusCategoryId", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("focusType", TableInfo.Column("focusType", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // The default is compared as text, so it must read exactly CURRENT_TIMESTAMP to
                // match the DDL above. A migration that adds this column without that DEFAULT
                // fails validation.
                _columnsFocusItems.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
                        "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
                        "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusItems.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFocusItems: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesFocusItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The expected index is unique and ascending on createdAt, mirroring the CREATE
                // UNIQUE INDEX in createAllTables.
                _indicesFocusItems.add(TableInfo.Index("index_focus_items_createdAt", true,
                        listOf("createdAt"), listOf("ASC")))
                val _infoFocusItems: TableInfo = TableInfo("focus_items", _columnsFocusItems,
                        _foreignKeysFocusItems, _indicesFocusItems)
                // Reads the table's real columns, foreign keys and indexes from the open file, so
                // the comparison reflects whatever migrations actually produced.
                val _existingFocusItems: TableInfo = TableInfo.read(db, "focus_items")
                // Any difference in a column's type, nullability, primary key position or default,
                // or in the indexes, makes the two descriptions unequal. For example, a migration
                // that declares duration as nullable would fail here.
                if (!_infoFocusItems.equals(_existingFocusItems)) {
                    return RoomOpenHelper.ValidationResult(false, "focus_items(com.telnerix.call.data.FocusItem).\n"
                            + " Expected:\n" + _infoFocusItems + "\n" + " Found:\n" + _existingFocusItems)
                }
                // Same check for categories: 11 columns, id as the only key column, and one unique
                // index on name.
                val _columnsFocusCategories: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(11)
                _columnsFocusCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("description", TableInfo.Column("description", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("account", TableInfo.Column("account", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("color", TableInfo.Column("color", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
                        0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true,
                        0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
                _columnsFocusCategories.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFocusCategories: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesFocusCategories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesFocusCategories.add(TableInfo.Index("index_focus_categories_name", true,
                        listOf("name"), listOf("ASC")))
                val _infoFocusCategories: TableInfo = TableInfo("focus_categories",
                        _columnsFocusCategories, _foreignKeysFocusCategories, _indicesFocusCategories)
                val _existingFocusCategories: TableInfo = TableInfo.read(db, "focus_categories")
                if (!_infoFocusCategories.equals(_existingFocusCategories)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "focus_categories(com.telnerix.call.data.FocusCategory).\n"
                            + " Expected:\n" + _infoFocusCategories + "\n" + " Found:\n"
                            + _existingFocusCategories)
                }
                // time_segments expects three columns. Its INTEGER id is the primary key even
                // though the AUTOINCREMENT from the DDL is not part of the column description.
                val _columnsTimeSegments: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(3)
                _columnsTimeSegments.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSegments.put("minutes", TableInfo.Column("minutes", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTimeSegments.put("isSelect", TableInfo.Column("isSelect", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTimeSegments: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesTimeSegments: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesTimeSegments.add(TableInfo.Index("index_time_segments_minutes", true,
                        listOf("minutes"), listOf("ASC")))
                val _infoTimeSegments: TableInfo = TableInfo("time_segments", _columnsTimeSegments,
                        _foreignKeysTimeSegments, _indicesTimeSegments)
                val _existingTimeSegments: TableInfo = TableInfo.read(db, "time_segments")
                if (!_infoTimeSegments.equals(_existingTimeSegments)) {
                    return RoomOpenHelper.ValidationResult(false, "time_segments(com.telnerix.call.data.TimeSegment).\n"
                            + " Expected:\n" + _infoTimeSegments + "\n" + " Found:\n"
                            + _existingTimeSegments)
                }
                // limit_groups expects nine columns and no index. Its createdAt has no default, so
                // a migration that adds one would break the match.
                val _columnsLimitGroups: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(9)
                _columnsLimitGroups.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("appPackageNames", TableInfo.Column("appPackageNames", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("dailyLimit", TableInfo.Column("dailyLimit", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("timeRanges", TableInfo.Column("timeRanges", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
                        "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY))
                _columnsLimitGroups.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLimitGroups: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                // No index is expected on this table, and none is created for it in
                // createAllTables.
                val _indicesLimitGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoLimitGroups: TableInfo = TableInfo("limit_groups", _columnsLimitGroups,
                        _foreignKeysLimitGroups, _indicesLimitGroups)
                val _existingLimitGroups: TableInfo = TableInfo.read(db, "limit_groups")
                if (!_infoLimitGroups.equals(_existingLimitGroups)) {
                    return RoomOpenHelper.ValidationResult(false, "limit_groups(com.telnerix.call.data.LimitGroup).\n"
                            + " Expected:\n" + _infoLimitGroups + "\n" + " Found:\n"
                            + _existingLimitGroups)
                }
                val _columnsTodoCollections: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(11)
                _columnsTodoCollections.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("description", TableInfo.Column("description", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("color", TableInfo.Column("color", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("isArchived", TableInfo.Column("isArchived", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("isVisible", TableInfo.Column("isVisible", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoCollections.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTodoCollections: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesTodoCollections: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTodoCollections: TableInfo = TableInfo("todo_collections",
                        _columnsTodoCollections, _foreignKeysTodoCollections, _indicesTodoCollections)
                val _existingTodoCollections: TableInfo = TableInfo.read(db, "todo_collections")
                if (!_infoTodoCollections.equals(_existingTodoCollections)) {
                    return RoomOpenHelper.ValidationResult(false,
                            "todo_collections(com.telnerix.call.data.TodoCollection).\n" + " Expected:\n"
                            + _infoTodoCollections + "\n" + " Found:\n" + _existingTodoCollections)
                }
                val _columnsTodoTasks: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(21)
                _columnsTodoTasks.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("description", TableInfo.Column("description", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("collectionId", TableInfo.Column("collectionId", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("focusCategoryId", TableInfo.Column("focusCategoryId", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("priority", TableInfo.Column("priority", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("beginDate", TableInfo.Column("beginDate", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("dueDate", TableInfo.Column("dueDate", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("completeDate", TableInfo.Column("completeDate", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("isAllDay", TableInfo.Column("isAllDay", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("reminderTime", TableInfo.Column("reminderTime", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("repeatPattern", TableInfo.Column("repeatPattern", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("isArchived", TableInfo.Column("isArchived", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTodoTasks.put("calendarEventId", TableInfo.Column("calendarEventId", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The empty foreign key set is why tasks are not tied to collections or categories
                // at the database level.
                val _foreignKeysTodoTasks: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesTodoTasks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoTodoTasks: TableInfo = TableInfo("todo_tasks", _columnsTodoTasks,
                        _foreignKeysTodoTasks, _indicesTodoTasks)
                val _existingTodoTasks: TableInfo = TableInfo.read(db, "todo_tasks")
                if (!_infoTodoTasks.equals(_existingTodoTasks)) {
                    return RoomOpenHelper.ValidationResult(false, "todo_tasks(com.telnerix.call.data.TodoTask).\n"
                            + " Expected:\n" + _infoTodoTasks + "\n" + " Found:\n" + _existingTodoTasks)
                }
                // Reached only when all six tables match their expected descriptions.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "203e3dba4f7a152452628fced120ca68", "f2ba0a4ca22a9947a48caf6646f36848")
        // A null config.name gives an in-memory database under SupportSQLiteOpenHelper's rules, so
        // nothing persists across process restarts in that case.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
        // Throws a NullPointerException if the configuration carries no open helper factory.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "focus_items",
                "focus_categories", "time_segments", "limit_groups", "todo_collections", "todo_tasks")
    }

    /**
     * Empties every table while keeping the schema. It throws when called on the main thread,
     * unless the builder allowed main-thread queries. The deletes share one transaction, so either
     * all six tables are cleared or, on failure, none are.
     */
    public override fun clearAllTables() {
        super.assertNotMainThread()
        // Takes the writable database before the transaction begins, so the checkpoint and VACUUM
        // in the finally block run on that same connection.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Delete order does not matter because no foreign keys link these tables.
            _db.execSQL("DELETE FROM `focus_items`")
            _db.execSQL("DELETE FROM `focus_categories`")
            _db.execSQL("DELETE FROM `time_segments`")
            _db.execSQL("DELETE FROM `limit_groups`")
            _db.execSQL("DELETE FROM `todo_collections`")
            _db.execSQL("DELETE FROM `todo_tasks`")
            super.setTransactionSuccessful()
        } finally {
            // Runs even when a DELETE throws; without setTransactionSuccessful having run, ending
            // the transaction rolls all deletes back.
            super.endTransaction()
            // Copies the write-ahead log back into the main file first, so the VACUUM that follows
            // can reclaim the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // If the caller was already inside an outer transaction, ending the inner one leaves
            // the connection in a transaction. VACUUM cannot run there, so it is skipped and the
            // file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Every call returns the same instance, created on the first call.
     */
    override fun focusRecordDao(): FocusRecordDao = focusRecordDaoLazy.value

    override fun timeSegmentDao(): TimeSegmentDao = timeSegmentDaoLazy.value

    override fun todoTaskDao(): TodoTaskDao = todoTaskDaoLazy.value

    override fun focusCategoryDao(): FocusCategoryDao = focusCategoryDaoLazy.value

    override fun limitGroupDao(): LimitGroupDao = limitGroupDaoLazy.value

    override fun todoCollectionDao(): TodoCollectionDao = todoCollectionDaoLazy.value

    /**
     * No automatic migrations are declared, so every move from an older version must come from
     * migrations supplied to the builder, or from destructive fallback if enabled.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * No auto-migration spec classes are required, matching the empty migration list above.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
                HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the converter classes its implementation uses. RoomDatabase
     * checks this map against the converters given to the builder, so a DAO that needs an
     * unregistered converter is caught when the database is initialized.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
                List<Class<*>>>()
        _typeConvertersMap.put(FocusRecordDao::class.java, FocusRecordDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FocusCategoryDao::class.java, FocusCategoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TimeSegmentDao::class.java, TimeSegmentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LimitGroupDao::class.java, LimitGroupDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TodoCollectionDao::class.java,
                TodoCollectionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TodoTaskDao::class.java, TodoTaskDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }
}
