/*
 * Maps a lazy-list index to contentType of items[index]; index must be in range.
 */
package com.briverex.apps.ui.editor

internal class TypefaceItemContentType(
  internal val contentType: (Any) -> Any?,
  internal val items: List<Any>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
