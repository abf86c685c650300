/*
 * Lays out a full-screen share dialog for one record: a flat top bar with close and share actions,
 * a divider, the record image, then the editor. Two remembered state holders, the customization
 * and an editing flag, tie these parts together.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.briverex.apps.GrayDivider
import com.briverex.apps.db.Record

@Composable
fun ShareDialogContent(
    record: Record,
    onUpgradeToPremiumClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // The holder itself, not its value, goes to the actions and the change handler so they can
    // replace it, while the image and editor read its value and recompose when it changes.
    val customizationState = remember { mutableStateOf(CustomizationValues.Values.defaultCustomization) }
    // Starts false, and the same holder reaches both the actions and the image, so both see one
    // flag.
    val isEditing = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            modifier = Modifier.height(60.dp),
            title = RecordEditorSlots.shareDialogTitle,
            navigationIcon = { ShareDialogCloseButton(onDismiss)() },
            actions = {
                ShareDialogActions(
                    record = record,
                    recordCustomization = customizationState,
                    shareStatus = isEditing
                )(this)
            },
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp
        )

        GrayDivider()

        RecordImageComponent(
            record = record,
            recordCustomization = customizationState.value,
            shareStatus = isEditing
        )

        AdvancedEditor(
            customization = customizationState.value,
            onUpgradeToPremiumClicked = onUpgradeToPremiumClicked,
            onChange = remember(customizationState) { ShareDialogCustomizationChange(customizationState) }
        )
    }
}
