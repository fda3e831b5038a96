/*
 * Immutable value that pairs a local time string with a list of connection probes; Moshi
 * serializes it through a generated adapter. The @Json annotation maps the list to the JSON key
 * connectInfo rather than its field name. Construction rejects a null for either field.
 */
package app.api;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ConnectState {
    public final String localTime;
    /**
     * Holds the list reference the caller passed in, and equality and hashing follow that list's
     * contents.
     */
    public final List<ConnectionProbe> connectedSpecs;

    public ConnectState(String localTime, @Json(name = "connectInfo") List<ConnectionProbe> connectedSpecs) {
        Intrinsics.checkNotNullParameter(localTime, "localTime");
        Intrinsics.checkNotNullParameter(connectedSpecs, "connectedSpecs");
        this.localTime = localTime;
        this.connectedSpecs = connectedSpecs;
    }

    public final List<ConnectionProbe> getConnectedSpecs() {
        return connectedSpecs;
    }

    public final String getLocalTime() {
        return localTime;
    }

    /**
     * copy requires both values again and applies the same null checks as the constructor; it
     * keeps the connectInfo JSON name on its parameter.
     */
    public final ConnectState copy(String localTime, @Json(name = "connectInfo") List<ConnectionProbe> connectedSpecs) {
        Intrinsics.checkNotNullParameter(localTime, "localTime");
        Intrinsics.checkNotNullParameter(connectedSpecs, "connectedSpecs");
        return new ConnectState(localTime, connectedSpecs);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConnectState)) return false;
        ConnectState that = (ConnectState) other;
        if (!Intrinsics.areEqual(localTime, that.localTime)) return false;
        if (!Intrinsics.areEqual(connectedSpecs, that.connectedSpecs)) return false;
        return true;
    }

    public int hashCode() {
        // Both fields are non-null by construction, so neither term needs a null guard.
        return (localTime.hashCode() * 31) + connectedSpecs.hashCode();
    }

    public String toString() {
        return "ConnectState(localTime=" + localTime + ", connectedSpecs=" + connectedSpecs + ")";
    }
}
