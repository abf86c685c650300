/*
 * Draws the rounded Clear material icon, tinted with the theme's onBackground colour so it stays
 * visible on the background.
 */
package com.briverex.apps.ui.search

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.runtime.Composable

@Composable
fun SearchBarClearIcon() {
    // The second argument is the content description read by accessibility services.
    Icon(
        Icons.Rounded.Clear,
        "Clear Icon",
        tint = MaterialTheme.colors.onBackground
    )
}
