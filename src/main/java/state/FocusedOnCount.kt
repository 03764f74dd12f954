package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 当前打开的专注界面数量；大于 0 时专注通知不带跳转
 */
val focusedOnCount = MutableStateFlow(0)
