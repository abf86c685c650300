/*
 * Lets ViewModelProvider build PreferencesViewModel, which is given the preference and billing
 * services. create returns that view model cast to the requested type.
 */
package com.briverex.apps.ui.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.PreferenceService
import com.briverex.apps.service.RecordService

class PreferencesViewModelFactory(
    private val preferenceService: PreferenceService,
    private val recordService: RecordService,
    private val billingService: BillingService,
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PreferencesViewModel(
            preferenceService,
            billingService
        ) as T
    }
}
