// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): told when initialization is done.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}
