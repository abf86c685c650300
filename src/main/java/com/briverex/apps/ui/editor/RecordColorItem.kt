/*
 * Draws entry index of items as a 26dp circle inside a lazy list item and reports taps through
 * onRecordColorChanged. An entry whose colorValue equals the selected color's is drawn at full
 * color. All others fade to 80% alpha with a Gray600 border. Unlike the category swatch, there is
 * no disabled state.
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
import androidx.compose.ui.unit.dp
import com.briverex.apps.ui.theme.Gray600

// Round swatch for one record color; the selected one gets the primary border.
internal class RecordColorItem(
  internal val items: List<CustomColor>,
  internal val selectedRecordColor: CustomColor,
  internal val onRecordColorChanged: (CustomColor) -> Unit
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
    // Colors are compared by colorValue, not by CustomColor identity.
    val isCurrentColor = selectedRecordColor.colorValue == color.colorValue
    val colorHolder = if (isCurrentColor) {
      ColorHolder(
        background = color.color,
        border = MaterialTheme.colors.primary
      )
    } else {
      ColorHolder(
        background = color.color.copy(0.8f),
        border = Gray600.color
      )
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
    // The same action object is reused until the callback or color changes.
    val clickable = remember(onRecordColorChanged, color) {
      RecordColorClickAction(onRecordColorChanged, color)
    }
    // The swatch is always clickable, and indication = null shows no press feedback.
    Box(
      modifier = mod.clickable(
        interactionSource = interaction,
        indication = null,
        onClick = clickable::invoke
      )
    )
  }
}
