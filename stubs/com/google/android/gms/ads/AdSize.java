// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * No getWidth() or getHeight() here, unlike the SDK's AdSize.
     */
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
