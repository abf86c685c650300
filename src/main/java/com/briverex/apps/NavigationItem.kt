/*
 * Defines the app's navigation destinations as a sealed set of singletons, each carrying a route
 * string and, for bottom-bar tabs, an icon and a label resource. MainScreen turns the current
 * back-stack route into an item through getByRoute, and BottomNavigationBar draws each tab with
 * bottomNavIcon and bottomNavLabel.
 */
package com.briverex.apps

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * The destinations of the navigation graph. The bottom-bar items carry their icon and label.
 */
sealed class NavigationItem(val route: String, val icon: ImageVector? = null, @StringRes val label: Int? = null) {
    object Categories : NavigationItem("categories", Icons.Filled.Home, R.string.categories)
    object Favorites : NavigationItem("favorites", Icons.Filled.Favorite, R.string.favorites)
    object Preferences : NavigationItem("preferences", Icons.Filled.Settings, R.string.preferences)

    /**
     * The quotes of one category: the header is the category's name, the id its database id.
     */
    object RecordsBy : NavigationItem(
        "records/{${NavigationConstantKeys.HEADER}}/{${NavigationConstantKeys.ID}}"
    ) {
        /**
         * Fills in the route pattern. For example, header "love" and id "7" give "records/love/7",
         * which NavHost matches against the RecordsBy pattern.
         */
        fun withHeaderAndId(header: String, id: String) = "records/$header/$id"
    }

    companion object {
        /**
         * This is an exact string match. For RecordsBy, the back stack reports the destination
         * route as the pattern with its placeholders, so that entry matches. Any other string
         * gives null.
         */
        fun getByRoute(route: String): NavigationItem? =
            listOf(Categories, Favorites, Preferences, RecordsBy).firstOrNull { it.route == route }
    }
}

@Composable
fun bottomNavIcon(item: NavigationItem) {
    // RecordsBy has no icon, so nothing is drawn for it.
    item.icon?.let { Icon(it, contentDescription = null) }
}

@Composable
fun bottomNavLabel(item: NavigationItem) {
    // The label is looked up as a string resource only when one is set.
    item.label?.let { Text(stringResource(it)) }
}
