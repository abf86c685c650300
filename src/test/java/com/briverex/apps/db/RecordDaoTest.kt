/*
 * Runs RecordDao against the app's database under Robolectric. metaRows reads the record_meta
 * table in the preferences schema directly, so toggles can be checked row by row. favoriteIds
 * reads the DAO's own favorites list. The tests share one open database, so each test uses its own
 * record ids to keep its rows and order checks apart.
 */
package com.briverex.apps.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RecordDaoTest {
    private val database = DatabaseHelper.getDatabaseInstance(ApplicationProvider.getApplicationContext())
    private val dao = database.getRecordDao()

    /**
     * Returns is_favorite for every record_meta row of the id. A list longer than one would mean
     * that a toggle added a second row instead of updating the first.
     */
    private fun metaRows(recordId: Int): List<Int> =
        database.readableDatabase.rawQuery(
            "select is_favorite from preferences.record_meta where fk_record_id = ?", arrayOf(recordId.toString())
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getInt(0) else null }.toList() }

    private fun favoriteIds() = runBlocking { dao.getAllFavoriteRecords() }.map { it.id }

    // The database stays open across the tests of this class: each test takes its own quotes.
    @Test
    fun firstToggleInsertsAFavoriteRowAndTheNextFlipsIt() = runBlocking {
        dao.toggleFavorite(13)
        assertEquals(listOf(1), metaRows(13))
        assertTrue(13 in favoriteIds())
        // The second toggle flips the same row from 1 to 0, so there is still exactly one row and
        // the record leaves the favorites.
        dao.toggleFavorite(13)
        assertEquals(listOf(0), metaRows(13))
        assertFalse(13 in favoriteIds())
    }

    @Test
    fun favoritesComeBackInTheOrderTheyWereMarked() = runBlocking {
        for (id in listOf(10, 7, 1)) {
            dao.toggleFavorite(id)
            // Spaces the toggles 5 ms apart so that the marking order of 10, 7 and 1 stays
            // distinct.
            Thread.sleep(5)
        }
        assertEquals(listOf(10, 7, 1), favoriteIds())
        // Unmarking and marking 10 again moves it from first to last, 10, 7, 1 becomes 7, 1, 10.
        // The order follows the latest mark, not the id, and rowNumber counts 1, 2, 3 along that
        // order.
        dao.toggleFavorite(10)
        Thread.sleep(5)
        dao.toggleFavorite(10)
        assertEquals(listOf(7, 1, 10), favoriteIds())
        assertEquals(listOf(1, 2, 3), runBlocking { dao.getAllFavoriteRecords() }.map { it.rowNumber })
    }

    @Test
    fun categoriesAndQuotesFollowTheLanguage() = runBlocking {
        // Under German there are four categories. Category 1 holds two quotes, all with language
        // "de", and courage is premium-only.
        Locale.setDefault(Locale.GERMAN)
        assertEquals(listOf("courage", "friendship", "life", "wisdom"), dao.getAllCategories().single().categories.map { it.name }.sorted())
        val wisdom = dao.getRecordsByCategoryId(1)
        assertEquals(setOf("de"), wisdom.map { it.language }.toSet())
        assertEquals(2, wisdom.size)
        assertEquals(true, dao.getAllCategories().single().categories.single { it.name == "courage" }.isPremiumOnly)

        // A language without quotes falls back to English.
        Locale.setDefault(Locale.FRENCH)
        assertEquals(setOf("en"), dao.getRecordsByCategoryId(1).map { it.language }.toSet())
    }
}
