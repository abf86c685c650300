/*
 * Solid-color background whose bitmap is one pixel filled with the stored color; it returns no
 * paint, so the filter type has no effect.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable

data class ColorBackgroundDrawable(
    override val id: String,
    override val isPremiumOnly: Boolean,
    val color: CustomColor
) : BackgroundImageInfo() {
    override fun getBitmap(context: Context, width: Int, height: Int): Bitmap {
        // Width and height are ignored, so the result is always a 1×1 ARGB_8888 bitmap, whatever
        // size is requested.
        return BitmapDrawable(context.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)).apply {
            val canvas = Canvas(bitmap)
            canvas.drawColor(color.androidColor)
        }.bitmap
    }

    /**
     * The filter type is ignored here.
     */
    override fun getPaint(colorFilterType: ColorFilterType): Paint? {
       return null
    }
}
