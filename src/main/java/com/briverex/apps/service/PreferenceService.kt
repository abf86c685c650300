/*
 * Persists the chosen language and theme in a proto DataStore and exposes them again as flows.
 * Each save runs updateData and copies the current message with one field changed, so the other
 * field is kept. Reads turn the stored strings back into a ThemeKey or a Locale and fall back to a
 * default when the stored value is not recognised.
 */
package com.briverex.apps.service

import android.util.Log
import androidx.datastore.core.DataStore
import com.briverex.apps.proto.UserPreferences
import com.briverex.apps.ui.theme.ThemeKey
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class PreferenceService(private val userPreferences: DataStore<UserPreferences>) {

    /**
     * Saves the language of app.
     */
    suspend fun saveLanguage(locale: Locale) {
        userPreferences.updateData { currentPreferences ->
            currentPreferences.toBuilder()
                .setLanguage(locale.language)
                .build()
        }
    }

    /**
     * Saving theme key.
     */
    suspend fun saveTheme(themeKey: ThemeKey) {
        userPreferences.updateData { currentPreferences ->
            currentPreferences.toBuilder()
                .setTheme(themeKey.name)
                .build()
        }
    }

    /**
     * Get theme key.
     */
    fun getSavedTheme(): Flow<ThemeKey> {
        return userPreferences.data
            .filter {
                // A record with a blank theme emits nothing, so collectors get no value until a
                // theme has been saved.
                it.theme != null && it.theme.isNotBlank()
            }
            .map {
                // A stored name that matches no ThemeKey constant falls back to SYSTEM_DEFAULT
                // instead of failing the flow.
                try {
                    ThemeKey.valueOf(it.theme)
                } catch (e: Exception) {
                    Log.e("PreferenceService", "No theme found for ${it.theme}. Returning ThemeKey.NONE.")
                    ThemeKey.SYSTEM_DEFAULT
                }
            }
    }

    fun getSelectedLanguage(): Flow<Locale> {
        return userPreferences.data.map {
            // Only the language code is stored, so "de" maps back to Locale.GERMAN, and any code
            // not in the map gives DEFAULT_LOCALE.
            ALL_SUPPORTED_LOCALES[it.language] ?: DEFAULT_LOCALE
        }
    }

    companion object {

        private val TURKISH = Locale.forLanguageTag("tr-TR")

        val ALL_SUPPORTED_LOCALES = mapOf(
            Locale.US.language to Locale.US,
            Locale.GERMAN.language to Locale.GERMAN,
            TURKISH.language to TURKISH
        )

        val ALL_SUPPORTED_LOCALES_LIST = ALL_SUPPORTED_LOCALES.values.toList()

        val ALL_SUPPORTED_THEMES = ThemeKey.values().toList()

        /**
         * Worked out again on every read, so it follows the device locale at call time: a device
         * set to "tr" gives TURKISH, and one set to "fr" gives Locale.US.
         */
        val DEFAULT_LOCALE: Locale
            get() {
                return ALL_SUPPORTED_LOCALES[Locale.getDefault().language] ?: Locale.US
            }
    }
}
