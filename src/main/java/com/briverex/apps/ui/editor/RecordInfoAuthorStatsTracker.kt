package com.briverex.apps.ui.editor

import com.briverex.apps.App

/**
 * Each invocation increments the app-wide count of author info openings.
 */
object RecordInfoAuthorStatsTracker : () -> Unit {
  override fun invoke() {
    App.usageStatsService.incrementOpenedAuthorInfoCount()
  }
}
