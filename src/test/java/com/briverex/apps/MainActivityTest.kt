package com.briverex.apps

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        assertTrue(englishWisdom.any { composeRule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
        composeRule.onNodeWithText("Categories").assertDoesNotExist()

        composeRule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        composeRule.onNodeWithText("Wisdom").assertExists()
        composeRule.onNodeWithText("Categories").assertExists()
    }

    @Test
    fun everythingPremiumIsLockedAndUpgradeReachesTheBillingFlow() {
        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Upgrade to premium").performClick()
        composeRule.waitForIdle()

        assertTrue(ShadowLog.getLogsForTag("BillingDataSource").any { it.msg.startsWith("No details for sku_premium_in_app") })
        composeRule.onNodeWithText("Upgrade to premium").assertExists()
    }
}
