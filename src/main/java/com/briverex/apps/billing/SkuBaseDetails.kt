package com.briverex.apps.billing

/**
 * What the UI shows of a product: its title and its formatted price.
 */
data class SkuBaseDetails(
    val displayTitle: String,
    val price: String
)
