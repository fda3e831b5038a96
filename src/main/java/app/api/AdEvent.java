/*
 * Immutable value holding one ad event: a connection flag, an optional IP string, an integer ad
 * type and precision, a required currency string and a long value. AdEventJsonAdapter builds it
 * through the constructor and reads it back through the getters. equals, hashCode and toString
 * each cover all six fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class AdEvent {
    public final boolean connected;
    public final String ip;
    public final int adType;
    public final int adPrecision;
    public final String adCurrency;
    public final long adValue;

    public final String getAdCurrency() {
        return this.adCurrency;
    }

    public final int getAdPrecision() {
        return this.adPrecision;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final long getAdValue() {
        return this.adValue;
    }

    public final boolean isConnected() {
        return this.connected;
    }

    public final String getIp() {
        return this.ip;
    }

    /**
     * adCurrency must not be null and fails fast here. ip is not checked, so it may be null, and
     * both equals and hashCode allow for that.
     */
    public AdEvent(boolean connected, String ip, int adType, int adPrecision, String adCurrency, long adValue) {
        Intrinsics.checkNotNullParameter(adCurrency, "adCurrency");
        this.connected = connected;
        this.ip = ip;
        this.adType = adType;
        this.adPrecision = adPrecision;
        this.adCurrency = adCurrency;
        this.adValue = adValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AdEvent)) {
            return false;
        } else {
            // Fields are compared in declaration order. ip and adCurrency go through
            // Intrinsics.areEqual, so two events whose IPs are both null can still compare equal.
            AdEvent event = (AdEvent) other;
            if (this.connected != event.connected) {
                return false;
            } else if (!Intrinsics.areEqual(this.ip, event.ip)) {
                return false;
            } else if (this.adType != event.adType) {
                return false;
            } else if (this.adPrecision != event.adPrecision) {
                return false;
            } else if (!Intrinsics.areEqual(this.adCurrency, event.adCurrency)) {
                return false;
            } else {
                return this.adValue == event.adValue;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31, and 0 is used for a null ip. For example,
        // connected true (Boolean.hashCode gives 1231) and a null ip give 1231 * 31 + 0 = 38161
        // before adType is folded in.
        int result = Boolean.hashCode(this.connected);
        int ipHash = 0;
        int shifted = result * 31;
        String ip = this.ip;
        if (ip != null) {
            ipHash = ip.hashCode();
        }

        result = shifted + ipHash;
        result = result * 31 + Integer.hashCode(this.adType);
        result = result * 31 + Integer.hashCode(this.adPrecision);
        result = result * 31 + this.adCurrency.hashCode();
        return result * 31 + Long.hashCode(this.adValue);
    }

    @Override
    public String toString() {
        // Label AdEvent matches the one in AdEventJsonAdapter.toString.
        return "AdEvent(conn=" + this.connected + ", ip=" + this.ip + ", adType=" + this.adType + ", adPrecision=" + this.adPrecision + ", adCurrency=" + this.adCurrency + ", adValue=" + this.adValue + ")";
    }
}
