/*
 * Tests when UsageStatsService asks for a Play review. Stats gives each case its own DataStore
 * file and a scope whose job is writes. act runs one action, joins every coroutine the service
 * launched under that job, and only then reads shouldShowPlayReviewCard. Without the join the
 * check could read the count from before the write.
 */
package com.briverex.apps.service

import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class UsageStatsServiceTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** The service launches its writes: each action here waits for them. */
    private inner class Stats(name: String) {
        private val writes = SupervisorJob()
        private val store = DataStoreFactory.create(UsageStatsSerializer, scope = CoroutineScope(Dispatchers.IO)) {
            File(folder.root, name)
        }
        val service = UsageStatsService(store, CoroutineScope(Dispatchers.IO + writes))

        fun act(action: UsageStatsService.() -> Unit): Boolean = runBlocking {
            service.action()
            // Coroutines launched in the service's scope become children of writes, so joining
            // them waits for every pending write.
            writes.children.forEach { it.join() }
            service.shouldShowPlayReviewCard()
        }
    }

    @Test
    fun reviewIsAskedForAtExactlyThreeSharesWhenNotRated() {
        val unrated = Stats("unrated.pb")
        // Four shares give false, false, true, false. The card shows only when the count is
        // exactly three, not at every count from three on.
        assertEquals(listOf(false, false, true, false), List(4) { unrated.act { incrementSharedRecordCount() } })

        val rated = Stats("rated.pb")
        repeat(3) { rated.act { incrementSharedRecordCount() } }
        // Once the user has rated, the card stays hidden even after three shares.
        assertEquals(false, rated.act { setHasRatedOnPlayStore() })
    }
}
