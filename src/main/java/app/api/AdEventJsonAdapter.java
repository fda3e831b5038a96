/*
 * Converts AdEvent to and from a JSON object whose keys are conn, ip, adType, adPrecision,
 * adCurrency and adValue. The constructor builds the key table and asks Moshi for one adapter per
 * value type. fromJson matches each key against that table by index and keeps the last value seen
 * per key. After the object ends, it checks that every required field arrived before calling the
 * AdEvent constructor. toJson writes the same six keys through the same adapters, so its output
 * reads back into an equal event.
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

public final class AdEventJsonAdapter extends JsonAdapter {
    /**
     * Key table whose positions 0 to 5 are the case numbers in fromJson, so adding or reordering
     * names means renumbering those cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter connAdapter;
    public final JsonAdapter ipAdapter;
    /**
     * Shared by adType and adPrecision, both JSON integers.
     */
    public final JsonAdapter intAdapter;
    public final JsonAdapter adCurrencyAdapter;
    public final JsonAdapter adValueAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.writeAdEvent(writer, (AdEvent) value);
    }

    @Override
    public AdEvent fromJson(JsonReader reader) throws EOFException, IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed locals stay null until their key is read, which lets the checks after endObject
        // tell a missing key from a present one. A repeated key simply overwrites the earlier
        // value.
        Boolean conn = null;
        String ip = null;
        Integer adType = null;
        Integer adPrecision = null;
        String adCurrency = null;
        Long adValue = null;

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // selectName gives -1 for a key not in the table. The key and its whole value are
                // skipped, so unknown fields are ignored.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    conn = (Boolean)this.connAdapter.fromJson(reader);
                    // An explicit JSON null for a required field fails here, naming the property
                    // and the JSON key.
                    if (conn == null) {
                        throw Util.unexpectedNull("conn", "conn", reader);
                    }
                    break;
                case 1:
                    // ip has no null check, so either a JSON null or an absent ip leaves ip null.
                    ip = (String)this.ipAdapter.fromJson(reader);
                    break;
                case 2:
                    adType = (Integer)this.intAdapter.fromJson(reader);
                    if (adType == null) {
                        throw Util.unexpectedNull("adType", "adType", reader);
                    }
                    break;
                case 3:
                    adPrecision = (Integer)this.intAdapter.fromJson(reader);
                    if (adPrecision == null) {
                        throw Util.unexpectedNull("adPrecision", "adPrecision", reader);
                    }
                    break;
                case 4:
                    adCurrency = (String)this.adCurrencyAdapter.fromJson(reader);
                    if (adCurrency == null) {
                        throw Util.unexpectedNull("adCurrency", "adCurrency", reader);
                    }
                    break;
                case 5:
                    adValue = (Long)this.adValueAdapter.fromJson(reader);
                    if (adValue == null) {
                        throw Util.unexpectedNull("adValue", "adValue", reader);
                    }
            }
        }

        reader.endObject();
        // Absent required fields are checked in the order conn, adType, adPrecision, adCurrency,
        // adValue, and only the first one missing is reported.
        if (conn == null) {
            throw Util.missingProperty("conn", "conn", reader);
        } else {
            // Unboxing happens only after the null check, so it cannot throw here.
            boolean connValue = conn;
            if (adType == null) {
                throw Util.missingProperty("adType", "adType", reader);
            } else {
                int adTypeValue = adType;
                if (adPrecision == null) {
                    throw Util.missingProperty("adPrecision", "adPrecision", reader);
                } else {
                    int adPrecisionValue = adPrecision;
                    if (adCurrency == null) {
                        throw Util.missingProperty("adCurrency", "adCurrency", reader);
                    } else {
                        if (adValue == null) {
                            throw Util.missingProperty("adValue", "adValue", reader);
                        }

                        long adValueValue = adValue;
                        return new AdEvent(connValue, ip, adTypeValue, adPrecisionValue, adCurrency, adValueValue);
                    }
                }
            }
        }
    }

    public void writeAdEvent(JsonWriter writer, AdEvent adEvent) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null event is rejected rather than written as JSON null. Callers that need nulls wrap
        // this adapter with nullSafe, as the message says.
        if (adEvent != null) {
            writer.beginObject();
            writer.name("conn");
            // Each name call must precede its value. The keys match the options table so fromJson
            // can read them back.
            this.connAdapter.toJson(writer, adEvent.isConnected());
            writer.name("ip");
            this.ipAdapter.toJson(writer, adEvent.getIp());
            writer.name("adType");
            this.intAdapter.toJson(writer, adEvent.getAdType());
            writer.name("adPrecision");
            this.intAdapter.toJson(writer, adEvent.getAdPrecision());
            writer.name("adCurrency");
            this.adCurrencyAdapter.toJson(writer, adEvent.getAdCurrency());
            writer.name("adValue");
            this.adValueAdapter.toJson(writer, adEvent.getAdValue());
            writer.endObject();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // Builds the text GeneratedJsonAdapter(AdEvent). The capacity of 24 is only a sizing hint.
        String text = new StringBuilder(24).append("GeneratedJsonAdapter(").append("AdEvent").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    public AdEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("conn", "ip", "adType", "adPrecision", "adCurrency", "adValue");
        Intrinsics.checkNotNullExpressionValue(names, "of(...)");
        this.options = names;
        // Each adapter is looked up once, with no qualifier annotations. The last argument is the
        // property name Moshi uses in lookup error messages.
        JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "conn");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.connAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "ip");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.ipAdapter = adapter;
        // Integer.TYPE is the primitive int type. This one adapter is reused for adPrecision, so
        // there is no separate lookup for it.
        adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "adType");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.intAdapter = adapter;
        adapter = moshi.adapter(String.class, SetsKt.emptySet(), "adCurrency");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.adCurrencyAdapter = adapter;
        adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "adValue");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.adValueAdapter = adapter;
    }
}
