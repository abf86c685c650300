/*
 * Immutable snapshot for the preferences screen. The supported locales and themes default to
 * PreferenceService lists, so callers must supply only the selected theme.
 */
package com.briverex.apps.ui.preferences

import com.briverex.apps.service.PreferenceService
import com.briverex.apps.ui.theme.ThemeKey
import java.util.Locale

data class PreferencesState(
    val supportedLocales: List<Locale> = PreferenceService.ALL_SUPPORTED_LOCALES_LIST,
    val supportedThemes: List<ThemeKey> = PreferenceService.ALL_SUPPORTED_THEMES,
    val selectedTheme: ThemeKey,
)
