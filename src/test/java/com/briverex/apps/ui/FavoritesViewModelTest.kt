/*
 * Checks how FavoritesViewModel filters favorites by category group, using the record and billing
 * services of the app container. The test marks three quotes as favorites first. It then polls the
 * view state until all three have loaded, and fails if five seconds pass.
 */
package com.briverex.apps.ui

import com.briverex.apps.App
import com.briverex.apps.db.Category
import com.briverex.apps.db.CategoryGroup
import com.briverex.apps.ui.favorites.CATEGORY_GROUP_ALL
import com.briverex.apps.ui.favorites.FavoritesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    @Test
    fun categoryGroupKeepsTheFavoritesOfItsCategories() {
        val container = App.container
        // Wisdom (1, 4) and life (7) quotes.
        runBlocking { listOf(1, 4, 7).forEach { container.recordService.toggleFavorite(it) } }
        val viewModel = FavoritesViewModel(container.recordService, container.billingService)
        val deadline = System.currentTimeMillis() + 5_000
        // The view state fills in asynchronously. Each round runs the pending main-looper tasks
        // and sleeps briefly so that background work can finish.
        while (viewModel.viewState.value.records.size < 3) {
            assertTrue(System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val filtered = { viewModel.viewState.value.filteredRecords.map { it.id }.sorted() }

        // A group keeps only favorites whose category is in its list, so category 1 yields ids 1
        // and 4. A group with no categories yields none, and CATEGORY_GROUP_ALL yields all three
        // again.
        viewModel.onCategoryGroupSelected(CategoryGroup("wise", listOf(Category(1, "wisdom", "wise", 2, false))))
        assertEquals(listOf(1, 4), filtered())
        viewModel.onCategoryGroupSelected(CategoryGroup("none", emptyList()))
        assertEquals(emptyList<Int>(), filtered())
        viewModel.onCategoryGroupSelected(CATEGORY_GROUP_ALL)
        assertEquals(listOf(1, 4, 7), filtered())
    }
}
