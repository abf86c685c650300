/*
 * Holds the categories screen state and passes billing calls through to BillingService.
 * fetchCategories loads the groups in a coroutine tied to the view model and swaps them into the
 * state flow that the screen observes.
 */
package com.briverex.apps.ui.category

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briverex.apps.billing.SkuBaseDetails
import com.briverex.apps.service.BillingService
import com.briverex.apps.service.RecordService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoriesViewModel(
  private val recordService: RecordService,
  private val billingService: BillingService,
) : ViewModel() {

  /**
   * Starts with no groups and the dialog hidden, so the screen renders empty until fetchCategories
   * finishes.
   */
  private val _viewState = MutableStateFlow(
    CategoriesState(
      categoryGroups = emptyList(),
      showPremiumDialog = false,
    )
  )
  val viewState: StateFlow<CategoriesState> = _viewState

  fun fetchCategories() {
    viewModelScope.launch {
      // copy replaces only the groups and keeps the current showPremiumDialog value; the coroutine
      // is cancelled when the view model is cleared.
      _viewState.value = _viewState.value.copy(
        categoryGroups = recordService.getCategories(),
      )
    }
  }

  fun launchBillingFlow(activity: Activity) {
    return billingService.launchBillingFlow(activity = activity)
  }

  fun getSkuDetails(): Flow<SkuBaseDetails> = billingService.getSkuDetails()
}
