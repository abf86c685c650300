/*
 * A zero-argument click handler that passes its stored TypefaceId to onTypefaceChanged each time
 * it is invoked.
 */
package com.briverex.apps.ui.editor

import com.briverex.apps.db.TypefaceId

internal class TypefaceClickAction(
  internal val onTypefaceChanged: (TypefaceId) -> Unit,
  internal val id: TypefaceId
) : () -> Unit {
  override fun invoke(): Unit = onTypefaceChanged.invoke(id)
}
