/*
 * Maps a lazy-list index to the key of items[index]; index must be in range.
 */
package com.briverex.apps.ui.editor

internal class TypefaceItemKey(
  internal val key: (Any) -> Any,
  internal val items: List<Any>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
