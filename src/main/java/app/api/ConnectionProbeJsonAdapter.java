/*
 * Converts ConnectionProbe to and from a JSON object keyed ip, port, ping, status and connectTime.
 * fromJson matches keys against a fixed name table and rejects an explicit null for any key. After
 * the object ends, it requires all five keys to have appeared before constructing the probe.
 * toJson writes the same keys in the same order, with one String adapter for ip and one int
 * adapter for the four numeric fields.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ConnectionProbeJsonAdapter extends JsonAdapter {
    /**
     * Name table whose positions 0 to 4 are the switch cases in fromJson. Reordering it without
     * the cases would send values into the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Single int adapter reused for port, ping, status and connectTime.
     */
    public final JsonAdapter intAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.writeConnectionProbe(writer, (ConnectionProbe) value);
    }

    @Override
    public ConnectionProbe fromJson(JsonReader reader) throws EOFException, IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed holders start null so that a missing key can be detected after the loop. If a key
        // repeats, its last value wins.
        String ip = null;
        Integer port = null;
        Integer ping = null;
        Integer status = null;
        Integer connectTime = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // Unknown keys are skipped along with their values, so extra fields in the input
                // are tolerated.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ip = (String)this.stringAdapter.fromJson(reader);
                    // Every field here is required, so an explicit JSON null fails at once rather
                    // than after the loop.
                    if (ip == null) {
                        throw Util.unexpectedNull("ip", "ip", reader);
                    }
                    break;
                case 1:
                    port = (Integer)this.intAdapter.fromJson(reader);
                    if (port == null) {
                        throw Util.unexpectedNull("port", "port", reader);
                    }
                    break;
                case 2:
                    ping = (Integer)this.intAdapter.fromJson(reader);
                    if (ping == null) {
                        throw Util.unexpectedNull("ping", "ping", reader);
                    }
                    break;
                case 3:
                    status = (Integer)this.intAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                case 4:
                    connectTime = (Integer)this.intAdapter.fromJson(reader);
                    if (connectTime == null) {
                        throw Util.unexpectedNull("connectTime", "connectTime", reader);
                    }
            }
        }

        reader.endObject();
        // Missing keys are reported in declaration order, ip first, and only the first one found
        // missing is thrown.
        if (ip == null) {
            throw Util.missingProperty("ip", "ip", reader);
        } else if (port == null) {
            throw Util.missingProperty("port", "port", reader);
        } else {
            // Each Integer is unboxed only after its own null check, so no unboxing can throw.
            int portValue = port;
            if (ping == null) {
                throw Util.missingProperty("ping", "ping", reader);
            } else {
                int pingValue = ping;
                if (status == null) {
                    throw Util.missingProperty("status", "status", reader);
                } else {
                    int statusValue = status;
                    if (connectTime == null) {
                        throw Util.missingProperty("connectTime", "connectTime", reader);
                    } else {
                        int connectTimeValue = connectTime;
                        return new ConnectionProbe(ip, portValue, pingValue, statusValue, connectTimeValue);
                    }
                }
            }
        }
    }

    public void writeConnectionProbe(JsonWriter writer, ConnectionProbe connectionProbe) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null probe throws instead of being written as JSON null. Wrapping with nullSafe
        // handles nulls before this point.
        if (connectionProbe != null) {
            writer.beginObject();
            writer.name("ip");
            // Output key order matches the options table, though fromJson accepts keys in any
            // order.
            this.stringAdapter.toJson(writer, connectionProbe.getIp());
            writer.name("port");
            this.intAdapter.toJson(writer, connectionProbe.getPort());
            writer.name("ping");
            this.intAdapter.toJson(writer, connectionProbe.getPing());
            writer.name("status");
            this.intAdapter.toJson(writer, connectionProbe.getStatus());
            writer.name("connectTime");
            this.intAdapter.toJson(writer, connectionProbe.getConnectTime());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Yields GeneratedJsonAdapter(ConnectionProbe).
        String text = new StringBuilder(24).append("GeneratedJsonAdapter(").append("ConnectionProbe").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    public ConnectionProbeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("ip", "port", "ping", "status", "connectTime");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "ip");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Integer.TYPE requests the primitive int adapter. port is only the name passed for lookup
        // error messages.
        adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "port");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
    }
}
