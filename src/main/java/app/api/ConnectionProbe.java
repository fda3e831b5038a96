/*
 * Immutable value for one connection probe result: a required IP string and four integers for
 * port, ping, status and connect time. ConnectionProbeJsonAdapter creates it from JSON and reads
 * it back through the getters. Equality, hashing and printing cover all five fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

@JsonClass(
        generateAdapter = true
)
public final class ConnectionProbe {
    public final String ip;
    public final int port;
    public final int ping;
    public final int status;
    public final int connectTime;

    public final int getConnectTime() {
        return this.connectTime;
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getPing() {
        return this.ping;
    }

    public final int getPort() {
        return this.port;
    }

    public final int getStatus() {
        return this.status;
    }

    public ConnectionProbe(String ip, int port, int ping, int status, int connectTime) {
        // ip must not be null. The integers accept any int value, with no range check.
        Intrinsics.checkNotNullParameter(ip, "ip");
        this.ip = ip;
        this.port = port;
        this.ping = ping;
        this.status = status;
        this.connectTime = connectTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConnectionProbe)) {
            return false;
        } else {
            ConnectionProbe probe = (ConnectionProbe)other;
            if (!Intrinsics.areEqual(this.ip, probe.ip)) {
                return false;
            } else if (this.port != probe.port) {
                return false;
            } else if (this.ping != probe.ping) {
                return false;
            } else if (this.status != probe.status) {
                return false;
            } else {
                return this.connectTime == probe.connectTime;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, starting from the IP hash h. With port 443, ping
        // 20, status 1 and connectTime 50, the result is (((h*31 + 443)*31 + 20)*31 + 1)*31 + 50,
        // wrapping on int overflow.
        int result = this.ip.hashCode() * 31 + Integer.hashCode(this.port);
        result = result * 31 + Integer.hashCode(this.ping);
        result = result * 31 + Integer.hashCode(this.status);
        return result * 31 + Integer.hashCode(this.connectTime);
    }

    @Override
    public String toString() {
        // Label ConnectionProbe matches ConnectionProbeJsonAdapter.toString.
        return "ConnectionProbe(ip=" + this.ip + ", port=" + this.port + ", ping=" + this.ping + ", status=" + this.status + ", connectTime=" + this.connectTime + ")";
    }
}
