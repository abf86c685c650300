// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): the reward of a rewarded ad.
package com.google.android.gms.ads.rewarded

class RewardItem(val amount: Int, val type: String)
