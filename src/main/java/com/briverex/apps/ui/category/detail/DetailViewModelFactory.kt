/*
 * Creates a DetailViewModel for one category with the two services it needs, letting the view
 * model provider build it with constructor arguments.
 */
package com.briverex.apps.ui.category.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService

class DetailViewModelFactory(
    private val recordService: RecordService,
    private val billingService: BillingService,
    private val categoryId: Int
): ViewModelProvider.Factory {

    /**
     * modelClass is not consulted; every call returns a new DetailViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DetailViewModel(recordService, billingService, categoryId) as T
    }
}
