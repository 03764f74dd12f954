/*
 * Builds feedback page addresses: one returns a fixed base URL, the other adds token, app id and
 * source app query parameters to whatever base URL it is given.
 */
package com.telnerix.call.ui.common

import android.net.Uri
import com.telnerix.call.utils.MMKVUtil

fun getUniversalFeedbackUrl(): String {
    return "https://api.feedback.example/apiv2/app/feedback/universal/h5"
}

private const val SOURCE_APP = "TimeToDo"

fun buildFeedbackUrl(baseUrl: String): String {
    val uri = Uri.parse(baseUrl).buildUpon().apply {
        // The token parameter is added only when the stored token is not blank.
        MMKVUtil.token.takeIf { it.isNotBlank() }?.let {
            appendQueryParameter("token", it)
        }
        appendQueryParameter("app_id", "YOUR_APP_ID")
        appendQueryParameter("source_app", SOURCE_APP)
    }.build()

    return uri.toString()
}
