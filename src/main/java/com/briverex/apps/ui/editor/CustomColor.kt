/*
 * Wraps a named, numbered color string and converts it to Android and Compose color types on each
 * access.
 */
package com.briverex.apps.ui.editor

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import com.briverex.apps.getColor

data class CustomColor(val name: String, val num: Int, val colorValue: String) {
    /**
     * With name "red" and num 2, id is "red_2".
     */
    val id get() = "${name}_$num"
    val androidColor: Int get() = Color.parseColor(colorValue)
    val color: ComposeColor get() = getColor(colorValue)
}
