/*
 * Builds the editor's catalogue of background, color and typeface choices once per process inside
 * a companion object. Color backgrounds are derived from the flattened theme palettes. Wallpaper
 * backgrounds come from init, which reads a JSON list from assets; init must run before
 * getWallpaperBackgrounds, and before the random picker can offer any image. The lookup functions
 * fall back to fixed defaults, so an unknown id or color value still returns a usable entry.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverex.apps.db.RecordCustomization
import com.briverex.apps.db.TypefaceId
import com.briverex.apps.ui.theme.*

class CustomizationValues {
    companion object Values {

        /**
         * Stays null until init runs, and init fills it only on its first call, so later calls
         * reuse the first loaded list.
         */
        private var ASSET_IMAGES: List<AssetImageBackgroundDrawable>? = null
        private val gson = Gson()

        private val CUSTOM_COLORS = listOf(
            WHITE_AND_BLACK,
            GRAY_COLORS,
            STONE_COLORS,
            RED_COLORS,
            ORANGE_COLORS,
            AMBER_COLORS,
            YELLOW_COLORS,
            LIME_COLORS,
            GREEN_COLORS,
            EMERALD_COLORS,
            TEAL_COLORS,
            CYAN_COLORS,
            SKY_COLORS,
            BLUE_COLORS,
            INDIGO_COLORS,
            VIOLET_COLORS,
            PURPLE_COLORS,
            FUCHSIA_COLORS,
            PINK_COLORS,
            ROSE_COLORS
        ).flatten()

        /**
         * Only shades numbered 400 and above become backgrounds, and those numbered 800 and above
         * are marked premium only; for example, a 500 shade is free while a 900 shade is premium.
         */
        private val COLOR_IMAGES: List<BackgroundImageInfo> =
            CUSTOM_COLORS.filter {
                it.num >= 400
            }.map {
                ColorBackgroundDrawable(
                    id = it.id,
                    isPremiumOnly = it.num >= 800,
                    color = it
                )
            }

        val RECORD_TEXT_COLORS: List<CustomColor> =
            WHITE_AND_BLACK +
                    listOf(
                        Orange100, Orange200,
                        Orange500, Orange600
                    ) +
                    listOf(
                        Red100, Red200,
                        Red500, Red600
                    ) +
                    listOf(
                        Yellow100, Yellow200,
                        Yellow500, Yellow600
                    ) +
                    listOf(
                        Lime100, Lime200,
                        Lime500, Lime600
                    ) +
                    listOf(
                        Purple100, Purple200,
                        Purple500, Purple600
                    ) +
                    listOf(
                        Blue100, Blue200,
                        Blue500, Blue600
                    )

        /**
         * Holds the same shades as RECORD_TEXT_COLORS except that it starts with White and Gray400
         * instead of WHITE_AND_BLACK.
         */
        val CATEGORY_COLORS: List<CustomColor> =
            listOf(
                White, Gray400
            ) +
                    listOf(
                        Orange100, Orange200,
                        Orange500, Orange600
                    ) +
                    listOf(
                        Red100, Red200,
                        Red500, Red600
                    ) +
                    listOf(
                        Yellow100, Yellow200,
                        Yellow500, Yellow600
                    ) +
                    listOf(
                        Lime100, Lime200,
                        Lime500, Lime600
                    ) +
                    listOf(
                        Purple100, Purple200,
                        Purple500, Purple600
                    ) +
                    listOf(
                        Blue100, Blue200,
                        Blue500, Blue600
                    )

        val TYPEFACES: List<TypefaceId> = TypefaceId.values().toList()

        /**
         * This is a getter, so each read builds a new RecordCustomization; if the background id is
         * in neither list, findByBackgroundInfoId supplies a Gray600 color background instead.
         */
        val defaultCustomization: RecordCustomization
            get() = RecordCustomization(
                White.colorValue,
                60f,
                TypefaceId.MONOSPACE,
                Yellow500.colorValue,
                false,
                findByBackgroundInfoId("21LOOB3ZBF").id
            )

        /**
         * Before init, or when no image passes the filter, the chain yields null and a color
         * background is picked instead; without premium, only nature-tagged images not marked
         * premium are eligible.
         */
        private fun getRandomBackground(isPremium: Boolean = false): String {
            return ASSET_IMAGES?.filter {
                if (isPremium) {
                    it.tags.contains("nature")
                } else {
                    it.tags.contains("nature") && !it.isPremiumOnly
                }
            }?.map { it.id }?.asSequence()?.shuffled()?.firstOrNull()
                ?: getRandomColorBackground()
        }

        /**
         * Tracing the negated filter: with isPremium true it keeps shades numbered 600 and above;
         * with false it keeps only shades that are 600 or above and also premium only, which means
         * 800 and above. first() throws if nothing is left.
         */
        private fun getRandomColorBackground(isPremium: Boolean = false): String {
            return COLOR_IMAGES.filterIsInstance<ColorBackgroundDrawable>()
                .filter {
                    !(if (isPremium) {
                        it.color.num < 600
                    } else {
                        it.color.num < 600 || !it.isPremiumOnly
                    })
                }.map { it.id }.asSequence().shuffled().first()
        }

        fun findByBackgroundInfoId(id: String): BackgroundImageInfo {
            // Color backgrounds are searched before wallpapers, so an id present in both lists
            // resolves to the color.
            return COLOR_IMAGES.firstOrNull { it.id == id } ?: ASSET_IMAGES?.firstOrNull { it.id == id }
            ?: ColorBackgroundDrawable(
                id = Gray600.id,
                isPremiumOnly = false,
                color = Gray600
            )
        }

        fun getColorAndRepeatableBackgrounds(): List<BackgroundImageInfo> {
            return COLOR_IMAGES.filterIsInstance<ColorBackgroundDrawable>()
        }

        // Loads the wallpaper list from the bundled JSON, keeping only images present in assets
        fun init(context: Context) {
            if (ASSET_IMAGES == null) {
                // The TypeToken keeps the List element type, which Gson needs to build
                // ImageReference objects instead of generic maps.
                val listType = object : TypeToken<List<ImageReference>>() {}.type
                val imageFiles = context.assets.list("images")
                val json =
                    context.assets.open("images/0_image_data.json").bufferedReader().use {
                        it.readText()
                    }
                val images: List<ImageReference> = gson.fromJson(json, listType)
                val imageDrawables = images.filter {
                    // Entries whose imagePath is missing from the assets images folder are
                    // dropped; a null listing drops every entry.
                    imageFiles?.contains(it.imagePath) == true
                }.map {
                    AssetImageBackgroundDrawable(
                        id = it.image_id,
                        isPremiumOnly = it.is_premium_only,
                        filePath = it.imagePath,
                        tags = it.tags,
                        photographer = it.author_name,
                        photographerUrl = it.author_profile,
                        downloads = it.downloads
                    )
                }

                // Free images come first because false sorts before true, and within each group
                // images run by ascending downloads.
                ASSET_IMAGES =
                    imageDrawables.sortedWith(
                        compareBy({ it.isPremiumOnly }, { it.downloads })
                    )
            }
        }

        fun getWallpaperBackgrounds(): List<BackgroundImageInfo> {
            // Throws NullPointerException if init has not run yet.
            return ASSET_IMAGES!!
        }

        /**
         * A color value not in CATEGORY_COLORS falls back to Yellow500.
         */
        fun findByCategoryColor(colorValue: String): CustomColor {
            return CATEGORY_COLORS.firstOrNull {
                it.colorValue == colorValue
            } ?: Yellow500
        }

        /**
         * A color value not in RECORD_TEXT_COLORS falls back to Stone800.
         */
        fun findByRecordTextColor(colorValue: String): CustomColor {
            return RECORD_TEXT_COLORS.firstOrNull {
                it.colorValue == colorValue
            } ?: Stone800
        }
    }
}
