/*
 * Premium composition local; without a provider it reads as unpurchased with no SKU details.
 */
package com.briverex.apps

import androidx.compose.runtime.compositionLocalOf
import com.briverex.apps.billing.Premium
import com.briverex.apps.billing.SkuState

val LocalPremium = compositionLocalOf {
    Premium(SkuState.SKU_STATE_UNPURCHASED, null)
}
