/*
 * Checks CustomizationValues after the app has loaded it at start. It covers the wallpaper list
 * and its order, bitmap sizing and the default background. It also checks how the find methods
 * fall back for background ids and color values they do not know.
 */
package com.briverex.apps.ui

import androidx.test.core.app.ApplicationProvider
import com.briverex.apps.ui.editor.AssetImageBackgroundDrawable
import com.briverex.apps.ui.editor.ColorBackgroundDrawable
import com.briverex.apps.ui.editor.CustomizationValues
import com.briverex.apps.ui.theme.Gray600
import com.briverex.apps.ui.theme.Red900
import com.briverex.apps.ui.theme.Stone800
import com.briverex.apps.ui.theme.Yellow500
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomizationValuesTest {
    @Test
    fun wallpapersComeFromTheBundledListFreeOnesFirst() {
        // App.onCreate has run init over the bundled assets.
        val wallpapers = CustomizationValues.getWallpaperBackgrounds().map { it as AssetImageBackgroundDrawable }
        // The two free wallpapers come before the premium-only one.
        assertEquals(listOf("8KQ2M4ZP1R", "21LOOB3ZBF", "P7XW3N5T2C"), wallpapers.map { it.id })
        assertEquals(listOf(false, false, true), wallpapers.map { it.isPremiumOnly })
        // getBitmap returns a bitmap of exactly the requested 45 by 80 size.
        val bitmap = wallpapers.first().getBitmap(ApplicationProvider.getApplicationContext(), 45, 80)
        assertEquals(45 to 80, bitmap.width to bitmap.height)
        assertEquals("21LOOB3ZBF", CustomizationValues.defaultCustomization.backgroundId)
    }

    @Test
    fun lookupsFallBackForUnknownValues() {
        assertEquals("Lena Berg", (CustomizationValues.findByBackgroundInfoId("21LOOB3ZBF") as AssetImageBackgroundDrawable).photographer)
        // A color id resolves to a ColorBackgroundDrawable, and Red900 is premium-only.
        val dark = CustomizationValues.findByBackgroundInfoId(Red900.id) as ColorBackgroundDrawable
        assertTrue(dark.isPremiumOnly)
        assertEquals(Red900, dark.color)
        // An unknown id gives a Gray600 color background, not null.
        assertEquals(Gray600, (CustomizationValues.findByBackgroundInfoId("unknown") as ColorBackgroundDrawable).color)

        // An unknown hex value gives Yellow500 as the category color and Stone800 as the text
        // color. A known value maps back to its own color.
        assertEquals(Yellow500, CustomizationValues.findByCategoryColor("#123456"))
        assertEquals(Stone800, CustomizationValues.findByRecordTextColor("#123456"))
        assertEquals(Yellow500, CustomizationValues.findByCategoryColor(Yellow500.colorValue))
    }
}
