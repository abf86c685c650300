/*
 * Builds the app's main Compose UI: a themed Scaffold that wraps a navigation host and shows a
 * bottom bar only on the top-level destinations. MainScreen reads the current back-stack entry as
 * state, so every navigation recomposes it and re-derives the NavigationItem that decides whether
 * the bar appears. BottomNavigationBar and MainScreenContent share one NavHostController: taps in
 * the bar change the destination that the NavHost draws. The services passed in go to each
 * destination's ViewModel factory, and the detail route reads a category id from its arguments.
 * The top bar composables draw either a logo or a back button above a thin divider.
 */
package com.briverex.apps

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.service.RecordService
import com.briverex.apps.ui.category.CategoriesScreen
import com.briverex.apps.ui.category.CategoriesViewModelFactory
import com.briverex.apps.ui.category.detail.DetailScreen
import com.briverex.apps.ui.category.detail.DetailViewModelFactory
import com.briverex.apps.ui.favorites.FavoritesScreen
import com.briverex.apps.ui.favorites.FavoritesViewModelFactory
import com.briverex.apps.ui.preferences.PreferencesScreen
import com.briverex.apps.ui.preferences.PreferencesViewModelFactory
import com.briverex.apps.ui.theme.ThemeKey
import com.briverex.apps.ui.theme.MyApplicationTheme

/**
 * Root composable: holds the snackbar state and the nav controller for the whole screen tree and
 * wraps everything in the theme chosen by themeKey.
 */
@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun MainScreen(themeKey: ThemeKey, recordService: RecordService, preferenceService: PreferenceService, billingService: BillingService) {
    // Remembered so the same host state survives recomposition; it goes into the scaffold state,
    // and the Scaffold hands it back to SnackbarHost as `it`.
    val snackbarHostState = remember { SnackbarHostState() }
    val navController = rememberNavController()
    // Reading the entry through state ties recomposition of MainScreen to navigation, so the
    // bottom bar's visibility follows the current destination.
    val entry = getBackStackEntryState(navController = navController)
    val route = entry?.destination?.route
    // Falls back to Categories when there is no entry yet or when getByRoute yields null. For
    // example, a null route before the graph is set gives Categories, so the bar is shown from the
    // first frame, which matches the NavHost start destination.
    val item = route?.let { NavigationItem.getByRoute(it) } ?: NavigationItem.Categories
    val header = entry?.arguments?.getString("header")

    MyApplicationTheme(themeKey) {
        Scaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
            bottomBar = {
                // The bottom navigation is shown only on the top-level destinations
                when (item) {
                    // Any other item, such as RecordsBy, falls to the else branch and gets no
                    // bottom bar.
                    NavigationItem.Preferences, NavigationItem.Categories, NavigationItem.Favorites -> BottomNavigationBar(navController = navController)
                    else -> Unit
                }
            },
            snackbarHost = { SnackbarHost(hostState = it) },
            // The content keeps clear of the bottom bar, so the last items of a list stay reachable.
            content = {
                Box(Modifier.padding(it)) {
                    // The navController passed here is the one the bottom bar navigates with, so
                    // both stay on the same back stack.
                    MainScreenContent(navController, recordService, billingService, preferenceService, entry)
                }
            },
        )
    }
}

/**
 * Shows the premium label as the title only when LocalPremium reports premium; otherwise the title
 * is empty and only the logo shows.
 */
@Composable
fun TopBarWithAppLogo() {
    val premium = LocalPremium.current
    val text = if (premium.isPremium()) stringResource(id = R.string.premium) else ""

    Column {
        TopAppBar(
            modifier = Modifier.height(60.dp),
            title = { Text(text) },
            navigationIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_foreground),
                    contentDescription = null
                )
            },
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
        )
        // With elevation 0 the bar casts no shadow, so this divider is the only visible edge
        // between bar and content.
        GrayDivider()
    }
}

