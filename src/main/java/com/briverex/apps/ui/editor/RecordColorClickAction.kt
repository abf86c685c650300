/*
 * A zero-argument click handler that passes its stored color to onRecordColorChanged each time it
 * runs.
 */
package com.briverex.apps.ui.editor

internal class RecordColorClickAction(
  internal val onRecordColorChanged: (CustomColor) -> Unit,
  internal val color: CustomColor
) : () -> Unit {
  override fun invoke(): Unit = onRecordColorChanged.invoke(color)
}
