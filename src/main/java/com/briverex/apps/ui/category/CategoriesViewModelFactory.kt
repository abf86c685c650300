/*
 * Builds CategoriesViewModel from the two services for ViewModelProvider; create ignores
 * modelClass and casts the result to T without checking it.
 */
package com.briverex.apps.ui.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService

class CategoriesViewModelFactory(
  private val recordService: RecordService,
  private val billingService: BillingService,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    CategoriesViewModel(recordService, billingService) as T

}
