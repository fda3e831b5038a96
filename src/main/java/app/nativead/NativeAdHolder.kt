package app.nativead

/** The native ad handed to the content of the ad gate (loadAdScreen). */
typealias NativeAdHolder = com.google.android.gms.ads.nativead.NativeAd
