/*
 * Describes a background image stored at a file path, with photographer credit and download count;
 * the editor asks it for a bitmap at a given size and for a paint carrying the chosen color
 * filter.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import com.briverex.apps.decodeSampledBitmapFromResource

data class AssetImageBackgroundDrawable(
    override val id: String,
    override val isPremiumOnly: Boolean,
    val filePath: String,
    val tags: String,
    val photographer: String,
    val photographerUrl: String,
    val downloads: Int
) : BackgroundImageInfo() {
    override fun getBitmap(context: Context, width: Int, height: Int): Bitmap {
      // Width and height pass straight to the sampled decoder on every call, so nothing is cached
      // between calls.
      return decodeSampledBitmapFromResource(context.resources, filePath, width, height)
    }

    override fun getPaint(colorFilterType: ColorFilterType): Paint {
        return Paint().apply {
            colorFilter = colorFilterType.colorFilter
        }
    }
}
