/*
 * Draws one tile of the background grid. It takes the item at the given index and keys its
 * composition by the item's id. It then draws the item through RepeatableImageCanvas at a fixed 60
 * by 70 dp and passes taps to onItemClicked.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * [LazyGridItemScope] content for one background tile; the selected tile gets a primary-coloured border.
 */
internal class BackgroundItemContent(
    private val items: List<BackgroundImageInfo>,
    private val selectedItem: BackgroundImageInfo,
    private val onItemClicked: (BackgroundImageInfo) -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The list is indexed without a check, so index must be in 0 until items.size or this
        // throws.
        val item: BackgroundImageInfo = items[index]
        key(item.id) {
            // Selection is matched by id, not by object equality, so any item whose id equals
            // selectedItem's counts as selected. It gets a 2dp primary border, and every other
            // tile gets a 0.2dp black one.
            val borderModifier = if (item.id == selectedItem.id) {
                Modifier.border(BorderStroke(2.dp, MaterialTheme.colors.primary))
            } else {
                Modifier.border(BorderStroke(0.2.dp, Color.Black))
            }
            // The border modifier is chained after clip and clickable.
            RepeatableImageCanvas(
                backgroundImageInfo = item,
                modifier = Modifier
                    .size(60.dp, 70.dp)
                    .clip(RectangleShape)
                    .clickable {
                        onItemClicked(item)
                    }.then(borderModifier)
            )
        }
    }
}
