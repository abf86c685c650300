/*
 * On click, puts its record into the shared recordToShare state, overwriting whatever record or
 * null was there.
 */
package com.briverex.apps.ui.category.detail

import androidx.compose.runtime.MutableState
import com.briverex.apps.db.Record

private class ShareRecordClick(
    private val recordToShare: MutableState<Record?>,
    private val record: Record,
) : () -> Unit {
    override fun invoke() {
        recordToShare.value = record
    }
}
