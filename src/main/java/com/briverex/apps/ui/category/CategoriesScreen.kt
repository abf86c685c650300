/*
 * Renders the category picker: a top bar above a two-column grid of cards, one per category in the
 * view model's first category group. The composable asks CategoriesViewModel to fetch categories
 * and collects its viewState flow, so the grid redraws as new state arrives. Each card asks the
 * LocalPremium value whether it is locked. Locked cards show a lock icon, and tapping one sets the
 * remembered showCommercialDialog flag, which opens CommercialDialog; the dialog's upgrade button
 * passes the Activity to launchBillingFlow. Unlocked cards navigate to the RecordsBy destination
 * with the category's name and id.
 */
package com.briverex.apps.ui.category

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.briverex.apps.CommercialDialog
import com.briverex.apps.LocalPremium
import com.briverex.apps.NavigationItem
import com.briverex.apps.R
import com.briverex.apps.TopBarWithAppLogo

@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun CategoriesScreen(
    navController: NavController,
    categoriesViewModel: CategoriesViewModel
) {
    // The cast throws ClassCastException when the composition's context is not an Activity; the
    // Activity is kept for the billing flow started from the dialog.
    val activity = LocalContext.current as Activity
    val premium = LocalPremium.current

    // This call runs each time this composable function executes, before viewState is read below.
    categoriesViewModel.fetchCategories()

    // collectAsState subscribes to viewState and recomposes the screen whenever it emits a new
    // value, which is read through state.value.
    val state = categoriesViewModel
        .viewState
        .collectAsState()

    // remember keeps the flag across recompositions; it starts false, so no dialog shows until a
    // locked card is tapped.
    var showCommercialDialog by remember { mutableStateOf(false) }

    if (showCommercialDialog) {
        // Dismissing only clears the flag; the dialog then disappears on the next recomposition
        // because the surrounding if becomes false.
        CommercialDialog(
            textResourceId = R.string.upgrade_to_premium_to_access_category,
            dismiss = { showCommercialDialog = false },
            onUpgradeToPremiumClicked = { categoriesViewModel.launchBillingFlow(activity) }
        )
    }

    // Only the first category group is shown, and no card while categoryGroups is empty.
    val categories = state.value
        .categoryGroups
        .firstOrNull()?.categories.orEmpty()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithAppLogo()

        // The grid has two fixed columns with 4 dp of padding and gaps, so each card's 200 dp
        // width is clamped to the width of its cell.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // There is one card per category, in list order, so an empty list leaves only the top
            // bar on screen.
            items(categories) { item ->
                val isLocked = premium.isLocked(item.isPremiumOnly)
                Card(
                    onClick = {
                        // Locked categories offer the premium upgrade instead of opening
                        if (isLocked) {
                            showCommercialDialog = true
                        } else {
                            navController
                                .navigate(NavigationItem.RecordsBy.withHeaderAndId(header = item.name, id = item.id.toString())) {
                                    // launchSingleTop avoids pushing a second copy of this
                                    // destination when it is already at the top of the back stack.
                                    launchSingleTop = true
                                }
                        }
                    },
                    modifier = Modifier.width(200.dp).height(100.dp),
                    shape = RoundedCornerShape(12.dp)
                ) {
                    // Locked cards dim both the name and the lock icon to dark gray, while
                    // unlocked cards use the theme's onBackground color.
                    val textColor = if (isLocked) Color.DarkGray else MaterialTheme.colors.onBackground
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.padding(8.dp).fillMaxWidth(),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            // capitalize with the current locale upper-cases only the first
                            // character, so "sports" becomes "Sports".
                            Text(text = item.name.capitalize(Locale.current), color = textColor)
                        }
                        if (isLocked) {
                            Row(
                                horizontalArrangement = Arrangement.End,
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top
                            ) {
                                // A null contentDescription marks the icon as decorative, so
                                // accessibility services skip it.
                                Icon(
                                    Icons.Filled.Lock,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = textColor
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
