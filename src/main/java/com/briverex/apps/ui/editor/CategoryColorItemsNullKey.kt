package com.briverex.apps.ui.editor

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Ignores its argument and returns null for any input, null included.
 */
internal object CategoryColorItemsNullKey : Lambda<Nothing?>(1),
  Function1<Any?, Nothing?> {
  override fun invoke(item: Any?): Nothing? = null
}
