/*
 * Sealed set of two tab entries, each a singleton holding its display title.
 */
package com.briverex.apps.ui.category.detail

sealed class DetailTabItem(val title: String) {
    object Quotes : DetailTabItem("Quotes")

    object Books : DetailTabItem("Books")
}
