/*
 * Binds one record to a favorite callback, so each click passes that record to the callback.
 */
package com.briverex.apps.ui.category.detail

import com.briverex.apps.db.Record

private class QuoteFavoriteClick(
    private val onFavoriteButtonClicked: (Record) -> Unit,
    private val record: Record,
) : () -> Unit {
    override fun invoke() {
        onFavoriteButtonClicked(record)
    }
}
