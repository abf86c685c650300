/*
 * Immutable reminders screen state holding a list of records, empty by default.
 */
package com.briverex.apps.ui.reminders

import com.briverex.apps.db.Record

data class RemindersViewState(
    val records: List<Record> = emptyList()
)
