package com.briverex.apps.ui.editor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RecordColorItemContentType(
  internal val contentType: (CustomColor) -> Any?,
  internal val items: List<CustomColor>
) : Lambda<Any?>(1),
  Function1<Int, Any?> {
  /**
   * Content type comes from the element at index; an out-of-range index throws.
   */
  override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
