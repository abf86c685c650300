/*
 * Turns a per-item content-type function into an index-based one through items[index].
 */
package com.briverex.apps.ui.editor

private class BackgroundItemContentType(
    private val contentType: (BackgroundImageInfo) -> Any?,
    private val items: List<BackgroundImageInfo>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
