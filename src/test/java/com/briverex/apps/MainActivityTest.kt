/*
 * Exercises MainActivity's navigation, its premium lock, the swipe detector and the quote canvas.
 * Navigation is checked through the bottom bar labels and the Wisdom category's English quotes;
 * the upgrade test expects the billing flow to stop at a log about missing product details, with
 * premium still locked. The last two tests replace the activity content with small composables:
 * one feeds a scripted drag into onSwipe, the other puts RecordCanvas between probes that record
 * the native canvas save count.
 */
package com.briverex.apps

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.core.view.drawToBitmap
import com.briverex.apps.db.Record
import com.briverex.apps.ui.editor.CustomizationValues
import com.briverex.apps.ui.editor.RecordCanvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    private val englishWisdom = listOf(
        "Knowing yourself is the beginning of all wisdom.",
        "The journey of a thousand miles begins with one step."
    )

    @Test
    fun startsOnCategoriesAndNavigatesBetweenTheScreens() {
        listOf("Wisdom", "Life", "Friendship", "Courage", "Categories", "Favorites", "Preferences").forEach {
            composeRule.onNodeWithText(it).assertExists()
        }

        composeRule.onNodeWithText("Favorites").performClick()
        composeRule.onNodeWithText("No favorites here yet", substring = true).assertExists()
        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Deutsch").assertExists()
        composeRule.onNodeWithText("Categories").performClick()

        composeRule.onNodeWithText("Wisdom").performClick()
        composeRule.waitForIdle()
        // Either English quote may be the one shown, so finding any of the two is enough.
        assertTrue(englishWisdom.any { composeRule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
        // The bottom bar label is gone while a category's quotes are open.
        composeRule.onNodeWithText("Categories").assertDoesNotExist()

        // onNode needs a single node with the Button role; clicking it returns to the categories
        // list with its bar.
        composeRule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        composeRule.onNodeWithText("Wisdom").assertExists()
        composeRule.onNodeWithText("Categories").assertExists()
    }

    @Test
    fun everythingPremiumIsLockedAndUpgradeReachesTheBillingFlow() {
        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Upgrade to premium").performClick()
        composeRule.waitForIdle()

        // The upgrade click reaches the billing flow, which logs that no details exist for the
        // premium product.
        assertTrue(ShadowLog.getLogsForTag("BillingDataSource").any { it.msg.startsWith("No details for sku_premium_in_app") })
        // The upgrade entry remains, so premium was not unlocked.
        composeRule.onNodeWithText("Upgrade to premium").assertExists()
    }

    @Test
    fun swipeReportsTheDirectionOfTheWholeDrag() {
        val swipes = mutableListOf<SwipeDirection>()
        composeRule.activity.setContent {
            // pointerInput(Unit) keeps one detector for the Box's lifetime; each reported
            // direction is appended to swipes.
            Box(Modifier.fillMaxSize().testTag("area").pointerInput(Unit) { onSwipe { swipes += it } })
        }
        composeRule.onNodeWithTag("area").performTouchInput {
            down(center)
            // A 300 px move left, then a 5 px move down: the last step points down, while the drag
            // as a whole runs left.
            moveBy(Offset(-300f, 0f))
            moveBy(Offset(0f, 5f))
            up()
        }

        // A single LEFT means one report per drag, taken from the total offset (-300, 5) rather
        // than the final move.
        assertEquals(listOf(SwipeDirection.LEFT), swipes)
    }

    @Test
    fun quoteImageLeavesTheCanvasAsItFoundIt() {
        val record = Record(
            id = 1, rowNumber = 1, text = "Know thyself.", category = "Wisdom", author = "Thales", language = "en",
            isFavorite = false, customization = CustomizationValues.defaultCustomization, recordMetaId = 0
        )
        val saveCounts = mutableListOf<Int>()
        // A 1 dp probe that, each time it is drawn, appends the save count of the native canvas it
        // draws on.
        val saveCount = Modifier.size(1.dp).drawBehind { drawIntoCanvas { saveCounts += it.nativeCanvas.saveCount } }
        composeRule.activity.setContent {
            Column {
                Spacer(saveCount)
                // Drawn between the probes, so any save it leaves unrestored raises the second
                // reading above the first.
                RecordCanvas(record, CustomizationValues.defaultCustomization, Modifier.size(200.dp))
                Spacer(saveCount)
            }
        }
        composeRule.waitForIdle()
        // Drawing the window into a bitmap runs both probes in layout order and fills saveCounts.
        composeRule.activity.window.decorView.drawToBitmap()

        // Equal counts mean the canvas restored every save it made while drawing.
        assertEquals(saveCounts[0], saveCounts[1])
    }
}
