/*
 * Covers the favourites screen end to end in one test: two quotes are marked through the record
 * service before the screen opens, then list order, search filtering, highlighting, the clear
 * button and removal by the heart are checked in turn. Each step relies on the state the step
 * before it left, so their order cannot change.
 */
package com.briverex.apps

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    private val journey = "The journey of a thousand miles begins with one step."
    private val knowing = "Knowing yourself is the beginning of all wisdom."

    @Test
    fun listsSearchesHighlightsAndRemovesFavorites() {
        val recordService = App.container.recordService
        // Marked as the heart of the Categories side marks them: the journey first.
        runBlocking {
            recordService.toggleFavorite(4)
            // The order is by the time of marking, in milliseconds.
            Thread.sleep(5)
            recordService.toggleFavorite(1)
        }
        composeRule.onNodeWithText("Favorites").performClick()
        // The list loads after the tab opens, so the test waits until the later-marked quote
        // appears.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText(knowing)).fetchSemanticsNodes().isNotEmpty() }
        val top = { text: String -> composeRule.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y }
        // Positions are in root coordinates, so a smaller y is higher: the quote marked first is
        // listed above.
        assertTrue(top(journey) < top(knowing))

        val search = composeRule.onNode(hasSetTextAction())
        search.performTextInput("zzz")
        composeRule.onNodeWithText("No favorites here yet", substring = true).assertExists()

        // The clear button at the end of the field brings every favourite back.
        composeRule.onNodeWithContentDescription("清空").performClick()
        composeRule.onNodeWithText(knowing).assertExists()
        composeRule.onNodeWithText(journey).assertExists()

        // Matching ignores case: JOURNEY finds the lower-case word in the journey quote.
        search.performTextInput("JOURNEY")
        composeRule.onNodeWithText(knowing).assertDoesNotExist()
        val shown = composeRule.onNodeWithText(journey).fetchSemanticsNode().config[SemanticsProperties.Text].single()
        // Exactly one highlighted span, from 4 to 11: "The " takes characters 0 to 3 and the seven
        // letters of journey follow.
        assertEquals(listOf(4 to 11), shown.spanStyles.map { it.start to it.end })

        // On the card: the author link, the share column and its icon, then the heart.
        composeRule.onAllNodes(hasClickAction() and !hasSetTextAction() and !isButton)[3].performClick()
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText(journey)).fetchSemanticsNodes().isEmpty() }
        composeRule.onNodeWithText("No favorites here yet", substring = true).assertExists()
        // The service itself now holds only the other quote, so the removal was stored and not
        // just hidden.
        assertEquals(listOf(knowing), runBlocking { recordService.getFavoritesRecords() }.map { it.text })
    }

    /**
     * Matches any node that has a Role set, whatever its value.
     */
    private val isButton = SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)
}
