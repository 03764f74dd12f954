/*
 * Reads the saved restriction groups from the SpHelper store, and holds the group list and current
 * group used by the foreground polling.
 */
package com.telnerix.call.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.telnerix.call.model.AppGroup
import com.telnerix.common.utils.SpHelper

/** 限制分组：AppFragment 每次修改后把整个列表以 JSON 存在 "limit_app_list_V2" 下 */
object AppGroupLoader {
    fun loadAll(): MutableList<AppGroup> {
        val json = SpHelper.getString("limit_app_list_V2")
        // When nothing is saved, a fresh empty list is returned instead of handing an empty string
        // to Gson.
        if (json.isEmpty()) return mutableListOf()
        return GsonUtils.fromJson(json, object : TypeToken<MutableList<AppGroup>>() {}.type)
    }

    /**
     * Returns the same list as loadAll, typed as read-only.
     */
    fun load(): List<AppGroup> = loadAll()
}

/** ForegroundService 轮询时的分组状态：全部分组和前台应用所在的分组 */
object AppGroupState {
    var mGroupList: List<AppGroup> = emptyList()
    var currentGroup: AppGroup? = null
}
