package com.telnerix.call.ext

import androidx.appcompat.widget.Toolbar

/** 默认关闭按钮的点击动作（空动作） */
internal val ToolbarCloseListener: (Toolbar) -> Unit = {}
