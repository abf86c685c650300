/*
 * Walks through the quote editor: opening it from a Wisdom quote, trying a premium and a free
 * wallpaper, reading the attribution dialog, sharing the rendered image and listing the fonts.
 * Editor nodes are reached by position through clickable, so every index used depends on the node
 * order noted there. Usage counters are read by parsing the DataStore file directly and polled
 * until the write shows the expected count.
 */
package com.briverex.apps

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.briverex.apps.db.TypefaceId
import com.briverex.apps.proto.UsageStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    // The editor's clickable nodes in order: close, share, info (row and icon), the editor area,
    // the three tabs, then the choices of the open tab.
    private fun clickable(index: Int) = composeRule.onAllNodes(hasClickAction())[index]

    /** What UsageStatsService has written to its DataStore file. */
    private fun usageStats(): UsageStats {
        val file = File(composeRule.activity.filesDir, "datastore/usage_stats_prefs.pb")
        // Before the first write there is no file, and the default instance reads every count as
        // zero.
        return if (file.exists()) UsageStats.parseFrom(file.readBytes()) else UsageStats.getDefaultInstance()
    }

    @Test
    fun editsSharesAndAttributesTheQuoteImage() {
        composeRule.onNodeWithText("Wisdom").performClick()
        // On a quote's page: the author link, then the share column.
        clickable(1).performClick()
        composeRule.onNodeWithText("Customize and share").assertExists()
        listOf("Wallpapers", "Colors", "Font").forEach { composeRule.onNodeWithText(it).assertExists() }

        // Wallpapers, free ones by downloads, the premium one last.
        clickable(10).performClick()
        composeRule.onNodeWithText("Upgrade to premium to use this background.").assertExists()
        composeRule.onNodeWithText("Close").performClick()
        // Index 8 is the first wallpaper, a free one, whose photographer the info dialog then
        // shows.
        clickable(8).performClick()

        // Index 2 is the info row, which opens the attribution dialog.
        clickable(2).performClick()
        composeRule.onNodeWithText("Photographer").assertExists()
        composeRule.onNodeWithText("Tom Weiss").assertExists()
        val author = listOf("Aristotle", "Lao Tzu").single { composeRule.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() }
        // The author link carries the tracker that raises openedAuthorInfoCount, checked below.
        composeRule.onNodeWithText(author).performClick()
        composeRule.onNodeWithText("OK").performClick()
        composeRule.waitUntil(5_000) { usageStats().openedAuthorInfoCount == 1 }

        // Index 1 is share, which captures the canvas and passes the bitmap to saveBitmapAndShare.
        clickable(1).performClick()
        composeRule.waitForIdle()
        val image = File(composeRule.activity.cacheDir, "ImageQuote.jpeg")
        // A non-empty file under this fixed name in the cache directory shows the bitmap was
        // written.
        assertTrue(image.length() > 0)
        // The share is started as a chooser that wraps the send intent holding the image.
        val chooser = shadowOf(composeRule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is offered through the app's own content provider rather than as a plain file
        // path.
        assertEquals("com.briverex.apps.provider", uri.authority)
        // One share raises sharedRecordCount from 0 to 1.
        composeRule.waitUntil(5_000) { usageStats().sharedRecordCount == 1 }

        composeRule.onNodeWithText("Font").performClick()
        listOf("Monospace", "Serif", "Great Vibes").forEach { composeRule.onNodeWithText(it).assertExists() }
        // Each font loads its own resource, not a neighbour's cached one.
        val pacifico = TypefaceId.PACIFICO_REGULAR.getTypeface(composeRule.activity)
        // Two different fonts must not yield the same Typeface object.
        assertNotSame(pacifico, TypefaceId.KAUSHAN_SCRIPT.getTypeface(composeRule.activity))
    }
}