/**
 * Capitalizes the header with the current locale, and its arrow calls navigateUp to return to the
 * previous destination.
 */
@Composable
private fun TopBarWithBackButton(navController: NavHostController, header: String) {
    Column {
        TopAppBar(
            modifier = Modifier.height(60.dp),
            title = {
                Text(
                    text = header.capitalize(androidx.compose.ui.text.intl.Locale.current),
                    modifier = Modifier.padding(bottom = 3.dp)
                )
            },
            navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(
                        painterResource(R.drawable.ic_round_keyboard_arrow_left_24),
                        stringResource(R.string.back)
                    )
                }
            },
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp
        )
        GrayDivider()
    }
}

@Composable
fun getBackStackEntryState(navController: NavHostController): NavBackStackEntry? {
    // Reading .value subscribes the calling composable to back-stack changes; the value is null
    // until the NavHost has set its graph.
    return navController.currentBackStackEntryAsState().value
}

@Composable
fun GrayDivider() {
    // A 0.2 dp dark-gray hairline with no indent, shared by the top and bottom bars.
    Divider(color = Color.DarkGray, thickness = 0.2f.dp, startIndent = 0.dp)
}

@Composable
fun BottomNavigationBar(navController: NavController) {
    // The list order is the left-to-right order of the tabs.
    val items = listOf(
        NavigationItem.Categories,
        NavigationItem.Favorites,
        NavigationItem.Preferences
    )
    Column {
        GrayDivider()
        BottomNavigation(
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
        ) {
            // Read inside the bar so the selected tab updates on every navigation, including back
            // presses.
            val route = navController.currentBackStackEntryAsState().value?.destination?.route
            items.forEach { item ->
                BottomNavigationItem(
                    selected = route == item.route,
                    onClick = {
                        if (route != item.route) {
                            // The guard skips taps on the tab already shown. launchSingleTop stops
                            // a second copy from being pushed when the route is already on top.
                            // Without popUpTo, moving Categories to Favorites to Categories leaves
                            // three entries on the stack.
                            navController.navigate(item.route) { launchSingleTop = true }
                        }
                    },
                    selectedContentColor = MaterialTheme.colors.primary,
                    unselectedContentColor = MaterialTheme.colors.primaryVariant,
                    icon = { bottomNavIcon(item = item) },
                    label = { bottomNavLabel(item = item) },
                    alwaysShowLabel = false
                )
            }
        }
    }
}

/**
 * The navigation graph: the three bottom-bar screens, starting on Categories, and the quotes of a
 * category. Each destination gets its ViewModel from its own factory.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun MainScreenContent(
    navController: NavHostController,
    recordService: RecordService,
    billingService: BillingService,
    preferenceService: PreferenceService,
    entry: NavBackStackEntry?
) {
    // The start route matches the Categories fallback in MainScreen, so the bar and the content
    // agree before the first entry exists.
    NavHost(navController = navController, startDestination = NavigationItem.Categories.route) {
        composable(NavigationItem.Categories.route) {
            // viewModel is scoped to this destination's back-stack entry; the factory only runs
            // when that entry has no ViewModel yet.
            CategoriesScreen(navController, viewModel(factory = CategoriesViewModelFactory(recordService, billingService)))
        }
        composable(NavigationItem.Favorites.route) {
            FavoritesScreen(viewModel(factory = FavoritesViewModelFactory(recordService, billingService)))
        }
        composable(NavigationItem.Preferences.route) {
            PreferencesScreen(
                viewModel(factory = PreferencesViewModelFactory(preferenceService, recordService, billingService))
            )
        }
        // The ID argument must be present and numeric: "12" gives categoryId 12, while a missing
        // value fails the !! check and a non-numeric one fails toInt.
        composable(NavigationItem.RecordsBy.route) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getString(NavigationConstantKeys.ID)!!.toInt()
            DetailScreen(
                viewModel(factory = DetailViewModelFactory(recordService, billingService, categoryId)),
                navController
            )
        }
    }
}
