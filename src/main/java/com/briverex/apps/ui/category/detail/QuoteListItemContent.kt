/*
 * Draws one row of a lazy quote list by index: a QuoteCard for the record at that position, then a
 * divider. Favorite taps pass the record to the callback, while share taps write it into the
 * shared recordToShare state.
 */
package com.briverex.apps.ui.category.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.briverex.apps.GrayDivider
import com.briverex.apps.db.Record

class QuoteListItemContent(
    private val items: List<Record>,
    private val onFavoriteButtonClicked: (Record) -> Unit,
    private val recordToShare: MutableState<Record?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or the lookup throws.
        val item = items[index]
        // Remembering keeps the same lambda across recompositions until the callback or item
        // changes.
        val onFavorite: () -> Unit = remember(onFavoriteButtonClicked, item) {
            { onFavoriteButtonClicked.invoke(item) }
        }
        val onShare: () -> Unit = remember(recordToShare, item) {
            { recordToShare.value = item }
        }
        QuoteCard(
            item,
            onFavorite,
            onShare,
            item.rowNumber
        )
        GrayDivider()
    }
}
