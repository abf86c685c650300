/*
 * Holds a record's id, text, language, category and optional metadata id.
 */
package com.briverex.apps.db

data class BaseRecordId(
    val id: Int,
    val text: String,
    val language: String,
    val categoryId: Int,
    val category: String,
    val recordMetaId: Int?
)
