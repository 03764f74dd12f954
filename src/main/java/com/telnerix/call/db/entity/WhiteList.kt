package com.telnerix.call.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "WhiteList")
class WhiteList {
    /**
     * Room assigns the id on insert while it is still null.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var packageName: String = ""
    var appName: String = ""
    var icon: String = ""
    var systemApp: Boolean = false
}
