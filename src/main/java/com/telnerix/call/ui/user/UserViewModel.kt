package com.telnerix.call.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wechat.auth.WeChatAuth
import com.telnerix.call.model.userFlow
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.focus.FocusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.DetailRoute
import app.profile.Variant
import profile.syncUser
import app.ui.util.UiHelpers

@HiltViewModel
class UserViewModel : ViewModel() {

    private val _user = MutableStateFlow(Variant.secondary)
    val user: StateFlow<Variant> = _user.asStateFlow()
    /**
     * 全局用户信息
     */
    val globalUser: StateFlow<Variant> = userFlow.asStateFlow()

    init {
        FocusViewModel()
    }

    private val _isLoggedIn = MutableStateFlow(DetailRoute)
    val isLoggedIn: StateFlow<DetailRoute> = _isLoggedIn.asStateFlow()

    fun refreshUser() {
        // The sync is cancelled if this ViewModel is cleared before it finishes.
        viewModelScope.launch {
            syncUser(this@UserViewModel)
        }
    }

    fun bindListener(main: MainActivity){
        // Errors from creating or starting the auth helper are only printed.
        try {
            val wxAuthHelper = WeChatAuth(UiHelpers.applicationContext)
            wxAuthHelper.login { type, _ ->
                // 处理登录结果
                main.runOnUiThread {
                    // Only result type 1 refreshes the user, after switching to the UI thread.
                    if (type == 1) {
                        refreshUser()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
