/*
 * Draws the rounded Search material icon, tinted with the theme's onBackground colour so it stays
 * visible on the background.
 */
package com.briverex.apps.ui.search

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable

@Composable
fun SearchBarSearchIcon() {
    // The second argument is the content description read by accessibility services.
    Icon(
        Icons.Rounded.Search,
        "Search Icon",
        tint = MaterialTheme.colors.onBackground
    )
}
