package com.telnerix.call.ui.common

/** exportLogZipBase64() 交给网页的日志包：文件名和 Base64 内容（没有日志时都为空）。 */
data class FeedbackLogPayload(val fileName: String, val base64: String)
