/*
 * Pairs a background color and a border color as Compose values.
 */
package com.briverex.apps.ui.editor

import androidx.compose.ui.graphics.Color

data class ColorHolder(
    val background: Color,
    val border: Color
)
