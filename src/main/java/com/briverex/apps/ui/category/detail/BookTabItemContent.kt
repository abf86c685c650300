/*
 * Draws one book entry for a lazy list. The entry is a 200dp row with the thumbnail loaded
 * asynchronously on the left and the title above the author on the right, followed by a gray
 * divider. The book is taken by index from the list held since construction.
 */
package com.briverex.apps.ui.category.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.briverex.apps.GrayDivider

internal class BookTabItemContent(
    private val items: List<Book>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this list access throws.
        val book = items[index]
        // The height is fixed at 200dp, and 12dp padding on each side leaves 176dp of content
        // height, so long text cannot grow the row.
        Row(
            modifier = Modifier
                .height(200.dp)
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The image box is 120dp wide, and ContentScale.Fit scales the thumbnail to fit inside
            // it without cropping.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(book.thumbnailUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = book.title,
                modifier = Modifier.width(120.dp),
                contentScale = ContentScale.Fit,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = book.title)
                Text(text = book.author)
            }
        }
        // The divider is emitted after the Row rather than inside it, so it sits below the row and
        // separates consecutive entries.
        GrayDivider()
    }
}
