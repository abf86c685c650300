/*
 * Shows a record's share content in a dialog that covers the whole screen. A Surface fills the
 * dialog and hosts ShareDialogContent. Both the dialog's own dismiss request and the content's
 * close action end at the same onDismiss callback.
 */
package com.briverex.apps.ui.editor

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.briverex.apps.db.Record

// The share dialog wraps its content in a dialog with a surface
// and closes through a remembered dismiss callback.

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun ShareDialog(
    record: Record,
    onUpgradeToPremiumClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Turning off the platform's default width lets fillMaxSize below stretch the dialog across
    // the screen.
    val properties = DialogProperties(
        usePlatformDefaultWidth = false
    )
    // The lambda is remembered per onDismiss, so the dialog gets the same instance until that
    // callback changes.
    Dialog(
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        properties = properties
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The upgrade callback is passed through untouched; this function never calls it
            // itself.
            ShareDialogContent(
                record = record,
                onUpgradeToPremiumClicked = onUpgradeToPremiumClicked,
                onDismiss = onDismiss
            )
        }
    }
}
