/*
 * Persists a UsageStats protobuf record in a DataStore and exposes reads and updates of its
 * counters and flags. Reads suspend and take one current snapshot with first(). Each write
 * launches a coroutine in the injected scope and replaces the record with a builder copy inside
 * updateData, so callers return before the write is stored.
 */
package com.briverex.apps.service

import android.util.Log

import androidx.datastore.core.DataStore

import com.briverex.apps.proto.UsageStats

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UsageStatsService(
    private val usageStatsStore: DataStore<UsageStats>,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Logs a single snapshot at debug level without staying subscribed.
     */
    suspend fun print() {
        val usageStats = usageStatsStore.data.first()

        Log.d(
            "UsageStatsService",
            """
           SharedRecordCount: ${usageStats.sharedRecordCount}
           OpenedAuthorInfoCount: ${usageStats.openedAuthorInfoCount}
           HasRatedOnPlayStore: ${usageStats.hasRatedOnPlayStore}
           HasFollowedOnFacebook: ${usageStats.hasFollowedOnFacebook}
           HasFollowedOnInstagram: ${usageStats.hasFollowedOnInstagram}
        """.trimIndent()
        )
    }

    suspend fun shouldShowPlayReviewCard(): Boolean {
        // True only at exactly three shares while unrated: counts 2 or 4 give false. A read right
        // after incrementSharedRecordCount may still see the old count, because that write runs
        // asynchronously.
        return usageStatsStore.data.map {
            !it.hasRatedOnPlayStore && it.sharedRecordCount == 3
        }.first()
    }

    /**
     * Flags are only ever set to true here; no method of this class clears them.
     */
    fun setHasRatedOnPlayStore() {
        coroutineScope.launch {
            usageStatsStore.updateData { currentUserRecord ->
                currentUserRecord.toBuilder()
                    .setHasRatedOnPlayStore(true).build()
            }
        }
    }


    fun incrementSharedRecordCount() {
        coroutineScope.launch {
            // The increment reads the count inside the transform, so 2 becomes 3 from the latest
            // stored value.
            usageStatsStore.updateData { currentUserRecord ->
                currentUserRecord.toBuilder()
                    .setSharedRecordCount(currentUserRecord.sharedRecordCount + 1).build()
            }
        }
    }

    fun incrementOpenedAuthorInfoCount() {
        coroutineScope.launch {
            usageStatsStore.updateData { currentUserRecord ->
                currentUserRecord.toBuilder()
                    .setOpenedAuthorInfoCount(currentUserRecord.openedAuthorInfoCount + 1).build()
            }
        }
    }

    fun setHasFollowedOnInstagram() {
        coroutineScope.launch {
            usageStatsStore.updateData { currentUserRecord ->
                currentUserRecord.toBuilder()
                    .setHasFollowedOnInstagram(true).build()
            }
        }
    }

    fun setHasFollowedOnFacebook() {
        coroutineScope.launch {
            usageStatsStore.updateData { currentUserRecord ->
                currentUserRecord.toBuilder()
                    .setHasFollowedOnFacebook(true).build()
            }
        }
    }

}
