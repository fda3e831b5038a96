/*
 * Moshi adapter that converts ClientInfo to and from a JSON object with the keys userId, appId,
 * appVer, sysVer, countryCode and data. It is built with one type argument, which decides how data
 * is read and written; the five strings share one String adapter. fromJson accepts keys in any
 * order and skips unknown ones, but it requires all six keys to be present and non-null. toJson
 * writes the keys in a fixed order.
 */
package app.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClientInfoJsonAdapter<T> extends JsonAdapter<ClientInfo<T>> {
    public final JsonAdapter stringAdapter;
    public final JsonAdapter dataAdapter;
    /**
     * Positions in this name list are the indices that selectName returns in fromJson. Reordering
     * the names changes which branch each key takes.
     */
    public final Options options;

    public ClientInfoJsonAdapter(Moshi moshi, Type[] types) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(types, "types");
        // Exactly one type argument is required, matching T. For example, ClientInfo<ConnectState>
        // yields types = {ConnectState.class}, and data is then decoded with the ConnectState
        // adapter. Any other count throws.
        if (types.length == 1) {
            Options options = Options.of("userId", "appId", "appVer", "sysVer", "countryCode", "data");
            Intrinsics.checkNotNullExpressionValue(options, "of(...)");
            this.options = options;
            JsonAdapter userIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
            Intrinsics.checkNotNullExpressionValue(userIdAdapter, "adapter(...)");
            this.stringAdapter = userIdAdapter;
            // The data adapter is looked up from types[0], not from Object, so the payload is read
            // and written with its real type.
            JsonAdapter payloadAdapter = moshi.adapter(types[0], SetsKt.emptySet(), "data");
            Intrinsics.checkNotNullExpressionValue(payloadAdapter, "adapter(...)");
            this.dataAdapter = payloadAdapter;
            return;
        }
        String message = "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received "
                + types.length;
        throw new IllegalArgumentException(message);
    }

    public ClientInfo<T> fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String userId = null;
        String appId = null;
        String appVer = null;
        String sysVer = null;
        String countryCode = null;
        Object data = null;
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. An unknown
            // key is skipped together with its value.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                userId = (String) this.stringAdapter.fromJson(reader);
                // An explicit JSON null for a required key fails at once, before the
                // missing-property checks after the loop.
                if (userId == null) {
                    throw Util.unexpectedNull("userId", "userId", reader);
                }
            } else if (index == 1) {
                appId = (String) this.stringAdapter.fromJson(reader);
                if (appId == null) {
                    throw Util.unexpectedNull("appId", "appId", reader);
                }
            } else if (index == 2) {
                appVer = (String) this.stringAdapter.fromJson(reader);
                if (appVer == null) {
                    throw Util.unexpectedNull("appVer", "appVer", reader);
                }
            } else if (index == 3) {
                sysVer = (String) this.stringAdapter.fromJson(reader);
                if (sysVer == null) {
                    throw Util.unexpectedNull("sysVer", "sysVer", reader);
                }
            } else if (index == 4) {
                countryCode = (String) this.stringAdapter.fromJson(reader);
                if (countryCode == null) {
                    throw Util.unexpectedNull("countryCode", "countryCode", reader);
                }
            } else if (index == 5) {
                data = this.dataAdapter.fromJson(reader);
                if (data == null) {
                    // Here data is required, although the ClientInfo constructor accepts null, so
                    // a null or absent payload never passes fromJson. The error reports the
                    // property as data_ and the JSON key as data.
                    throw Util.unexpectedNull("data_", "data", reader);
                }
            }
        }
        reader.endObject();
        // A key that never appeared leaves its local null. The checks run in declaration order, so
        // the error names the first absent key from userId through data.
        if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader);
        }
        if (appId == null) {
            throw Util.missingProperty("appId", "appId", reader);
        }
        if (appVer == null) {
            throw Util.missingProperty("appVer", "appVer", reader);
        }
        if (sysVer == null) {
            throw Util.missingProperty("sysVer", "sysVer", reader);
        }
        if (countryCode == null) {
            throw Util.missingProperty("countryCode", "countryCode", reader);
        }
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader);
        }
        return new ClientInfo<>(userId, appId, appVer, sysVer, countryCode, data);
    }

    public void toJson(JsonWriter writer, ClientInfo<T> clientInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected outright. A caller that must write null has to wrap this
        // adapter with nullSafe, as the message says.
        if (clientInfo == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("userId");
        this.stringAdapter.toJson(writer, clientInfo.getUserId());
        writer.name("appId");
        this.stringAdapter.toJson(writer, clientInfo.getAppId());
        writer.name("appVer");
        this.stringAdapter.toJson(writer, clientInfo.getAppVer());
        writer.name("sysVer");
        this.stringAdapter.toJson(writer, clientInfo.getSysVer());
        writer.name("countryCode");
        this.stringAdapter.toJson(writer, clientInfo.getCountryCode());
        writer.name("data");
        // The payload goes to the typed adapter exactly as stored in the Object field.
        this.dataAdapter.toJson(writer, clientInfo.getData());
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(23);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ClientInfo");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
