// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** The stand-in's answer to every load, posted on the main looper as the SDK's is. */
public final class LoadAnswer {
    /** The SDK's code for a bad request (AdRequest.ERROR_CODE_INVALID_REQUEST). */
    private static final int INVALID_REQUEST = 1;

    private LoadAnswer() {
    }

    /** A blank ad unit id fails the load; any other loads the placeholder. */
    public static void post(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.trim().isEmpty()) {
                failed.accept(new LoadAdError(INVALID_REQUEST, "Invalid request: the ad unit id is empty.", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }
}
