/*
 * Holds the favorites screen state in one StateFlow. On creation, favorites and category groups
 * load off the main thread, and records reload whenever the record service's event bus emits.
 * filteredRecords, the listed subset, is rebuilt from records by category selection or search.
 */
package com.briverex.apps.ui.favorites

import android.app.Activity
import androidx.compose.ui.text.SpanStyle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.apps.db.CategoryGroup
import com.briverex.apps.db.Record
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

val ALL = "ALL"
/**
 * Pseudo group meaning every record, with no categories of its own; any group named ALL selects
 * the unfiltered list.
 */
internal val CATEGORY_GROUP_ALL = CategoryGroup(
    name = ALL,
    categories = emptyList()
)

class FavoritesViewModel(
    private val recordService: RecordService,
    private val billingService: BillingService,
) : ViewModel() {

    private val _viewState = MutableStateFlow(FavoritesViewState())
    val viewState: StateFlow<FavoritesViewState> = _viewState

    init {
        fetchFavorites()
        // Reload the favorite records whenever the record service reports a change.
        viewModelScope.launch {
            // collectLatest drops a reload still running when a newer event arrives; only records
            // is replaced, and filteredRecords stays as it was.
            recordService.eventBus.collectLatest {
                val records = recordService.getFavoritesRecords()
                _viewState.update { it.copy(records = records) }
            }
        }
    }

    private fun fetchFavorites() {
        viewModelScope.launch(Dispatchers.IO) {

            val categoryGroups = listOf(CATEGORY_GROUP_ALL) + recordService.getCategories()
            val records = recordService.getFavoritesRecords()

            _viewState.value = _viewState.value.copy(
                records = records,
                filteredRecords = records,
                categoryGroups = categoryGroups
            )
        }
    }

    fun toggleFavorite(record: Record) {
        viewModelScope.launch(Dispatchers.IO) {
            recordService.toggleFavorite(record.id)
            // The record is removed by id from both lists locally rather than by reloading
            // favorites.
            _viewState.update { state ->
                state.copy(
                    records = state.records.filter { it.id != record.id },
                    filteredRecords = state.filteredRecords.filter { it.id != record.id },
                )
            }
        }
    }

    fun onCategoryGroupSelected(categoryGroup: CategoryGroup) {
        // Reselecting the current group, matched by name, does nothing; at start ALL is selected,
        // so tapping ALL is ignored.
        if (categoryGroup.name == _viewState.value.selectedCategoryGroup.name) return
        _viewState.value = _viewState.value.copy(
            filteredRecords = if (categoryGroup.name == CATEGORY_GROUP_ALL.name) {
                _viewState.value.records
            } else {
                // Keeps records whose category equals a category name in the group, so a group
                // with no categories yields an empty list.
                _viewState.value.records.filter { record ->
                    categoryGroup.categories.map { it.name }.contains(record.category)
                }
            },
            selectedCategoryGroup = categoryGroup
        )
    }

    // Search covers all records regardless of the selected category; each match is passed through
    // toAnnotatedRecord with the query and spanStyle.
    fun search(query: String, spanStyle: SpanStyle) {
        _viewState.update { state ->
            state.copy(
                filteredRecords = state.records
                    .filter { item -> item.contains(query) }
                    .map { it.toAnnotatedRecord(query, spanStyle) }
            )
        }
    }

    fun launchBillingFlow(activity: Activity) = billingService.launchBillingFlow(activity)
}
