/*
 * Converts Response objects to and from JSON objects with the keys data and status. Reading
 * accepts the keys in any order and skips unknown ones. It hands the data array to an adapter for
 * List<ConfigRecord> and the status to an int adapter, both obtained from Moshi. Status is
 * required and must not be null, while data may be absent or null and then stays null. Writing
 * emits both keys in that order.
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

public final class ResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Built for the parameterized type List<ConfigRecord>, so each element is decoded by whatever
     * adapter Moshi resolves for ConfigRecord.
     */
    public final JsonAdapter dataAdapter;
    public final JsonAdapter statusAdapter;

    public ResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data", "status");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter dataAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConfigRecord.class), SetsKt.emptySet(), "data");
        Intrinsics.checkNotNullExpressionValue(dataAdapter, "adapter(...)");
        this.dataAdapter = dataAdapter;
        JsonAdapter statusAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapter, "adapter(...)");
        this.statusAdapter = statusAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        writeResponse(jsonWriter, (Response) value);
    }

    @Override
    public Response fromJson(JsonReader jsonReader) throws EOFException, IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Both start null so that absence can be detected after the loop.
        List data = null;
        Integer status = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                // No null check here: a JSON null or a missing data key leaves data null, and
                // Response accepts that.
                data = (List) this.dataAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                status = (Integer) this.statusAdapter.fromJson(jsonReader);
                // An explicit null status is rejected at once; an absent one is rejected after the
                // loop.
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        if (status == null) {
            throw Util.missingProperty("status", "status", jsonReader);
        }
        // Example: {"status":200} yields Response(data=null, status=200), and {"data":[]} fails
        // because status is missing.
        return new Response(data, status.intValue());
    }

    public void writeResponse(JsonWriter jsonWriter, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Response throws NullPointerException instead of writing JSON null.
        if (response != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, response.getData());
            jsonWriter.name("status");
            this.statusAdapter.toJson(jsonWriter, Integer.valueOf(response.getStatus()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "Response" + ')';
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
