/*
 * Moshi adapter that maps GeoInfo to and from a flat JSON object. The reader walks the object's
 * keys in any order and routes each known key, by its index in options, to a nullable String,
 * nullable Double or required String adapter; unknown keys are skipped. Only status must be
 * present and non-null. The writer emits all nine keys in a fixed order, uses the JSON names city,
 * country and query for cityName, countryName and ip, and passes nulls through for optional
 * fields.
 */
package app.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeoInfoJsonAdapter extends JsonAdapter<GeoInfo> {
    public final JsonAdapter nullableStringAdapter;
    public final JsonAdapter nullableDoubleAdapter;
    public final JsonAdapter stringAdapter;
    /**
     * Index order here sets the case numbers in fromJson: 0 is city, 3 is query, 5 and 6 are lat
     * and lon, and 8 is status.
     */
    public final Options options;

    public GeoInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options options = Options.of("city", "countryCode", "country", "query", "isp", "lat", "lon", "regionName", "status");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        // The nullable and required string adapters both come from a request for String.class.
        // They differ only in that fromJson null-checks the result of the required one.
        JsonAdapter nullableString = moshi.adapter(String.class, SetsKt.emptySet(), "cityName");
        Intrinsics.checkNotNullExpressionValue(nullableString, "adapter(...)");
        this.nullableStringAdapter = nullableString;
        JsonAdapter nullableDouble = moshi.adapter(Double.class, SetsKt.emptySet(), "lat");
        Intrinsics.checkNotNullExpressionValue(nullableDouble, "adapter(...)");
        this.nullableDoubleAdapter = nullableDouble;
        JsonAdapter requiredString = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(requiredString, "adapter(...)");
        this.stringAdapter = requiredString;
    }

    public GeoInfo fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String cityName = null;
        String countryCode = null;
        String country = null;
        String ip = null;
        String isp = null;
        Double latitude = null;
        Double longitude = null;
        String regionName = null;

        String status = null;
        while (reader.hasNext()) {
            // For example, {"query":"x","status":"ok","foo":1} takes case 3 for ip and case 8 for
            // status. foo yields -1 and is skipped, and the other six fields stay null.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    cityName = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    countryCode = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    country = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    ip = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    isp = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    // There is no null check here, so whatever the Double adapter returns,
                    // including null, is stored as the coordinate.
                    latitude = (Double) this.nullableDoubleAdapter.fromJson(reader);
                    break;
                case 6:
                    longitude = (Double) this.nullableDoubleAdapter.fromJson(reader);
                    break;
                case 7:
                    regionName = (String) this.nullableStringAdapter.fromJson(reader);
                    break;
                case 8:
                    status = (String) this.stringAdapter.fromJson(reader);
                    // A status key that is present but null fails here at once. An absent status
                    // key fails after endObject through missingProperty.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // The object is built only after the whole JSON object has been read, so status may appear
        // at any position among the keys.
        if (status != null) {
            return new GeoInfo(cityName, countryCode, country, ip, isp, latitude, longitude, regionName, status);
        }
        throw Util.missingProperty("status", "status", reader);
    }

    public void toJson(JsonWriter writer, GeoInfo geoInfo) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (geoInfo == null) {
            // Refuses a null GeoInfo outright. Writing a null needs a nullSafe wrapper around this
            // adapter.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("city");
        this.nullableStringAdapter.toJson(writer, geoInfo.getCityName());
        writer.name("countryCode");
        this.nullableStringAdapter.toJson(writer, geoInfo.getCountryCode());
        writer.name("country");
        this.nullableStringAdapter.toJson(writer, geoInfo.getCountryName());
        writer.name("query");
        this.nullableStringAdapter.toJson(writer, geoInfo.getIp());
        writer.name("isp");
        this.nullableStringAdapter.toJson(writer, geoInfo.getIsp());
        writer.name("lat");
        this.nullableDoubleAdapter.toJson(writer, geoInfo.getLat());
        writer.name("lon");
        this.nullableDoubleAdapter.toJson(writer, geoInfo.getLon());
        writer.name("regionName");
        this.nullableStringAdapter.toJson(writer, geoInfo.getRegionName());
        writer.name("status");
        // status goes through the required-string adapter. The GeoInfo constructor guarantees the
        // value is non-null.
        this.stringAdapter.toJson(writer, geoInfo.getStatus());
        writer.endObject();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(24);
        sb.append("GeneratedJsonAdapter(");
        sb.append("GeoInfo");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
