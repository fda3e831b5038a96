// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which cannot be
// had here: the classes and members the app calls, under their real names. Loads answer at once
// with a plain placeholder ad, or fail as an invalid request when the ad unit id is blank; no ad
// network is reached.
package com.google.android.gms.ads;

/** The revenue of one impression; the placeholder ads earn nothing (0 micros, precision UNKNOWN). */
public final class AdValue {
    /**
     * Only UNKNOWN and PRECISE here; the SDK's PrecisionType also has ESTIMATED and
     * PUBLISHER_PROVIDED.
     */
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int PRECISE = 3;
    }

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
