// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a plain grey placeholder with the word "Ad"; a failed load shows nothing. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // An unset ad unit id or size fails only inside the posted answer here; the SDK's AdView
        // throws IllegalStateException from loadAd when either is unset.
        LoadAnswer.post(adUnitId, () -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
