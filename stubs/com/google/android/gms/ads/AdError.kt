// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): why an ad failed.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)
