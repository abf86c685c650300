/*
 * A click handler that asks the view model to toggle the favorite state of its bound record.
 */
package com.briverex.apps.ui.category.detail

import com.briverex.apps.db.Record

private class ToggleFavoriteClick(
    private val detailViewModel: DetailViewModel,
    private val record: Record,
) : () -> Unit {
    override fun invoke() {
        detailViewModel.toggleFavorite(record)
    }
}
