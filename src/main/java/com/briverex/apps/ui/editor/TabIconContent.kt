/*
 * Draws an editor tab's icon from the item's iconResource at a fixed 26 by 26 dp.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private class TabIconContent(
    private val item: EditorTabItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(item.iconResource),
            contentDescription = "",
            modifier = Modifier.size(26.dp, 26.dp)
        )
    }
}
