package com.briverex.apps.ui.editor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object RecordColorItemsNullKey : Lambda<Nothing?>(1),
  Function1<Any?, Nothing?> {
  /**
   * Ignores its argument and returns null for any input, null included.
   */
  override fun invoke(item: Any?): Nothing? = null
}
