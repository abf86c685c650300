/*
 * Declares suspending reads for categories, favourite records and one category's records, plus a
 * favourite toggle.
 */
package com.briverex.apps.db

interface RecordDao {

    suspend fun getAllCategories(): List<CategoryGroup>

    suspend fun getAllFavoriteRecords(): List<Record>

    suspend fun getRecordsByCategoryId(categoryId: Int): List<Record>

    suspend fun toggleFavorite(recordId: Int)
}
