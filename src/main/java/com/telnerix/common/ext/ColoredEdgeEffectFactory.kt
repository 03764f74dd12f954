/*
 * Supplies RecyclerView with its default overscroll edge effects, recolored fully transparent so
 * the glow never shows.
 */
package com.telnerix.common.ext

import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

class ColoredEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int) = super.createEdgeEffect(view, direction).apply {
        color = Color.TRANSPARENT
    }

}
