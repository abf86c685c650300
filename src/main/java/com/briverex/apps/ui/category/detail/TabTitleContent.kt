/*
 * A composable tab title that renders the title of the DetailTabItem it was built with.
 */
package com.briverex.apps.ui.category.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class TabTitleContent(
    private val item: DetailTabItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = item.title)
    }
}
