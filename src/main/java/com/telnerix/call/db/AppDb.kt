package com.telnerix.call.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telnerix.call.APP
import com.telnerix.call.db.dao.FocusTimeConfigDao
import com.telnerix.call.db.dao.FocusTimeDao
import com.telnerix.call.db.dao.LimitAppDao
import com.telnerix.call.db.dao.TargetModelDao
import com.telnerix.call.db.dao.WhiteListDao
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.db.entity.LimitAppBean
import com.telnerix.call.db.entity.TargetModel
import com.telnerix.call.db.entity.WhiteList

/**
 * 旧版本的数据库（版本 8，升级步骤见 DatabaseMigrations）。文件与新版 time.db 分开。
 */
@Database(
    entities = [FocusTimeBean::class, FocusTimeConfig::class, LimitAppBean::class, TargetModel::class, WhiteList::class],
    version = 8
)
abstract class AppDb : RoomDatabase() {
    abstract val focusTimeDao: FocusTimeDao
    abstract val focusTimeConfigDao: FocusTimeConfigDao
    abstract val limitAppDao: LimitAppDao
    abstract val targetModelDao: TargetModelDao
    abstract val whiteListDao: WhiteListDao
}

/** 旧代码在主线程直接读写 */
@get:JvmName("appDb")
val appDb: AppDb by lazy {
    Room.databaseBuilder(APP.instance, AppDb::class.java, "time_old.db")
        .addMigrations(*DatabaseMigrations.migrations)
        .allowMainThreadQueries()
        .build()
}

fun getAppDb(): AppDb = appDb
