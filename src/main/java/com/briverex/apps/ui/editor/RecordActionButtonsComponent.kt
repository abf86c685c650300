/*
 * Draws two filled circular buttons side by side at the right edge of the caller's space: one for
 * sharing and one for showing record details. The share button only forwards its click to
 * onShareButtonClicked. The info button and its icon both flip a remembered flag to true. That
 * flag is the only local state, and it decides whether RecordInfoDialog is composed on the next
 * recomposition.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordCustomization

// Share and info buttons of a record; the info button opens the record info dialog.
@Composable
internal fun RecordActionButtonsComponent(
    record: Record,
    customization: RecordCustomization,
    onShareButtonClicked: () -> Unit,
    modifier: Modifier,
) {
    // Starts false, so the dialog is hidden on first composition; remember keeps the value across
    // recompositions.
    val isRecordInfoDialogShown = remember { mutableStateOf(false) }

    // The dialog receives this same state object, so whatever it writes to openState decides
    // whether it is still composed afterwards.
    if (isRecordInfoDialogShown.value)
        RecordInfoDialog(
            openState = isRecordInfoDialogShown,
            record = record,
            recordCustomization = customization,
        )

    // Arrangement.End pushes both buttons to the right end of whatever width the caller's modifier
    // allows.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {

        val shareFileInteractionSource = remember { MutableInteractionSource() }
        // clip comes before clickable and background, so both the touch area and the fill take the
        // rounded shape of the 46 by 36 dp box; indication = null means pressing shows no ripple.
        Row(
            modifier = Modifier
                .height(36.dp)
                .width(46.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = shareFileInteractionSource,
                    indication = null,
                    onClick = { onShareButtonClicked() }
                )
                .background(MaterialTheme.colors.primary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Padding is applied after the 26 dp size, so the glyph is drawn in the remaining 20
            // by 20 dp.
            Icon(
                imageVector = Icons.Outlined.Share,
                contentDescription = null,
                modifier = Modifier
                    .height(26.dp)
                    .width(26.dp)
                    .padding(3.dp),
                tint = MaterialTheme.colors.onPrimary
            )
        }

        // The Spacer has no size of its own; 4 dp of padding on each side gives an 8 dp gap
        // between the buttons.
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))

        val infoFileInteractionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .height(36.dp)
                .width(46.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = shareFileInteractionSource,
                    indication = null,
                    onClick = { isRecordInfoDialogShown.value = true }
                )
                .background(MaterialTheme.colors.primary),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The icon has its own clickable with the theme's indication, so a tap on its 38 by 26
            // dp area (26 dp plus 6 dp on each side) shows a ripple, while a tap elsewhere in the
            // circle does not. Both only set the flag to true, so tapping again while the dialog
            // is open changes nothing.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = infoFileInteractionSource,
                        indication = LocalIndication.current,
                        onClick = { isRecordInfoDialogShown.value = true }
                    )
                    .padding(horizontal = 6.dp)
                    .height(26.dp)
                    .width(26.dp),
                tint = MaterialTheme.colors.onPrimary
            )
        }
    }
}
