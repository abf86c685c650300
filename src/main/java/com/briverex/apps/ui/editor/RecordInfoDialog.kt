/*
 * Displays an information dialog for one record, and the caller's openState flag controls whether
 * it is shown. The background is looked up from the customization's backgroundId, and its type
 * decides whether a photographer row appears. Labels and links sit in two side-by-side columns.
 * Both the dismiss gesture and the OK button clear openState.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briverex.apps.R
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordCustomization

// Shows the record's author and, for asset backgrounds, the photographer, each as a link.
@Composable
fun RecordInfoDialog(
    openState: MutableState<Boolean>,
    record: Record,
    recordCustomization: RecordCustomization
) {
    // The is checks below are false for any other result, including null, so only asset image
    // backgrounds add the photographer row.
    val drawable =
        CustomizationValues.Values.findByBackgroundInfoId(recordCustomization.backgroundId)
    // The dialog never hides itself; closing depends on the caller no longer showing it once
    // openState becomes false.
    AlertDialog(
        onDismissRequest = { openState.value = false },
        buttons = {
            Row(
                modifier = Modifier.padding(25.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = { openState.value = false },
                    modifier = Modifier
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.surface
                    )
                ) {
                    Text(stringResource(id = android.R.string.ok))
                }
            }
        },
        title = {
            Text(stringResource(id = R.string.record_info))
        },
        text = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                // Both columns use the same 6.dp spacing so each label lines up with its link, so
                // adding a row to one column needs a matching row in the other.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(stringResource(id = R.string.attribution_author))
                    if (drawable is AssetImageBackgroundDrawable) {
                        Text(stringResource(id = R.string.attribution_photographer))
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the author link passes an onClick handler.
                    Link(
                        text = record.author,
                        url = record.authorUrl,
                        onClick = RecordInfoAuthorStatsTracker
                    )

                    // Uses the same condition as the label column to keep the rows paired, and the
                    // smart cast gives access to the photographer fields.
                    if (drawable is AssetImageBackgroundDrawable) {
                        Link(text = drawable.photographer, url = drawable.photographerUrl)
                    }
                }
            }
        }
    )
}
