package com.briverex.apps.ui.editor

import androidx.annotation.DrawableRes
import com.briverex.apps.R

/**
 * Sealed, so a when over the tabs is exhaustive. Each tab carries its icon drawable.
 */
sealed class EditorTabItem(
    @DrawableRes val iconResource: Int
) {
    object ColorBackgrounds : EditorTabItem(R.drawable.ic_outline_color_lens_36)
    object WallpaperBackgrounds : EditorTabItem(R.drawable.ic_outline_landscape_36)
    object FontAndColors : EditorTabItem(R.drawable.ic_baseline_format_color_text_36)
}
