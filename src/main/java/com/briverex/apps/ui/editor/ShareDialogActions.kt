package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briverex.apps.App
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordCustomization

/**
 * Shows the share dialog's record action buttons with the customization currently held in shared
 * state. Each share action sets the share status to true and increments the app-wide shared record
 * count.
 */
class ShareDialogActions(
  private val record: Record,
  private val recordCustomization: MutableState<RecordCustomization>,
  private val shareStatus: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(rowScope: RowScope) {
    val customization = recordCustomization.value
    RecordActionButtonsComponent(
      record,
      customization,
      {
        // Only a false status is written, but the counter below increments on every share.
        if (shareStatus.value.not()) {
          shareStatus.value = true
        }
        App.usageStatsService.incrementSharedRecordCount()
      },
      Modifier.padding(12.dp)
    )
  }
}
