/*
 * Shows a modal dialog that explains a premium-only feature with a caller-supplied string, lists
 * the premium features, and offers an upgrade action and a close button.
 */
package com.briverex.apps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.briverex.apps.ui.preferences.PremiumDependentViewer
import com.briverex.apps.ui.preferences.PremiumFeaturesList

@Composable
fun CommercialDialog(
    textResourceId: Int, dismiss: () -> Unit, onUpgradeToPremiumClicked: () -> Unit
) {
    // Back presses and taps outside the dialog call dismiss; the dismiss slot is left empty, so
    // both actions sit in the confirm column.
    AlertDialog(onDismissRequest = dismiss, confirmButton = {
        Column(
            modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The lambda closes the dialog before running the upgrade callback.
            PremiumDependentViewer {
                dismiss()
                onUpgradeToPremiumClicked()
            }
            // The close button only dismisses, drawn in the surface colour.
            Button(
                onClick = dismiss,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
                content = ContentScreensSlots.closeButtonLabel
            )
        }
    }, dismissButton = {
    }, title = {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // textResourceId must name an existing string resource, or stringResource throws.
            Text(
                text = stringResource(textResourceId),
            )
            PremiumFeaturesList()
        }
    })
}
