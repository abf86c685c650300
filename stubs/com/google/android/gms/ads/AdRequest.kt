// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): an ad request without settings.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
