/*
 * Shows a web page in a Compose screen whose top bar has a title and a back arrow. onCreate reads
 * "url" and "title" from the launching intent and builds an AppFeedbackBridge. It then attaches
 * the bridge under BRIDGE_NAME to the WebView that WebViewWithProgress creates, before the page
 * can call it. The companion functions take the activity as an argument. onBack goes through the
 * back-press dispatcher, onCreateAction finishes the activity, and handleUrl opens a link outside
 * the app with ACTION_VIEW.
 */
package com.telnerix.call.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier

/** 应用内网页：extra "url" 在 WebView 里打开（JS 开启，挂上 AppFeedbackBridge），标题取 extra "title"。 */
class WebViewActivity : ComponentActivity() {
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, not null, so the screen still builds.
        val url = intent.getStringExtra("url").orEmpty()
        val title = intent.getStringExtra("title").orEmpty()
        // The bridge gets handleUrl for links the page wants opened; its other callback, like the
        // back action below, comes from WebViewActionProvider with this activity and an id.
        val bridge = AppFeedbackBridge(WebViewActionProvider(this, 1) as () -> Unit) { handleUrl(this, it) }
        val back = WebViewActionProvider(this, 0) as () -> Unit
        setContent {
            Scaffold(topBar = {
                TopAppBar(title = { Text(title) }, navigationIcon = {
                    IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                })
            }) { padding ->
                WebViewWithProgress(url, Modifier.padding(padding)) { webView, _ ->
                    webView.addJavascriptInterface(bridge, BRIDGE_NAME)
                }
            }
        }
    }

    companion object {
        /** 网页里 JS 调用桥的名字：window.AppFeedbackBridge */
        const val BRIDGE_NAME = "AppFeedbackBridge"

        /** 返回键：离开网页 */
        @JvmStatic
        fun onBack(activity: WebViewActivity): Any {
            // Going through the dispatcher runs any registered back callbacks before the default
            // back behaviour, instead of finishing the activity directly.
            activity.onBackPressedDispatcher.onBackPressed()
            return Unit
        }

        /** 网页调用 closePage() */
        @JvmStatic
        fun onCreateAction(activity: WebViewActivity): Any {
            activity.finish()
            return Unit
        }

        /** 网页调用 openExternalUrl(url)：交给外部浏览器 */
        @JvmStatic
        fun handleUrl(activity: WebViewActivity, url: String): Boolean {
            // ACTION_VIEW lets the system choose the app for the link; the method returns true
            // whatever happens.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
    }
}
