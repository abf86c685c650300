/*
 * Drives the ad screen and the in-app review prompt under Robolectric. Both ad tests build
 * AdActivity through its full setup, drain the main looper, then read the result code it set while
 * finishing; the second removes the active network first. The review test raises the shared-quote
 * counter in the app-wide usage stats service before MainActivity starts, and uses waitFor to poll
 * both the counter and the log.
 */
package com.briverex.apps

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdAndReviewTest {
    @Test
    fun adActivityFinishesWithResultOkOnceTheAdHasShown() {
        val activity = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        // Runs the work setup() left queued on the main thread; finishing is only checked after
        // this.
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun adActivityFinishesCancelledWhenTheAdFailsToLoad() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // With no active network the ad cannot load, so the expected result becomes
        // RESULT_CANCELED.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun mainActivityAsksForTheReviewAfterTheThirdShare() {
        val usageStats = App.usageStatsService
        repeat(3) { usageStats.incrementSharedRecordCount() }
        // Polled, so MainActivity starts only once the service reports the threshold as reached.
        waitFor { runBlocking { usageStats.shouldShowPlayReviewCard() } }

        ActivityScenario.launch(MainActivity::class.java).use {
            // Without the Play Store the review request fails, and MainActivity logs it.
            waitFor { ShadowLog.getLogsForTag("Review integration").isNotEmpty() }
        }
    }

    /**
     * Re-checks condition every 20 ms, idling the main looper between checks; fails by assertion
     * after 5 000 ms, and returns at once if the condition already holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue(System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
