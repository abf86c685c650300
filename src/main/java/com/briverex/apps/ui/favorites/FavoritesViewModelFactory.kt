/*
 * Gives ViewModelProvider a FavoritesViewModel built from the record and billing services passed
 * in here.
 */
package com.briverex.apps.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService

class FavoritesViewModelFactory(
    private val recordService: RecordService,
    private val billingService: BillingService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; the new view model is cast to T.
        @Suppress("UNCHECKED_CAST")
        return FavoritesViewModel(recordService, billingService) as T
    }
}
