/*
 * Tests the categories screen inside a real MainActivity. A locked category opens an upgrade
 * dialog. A free one opens its quotes, with a tag whose text contrasts with its pill and a heart
 * that writes the favourite flag. An empty data source leaves the list without cards. The heart is
 * checked through favoriteFlags, which reads the database directly rather than the view model, so
 * the stored row is verified and not only the UI.
 */
package com.briverex.apps

import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.compose.rememberNavController
import com.briverex.apps.db.CategoryGroup
import com.briverex.apps.db.DatabaseHelper
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordDao
import com.briverex.apps.service.RecordService
import com.briverex.apps.ui.category.CategoriesScreen
import com.briverex.apps.ui.category.CategoriesViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun lockedCategoryOpensTheUpgradeDialogThatCloses() {
        // Courage is locked: the click opens the upgrade dialog instead of the category's quotes.
        composeRule.onNodeWithText("Courage").performClick()

        composeRule.onNodeWithText("Upgrade to premium to open this category.").assertExists()
        listOf("All categories", "All backgrounds", "All themes", "All languages included", "Upgrade to premium")
            .forEach { composeRule.onNodeWithText(it).assertExists() }
        composeRule.onNodeWithText("Close").performClick()
        composeRule.onNodeWithText("Upgrade to premium to open this category.").assertDoesNotExist()
        // Wisdom is still shown after closing, so the click never left the categories list.
        composeRule.onNodeWithText("Wisdom").assertExists()
    }

    @Test
    fun freeCategoryShowsItsQuotesAndTheHeartTogglesTheFavorite() {
        // Lets the test read the colour that the tag's background modifier was given.
        isDebugInspectorInfoEnabled = true
        composeRule.onNodeWithText("Life").performClick()
        // The category tag, in the default light theme: a pill that its dark text reads on.
        val tag = composeRule.onNodeWithText("life").fetchSemanticsNode()
        // Takes the first modifier in the tag's chain whose inspector value is a Color, the colour
        // given to the background; readable only because the inspector flag is set above.
        val pill = tag.layoutInfo.getModifierInfo().firstNotNullOf { (it.modifier as? InspectableValue)?.valueOverride as? Color }
        // The layout action fills the list with the laid-out text, whose style holds the colour
        // the tag text was drawn with.
        val layout = mutableListOf<TextLayoutResult>().also { tag.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        // Luminance runs from 0 to 1, so a gap above 0.5 needs, for example, a pill near 0.9 with
        // text below 0.4.
        assertTrue(abs(pill.luminance() - layout.single().layoutInput.style.color.luminance()) > 0.5f)
        // single fails if neither or both authors are shown, so exactly one of the two quotes is
        // on the page.
        val author = listOf("- Seneca", "- Marcus Aurelius").single {
            composeRule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()
        }

        // On a quote's page: the author link, the share column and its icon, then the heart.
        val heart = composeRule.onAllNodes(hasClickAction())[3]
        // The view model writes on the IO dispatcher.
        heart.performClick()
        // listOf(1) also demands exactly one row in record_meta, so one click touches a single
        // record.
        composeRule.waitUntil(5_000) { favoriteFlags() == listOf(1) }
        heart.performClick()
        // The second click keeps the row with 0 rather than deleting it; an empty list would wait
        // until the timeout.
        composeRule.waitUntil(5_000) { favoriteFlags() == listOf(0) }
        composeRule.onNodeWithText(author).assertExists()

        // onNode needs a single node with the Button role; clicking it goes back to the list that
        // shows Life.
        composeRule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        composeRule.onNodeWithText("Life").assertExists()
    }

    @Test
    fun noCategoriesShowNoCards() {
        // A RecordDao that returns nothing, so the view model built on it has no categories to
        // list.
        val noRecords = object : RecordDao {
            override suspend fun getAllCategories() = emptyList<CategoryGroup>()
            override suspend fun getRecordsByCategoryId(categoryId: Int) = emptyList<Record>()
            override suspend fun toggleFavorite(recordId: Int) {}
            override suspend fun getAllFavoriteRecords() = emptyList<Record>()
        }
        val viewModel = CategoriesViewModel(RecordService(noRecords), App.container.billingService)
        // Replaces the activity's content, so only this view model's empty data can reach the
        // screen.
        composeRule.activity.setContent { CategoriesScreen(rememberNavController(), viewModel) }

        // Wisdom comes from the app's data in the other tests; its absence means no category card
        // was drawn.
        composeRule.onNodeWithText("Wisdom").assertDoesNotExist()
    }

    /**
     * Reads every is_favorite value of record_meta in the schema named preferences, in cursor
     * order; use closes the cursor.
     */
    private fun favoriteFlags(): List<Int> {
        val database = DatabaseHelper.getDatabaseInstance(composeRule.activity).readableDatabase
        return database.rawQuery("select is_favorite from preferences.record_meta", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getInt(0) else null }.toList()
        }
    }
}
