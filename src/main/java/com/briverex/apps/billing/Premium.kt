package com.briverex.apps.billing

/**
 * The premium state of the user: the purchase state of the premium product and its details,
 * null until the billing client has them.
 */
data class Premium(
    val isPurchased: SkuState,
    val skuDetails: SkuBaseDetails?
) {
    fun isPremium(): Boolean = isPurchased == SkuState.SKU_STATE_PURCHASED ||
        isPurchased == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED

    fun isPending(): Boolean = isPurchased == SkuState.SKU_STATE_PENDING

    fun isFree(): Boolean = isPurchased == SkuState.SKU_STATE_UNPURCHASED

    /**
     * A premium-only item is locked for everyone who is not premium, a pending purchase included.
     */
    fun isLocked(isPremiumOnly: Boolean): Boolean = isPremiumOnly && !isPremium()
}
