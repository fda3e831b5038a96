// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: each load hands a plain NativeAd to the listener, or its failure to the ad listener. */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * The request is ignored in this stub; the SDK's loader sends it with the ad unit id.
     */
    public void loadAd(AdRequest request) {
        LoadAnswer.post(adUnitId, () -> nativeListener.onNativeAdLoaded(new NativeAd()), error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context is not kept here, unlike the SDK's builder, which loads through it.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        /** The listener hears a failed load; clicks and impressions a placeholder never has. */
        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, adListener);
        }
    }
}
