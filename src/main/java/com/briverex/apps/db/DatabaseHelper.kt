/*
 * Provides a single shared AppDatabase, created on the first request. Creating it copies both
 * bundled database files from assets when they are missing. It then opens the records database and
 * attaches the preferences file under the alias preferences.
 */
package com.briverex.apps.db

import android.content.Context

class DatabaseHelper {
    companion object {
        const val records_database = "records_database_v2.db"
        private const val preferences_database = "preferences_database_v2.db"
        internal val version = 1
        internal val factory = null

        private fun init(context: Context) {
            copyDatabase(context, dbName = records_database)
            copyDatabase(context, dbName = preferences_database)
        }

        // Copies the bundled database from assets unless it is already present
        private fun copyDatabase(context: Context, dbName: String) {
            val dbPath = context.getDatabasePath(dbName)
            // A file already on the device is kept even if the bundled asset changes.
            if (dbPath.exists()) return
            context.assets.open("database/$dbName").buffered().use { input ->
                dbPath.outputStream().use { output -> input.copyTo(output) }
            }
        }

        @Volatile
        private var instance: AppDatabase? = null
        /**
         * Uses double-checked locking. The volatile field gives a fast path without the lock, and
         * the second check inside the lock stops two threads from both copying files and
         * attaching.
         */
        fun getDatabaseInstance(context: Context): AppDatabase {
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                init(context)
                return AppDatabase(context).apply {
                    val preferencesPath =
                        context.getDatabasePath(preferences_database).absolutePath
                    // Attaches under the alias that AppDatabase uses in the table name
                    // preferences.record_meta.
                    readableDatabase.execSQL("ATTACH DATABASE \'$preferencesPath\' as preferences")
                    instance = this
                }
            }
        }
    }
}
