/*
 * Holds the record list for one category and keeps it in step with favorite toggles and searches.
 * All screen state lives in one StateFlow of RecordState: loading fills records, search fills
 * filteredRecords from records, and a favorite toggle rewrites both lists in place. Billing is
 * only passed through to BillingService.
 */
package com.briverex.apps.ui.category.detail

import android.app.Activity
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.apps.db.Record
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailViewModel(
    private val recordService: RecordService,
    private val billingService: BillingService,
    private val categoryId: Int
): ViewModel() {

    /**
     * records is the full category list; filteredRecords holds search results derived from it.
     */
    private val _viewState: MutableStateFlow<RecordState> =
        MutableStateFlow(RecordState(records = emptyList()))

    val viewState: StateFlow<RecordState> = _viewState

    /**
     * Loading starts as soon as the view model is built, so the first collected state may still be
     * empty.
     */
    init {
        fetchRecordsByCategory()
    }

    /**
     * Only records is replaced; filteredRecords keeps whatever the last search produced.
     */
    fun fetchRecordsByCategory() {
        viewModelScope.launch {
            val recordState = _viewState.value
            _viewState.value = recordState.copy(
                records = recordService.getRecordsByCategoryId(categoryId),
            )
        }
    }

    /**
     * After the service toggles the stored flag, the same flip is applied to both in-memory lists,
     * so the screen updates without refetching.
     */
    fun toggleFavorite(record: Record) {
        viewModelScope.launch(Dispatchers.IO) {
            recordService.toggleFavorite(record.id)
            // update applies the copy atomically against the latest state rather than a value read
            // earlier.
            _viewState.update { recordState ->
                recordState.copy(
                    records = recordState.records.map { toFavorite(record.id, it) },
                    filteredRecords = recordState.filteredRecords.map { toFavorite(record.id, it) }
                )
            }
        }
    }

    /**
     * For id 7, a record with id 7 and isFavorite false comes back as a copy with true; every
     * other record is returned unchanged.
     */
    private fun toFavorite(id: Int, record: Record): Record {
        return if (id == record.id) {
            record.copy(isFavorite = !record.isFavorite)
        } else {
            record
        }
    }

    /**
     * Filtering always starts from the full records list, not the previous results, so a shorter
     * query widens the match again.
     */
    fun search(query: String, spanStyle: SpanStyle) {
        _viewState.update { recordState ->
            recordState.copy(
                filteredRecords = recordState.records.filter {
                    it.contains(query)
                }.map {
                    it.toAnnotatedRecord(query, spanStyle)
                }
            )
        }
    }

    fun launchBillingFlow(activity: Activity) {
        billingService.launchBillingFlow(activity)
    }
}
