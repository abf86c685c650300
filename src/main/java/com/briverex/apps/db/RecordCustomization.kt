/*
 * Groups the display settings of one record: text colour and size, typeface, category colour and
 * visibility, and background.
 */
package com.briverex.apps.db

import androidx.annotation.Keep

@Keep
data class RecordCustomization(
    val recordColorValue: String,
    val recordFontSize: Float,
    val typefaceId: TypefaceId,
    val categoryColorValue: String,
    val isCategoryEnabled: Boolean,
    val backgroundId: String
)
