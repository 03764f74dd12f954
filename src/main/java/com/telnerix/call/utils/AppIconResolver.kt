/*
 * Small view helpers: minute counts become clock text, an app name becomes its icon path under the
 * app's external pictures folder, and empty lists get a centered TextView.
 */
package com.telnerix.call.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.os.Environment
import com.telnerix.call.APP

/**
 * 应用图标文件路径、时段文字与空列表提示。
 */
object AppIconResolver {
    /** 分钟数转 HH:mm，例如 90 -> 01:30 */
    fun formatMinutes(minutes: Int): String = String.format("%02d:%02d", minutes / 60, minutes % 60)

    /** 与选择应用页保存图标时的路径相同 */
    fun resolveIcon(appName: String): String =
        "${APP.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/$appName.png"

    /**
     * The text is centered within whatever bounds the parent gives the view.
     */
    fun createEmptyView(context: Context, text: String): View = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }
}
