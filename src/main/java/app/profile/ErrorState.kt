package app.profile


/**
 * 用户状态：出错
 */
data class Error(val message: String) : UserState()
