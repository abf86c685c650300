/*
 * Draws a compact 25dp-high row with a small dark-gray label from a string resource and a checkbox
 * beside it, centred vertically with 2dp between them.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.apps.R

private class FontAndColorsCategoryItem(
        private val isCategoryEnabled: Boolean,
    private val onCategoryEnabledChanged: ((Boolean) -> Unit)
) {
    @Composable
    fun LazyItemScope.invoke() {
        Row(
            Modifier.height(25.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.editor_show_category),
                fontSize = 10.sp,
                color = Color.DarkGray
            )
            // The checked state comes from a value fixed when the item is built, and each toggle
            // only goes to onCategoryEnabledChanged. The box changes only when the item is rebuilt
            // with the new flag.
            Checkbox(checked = isCategoryEnabled, onCheckedChange = { onCategoryEnabledChanged(it) })
        }
    }

}
