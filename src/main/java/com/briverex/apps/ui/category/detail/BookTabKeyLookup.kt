/*
 * Turns a list index into the key of the book at that position.
 */
package com.briverex.apps.ui.category.detail

internal class BookTabKeyLookup(
    private val key: (Book) -> Any,
    private val items: List<Book>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
