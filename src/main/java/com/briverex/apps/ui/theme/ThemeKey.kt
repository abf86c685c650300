/*
 * Lists the themes a user can pick. Each entry has a title string, a fixed colour palette and a
 * premium flag. isPremiumOnly is true only for the Sapphire and Rubin entries, and nothing in this
 * file enforces it.
 */
package com.briverex.apps.ui.theme

import androidx.annotation.StringRes
import androidx.compose.material.Colors
import com.briverex.apps.R

enum class ThemeKey(
    @StringRes val titleResourceId: Int,
    private val colorPalette: Colors,
    val isPremiumOnly: Boolean
) {
    SYSTEM_DEFAULT(R.string.system_default_theme, SystemDefault, false),
    LIGHT_GOLD(R.string.theme_light, LightColorPalette, false),
    SAPPHIRE_LIGHT(R.string.sapphire_theme_light, SapphireLightColorPalette, true),
    RUBIN_LIGHT(R.string.rubin_theme_light, RubinLightColorPalette, true),
    EMERALD_LIGHT(R.string.emerald_theme_light, EmeraldLightColorPalette, false),
    DARK_GOLD(R.string.theme_dark, DarkColorPalette, false),
    SAPPHIRE_DARK(R.string.sapphire_theme_dark, SapphireDarkColorPalette, true),
    RUBIN_DARK(R.string.rubin_theme_dark, RubinDarkColorPalette, true),
    EMERALD_DARK(R.string.emerald_theme_dark, EmeraldDarkColorPalette, false);

    /**
     * SYSTEM_DEFAULT gives DarkColorPalette when darkTheme is true and LightColorPalette when it
     * is false. Every other key returns its own palette whatever darkTheme is, so SAPPHIRE_DARK
     * stays dark on a light system.
     */
    fun getColors(darkTheme: Boolean): Colors {
        return if (this == SYSTEM_DEFAULT) {
            if (darkTheme) DarkColorPalette else LightColorPalette
        } else {
            colorPalette
        }
    }
}
