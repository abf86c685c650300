/*
 * Renders a stateless editor panel: every choice is drawn from the values passed in and reported
 * back through callbacks, so the caller owns all selection state and must recompose with new
 * values before a highlight moves. A column stacks four rows: a category switch with category
 * color dots, record text color dots, typeface names, and a font size slider. The option lists
 * come from CustomizationValues.Values and are read once per composition through remember.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.apps.R
import com.briverex.apps.db.TypefaceId

// Builds the font and color selection tab of the record editor.
@Composable
fun FontAndColorsSelectionTab(
    isCategoryEnabled: Boolean,
    selectedCategoryColor: CustomColor,
    onCategoryEnabledChanged: (Boolean) -> Unit,
    onCategoryColorChanged: (CustomColor) -> Unit,
    selectedRecordColor: CustomColor,
    onRecordColorChanged: (CustomColor) -> Unit,
    selectedTypeface: TypefaceId,
    onTypefaceChanged: (TypefaceId) -> Unit,
    selectedRecordFontSize: Float,
    onRecordFontSizeChanged: (Float) -> Unit,
) {
    // With no keys, remember keeps the first list it reads for as long as this tab stays in
    // composition, so a later change to the source list only shows after the tab is recreated.
    val recordTextColors = remember { CustomizationValues.Values.RECORD_TEXT_COLORS }
    val categoryColors = remember { CustomizationValues.Values.CATEGORY_COLORS }
    val typefaces = remember { CustomizationValues.Values.TYPEFACES }
    val context = LocalContext.current

    // The last three rows each use weight(1f), so they share the height left after the category
    // row equally. The category row is only as tall as its content, with a minimum of 20dp.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .padding(4.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Category toggle and category colors
        LazyRow(
            modifier = Modifier.defaultMinSize(minHeight = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The switch and its label are ordinary items of the same lazy row, so they scroll out
            // of view along with the dots when the row is wider than the screen.
            item {
                // The new Boolean goes straight to the caller and the switch does not flip by
                // itself, so it only moves once isCategoryEnabled changes.
                Switch(
                    checked = isCategoryEnabled,
                    onCheckedChange = onCategoryEnabledChanged,
                )
            }
            item {
                Text(
                    text = stringResource(R.string.editor_category),
                    color = Color.DarkGray,
                    fontSize = 10.sp,
                )
            }
            // A dot gets the 2dp ring only when categories are enabled and the dot equals
            // selectedCategoryColor. While disabled, taps are ignored and no ring shows, but the
            // dots still show their colors.
            items(categoryColors) { color ->
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(color.color)
                        .border(
                            width = if (isCategoryEnabled && color == selectedCategoryColor) 2.dp else 0.dp,
                            color = Color.DarkGray,
                            shape = CircleShape,
                        )
                        .clickable(enabled = isCategoryEnabled) { onCategoryColorChanged(color) }
                )
            }
        }

        // Record text colors
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item {
                Text(
                    text = stringResource(R.string.editor_color),
                    color = Color.DarkGray,
                    fontSize = 10.sp,
                )
            }
            // Unlike the category dots, these are always clickable. If selectedRecordColor matches
            // no entry in the list, no dot is ringed.
            items(recordTextColors) { color ->
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(color.color)
                        .border(
                            width = if (color == selectedRecordColor) 2.dp else 0.dp,
                            color = Color.DarkGray,
                            shape = CircleShape,
                        )
                        .clickable { onRecordColorChanged(color) }
                )
            }
        }

        // Typefaces
        LazyRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            item {
                Text(
                    text = stringResource(R.string.editor_font),
                    color = Color.DarkGray,
                    fontSize = 10.sp,
                )
            }
            // The selected typeface is marked by black text rather than a ring, using equality
            // with selectedTypeface. All other names are gray.
            items(typefaces) { typeface ->
                Text(
                    text = typeface.title,
                    color = if (typeface == selectedTypeface) Color.Black else Color.Gray,
                    modifier = Modifier.clickable { onTypefaceChanged(typeface) },
                )
            }
        }

        // Record font size
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.editor_size),
                color = Color.DarkGray,
                fontSize = 10.sp,
            )
            // The slider shows selectedRecordFontSize and forwards each change unchanged, so it
            // only moves once the caller stores the new value.
            CustomSlider(selectedRecordFontSize) { onRecordFontSizeChanged(it) }
        }
    }
}
