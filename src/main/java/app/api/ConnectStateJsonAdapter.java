/*
 * Converts ConnectState to and from a JSON object holding a localTime string and a connectInfo
 * array of ConnectionProbe objects. The JSON key connectInfo maps to the property connectedSpecs,
 * so error messages name both. fromJson collects the two values in any order and skips unknown
 * keys. It builds ConnectState only when both values are present and non-null.
 * writeConnectionReport emits the same two keys.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ConnectStateJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;
    /**
     * Adapter for List<ConnectionProbe>. Each array element is handled by whichever adapter Moshi
     * finds for ConnectionProbe.
     */
    public final JsonAdapter listAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.writeConnectionReport(writer, (ConnectState) value);
    }

    @Override
    public ConnectState fromJson(JsonReader reader) throws EOFException, IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String localTime = null;
        List connectedSpecs = null;

        while(reader.hasNext()) {
            // Case indexes follow the options order: 0 is localTime and 1 is connectInfo. -1 skips
            // an unrecognized key and its value.
            switch(reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    localTime = (String)this.stringAdapter.fromJson(reader);
                    if (localTime == null) {
                        throw Util.unexpectedNull("localTime", "localTime", reader);
                    }
                    break;
                case 1:
                    connectedSpecs = (List)this.listAdapter.fromJson(reader);
                    // The first argument is the property name and the second is the JSON key; they
                    // differ only for this field.
                    if (connectedSpecs == null) {
                        throw Util.unexpectedNull("connectedSpecs", "connectInfo", reader);
                    }
            }
        }

        reader.endObject();
        // When both keys are absent, missing localTime is reported first.
        if (localTime == null) {
            throw Util.missingProperty("localTime", "localTime", reader);
        } else if (connectedSpecs == null) {
            throw Util.missingProperty("connectedSpecs", "connectInfo", reader);
        } else {
            return new ConnectState(localTime, connectedSpecs);
        }
    }

    public void writeConnectionReport(JsonWriter writer, ConnectState connectionReport) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (connectionReport != null) {
            writer.beginObject();
            writer.name("localTime");
            this.stringAdapter.toJson(writer, connectionReport.getLocalTime());
            // Written under the JSON key connectInfo, not the property name, so fromJson can match
            // it.
            writer.name("connectInfo");
            this.listAdapter.toJson(writer, connectionReport.getConnectedSpecs());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        String text = new StringBuilder(24).append("GeneratedJsonAdapter(").append("ConnectState").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    public ConnectStateJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("localTime", "connectInfo");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "localTime");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Types.newParameterizedType builds List<ConnectionProbe> at runtime, because a generic
        // type cannot be passed as a plain class literal.
        adapter = moshi.adapter(Types.newParameterizedType(List.class, ConnectionProbe.class), SetsKt.emptySet(), "connectedSpecs");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.listAdapter = adapter;
    }
}
