package network

import com.drake.net.utils.scopeNet
import kotlinx.coroutines.CoroutineScope

/** 旧版本页面发起网络请求（失败交给 NetConfig.errorHandler） */
fun launchNet(block: suspend CoroutineScope.() -> Unit) = scopeNet(block)
