package com.briverex.apps.ui.editor

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/**
 * Draws a close icon button that calls the dismiss callback on each click. The icon has no content
 * description.
 */
class ShareDialogCloseButton(private val onDismiss: () -> Unit) {
  @Composable
  operator fun invoke() {
    IconButton(
      onClick = { onDismiss() },
      content = {
        Icon(Icons.Default.Close, contentDescription = null)
      }
    )
  }
}
