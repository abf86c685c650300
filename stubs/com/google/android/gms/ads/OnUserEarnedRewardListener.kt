// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): told when the user earns the reward.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
