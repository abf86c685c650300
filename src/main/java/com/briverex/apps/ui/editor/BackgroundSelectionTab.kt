/*
 * Shows the backgrounds as a scrolling grid on the surface color, with one cell per list entry.
 * Each cell is drawn by a BackgroundItemContent that is given the list, the current selection and
 * the click callback.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Grid of background image choices for the record editor.
@ExperimentalFoundationApi
@Composable
fun BackgroundSelectionTab(
    backgrounds: List<BackgroundImageInfo>,
    selectedItem: BackgroundImageInfo,
    onItemClicked: (BackgroundImageInfo) -> Unit
) {
    // Adaptive columns are at least 60 dp wide, with 4 dp gaps, so a 256 dp wide grid fits four:
    // (256 + 4) / (60 + 4) rounds down to 4.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(60.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        val itemContent = BackgroundItemContent(backgrounds, selectedItem, onItemClicked)
        // The list size sets the item count, so an empty list gives an empty grid.
        items(backgrounds.size) { with(itemContent) { invoke(it) } }
    }
}
