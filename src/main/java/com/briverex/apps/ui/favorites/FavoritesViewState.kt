/*
 * Immutable snapshot of the favorites screen; every field has a default, so the view model starts
 * empty with the ALL group selected.
 */
package com.briverex.apps.ui.favorites

import com.briverex.apps.db.CategoryGroup
import com.briverex.apps.db.Record

data class FavoritesViewState(
    val records: List<Record> = emptyList(),
    val filteredRecords: List<Record> = emptyList(),
    val categoryGroups: List<CategoryGroup> = emptyList(),
    val selectedCategoryGroup: CategoryGroup = CategoryGroup(name = ALL, categories = emptyList())
)
