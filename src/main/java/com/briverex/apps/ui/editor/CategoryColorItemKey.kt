/*
 * Maps a lazy-list index to the key computed for items[index]; index must be within items.
 */
package com.briverex.apps.ui.editor

internal class CategoryColorItemKey(
  internal val key: (CustomColor) -> Any,
  internal val items: List<CustomColor>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
