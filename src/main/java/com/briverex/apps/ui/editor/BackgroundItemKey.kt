/*
 * Turns a per-item key function into an index-based one through items[index].
 */
package com.briverex.apps.ui.editor

private class BackgroundItemKey(
    private val key: (BackgroundImageInfo) -> Any,
    private val items: List<BackgroundImageInfo>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
