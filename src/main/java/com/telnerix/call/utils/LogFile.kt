/*
 * Dumps this process's logcat buffer and zips it as log.txt into cache/log.zip, overwriting any
 * earlier zip.
 */
package com.telnerix.call.utils

import android.os.Process
import app.ui.compose.AccessibilityState
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** 把本进程的日志（logcat）打成 zip 放进缓存目录，供反馈页上传。 */
fun buildLogFile(): File {
    // -d makes logcat exit after dumping, so readBytes reaches the end of the stream instead of
    // waiting.
    val log = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "--pid", Process.myPid().toString()))
        .inputStream.use { it.readBytes() }
    val zip = File(AccessibilityState.requireApp().cacheDir, "log.zip")
    ZipOutputStream(zip.outputStream()).use {
        it.putNextEntry(ZipEntry("log.txt"))
        it.write(log)
    }
    return zip
}
