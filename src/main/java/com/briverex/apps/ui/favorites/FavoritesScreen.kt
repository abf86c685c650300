/*
 * Shows the user's favorite quotes under a search bar and shows an informational message when the
 * filtered list is empty. The query lives in remembered local state. Each recomposition passes it,
 * with a highlight style, to the view model's search, and the collected view state supplies
 * filteredRecords. Favorite toggles and premium-upgrade taps go back to the view model.
 */
package com.briverex.apps.ui.favorites

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.briverex.apps.R
import com.briverex.apps.ui.category.detail.QuoteList
import com.briverex.apps.ui.search.SearchAppBar

@Composable
fun FavoritesScreen(favoritesViewModel: FavoritesViewModel) {

    // The cast requires the screen to be hosted in an Activity, which launchBillingFlow needs; any
    // other context throws ClassCastException.
    val activity = LocalContext.current as Activity
    val state = favoritesViewModel.viewState.collectAsState()
    val spanStyle = SpanStyle(
        color = MaterialTheme.colors.primary,
        fontWeight = FontWeight.ExtraBold,
        textDecoration = TextDecoration.Underline
    )
    // remember keeps the query across recompositions but not across configuration changes.
    val searchTextState = remember { mutableStateOf(TextFieldValue()) }
    // Runs in the composable body, so it is called again on every recomposition with the current
    // query.
    favoritesViewModel.search(searchTextState.value.text, spanStyle)
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Replacing the query recomposes this function, which re-runs the search above.
        SearchAppBar { searchTextState.value = it }

        // An empty list covers both no favorites and no matches for the query.
        if(state.value.filteredRecords.isNotEmpty()) {
            QuoteList(
                records = state.value.filteredRecords,
                onFavoriteButtonClicked = { favoritesViewModel.toggleFavorite(it) },
                onUpgradeToPremiumClicked = { favoritesViewModel.launchBillingFlow(activity) }
            )
        } else {

            Column(modifier = Modifier.fillMaxSize().padding(top = 50.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(id = R.string.empty_favorites_info), modifier = Modifier.padding(30.dp), textAlign = TextAlign.Center)
            }
        }
    }
}
