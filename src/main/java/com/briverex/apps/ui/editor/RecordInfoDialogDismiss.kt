package com.briverex.apps.ui.editor

import androidx.compose.runtime.MutableState

/**
 * Closes the record info dialog by setting the shared open state to false.
 */
class RecordInfoDialogDismiss(private val openState: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    openState.value = false
  }
}
