/*
 * Shows the search bar's hint text, loaded from a string resource so it follows the device locale.
 */
package com.briverex.apps.ui.search

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import com.briverex.apps.R

@Composable
fun SearchBarHint() {
    Text(stringResource(R.string.hint_search_query))
}
