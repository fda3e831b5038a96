// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    /**
     * The domain is dropped here; the SDK's AdError keeps it for getDomain().
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
