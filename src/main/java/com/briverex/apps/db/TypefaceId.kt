/*
 * Lists the selectable typefaces, each with a display title and, apart from three built-in
 * families, a bundled font resource. The SerializedName annotations fix the names Gson reads and
 * writes, and getTypeface turns an entry into an Android Typeface.
 */
package com.briverex.apps.db

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.google.gson.annotations.SerializedName
import com.briverex.apps.R

@Keep
enum class TypefaceId(@FontRes private val fontResourceId: Int, val title: String) {
    @SerializedName("MONOSPACE")
    MONOSPACE(0, "Monospace"),
    @SerializedName("SANS_SERIF")
    SANS_SERIF(0, "Sans-serif"),
    @SerializedName("SERIF")
    SERIF(0, "Serif"),
    @SerializedName("SIGMARONE_REGULAR")
    SIGMARONE_REGULAR(R.font.sigmarone_regular, "SigmarOne"),
    @SerializedName("AMATICSC_BOLD")
    AMATICSC_BOLD(R.font.amaticsc_bold, "AmaticsSC"),
    @SerializedName("COURGETTE_REGULAR")
    COURGETTE_REGULAR(R.font.courgette_regular, "Courgette"),
    @SerializedName("PACIFICO_REGULAR")
    PACIFICO_REGULAR(R.font.pacifico_regular, "Pacifico"),
    @SerializedName("SHADOWSINTOLIGHT_REGULAR")
    SHADOWSINTOLIGHT_REGULAR(R.font.shadowsintolight_regular, "Shadows Into Light"),
    @SerializedName("GREATVIBES_REGULAR")
    GREATVIBES_REGULAR(R.font.greatvibes_regular, "Great Vibes"),
    @SerializedName("KAUSHAN_SCRIPT")
    KAUSHAN_SCRIPT(R.font.kaushanscript_regular, "Kaushan Script");

    /**
     * The three built-ins map to platform typefaces because their resource id is 0; every other
     * entry tries the cached font, then loads it, and falls back to monospace if both return null.
     */
    fun getTypeface(context: Context): Typeface = when(this) {
        MONOSPACE -> Typeface.MONOSPACE
        SANS_SERIF -> Typeface.SANS_SERIF
        SERIF -> Typeface.SERIF
        else -> ResourcesCompat.getCachedFont(context, fontResourceId)
            ?: ResourcesCompat.getFont(context, fontResourceId)
            ?: Typeface.MONOSPACE
    }
}
