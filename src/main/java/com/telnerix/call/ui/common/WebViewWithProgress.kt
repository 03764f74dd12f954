/*
 * Shows a web page inside a Compose layout, with a thin progress bar across its top while the page
 * loads. The WebView is built once in the AndroidView factory. There, a chrome client writes load
 * progress into two Compose state values that drive the bar. When the view leaves composition it
 * is stopped, cleared and destroyed.
 */
package com.telnerix.call.ui.common

import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * WebView界面组件
 */
@Composable
fun WebViewWithProgress(
    url: String,
    modifier: Modifier = Modifier,
    onWebViewConfigured: (WebView, WebChromeClient) -> Unit = { _, _ -> },
) {
    // The chrome client's callback writes these values, so the bar recomposes as loading advances,
    // and remember keeps them across recompositions.
    var progress by remember { mutableStateOf(0) }
    var isLoading by remember { mutableStateOf(true) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.allowFileAccess = true
                    val defaultChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView?, newProgress: Int) {
                            progress = newProgress
                            // A progress of 45 gives a bar filled to 0.45 and keeps it shown,
                            // while reaching 100 hides it.
                            isLoading = newProgress < 100
                        }
                    }
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            val newUrl = request.url.toString()
                            if (newUrl.startsWith("http://") || newUrl.startsWith("https://")) {
                                view.loadUrl(newUrl)
                            }
                            // Returning true means the WebView never handles the navigation
                            // itself: http and https links load again in this same view, and other
                            // schemes such as tel: are dropped.
                            return true
                        }
                    }
                    // The default client is installed only if the caller sets no chrome client
                    // here, so a caller's own client must forward onProgressChanged to it for the
                    // bar to move.
                    onWebViewConfigured(this, defaultChromeClient)
                    if (webChromeClient == null) {
                        webChromeClient = defaultChromeClient
                    }
                    // This runs only in the factory, so a later change to url does not reload the
                    // page.
                    loadUrl(url)
                }
            },
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            onRelease = { webView ->
                // 离开组合时释放 WebView 资源
                webView.stopLoading()
                webView.clearCache(true)
                webView.clearHistory()
                webView.destroy()
            }
        )

        if (isLoading) {
            LinearProgressIndicator(
                progress = progress / 100f,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
