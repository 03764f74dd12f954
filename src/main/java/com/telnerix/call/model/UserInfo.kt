package com.telnerix.call.model

import android.content.Context
import android.content.SharedPreferences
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
        // apply writes to disk asynchronously, while later reads see the new value at once.
        sharedPreferences.edit().putString("USER_INFO", userJson).apply()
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
            // Unreadable or mismatched stored JSON is removed, so the user then reads as logged
            // out.
            clearUser()
            return null
        }
    }

    fun clearUser() {
        sharedPreferences.edit().remove("USER_INFO").apply()
    }

    // Check if user is logged in
    fun isLogin(): Boolean {
        // Decodes the stored JSON on every call; a failed decode also clears it.
        return getUser() != null
    }
}
