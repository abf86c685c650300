// Stand-in for the Google Mobile Ads SDK (see MobileAds.kt): a request configuration without settings.
package com.google.android.gms.ads

class RequestConfiguration private constructor() {
    class Builder {
        fun build() = RequestConfiguration()
    }
}
