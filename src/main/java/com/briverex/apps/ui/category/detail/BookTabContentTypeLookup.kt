/*
 * Maps a list index to its book's content type through the supplied function.
 */
package com.briverex.apps.ui.category.detail

internal class BookTabContentTypeLookup(
    private val contentType: (Book) -> Any?,
    private val items: List<Book>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
