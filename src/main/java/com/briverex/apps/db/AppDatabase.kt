/*
 * Reads categories, records and favourites from a prebuilt SQLite file, and writes favourite flags
 * into an attached preferences database. Each list query binds the current language as its first
 * argument and maps cursor rows into Category, CategoryGroup or Record values, numbering records
 * by their position in the result. Toggling a favourite first checks for an existing metadata row,
 * then updates it or inserts one. Outside code reaches the private methods only through the
 * RecordDao returned by getRecordDao. The instance is expected to come from DatabaseHelper, which
 * copies the files and attaches the preferences database before use.
 */
package com.briverex.apps.db

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.Cursor
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.ui.theme.White
import com.briverex.apps.ui.theme.Yellow500

class AppDatabase(context: Context) : SQLiteOpenHelper(
    context,
    DatabaseHelper.records_database,
    DatabaseHelper.factory,
    DatabaseHelper.version
) {
    /**
     * Empty because the tables and rows come from the file copied from assets, not from statements
     * run here.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    @SuppressLint("Range")
    private fun getLanguage(): String {
        // Language code passed as the first query argument to each list query below.
        return PreferenceService.DEFAULT_LOCALE.language
    }

    @SuppressLint("Range")
    private fun getAllCategories(): List<CategoryGroup> {
        val rawSql = SqlStatements.GET_CATEGORIES_ALL
        readableDatabase.rawQuery(rawSql, arrayOf(getLanguage())).use { cursor ->
            val categoriesGrouped: MutableMap<String, MutableList<Category>> = mutableMapOf()
            // An empty cursor skips the loop and yields an empty list.
            if (cursor.moveToFirst()) {
                do {
                    val id = cursor.getInt(cursor.getColumnIndex("id"))
                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val count = cursor.getInt(cursor.getColumnIndex("count"))
                    // Any stored value other than 1, including 0, reads as false.
                    val isPremiumOnly =
                        cursor.getInt(cursor.getColumnIndex("is_premium_only")) == 1
                    // All categories currently share a single group
                    val groupName = "none"
                    val category = Category(
                        id = id,
                        name = name,
                        groupName = groupName,
                        count = count,
                        isPremiumOnly = isPremiumOnly
                    )
                    // The map keeps insertion order. With the fixed group name, every category
                    // lands in one group, so the result has either one element or none.
                    categoriesGrouped.getOrPut(groupName) { mutableListOf() }.add(category)
                } while (cursor.moveToNext())
            }
            return categoriesGrouped.map { (groupName, categories) ->
                CategoryGroup(
                    name = groupName,
                    categories = categories
                )
            }
        }
    }

    @SuppressLint("Range")
    private fun getRecordsByCategoryId(categoryId: Int): List<Record> {
        readableDatabase.rawQuery(
            SqlStatements.GET_RECORDS_BY_CATEGORY_ID,
            arrayOf(getLanguage(), categoryId.toString())
        ).use { cursor ->
            val records = mutableListOf<Record>()
            // Position in the query's row order, starting at 1, not the record id: the third row
            // returned gets rowNumber 3.
            var number = 1
            if (cursor.moveToFirst()) {
                do {
                    records.add(toBaseRecord(cursor, number))
                    number++
                } while (cursor.moveToNext())
            }
            return records
        }
    }

    private fun getAllFavoriteRecords(): List<Record> {
        // Uses the same row mapping and numbering as getRecordsByCategoryId, but over the
        // favourites query.
        readableDatabase.rawQuery(SqlStatements.GET_FAVORITE_RECORDS, arrayOf(getLanguage())).use {
            val records = mutableListOf<Record>()
            var number = 1
            if (it.moveToFirst()) {
                do {
                    records.add(toBaseRecord(cursor = it, number = number))
                    number++
                } while (it.moveToNext())
            }
            return records
        }
    }

    private fun toggleFavorite(recordId: Int) {
        // Whether a metadata row already exists decides between updating that row and inserting a
        // new one.
        val isExists = exists(
            SqlStatements.EXISTS_RECORD_META_DATA,
            recordId.toString()
        )
        if (isExists) {
            // Arguments are bound in this order: the current time in milliseconds first, the
            // record id second.
            writableDatabase.execSQL(
                SqlStatements.TOGGLE_FAVORITE_BY_RECORD_ID,
                arrayOf(System.currentTimeMillis(), recordId.toString())
            )
        } else {
            // On a record's first toggle, it becomes a favourite and the current time is stored as
            // favorized_at.
            val values = ContentValues().apply {
                put("is_favorite", 1)
                put("fk_record_id", recordId)
                put("favorized_at", System.currentTimeMillis())
            }
            // The table is addressed through the preferences alias that getDatabaseInstance
            // attaches, so the insert depends on that ATTACH having run on this helper.
            writableDatabase.insert(
                "preferences.record_meta",
                null,
                values
            )
        }
    }

    /**
     * The query is expected to return a column named present. The result is true only when the
     * first row has present equal to 1, and false when there are no rows.
     */
    private fun exists(query: String, arg: String): Boolean {
        readableDatabase.rawQuery(query, arrayOf(arg)).use {
            if (it.moveToFirst()) {
                return it.getInt(it.getColumnIndex("present")) == 1
            }
            return false
        }
    }

    /**
     * Maps the cursor's current row, with the caller supplying the running row number. is_favorite
     * is read nullably, so a record with no metadata, where the column is NULL, counts as not
     * favourite. Customization and recordMetaId are fixed defaults, not read from the row.
     */
    @SuppressLint("Range")
    private fun toBaseRecord(cursor: Cursor, number: Int) = Record(
        id = cursor.getInt(cursor.getColumnIndex("id")),
        rowNumber = number,
        text = cursor.getString(cursor.getColumnIndex("text")),
        category = cursor.getString(cursor.getColumnIndex("category")),
        language = cursor.getString(cursor.getColumnIndex("language")),
        author = cursor.getString(cursor.getColumnIndex("author")),
        isFavorite = cursor.getIntNullable("is_favorite") == 1,
        customization = RecordCustomization(
            recordColorValue = White.colorValue,
            recordFontSize = 60f,
            typefaceId = TypefaceId.MONOSPACE,
            categoryColorValue = Yellow500.colorValue,
            isCategoryEnabled = true,
            backgroundId = ""
        ),
        recordMetaId = 0
    )

    /**
     * Returns null for a SQL NULL instead of an integer, so callers can tell a missing value apart
     * from a stored 0.
     */
    private fun Cursor.getIntNullable(col: String): Int? {
        val index = getColumnIndex(col)
        return if (isNull(index)) null
        else getInt(index)
    }

    /**
     * Exposes the private queries through RecordDao. The suspend wrappers do not switch
     * dispatcher, so the blocking SQLite calls run in the caller's coroutine context.
     */
    fun getRecordDao(): RecordDao {
        return object : RecordDao {
            override suspend fun getAllCategories(): List<CategoryGroup> {
                return this@AppDatabase.getAllCategories()
            }

            override suspend fun getRecordsByCategoryId(categoryId: Int): List<Record> {
                return this@AppDatabase.getRecordsByCategoryId(categoryId)
            }

            override suspend fun toggleFavorite(recordId: Int) {
                this@AppDatabase.toggleFavorite(recordId)
            }

            override suspend fun getAllFavoriteRecords(): List<Record> {
                return this@AppDatabase.getAllFavoriteRecords()
            }
        }
    }
}
