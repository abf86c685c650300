/*
 * Checks the preferences screen against the stored preferences. Choosing German changes the saved
 * language and then the quotes shown. A free theme is saved and still applied after the activity
 * is recreated, while a premium theme only opens the upgrade dialog and leaves the saved one
 * unchanged. Each save is confirmed by polling the preferences service before the next step runs.
 */
package com.briverex.apps

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.briverex.apps.ui.theme.ThemeKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PreferencesScreenTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so each read fetches the service from App.container again.
     */
    private val preferences get() = App.container.preferencesService

    @Test
    fun languageSwitchesTheQuotes() {
        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Upgrade to premium").assertExists()
        composeRule.onNodeWithText("Türkçe", substring = true).assertExists()
        composeRule.onNodeWithText("Deutsch").performClick()
        // Polls until the first value of the saved language flow is German, so the quotes below
        // are read after the save.
        composeRule.waitUntil(5_000) { runBlocking { preferences.getSelectedLanguage().first() } == Locale.GERMAN }

        composeRule.onNodeWithText("Categories").performClick()
        composeRule.onNodeWithText("Wisdom").performClick()
        val german = listOf(
            "Sich selbst zu kennen ist der Anfang aller Weisheit.",
            "Auch eine Reise von tausend Meilen beginnt mit einem Schritt."
        )
        // Either German quote may be the one shown, so finding any of the two is enough.
        assertTrue(german.any { composeRule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }

    // Scrolled to, a theme row of the lower part still sits partly below the list's edge, so the
    // rows are clicked through their click action rather than a touch at their centre.
    @Test
    fun freeThemeIsSavedAndAppliedAndPremiumThemeStaysLocked() {
        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Dark gold").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The saved theme emits nothing until one is saved. Each poll reads it afresh: a read begun
        // while the save is being written can miss it.
        composeRule.waitUntil(5_000) {
            runBlocking { withTimeoutOrNull(200) { preferences.getSavedTheme().first() } } == ThemeKey.DARK_GOLD
        }

        // Recreating the activity makes it start again from the saved theme.
        composeRule.activityRule.scenario.recreate()
        composeRule.waitForIdle()
        val darkBackground = ThemeKey.DARK_GOLD.getColors(false).background.toArgb()
        // The status bar must take the background of DARK_GOLD's colours as returned for the
        // non-dark argument.
        assertEquals(darkBackground, composeRule.activity.window.statusBarColor)
        // Every key whose name contains LIGHT must give light colours even when dark mode is
        // requested.
        assertTrue(ThemeKey.entries.filter { it.name.contains("LIGHT") }.all { it.getColors(true).isLight })

        composeRule.onNodeWithText("Preferences").performClick()
        composeRule.onNodeWithText("Sapphire light").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // Sapphire light is premium: the click opens this dialog instead of saving the theme.
        composeRule.onNodeWithText("Upgrade to premium to use this theme.").assertExists()
        composeRule.onNodeWithText("Close").performClick()
        // After closing, the saved theme is still the free one chosen earlier.
        assertEquals(ThemeKey.DARK_GOLD, runBlocking { preferences.getSavedTheme().first() })
    }
}
