/*
 * Forwards the app's billing calls to a BillingDataSource, always passing the single premium
 * in-app SKU so callers never name a SKU themselves. Purchase state and SKU details come back as
 * flows from the data source.
 */
package com.briverex.apps.service

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.briverex.apps.billing.BillingDataSource
import com.briverex.apps.billing.SkuBaseDetails
import com.briverex.apps.billing.SkuState
import kotlinx.coroutines.flow.Flow

/**
 * Bridge between the app and the [BillingDataSource].
 */
class BillingService(private val billingDataSource: BillingDataSource) {

    /**
     * Returns the data source itself as a LifecycleObserver, so adding it to a lifecycle lets it
     * react to that lifecycle's events.
     */
    fun getBillingLifecycleObserver(): LifecycleObserver {
        return billingDataSource
    }

    fun launchBillingFlow(activity: Activity) {
        billingDataSource.launchBillingFlow(
            activity,
            PREMIUM
        )
    }

    fun isPurchased(): Flow<SkuState> {
        return billingDataSource.isPurchased(
            PREMIUM
        )
    }

    fun getSkuDetails(): Flow<SkuBaseDetails> {
        return billingDataSource.getSkuBaseDetails(
            PREMIUM
        )
    }

    companion object {
        const val PREMIUM = "sku_premium_in_app"

        /**
         * Holds only PREMIUM, the one SKU used by every method above.
         */
        val inAppSkus = arrayOf(
            PREMIUM
        )
    }
}
