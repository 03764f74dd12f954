/*
 * Renders a drawable into an ARGB bitmap and writes it as the PNG file dir/filename.png, creating
 * the folder first.
 */
package com.telnerix.call.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream

/** 把应用图标存成 dir/filename.png，白名单和应用列表用这个路径显示图标 */
object AppIconSaver {
    fun save(drawable: Drawable, dir: String, filename: String) {
        // Drawables without an intrinsic size report -1, so each side is clamped to 1 to keep
        // createBitmap from rejecting it.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        File(dir).mkdirs()
        // PNG ignores the quality argument; use closes the stream even when compress throws.
        FileOutputStream(File(dir, "$filename.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
