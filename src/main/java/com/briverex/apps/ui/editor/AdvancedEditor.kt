/*
 * Shows a three-tab editor for a record's look: wallpaper backgrounds, color or repeatable
 * backgrounds, and category, text color, typeface and font size settings. AdvancedEditor keeps
 * only the selected tab index and the dialog flag as its own state, and the RecordCustomization it
 * is given decides everything it shows. Each user choice becomes a copy of that customization with
 * one field changed, passed to onChange, so the caller must send the new value back before the
 * selection moves. Background picks first go through the premium check, and locked items open the
 * upgrade dialog instead of calling onChange.
 */
package com.briverex.apps.ui.editor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.briverex.apps.CommercialDialog
import com.briverex.apps.LocalPremium
import com.briverex.apps.R
import com.briverex.apps.db.RecordCustomization

/*
 * Draws the tab row and the tab content for background, color and font settings.
 */
@ExperimentalFoundationApi
@Composable
fun AdvancedEditor(
    customization: RecordCustomization,
    onUpgradeToPremiumClicked: () -> Unit,
    onChange: (RecordCustomization) -> Unit
) {
    // Remembered across recompositions and starting at 0, so the wallpaper tab opens first; it is
    // used as an index into tabs below.
    var tabRowState by remember { mutableStateOf(0) }
    val premium = LocalPremium.current
    // Looked up again on every recomposition from the current backgroundId, and both background
    // tabs use it as their selected item.
    val backgroundInfo = CustomizationValues.findByBackgroundInfoId(customization.backgroundId)
    // The order of this list sets the tab indexes: 0 is wallpapers, 1 is colors, 2 is font and
    // colors.
    val tabs = listOf(EditorTabItem.WallpaperBackgrounds, EditorTabItem.ColorBackgrounds, EditorTabItem.FontAndColors)
    var showCommercialDialog by remember { mutableStateOf(false) }

    // The dialog gets the message resource, a lambda that clears the flag, and the upgrade
    // callback, so it stays shown until that lambda runs.
    if (showCommercialDialog) {
        CommercialDialog(
            R.string.upgrade_to_premium_to_access_background,
            { showCommercialDialog = false },
            onUpgradeToPremiumClicked
        )
    }

    Column(
        Modifier
            .fillMaxSize()
            // swallow clicks on the editor area without an indication
            .clickable(
                remember { MutableInteractionSource() }, null
            ) {
            }, Arrangement.spacedBy(4.dp), Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = tabRowState,
            Modifier
                .fillMaxWidth()
                .height(40.dp),
            MaterialTheme.colors.surface,
            MaterialTheme.colors.primary
        ) {
            // A tab click only stores its index; the recomposition that follows marks that tab as
            // selected and lets the when below choose the matching content.
            tabs.forEachIndexed { index, editorTabItem ->
                Tab(
                    tabRowState == index,
                    onClick = { tabRowState = index },
                    icon = {
                        Column(
                            Modifier.wrapContentHeight(),
                            Arrangement.Center,
                            Alignment.CenterHorizontally
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    painterResource(editorTabItem.iconResource),
                                    null,
                                    Modifier.size(20.dp),
                                    MaterialTheme.colors.secondary
                                )

                                Text(
                                    stringResource(editorTabItem.resId),
                                    style = MaterialTheme.typography.button,
                                    color = MaterialTheme.colors.secondary
                                )
                            }
                        }
                    },
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = MaterialTheme.colors.primaryVariant,
                )
            }
        }
        // tabRowState is only ever set from forEachIndexed over tabs, so it stays within 0 to 2
        // and this lookup stays in bounds.
        when (tabs[tabRowState]) {
            EditorTabItem.WallpaperBackgrounds -> {
                // remember has no keys here, so the list is built once while this branch stays in
                // composition; leaving the tab drops it, and it is built again on return.
                val items = remember {
                    CustomizationValues.getWallpaperBackgrounds()
                }
                BackgroundSelectionTab(
                    items,
                    selectedItem = backgroundInfo
                ) {
                    // A locked item only raises showCommercialDialog, and customization is left
                    // unchanged; an allowed item sends a copy with only backgroundId replaced.
                    if (premium.isLocked(it.isPremiumOnly)) {
                        showCommercialDialog = true
                    } else {
                        onChange.invoke(customization.copy(backgroundId = it.id))
                    }
                }
            }

            // Same flow as the wallpaper tab, but over the color and repeatable background list.
            EditorTabItem.ColorBackgrounds -> {
                val items = remember {
                    CustomizationValues.getColorAndRepeatableBackgrounds()
                }
                BackgroundSelectionTab(
                    items,
                    selectedItem = backgroundInfo
                ) {
                    // Same lock check as the wallpaper tab, so premium rules apply to both
                    // background lists alike.
                    if (premium.isLocked(it.isPremiumOnly)) {
                        showCommercialDialog = true
                    } else {
                        onChange.invoke(customization.copy(backgroundId = it.id))
                    }
                }
            }

            EditorTabItem.FontAndColors -> {
                // Both colors are stored as plain values in customization and turned back into
                // selectable items here on each recomposition.
                val categoryColor =
                    CustomizationValues.findByCategoryColor(customization.categoryColorValue)
                val recordTextColor =
                    CustomizationValues.findByRecordTextColor(customization.recordColorValue)
                // Values and callbacks are passed in matching pairs by position; each callback
                // copies customization with one field changed, so a font size choice of 18 yields
                // copy(recordFontSize = 18) and keeps the category, color and typeface settings.
                FontAndColorsSelectionTab(
                    customization.isCategoryEnabled,
                    categoryColor,
                    {
                        onChange.invoke(
                            customization.copy(isCategoryEnabled = it)
                        )
                    },
                    {
                        // Only the picked item's colorValue is kept, not the item itself, which is
                        // why findByCategoryColor above has to rebuild it.
                        onChange.invoke(
                            customization.copy(categoryColorValue = it.colorValue)
                        )
                    },
                    recordTextColor,
                    {
                        onChange.invoke(
                            customization.copy(recordColorValue = it.colorValue)
                        )
                    },
                    customization.typefaceId,
                    { onChange.invoke(customization.copy(typefaceId = it)) },
                    customization.recordFontSize,
                    {
                        onChange.invoke(customization.copy(recordFontSize = it))
                    }
                )
            }

            else -> {}
        }
    }
}
