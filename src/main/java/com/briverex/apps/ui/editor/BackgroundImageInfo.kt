/*
 * Sealed contract for editor backgrounds: each subtype gives an id, a premium flag, a bitmap for a
 * size, and a possibly null paint.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint

sealed class BackgroundImageInfo {
    abstract val id: String
    abstract val isPremiumOnly: Boolean

    abstract fun getPaint(colorFilterType: ColorFilterType): Paint?

    abstract fun getBitmap(context: Context, width: Int, height: Int): Bitmap
}
