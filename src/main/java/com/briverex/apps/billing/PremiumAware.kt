package com.briverex.apps.billing

/**
 * Gives the current premium state.
 */
interface PremiumAware {
    fun get(): Premium
}
