/*
 * Builds one Material colour set for each theme variant and applies the chosen set through
 * MyApplicationTheme. The palettes are top-level values built once by two private helpers. The
 * helpers fix every "on" text colour, so callers give only the accent, background and surface
 * colours. MyApplicationTheme asks a ThemeKey for its colours and pairs them with the typography
 * and shapes shared by all themes.
 */
package com.briverex.apps.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Goes to toDarkColors in order: primary is Gray50, primaryVariant is Gray200, secondary is
 * Gray400, the background is pure black and the surface is Gray900.
 */
internal val DarkColorPalette = toDarkColors(
    Gray50.color,
    Gray200.color,
    Gray400.color,
    Color.Black,
    Gray900
)

/**
 * The sixth argument overrides onPrimary. Without it, text on the Gray900 primary would be black;
 * with it, that text is Gray100.
 */
internal val LightColorPalette = toLightColors(
    Gray900,
    Gray700.color,
    Gray500.color,
    Gray100.color,
    Gray200.color,
    Gray100.color,
)

/**
 * Each coloured palette passes its primary colour again as secondary, so secondary-coloured parts
 * share the accent.
 */
internal val SapphireDarkColorPalette = toDarkColors(
    Blue500.color,
    Blue700.color,
    Blue500.color,
    Gray900_2.color,
    Gray800.color
)

internal val SapphireLightColorPalette = toLightColors(
    Blue500.color,
    Blue700.color,
    Blue500.color,
    Gray200.color,
    Gray100.color
)

internal val RubinLightColorPalette = toLightColors(
    Red600.color,
    Red900.color,
    Red600.color,
    Stone200.color,
    Stone100.color
)

internal val RubinDarkColorPalette = toDarkColors(
    Red600.color,
    Red900.color,
    Red600.color,
    Stone900.color,
    Stone800.color
)

internal val EmeraldDarkColorPalette = toDarkColors(
    Lime600.color,
    Lime800.color,
    Lime600.color,
    Zinc900.color,
    Zinc800.color
)

internal val EmeraldLightColorPalette = toLightColors(
    Lime600.color,
    Lime800.color,
    Lime600.color,
    Zinc200.color,
    Zinc100.color
)

internal val SystemDefault = lightColors()

/**
 * Text on secondary, background and surface is always black. onPrimary defaults to black, and only
 * LightColorPalette passes its own value. secondaryVariant, which the switch's thumb takes, is the
 * secondary colour.
 */
private fun toLightColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    background: Color,
    surface: Color,
    onPrimary: Color = Color.Black
) = lightColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    secondaryVariant = secondary,
    background = background,
    surface = surface,
    onPrimary = onPrimary,
    onSecondary = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black
)

/**
 * No secondaryVariant is given here, so the darkColors default applies. Text on background and
 * surface is white, and text on primary and secondary is black.
 */
private fun toDarkColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    background: Color,
    surface: Color
) = darkColors(
    primary = primary,
    primaryVariant = primaryVariant,
    secondary = secondary,
    background = background,
    surface = surface,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onBackground = Color.White,
    onSurface = Color.White
)

/**
 * darkTheme defaults to the system setting. It matters only for ThemeKey.SYSTEM_DEFAULT.
 */
@Composable
fun MyApplicationTheme(
    themeKey: ThemeKey,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = themeKey.getColors(darkTheme),
        typography = typography,
        shapes = shapes,
        content = content
    )
}
