/*
 * Turns a list index into the key of the record stored there.
 */
package com.briverex.apps.ui.category.detail

import com.briverex.apps.db.Record

internal class QuoteListKeyLookup(
    private val key: (Record) -> Any,
    private val items: List<Record>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
