/*
 * Renders one selectable typeface chip in a lazy list. The caller passes an index into the
 * typeface list, and the chip shows that typeface's title in its own font on a rounded 100 by 25
 * dp background. The chip uses the primary color when it equals the selected typeface. A tap only
 * reports the item through the callback; the selection itself is not changed here.
 */
package com.briverex.apps.ui.editor

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.apps.db.TypefaceId
import com.briverex.apps.ui.theme.Gray200

class FontAndColorsSelectionItem(
  private val items: List<TypefaceId>,
  private val selectedTypeface: TypefaceId,
  private val onTypefaceChanged: (TypefaceId) -> Unit,
  private val context: Context
) {
  @Composable
  operator fun invoke(
    lazyItemScope: LazyItemScope,
    index: Int
  ) {
    // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val item = items[index]

    val bgColor = if (item == selectedTypeface) {
      MaterialTheme.colors.primary
    } else {
      MaterialTheme.colors.primaryVariant
    }

    // The font family is rebuilt only when the item changes, so recompositions that only change
    // the highlight color do not reload the typeface from the context.
    val fontFamily = remember(item) {
      FontFamily(
        item.getTypeface(context)
      )
    }

    val wrapperModifier = Modifier
      .size(100.dp, 25.dp)
      .clip(RoundedCornerShape(6.dp))
      .background(bgColor)

    // Clickable comes after clip and background, so the tap area and ripple follow the rounded
    // chip. Padding comes after clickable, so it stays inside the touch area.
    val modifier = wrapperModifier
      .clickable {
        onTypefaceChanged(item)
      }
      .padding(horizontal = 6.dp)

    Row(
      modifier = modifier,
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        item.title,
        color = Gray200.color,
        fontSize = 12.sp,
        fontFamily = fontFamily
      )
    }
  }
}
