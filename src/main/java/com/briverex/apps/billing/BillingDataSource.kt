/*
 * Keeps one StateFlow of purchase state and one of product details for each known in-app product,
 * and feeds them from Play Billing callbacks. Construction starts the connection. A successful
 * setup queries the details and refreshes purchases, a disconnect schedules a reconnect with a
 * growing delay, and onResume refreshes again. Purchases from the query and from
 * onPurchasesUpdated both pass through processPurchases, which sets the states and acknowledges
 * purchases that need it. Callers read the flows through isPurchased and getSkuBaseDetails, and
 * launchBillingFlow needs the details to have arrived first.
 */
package com.briverex.apps.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The in-app products of the app over the Play Billing client: connects to the store, queries the
 * products' details and the owned purchases, follows purchase updates and acknowledges new
 * purchases. Every known product starts unpurchased and stays so until the store says otherwise.
 */
class BillingDataSource private constructor(
    application: Application,
    private val defaultScope: CoroutineScope,
    knownInAppSKUs: Array<String>?
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * A null array gives no products. The maps below are then empty, and getValue in isPurchased
     * or getSkuBaseDetails throws NoSuchElementException for any sku.
     */
    private val inAppSkus = knownInAppSKUs?.toList() ?: emptyList()
    /**
     * The keys are fixed at construction, and purchases of products not listed here leave no state
     * behind.
     */
    private val skuStates = inAppSkus.associateWith { MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED) }
    /**
     * Each value stays null until queryProductDetails gets an answer, and launchBillingFlow
     * refuses to start while it is null.
     */
    private val skuDetails = inAppSkus.associateWith { MutableStateFlow<ProductDetails?>(null) }
    /**
     * This is the wait before the next reconnect. It is reset after a successful setup and doubled
     * after each disconnect.
     */
    private var reconnectDelayMillis = RECONNECT_DELAY_MILLIS

    /**
     * The builder registers this object as the PurchasesUpdatedListener, so the results of
     * launchBillingFlow arrive in onPurchasesUpdated. Pending one-time purchases are reported in
     * the PENDING state.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // This object is also the BillingClientStateListener, so setup callbacks can arrive as
        // soon as the instance exists.
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode} ${billingResult.debugMessage}")
        // A failed setup is only logged, and a reconnect is scheduled only from
        // onBillingServiceDisconnected.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            reconnectDelayMillis = RECONNECT_DELAY_MILLIS
            queryProductDetails()
            refreshPurchases()
        }
    }

    /**
     * Tries again later, waiting twice as long each time up to a limit.
     */
    override fun onBillingServiceDisconnected() {
        defaultScope.launch {
            delay(reconnectDelayMillis)
            // The wait used is the value from before doubling, so successive waits are 1, 2, 4, 8
            // s and so on, until they stay at 900,000 ms.
            reconnectDelayMillis = (reconnectDelayMillis * 2).coerceAtMost(RECONNECT_DELAY_MAX_MILLIS)
            billingClient.startConnection(this@BillingDataSource)
        }
    }

    /**
     * Purchases may change while the app is in the background, so they are read again on resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        // isReady keeps the query from running before setup or while disconnected. A successful
        // setup refreshes on its own.
        if (billingClient.isReady) refreshPurchases()
    }

    private fun queryProductDetails() {
        // With no known products there is nothing to ask the store.
        if (inAppSkus.isEmpty()) return
        val products = inAppSkus.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Product details: ${billingResult.debugMessage}")
                return@queryProductDetailsAsync
            }
            // Details for product ids that are not in skuDetails are dropped by the safe call.
            productDetailsList.forEach { skuDetails[it.productId]?.value = it }
        }
    }

    private fun refreshPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Purchases: ${billingResult.debugMessage}")
                return@queryPurchasesAsync
            }
            // A product missing from the owned purchases is not (or no longer) owned.
            val owned = purchases.flatMap { it.products }.toSet()
            // The missing products are reset first, and processPurchases then sets the owned ones.
            // For example, with known {a, b} and owned {a}, b becomes UNPURCHASED and a takes its
            // purchase's state.
            skuStates.filterKeys { it !in owned }.values.forEach { it.value = SkuState.SKU_STATE_UNPURCHASED }
            processPurchases(purchases)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // An OK result with a null list leaves every state unchanged.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> Log.i(TAG, "The purchase was canceled")
            else -> Log.e(TAG, "Purchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            val states = purchase.products.mapNotNull { skuStates[it] }
            // Every purchase state other than PENDING or PURCHASED maps to UNPURCHASED.
            val state = when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING -> SkuState.SKU_STATE_PENDING
                Purchase.PurchaseState.PURCHASED -> if (purchase.isAcknowledged) {
                    SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                } else {
                    SkuState.SKU_STATE_PURCHASED
                }
                else -> SkuState.SKU_STATE_UNPURCHASED
            }
            states.forEach { it.value = state }
            // Only a purchase that is bought but not yet acknowledged is acknowledged.
            if (state == SkuState.SKU_STATE_PURCHASED) acknowledge(purchase, states)
        }
    }

    /**
     * A purchase that is not acknowledged within three days is refunded by the store.
     */
    private fun acknowledge(purchase: Purchase, states: List<MutableStateFlow<SkuState>>) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // On success the states move to acknowledged without waiting for another query. On
                // failure they stay PURCHASED, and the next refresh sends the acknowledge again.
                states.forEach { it.value = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }
            } else {
                Log.e(TAG, "Acknowledge: ${billingResult.debugMessage}")
            }
        }
    }

    /**
     * Starts the store's purchase screen for the product; without its details from the store
     * there is nothing to buy, and it only logs.
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        // An unknown sku also gives null here, so it takes the same logging path.
        val productDetails = skuDetails[sku]?.value
        if (productDetails == null) {
            Log.e(TAG, "No details for $sku: the store is not connected")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
            )
            .build()
        // This returns at once, and the purchase's outcome arrives later in onPurchasesUpdated.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.e(TAG, "Billing flow: ${billingResult.debugMessage}")
        }
    }

    /**
     * New collectors get the current state at once, because the value is a StateFlow.
     */
    fun isPurchased(sku: String): Flow<SkuState> = skuStates.getValue(sku)

    /**
     * filterNotNull holds back emissions until details arrive. A product without a one-time offer
     * gets an empty price.
     */
    fun getSkuBaseDetails(sku: String): Flow<SkuBaseDetails> = skuDetails.getValue(sku)
        .filterNotNull()
        .map { SkuBaseDetails(it.name, it.oneTimePurchaseOfferDetails?.formattedPrice ?: "") }

    companion object {
        private const val TAG = "BillingDataSource"
        private const val RECONNECT_DELAY_MILLIS = 1_000L
        /**
         * This is 900,000 ms, or 15 minutes.
         */
        private const val RECONNECT_DELAY_MAX_MILLIS = 15 * 60 * 1_000L

        /**
         * Volatile lets the unlocked first read see an instance published by another thread.
         */
        @Volatile
        private var instance: BillingDataSource? = null

        /**
         * One per process. Subscriptions and consumable products are not sold by this app, so
         * knownSubscriptionSKUs and autoConsumeSKUs are not used.
         */
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope,
            knownInAppSKUs: Array<String>?,
            knownSubscriptionSKUs: Array<String>?,
            autoConsumeSKUs: Array<String>?
        ): BillingDataSource = instance ?: synchronized(this) {
            // The second null check inside the lock keeps two threads from both constructing an
            // instance. Later calls return the first instance and ignore their own arguments.
            instance ?: BillingDataSource(application, defaultScope, knownInAppSKUs).also { instance = it }
        }
    }
}
