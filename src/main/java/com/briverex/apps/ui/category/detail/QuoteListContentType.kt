/*
 * Turns a per-record content-type function into an index-based one by looking up the record at
 * that position in items.
 */
package com.briverex.apps.ui.category.detail

import com.briverex.apps.db.Record

class QuoteListContentType(
    private val contentType: (Record) -> Any?,
    private val items: List<Record>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
