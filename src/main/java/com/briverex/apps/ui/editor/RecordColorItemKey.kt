package com.briverex.apps.ui.editor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RecordColorItemKey(
  internal val key: (CustomColor) -> Any,
  internal val items: List<CustomColor>
) : Lambda<Any>(1),
  Function1<Int, Any> {
  /**
   * Looks up items by index, then keys the element; an out-of-range index throws.
   */
  override fun invoke(index: Int): Any = key.invoke(items[index])
}
