/*
 * Converts TimeRequest objects to and from JSON objects holding one string key, localTime. Reading
 * skips any other key and rejects a null localTime as soon as it is read. A missing localTime is
 * rejected once the object ends. Writing emits only that key, and toJson casts its argument before
 * delegating to writeTimeInfo.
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

public final class TimeRequestJsonAdapter extends JsonAdapter {
    /**
     * Reads and writes the localTime string value.
     */
    public final JsonAdapter localTimeAdapter;
    public final JsonReader.Options options;

    public TimeRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("localTime");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "localTime");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.localTimeAdapter = adapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        writeTimeInfo(jsonWriter, (TimeRequest) value);
    }

    @Override
    public TimeRequest fromJson(JsonReader jsonReader) throws EOFException, IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String localTime = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0 && (localTime = (String) this.localTimeAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("localTime", "localTime", jsonReader);
            }
        }
        jsonReader.endObject();
        // Example: {"localTime":"x","other":1} yields TimeRequest("x") with other skipped, while
        // {} fails with a missing-property error.
        if (localTime != null) {
            return new TimeRequest(localTime);
        }
        throw Util.missingProperty("localTime", "localTime", jsonReader);
    }

    public void writeTimeInfo(JsonWriter jsonWriter, TimeRequest timeRequest) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null TimeRequest throws NullPointerException; wrapping the adapter with nullSafe
        // writes JSON null instead.
        if (timeRequest != null) {
            jsonWriter.beginObject();
            jsonWriter.name("localTime");
            this.localTimeAdapter.toJson(jsonWriter, timeRequest.getLocalTime());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "TimeRequest" + ')';
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
