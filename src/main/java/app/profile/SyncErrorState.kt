package app.profile

/**
 * 会话状态：同步出错
 */
data class SyncError(val message: String) : Route()
