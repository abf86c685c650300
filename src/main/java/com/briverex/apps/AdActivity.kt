package com.briverex.apps

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

const val TAG= "AdActivity"

/**
 * Loads one rewarded ad and shows it as soon as it arrives. Every show callback ends the activity
 * with RESULT_OK; a failed load ends it cancelled.
 */
class AdActivity : AppCompatActivity() {

    /**
     * Holds the loaded ad from onAdLoaded until it is dismissed or fails to show; while it is
     * non-null, loadRewardedAd sends no new request.
     */
    private var mRewardedAd: RewardedAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The completion callback is empty, so the load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(this) {}
        // The builder gets no settings, so the configuration applied here carries only default
        // values.
        val configuration = RequestConfiguration.Builder().build()
        MobileAds.setRequestConfiguration(configuration)

        loadRewardedAd()

    }

    private fun loadRewardedAd() {
        // Guards against a second request while an ad is already held; on the first call from
        // onCreate the field is always null.
        if (mRewardedAd == null) {
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(
                this, applicationContext.getString(R.string.admob_ad_unit_id), adRequest,
                object : RewardedAdLoadCallback() {
                    // A load failure is the only path that returns RESULT_CANCELED, letting the
                    // caller tell "no ad available" apart from every show outcome.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(TAG, adError.message)
                        mRewardedAd = null
                        setResult(RESULT_CANCELED)
                        finish()
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Log.d(TAG, "Ad was loaded.")
                        mRewardedAd = rewardedAd
                        // The callback is attached before show() is called below, so the show
                        // events are delivered to it.
                        mRewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback(){
                            override fun onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad was dismissed.")
                                mRewardedAd = null
                                setResult(RESULT_OK)
                                finish()
                            }

                            // A show failure also reports RESULT_OK, so the caller treats it the
                            // same as a dismissed ad.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.d(TAG, "Ad failed to show.")
                                mRewardedAd = null
                                setResult(RESULT_OK)
                                finish()
                            }

                            // This finishes the activity as soon as the ad appears and sets
                            // RESULT_OK before any reward event; the field is not cleared here,
                            // and a later dismissal sets RESULT_OK again.
                            override fun onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.")
                                setResult(RESULT_OK)
                                finish()
                            }
                        }
                        // The reward listener only logs, so the result the caller receives does
                        // not depend on whether the reward was earned.
                        mRewardedAd?.show(this@AdActivity, OnUserEarnedRewardListener() { rewardItem: RewardItem ->
                            Log.d("TAG", "User earned the reward.")
                        })
                    }
                }
            )
        }
    }
}
