package com.briverex.apps.ui.editor

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class RecordColorClickAction(
  internal val onRecordColorChanged: (CustomColor) -> Unit,
  internal val color: CustomColor
) : Lambda<Unit>(0),
  Function0<Unit> {
  /**
   * Passes the captured color to the callback on every click.
   */
  override fun invoke(): Unit = onRecordColorChanged.invoke(color)
}
