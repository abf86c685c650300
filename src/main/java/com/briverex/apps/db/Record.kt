/*
 * Holds one record's text, author and category, plus styled copies of each that can mark a search
 * query. contains tests for a case-insensitive match in any of the three fields. toAnnotatedRecord
 * rebuilds all three styled strings through the private helper and returns a copy, so the receiver
 * keeps its old styling.
 */
package com.briverex.apps.db

import androidx.annotation.Keep
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

@Keep
data class Record(
    val id: Int,
    val rowNumber: Int,
    val text: String,
    val annotatedText: AnnotatedString = AnnotatedString.Builder(text).toAnnotatedString(),
    val category: String,
    val annotatedCategory: AnnotatedString = AnnotatedString.Builder(category).toAnnotatedString(),
    val author: String,
    val annotatedAuthor: AnnotatedString = AnnotatedString.Builder(author).toAnnotatedString(),
    val language: String,
    val isFavorite: Boolean,
    val customization: RecordCustomization,
    val recordMetaId: Int,
    val isNew: Boolean = false
) {
    val authorUrl: String
        get() = "https://www.google.de/search?q=$author"

    fun toAnnotatedRecord(
        query: String,
        style: SpanStyle
    ): Record {
        val annotatedText = text.getAnnotatedString(query, style)
        val annotatedAuthor = author.getAnnotatedString(query, style)
        val annotatedCategory = category.getAnnotatedString(query, style)
        return this.copy(
            annotatedText = annotatedText,
            annotatedAuthor = annotatedAuthor,
            annotatedCategory = annotatedCategory
        )
    }

    fun contains(query: String): Boolean = text.contains(query, ignoreCase = true) ||
        author.contains(query, ignoreCase = true) ||
        category.contains(query, ignoreCase = true)

    private fun String.getAnnotatedString(
        query: String,
        style: SpanStyle
    ): AnnotatedString {
        // Only the first case-insensitive match is styled: query "an" in "Banana" gives index 1
        // and styles 1 to 3, and a miss returns the plain string.
        val startIndex = indexOf(query, 0, true)
        val builder = AnnotatedString.Builder(this)

        if (startIndex < 0) return builder.toAnnotatedString()
        builder.addStyle(style, start = startIndex, end = startIndex + query.length)

        return builder.toAnnotatedString()
    }
}
