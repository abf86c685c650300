/*
 * Holds the reminders screen's state in a private mutable flow that starts from a default
 * FavoritesViewState, and publishes that flow to observers as a read-only StateFlow.
 */
package com.briverex.apps.ui.reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.apps.db.Record
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.ui.favorites.FavoritesViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RemindersViewModel(private val preferenceService: PreferenceService) : ViewModel() {
    private val _viewState = MutableStateFlow(FavoritesViewState())
    /**
     * The same flow is exposed upcast, so collectors can read and observe the state but cannot
     * replace it.
     */
    val viewState: StateFlow<FavoritesViewState> = _viewState

    init {
        viewModelScope.launch {
        }
    }

    fun toggleFavorite(record: Record) {
    }

    fun fetchFavorites() {
    }
}
