package com.briverex.apps.ui.editor

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briverex.apps.R

/**
 * Sealed, so a when over the tabs is exhaustive. Each tab carries its icon drawable and its title.
 */
sealed class EditorTabItem(
    @DrawableRes val iconResource: Int,
    @StringRes val resId: Int
) {
    object ColorBackgrounds : EditorTabItem(R.drawable.ic_outline_color_lens_36, R.string.editor_colors)
    object WallpaperBackgrounds : EditorTabItem(R.drawable.ic_outline_landscape_36, R.string.editor_wallpapers)
    object FontAndColors : EditorTabItem(R.drawable.ic_baseline_format_color_text_36, R.string.editor_font_and_colors)
}
