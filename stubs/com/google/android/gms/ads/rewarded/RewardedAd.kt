// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): a rewarded ad that has no content.
// load hands back an ad, or fails when no network is up; show reports it shown, the reward
// earned, and the ad dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        listener.onUserEarnedReward(RewardItem(1, "reward"))
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /**
         * Hands the ad, or a network error when no network is up, to the callback on the main
         * thread, after the caller has returned.
         */
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: RewardedAdLoadCallback) {
            val network = context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo
            Handler(Looper.getMainLooper()).post {
                if (network?.isConnected == true) callback.onAdLoaded(RewardedAd(adUnitId))
                else callback.onAdFailedToLoad(LoadAdError(2, "Network error."))
            }
        }
    }
}
