package com.telnerix.call.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.telnerix.call.db.dao.FocusTimeConfigDao
import com.telnerix.call.db.dao.FocusTimeConfigDao_Impl
import com.telnerix.call.db.dao.FocusTimeDao
import com.telnerix.call.db.dao.FocusTimeDao_Impl
import com.telnerix.call.db.dao.LimitAppDao
import com.telnerix.call.db.dao.LimitAppDao_Impl
import com.telnerix.call.db.dao.TargetModelDao
import com.telnerix.call.db.dao.TargetModelDao_Impl
import com.telnerix.call.db.dao.WhiteListDao
import com.telnerix.call.db.dao.WhiteListDao_Impl

/**
 * Room implementation of AppDb (version 8), written out by hand since no annotation processor runs.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REMOVAL"])
class AppDb_Impl : AppDb() {
    private val focusTimeDaoLazy: Lazy<FocusTimeDao> = lazy { FocusTimeDao_Impl(this) }

    private val focusTimeConfigDaoLazy: Lazy<FocusTimeConfigDao> = lazy { FocusTimeConfigDao_Impl(this) }

    private val limitAppDaoLazy: Lazy<LimitAppDao> = lazy { LimitAppDao_Impl(this) }

    private val targetModelDaoLazy: Lazy<TargetModelDao> = lazy { TargetModelDao_Impl(this) }

    private val whiteListDaoLazy: Lazy<WhiteListDao> = lazy { WhiteListDao_Impl(this) }

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(8) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `focus_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isStart` INTEGER NOT NULL, `limitTimeMinute` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `date` TEXT NOT NULL, `aboutPackName` TEXT NOT NULL, `focusTimeTitle` TEXT NOT NULL, `focusTimeComment` TEXT NOT NULL, `isUpload` INTEGER NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_focus_time_id` ON `focus_time` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `focus_time_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `isGlobalConfig` INTEGER NOT NULL, `aboutFocusTimeId` INTEGER NOT NULL, `focusTimeTitles` TEXT NOT NULL, `selectedFocusTimeTitle` TEXT NOT NULL, `backgroundPic` TEXT NOT NULL, `backgroundPicIndex` INTEGER NOT NULL, `backgroundMusic` TEXT NOT NULL, `backgroundMusicIndex` INTEGER NOT NULL, `isOpenBackgroundMusic` INTEGER NOT NULL, `isOpenEndMusic` INTEGER NOT NULL, `limitTimeMinute` INTEGER NOT NULL, `saying` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `limit_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `isSelect` INTEGER NOT NULL, `enableUseMinute` INTEGER NOT NULL, `enableUseTimeString` TEXT NOT NULL, `limitPeriods` TEXT NOT NULL, `limitDate` TEXT NOT NULL, `currentLimitPeriodEndMinute` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `Targets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `aboutPackName` TEXT NOT NULL, `targetTitle` TEXT NOT NULL, `targetComment` TEXT NOT NULL, `isComplete` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `WhiteList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `icon` TEXT NOT NULL, `systemApp` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1f5e0b2a9d4e36b8f0c3a1d2e4f608')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `focus_time`")
                db.execSQL("DROP TABLE IF EXISTS `focus_time_config`")
                db.execSQL("DROP TABLE IF EXISTS `limit_apps`")
                db.execSQL("DROP TABLE IF EXISTS `Targets`")
                db.execSQL("DROP TABLE IF EXISTS `WhiteList`")
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, "7c1f5e0b2a9d4e36b8f0c3a1d2e4f608", "7c1f5e0b2a9d4e36b8f0c3a1d2e4f608")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0),
                "focus_time", "focus_time_config", "limit_apps", "Targets", "WhiteList")

    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `focus_time`")
            _db.execSQL("DELETE FROM `focus_time_config`")
            _db.execSQL("DELETE FROM `limit_apps`")
            _db.execSQL("DELETE FROM `Targets`")
            _db.execSQL("DELETE FROM `WhiteList`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
        }
    }

    override val focusTimeDao: FocusTimeDao get() = focusTimeDaoLazy.value

    override val focusTimeConfigDao: FocusTimeConfigDao get() = focusTimeConfigDaoLazy.value

    override val limitAppDao: LimitAppDao get() = limitAppDaoLazy.value

    override val targetModelDao: TargetModelDao get() = targetModelDaoLazy.value

    override val whiteListDao: WhiteListDao get() = whiteListDaoLazy.value

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(FocusTimeDao::class.java, FocusTimeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FocusTimeConfigDao::class.java, FocusTimeConfigDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(LimitAppDao::class.java, LimitAppDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TargetModelDao::class.java, TargetModelDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WhiteListDao::class.java, WhiteListDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }
}
