/*
 * Checks the search helpers of Record on one fixed record. contains matches a query in the text,
 * author or category, in any case. toAnnotatedRecord marks the match with the given SpanStyle and
 * keeps the plain text unchanged.
 */
package com.briverex.apps.db

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecordTest {
    private val record = Record(
        id = 1, rowNumber = 1, text = "Life is long, life is short.", category = "Life", author = "Seneca",
        language = "en", isFavorite = true,
        customization = RecordCustomization("#FFFFFF", 60f, TypefaceId.MONOSPACE, "#eab308", true, ""),
        recordMetaId = 0
    )

    @Test
    fun containsLooksInTextAuthorAndCategoryInAnyCase() {
        assertTrue(record.contains("SHORT"))
        assertTrue(record.contains("seneca"))
        // "lif" matches as part of "Life", so contains looks for a substring and not a whole word.
        assertTrue(record.contains("lif"))
        assertFalse(record.contains("wisdom"))
    }

    @Test
    fun highlightMarksTheFirstMatchInAnyCase() {
        val style = SpanStyle(fontWeight = FontWeight.Bold)
        // "LIFE" matches the text at 0 and again at 14 ("life is short"), but only 0..4 is
        // expected, so only the first match is marked. The author "Seneca" has no match and gets
        // no span.
        val annotated = record.toAnnotatedRecord("LIFE", style)

        assertEquals(listOf(0 to 4), annotated.annotatedText.spanStyles.map { it.start to it.end })
        assertEquals(listOf(0 to 4), annotated.annotatedCategory.spanStyles.map { it.start to it.end })
        assertEquals(emptyList<Any>(), annotated.annotatedAuthor.spanStyles)
        assertEquals(style, annotated.annotatedText.spanStyles.single().item)
        assertEquals(record.text, annotated.text)
    }
}
