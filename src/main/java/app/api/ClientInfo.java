/*
 * Immutable request envelope that pairs client identity strings with an arbitrary payload;
 * ClientInfoJsonAdapter serializes it. Construction rejects a null for any of the five strings,
 * but data may be null. equals and hashCode cover all six fields, so two envelopes holding equal
 * values compare equal.
 */
package app.api;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ClientInfo<T> {
    public final String appId;
    public final String appVer;
    public final String countryCode;
    public final Object data;
    public final String sysVer;
    public final String userId;

    /**
     * The parameter order (userId first) differs from the field declaration order, so callers must
     * follow the parameters, not the fields.
     */
    public ClientInfo(String userId, String appId, String appVer, String sysVer, String countryCode, Object data) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appVer, "appVer");
        Intrinsics.checkNotNullParameter(sysVer, "sysVer");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.userId = userId;
        this.appId = appId;
        this.appVer = appVer;
        this.sysVer = sysVer;
        this.countryCode = countryCode;
        this.data = data;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppVer() {
        return appVer;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final Object getData() {
        return data;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientInfo)) return false;
        ClientInfo that = (ClientInfo) other;
        if (!Intrinsics.areEqual(userId, that.userId)) return false;
        if (!Intrinsics.areEqual(appId, that.appId)) return false;
        if (!Intrinsics.areEqual(appVer, that.appVer)) return false;
        if (!Intrinsics.areEqual(sysVer, that.sysVer)) return false;
        if (!Intrinsics.areEqual(countryCode, that.countryCode)) return false;
        return Intrinsics.areEqual(data, that.data);
    }

    public final String getSysVer() {
        return sysVer;
    }

    public final String getUserId() {
        return userId;
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31. The five strings cannot be
        // null, so only data needs a guard, and a null data hashes to 0.
        return (((((((((this.userId.hashCode() * 31) + this.appId.hashCode()) * 31) + this.appVer.hashCode()) * 31) + this.sysVer.hashCode()) * 31) + this.countryCode.hashCode()) * 31) + (this.data == null ? 0 : this.data.hashCode());
    }

    public String toString() {
        return "ClientInfo(userId=" + userId + ", appId=" + appId + ", appVer=" + appVer + ", sysVer=" + sysVer + ", countryCode=" + countryCode + ", data=" + data + ")";
    }
}
