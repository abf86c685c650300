/*
 * Maps a lazy-list index to contentType of items[index]; index must be within items.
 */
package com.briverex.apps.ui.editor

internal class CategoryColorItemContentType(
  internal val contentType: (CustomColor) -> Any?,
  internal val items: List<CustomColor>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
