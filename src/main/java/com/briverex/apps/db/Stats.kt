/*
 * Pairs total and seen record counts; unread is their difference.
 */
package com.briverex.apps.db

data class Stats(
    val totalRecordsCount: Int,
    val seenCount: Int
) {
    val unreadRecordsCount: Int
        get() = totalRecordsCount - seenCount
}
