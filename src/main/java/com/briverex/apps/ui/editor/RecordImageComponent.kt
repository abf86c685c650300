/*
 * Lays out one record for sharing: a Captureable wrapper sized from the screen height holds a
 * RecordCanvas drawn from the record and its customization, and the caller's shareStatus state is
 * passed through to that wrapper.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.briverex.apps.db.Record
import com.briverex.apps.db.RecordCustomization
import com.briverex.apps.saveBitmapAndShare

// Shows the record canvas at a fraction of the screen height; a captured bitmap
// of it is saved and shared.
@Composable
fun RecordImageComponent(
    modifier: Modifier = Modifier,
    record: Record,
    recordCustomization: RecordCustomization,
    shareStatus: MutableState<Boolean>
) {
    val configuration = LocalConfiguration.current
    // The context is read during composition so the bitmap callback can use it later.
    val context = LocalContext.current
    // For example, an 800dp-tall screen gives about 444dp.
    val imageScreenHeight: Dp = configuration.screenHeightDp.dp / 1.8f
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Any bitmap passed to the callback goes to saveBitmapAndShare with the context.
        Captureable(
            shareStatus,
            { bitmap ->
                saveBitmapAndShare(context, bitmap)
            },
            Modifier
                .fillMaxWidth()
                .height(imageScreenHeight)
        ) {
            // Only the width is set here, so the height comes from the wrapper's modifier.
            RecordCanvas(
                record,
                recordCustomization,
                Modifier.fillMaxWidth()
            )
        }
    }
}
