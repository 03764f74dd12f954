/*
 * Keeps the current user as one JSON string under "USER_INFO" in private shared preferences,
 * opened lazily from the app context. The profile overload maps a server User into a UserBean and
 * then uses the same save path. Reading treats a missing entry as logged out and deletes an entry
 * that fails to decode.
 */
package com.telnerix.call.model

import android.content.Context
import android.content.SharedPreferences
import com.telnerix.call.utils.toLocalDate
import java.time.ZoneId
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import splitties.init.appCtx

object UserInfo {
    private val PREF_NAME = "USER_PREFS"
    private val gson = Json
    private val sharedPreferences: SharedPreferences by lazy {
        appCtx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    fun saveUser(userBean: UserBean) {
        val userJson = gson.encodeToString<UserBean>(userBean)
        sharedPreferences.edit().putString("USER_INFO", userJson).apply()
    }

    /** 微信登录后：token 和服务器的个人资料（users/profile）存为旧版本的用户 */
    fun saveUser(token: String, profile: User) {
        // Date text becomes epoch milliseconds at local midnight; a null text or null parse result
        // gives 0.
        fun millis(text: String?) =
            text?.let { toLocalDate(it) }?.atStartOfDay(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
        saveUser(
            UserBean(
                token = token,
                headImgurl = profile.avatar ?: "",
                nickname = profile.nickname ?: "",
                account = profile.account ?: "",
                createdTime = millis(profile.createdAt),
                vipEndTime = if (profile.isPermanentVip == true) Long.MAX_VALUE else millis(profile.vipEndTime),
                totalrewardMount = 0,
                withrewardMount = 0,
                isVip = profile.isVip == true,
                inviteCode = profile.inviteCode ?: ""
            )
        )
    }

    fun getUser(): UserBean? {
        try {
            val userJson = sharedPreferences.getString("USER_INFO", "")
            return if (userJson!!.isNotEmpty()) {
                gson.decodeFromString<UserBean?>(userJson)
            } else {
                null
            }
        } catch (e: Exception) {
            // Removing the unreadable entry makes later calls return null directly instead of
            // failing again.
            clearUser()
            return null
        }
    }

    fun clearUser() {
        sharedPreferences.edit().remove("USER_INFO").apply()
    }

    // Check if user is logged in
    fun isLogin(): Boolean {
        return getUser() != null
    }
}
