/*
 * Keeps the main activity's shared UI pieces as composable lambda fields, so callers can pass them
 * straight into slots instead of writing lambdas inline. The snackbar host draws each snackbar
 * through primarySnackbar, so every message gets the same look. The logo and back arrow are
 * fixed-size images.
 */
package com.briverex.apps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object MainActivitySlots {
  /**
   * Message and action come from the SnackbarData the host passes in; only the background color is
   * set here.
   */
  val primarySnackbar: @Composable() (SnackbarData) -> Unit  = @Composable
  {it:SnackbarData ->
    Snackbar(snackbarData = it, backgroundColor = MaterialTheme.colors.primary)
  }

  /**
   * Every snackbar this host shows is drawn by primarySnackbar, so it uses the theme's primary
   * color as background.
   */
  val primarySnackbarHost: @Composable() (SnackbarHostState) -> Unit  = @Composable
  {it:SnackbarHostState ->
    SnackbarHost(hostState = it, snackbar = primarySnackbar)
  }

  val appLogo: @Composable() () -> Unit  = @Composable
  {
    // Draws the launcher foreground drawable at 30dp, inset 10dp from the start edge, with an
    // empty content description.
    Image(painter = painterResource(id = R.drawable.ic_launcher_foreground), contentDescription = "", modifier = Modifier.padding(start = 10.dp).size(30.dp))
  }

  val backArrowIcon: @Composable() () -> Unit  = @Composable
  {
    // Tinted with the primary color, the same color primarySnackbar gives the snackbar background.
    Icon(imageVector = Icons.Filled.KeyboardArrowLeft, contentDescription = "", modifier = Modifier.size(42.dp), tint=MaterialTheme.colors.primary)
  }
}
