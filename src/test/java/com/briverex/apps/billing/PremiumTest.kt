/*
 * Checks, for each of the four SkuState values, the three flags that Premium reports and how
 * isLocked follows from them. A premium-only item is locked unless the state counts as premium. An
 * item that is not premium-only is not locked in any state.
 */
package com.briverex.apps.billing

import org.junit.Assert.assertEquals
import org.junit.Test

class PremiumTest {
    @Test
    fun premiumOnlyItemsAreLockedUnlessPurchased() {
        // state to (isPremium, isPending, isFree)
        val expected = mapOf(
            SkuState.SKU_STATE_UNPURCHASED to listOf(false, false, true),
            SkuState.SKU_STATE_PENDING to listOf(false, true, false),
            SkuState.SKU_STATE_PURCHASED to listOf(true, false, false),
            SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED to listOf(true, false, false)
        )
        // A pending purchase counts neither as premium nor as free, so premium-only items stay
        // locked while it is pending.
        expected.forEach { (state, flags) ->
            val premium = Premium(state, null)
            assertEquals(state.name, flags, listOf(premium.isPremium(), premium.isPending(), premium.isFree()))
            assertEquals(state.name, !flags[0], premium.isLocked(isPremiumOnly = true))
            assertEquals(state.name, false, premium.isLocked(isPremiumOnly = false))
        }
    }
}
