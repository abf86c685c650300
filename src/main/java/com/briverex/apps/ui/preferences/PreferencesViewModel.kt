/*
 * Keeps the preferences screen state in a StateFlow that starts at SYSTEM_DEFAULT and is refreshed
 * from the saved theme when the view model is created. Each save runs on the IO dispatcher in
 * viewModelScope, persists through PreferenceService and then updates the state. Billing requests
 * go straight to BillingService.
 */
package com.briverex.apps.ui.preferences

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.ui.theme.ThemeKey
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class PreferencesViewModel(
    private val preferenceService: PreferenceService,
    private val billingService: BillingService,
) : ViewModel() {

    private val _viewState = MutableStateFlow(
        PreferencesState(selectedTheme = ThemeKey.SYSTEM_DEFAULT)
    )
    val viewState: StateFlow<PreferencesState> = _viewState

    init {
        fetchState()
    }

    private fun fetchState() {
        viewModelScope.launch(Dispatchers.IO) {
            val viewState = _viewState.value
            // Reads only the first value the saved-theme flow emits. If the flow completes without
            // emitting, or emits null, SYSTEM_DEFAULT is used.
            val selectedTheme = preferenceService.getSavedTheme().firstOrNull() ?: ThemeKey.SYSTEM_DEFAULT
            _viewState.value = viewState.copy(
                selectedTheme = selectedTheme
            )
        }
    }

    fun launchBillingFlow(activity: Activity) {
        billingService.launchBillingFlow(activity)
    }

    fun saveLocale(locale: Locale) {
        viewModelScope.launch(Dispatchers.IO) {
            preferenceService.saveLanguage(locale)
            // Sets the default locale for the whole process after the save, then fetchState
            // re-reads the theme in a new coroutine.
            Locale.setDefault(locale)
            fetchState()
        }
    }

    fun saveTheme(themeKey: ThemeKey) {
        viewModelScope.launch(Dispatchers.IO) {
            preferenceService.saveTheme(themeKey)
            _viewState.value = _viewState.value.copy(selectedTheme = themeKey)
        }
    }

}
