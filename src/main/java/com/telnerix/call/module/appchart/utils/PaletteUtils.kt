/*
 * Gets a representative color for a drawable: it is rendered into a small bitmap, then Palette
 * picks the dominant color from it.
 */
package com.telnerix.call.module.appchart.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.palette.graphics.Palette

object PaletteUtils {
    fun drawableToBitamp(drawable: Drawable): Bitmap {
        val w = 60
        val h = 60
        // Non-opaque drawables need an alpha channel, and RGB_565 has none.
        val config =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        // Scales every drawable to a fixed 60x60, whatever its intrinsic size.
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }
    fun getColor(drawable:Drawable):Int?{
        val bitmap = drawableToBitamp(drawable)

        val p =  Palette.from(bitmap)?.generate()

        // Falls back to yellow when no dominant swatch is found.
        val color = p?.getDominantColor(Color.YELLOW)

        return color
    }
}
