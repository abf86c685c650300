/*
 * Declares the composable for the reminders screen, taking its view model and a navigation
 * controller.
 */
package com.briverex.apps.ui.reminders

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun RemindersScreen(remindersViewModel: RemindersViewModel, navController: NavController) {
}
