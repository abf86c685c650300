package com.briverex.apps.ui.editor

import androidx.compose.runtime.MutableState
import com.briverex.apps.db.RecordCustomization

/**
 * Stores each changed customization in the shared state, replacing the previous value so every
 * reader of that state sees the update.
 */
class ShareDialogCustomizationChange(private val recordCustomization: MutableState<RecordCustomization>) :
  (RecordCustomization) -> Unit {
  override fun invoke(changed: RecordCustomization) {
    recordCustomization.value = changed
  }
}
