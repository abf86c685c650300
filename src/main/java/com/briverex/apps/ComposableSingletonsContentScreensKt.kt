package com.briverex.apps

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsContentScreensKt {
  /**
   * Row-scoped slot content, such as a button's label, showing the close string.
   */
  val `lambda-1`: @Composable() (RowScope.() -> Unit)  = @Composable
  {
    Text(text = stringResource(R.string.close))
  }

  val `lambda-2`: @Composable() () -> Unit  = @Composable
  {
    
  }
}
