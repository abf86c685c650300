/*
 * A key function that returns null for every item, whatever it is.
 */
package com.briverex.apps.ui.editor

internal object TypefaceItemsNullKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
