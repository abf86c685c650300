/*
 * Two filter presets, each built by colorFilter from one number and converted from a Compose
 * filter to an Android ColorFilter.
 */
package com.briverex.apps.ui.editor

import android.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter

enum class ColorFilterType(val colorFilter: ColorFilter) {
    DARK(
        colorFilter(0.3f).asAndroidColorFilter()
    ),
    LIGHT(
        colorFilter(0.5f).asAndroidColorFilter()
    )
    ;
}
