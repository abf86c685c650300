/*
 * Immutable screen state: the full record list plus search results, empty by default.
 */
package com.briverex.apps.ui.category.detail

import com.briverex.apps.db.Record

data class RecordState(
    val records: List<Record>,
    val filteredRecords: List<Record> = emptyList(),
)
