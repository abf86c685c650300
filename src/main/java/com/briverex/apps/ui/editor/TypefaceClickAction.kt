package com.briverex.apps.ui.editor

import com.briverex.apps.db.TypefaceId
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class TypefaceClickAction(
  internal val onTypefaceChanged: (TypefaceId) -> Unit,
  internal val id: TypefaceId
) : Lambda<Unit>(0),
  Function0<Unit> {
  /**
   * Hands the captured TypefaceId to the callback each time it runs.
   */
  override fun invoke(): Unit = onTypefaceChanged.invoke(id)
}
