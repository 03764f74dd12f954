package app.profile

import app.usage.ui.UsageScreensKt

/**
 * 用户状态：出错
 */
data class Error(val message: String) : UsageScreensKt()
