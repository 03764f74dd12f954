/*
 * Keeps the user state, a session route and the global user as state flows for the UI. It
 * refreshes the user by running SyncUserCoroutine in viewModelScope, and bindListener ties a
 * successful WeChat login to that refresh.
 */
package com.telnerix.call.ui.user

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wechat.auth.WeChatAuth
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.DetailRoute
import app.profile.Route
import app.profile.SyncUserCoroutine
import app.profile.UserState
import app.profile.Variant

@HiltViewModel
class UserViewModel : ViewModel() {

    /**
     * Both mutable flows are public, so other code can set them directly; user and session are
     * their read-only views.
     */
    val mutableUser = MutableStateFlow<UserState>(Variant.secondary)
    val user: StateFlow<UserState> = mutableUser.asStateFlow()
    /**
     * 全局用户信息
     */
    val globalUser: StateFlow<User> = userFlow.asStateFlow()

    val mutableSession = MutableStateFlow<Route>(DetailRoute.INSTANCE)
    val session: StateFlow<Route> = mutableSession.asStateFlow()

    fun refreshUser() {
        viewModelScope.launch {
            SyncUserCoroutine(this@UserViewModel, 0).invokeSuspend()
        }
    }

    /**
     * Login results with a type other than 1 are ignored, and an exception while creating the
     * helper or starting the login is only printed.
     */
    fun bindListener(main: Activity){
        try {
            val wxAuthHelper = WeChatAuth(main.applicationContext)
            wxAuthHelper.login { type, _ ->
                // 处理登录结果
                main.runOnUiThread {
                    if (type == 1) {
                        // refreshUser and the case 3 sync are two separate launches in
                        // viewModelScope, so neither waits for the other to finish.
                        refreshUser()
                        // The token is stored by then; the cloud data is pulled into Room (case 3).
                        viewModelScope.launch { SyncUserCoroutine(this@UserViewModel, 3).invokeSuspend() }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
