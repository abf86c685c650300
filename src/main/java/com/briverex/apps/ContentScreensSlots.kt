/*
 * Holds reusable composable lambdas for content screens: a row-scoped label that shows the
 * localized close string, and a slot that draws nothing.
 */
package com.briverex.apps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ContentScreensSlots {
  /**
   * Typed as a RowScope extension, so it fits slots that expect row-scoped content.
   */
  val closeButtonLabel: @Composable() (RowScope.() -> Unit)  = @Composable
  {
    Text(text = stringResource(R.string.close))
  }

  /**
   * Composes no UI, for slots that must still be given a lambda.
   */
  val emptySlot: @Composable() () -> Unit  = @Composable
  {
    
  }
}
