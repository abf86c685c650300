/*
 * Draws entry index of items as a 26dp circle inside a lazy list item and reports taps through
 * onCategoryColorChanged. The look depends on two things: whether the entry's colorValue equals
 * the selected one, and whether categories are enabled. These give three states, and the same
 * enabled flag also switches clicking off.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.briverex.apps.ui.theme.Gray600

// Round swatch for one category color; faded and not clickable while categories are disabled.
internal class CategoryColorItem(
  internal val items: List<CustomColor>,
  internal val selectedCategoryColor: CustomColor,
  internal val isCategoryEnabled: Boolean,
  internal val onCategoryColorChanged: (CustomColor) -> Unit
) {
  /**
   * index must lie within items, or items[index] throws.
   */
  @Composable
  fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    val color = items[index]
    // While categories are disabled no swatch counts as selected, even one whose colorValue
    // matches.
    val isCurrentColor = selectedCategoryColor.colorValue == color.colorValue && isCategoryEnabled
    val colorHolder = if (isCurrentColor) {
      ColorHolder(
        background = color.color,
        border = MaterialTheme.colors.primary
      )
    } else {
      // Disabled swatches get 10% alpha and a transparent border. Enabled unselected ones get 80%
      // alpha and a Gray600 border.
      if (!isCategoryEnabled) {
        ColorHolder(
          background = color.color.copy(0.1f),
          border = Color.Transparent
        )
      } else {
        ColorHolder(
          background = color.color.copy(0.8f),
          border = Gray600.color
        )
      }
    }
    // Clip comes first so that both the border and the fill are cut to the circle.
    val mod = Modifier
      .clip(CircleShape)
      .size(26.dp)
      .border(BorderStroke(2.dp, colorHolder.border), CircleShape)
      .background(colorHolder.background)
    val interaction = remember {
      MutableInteractionSource()
    }
    // The lambda is rebuilt only when the callback or color changes, so onClick stays the same
    // object across recompositions.
    val clickable = remember(onCategoryColorChanged, color) {
      { onCategoryColorChanged(color) }
    }
    // indication = null shows no press feedback, and enabled follows the category flag.
    Box(
      modifier = mod.clickable(
        interactionSource = interaction,
        indication = null,
        enabled = isCategoryEnabled,
        onClick = clickable
      )
    )
  }
}
