/*
 * Every link is loaded into the held WebView, and returning true keeps the system from handling
 * it, even when the URL is null.
 */
package com.telnerix.common.view

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 在当前 WebView 内打开链接。
 */
open class CustomWebViewClient(private val webView: WebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let { webView.loadUrl(it) }
        return true
    }
}
