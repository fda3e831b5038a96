/*
 * Converts ConfigRecord objects to and from JSON objects with the keys name, ip, weight, port,
 * timeout, country and city, using a string adapter and an int adapter taken from Moshi at
 * construction. fromJson reads the keys in any order into locals, skips unknown keys and rejects
 * explicit nulls. It then rejects any missing key except timeout. When timeout was read it calls
 * the public seven-argument constructor; otherwise it builds the record reflectively through a
 * constructor that also takes a bit mask and a marker, and caches that constructor in a volatile
 * field. toJson delegates to writeServer, which writes all seven keys in a fixed order.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ConfigRecordJsonAdapter extends JsonAdapter {
    /**
     * Shared by weight and timeout; both are JSON numbers read as primitive int.
     */
    public final JsonAdapter intAdapter;
    /**
     * Filled lazily by the first object that lacks timeout. Concurrent first calls may each do the
     * lookup and store a result, and later calls reuse whichever one is stored.
     */
    public volatile Constructor<ConfigRecord> cachedConstructor;
    public final JsonReader.Options options;
    /**
     * One String adapter serves name, ip, port, country and city.
     */
    public final JsonAdapter stringAdapter;

    public ConfigRecordJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The case numbers in fromJson follow this order, name 0 through city 6, and mask bit 4 is
        // timeout's position. Reordering the names means renumbering both.
        JsonReader.Options options = JsonReader.Options.of("name", "ip", "weight", "port", "timeout", "country", "city");
        Intrinsics.checkNotNullExpressionValue(options, "of(...)");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        JsonAdapter weightAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "weight");
        Intrinsics.checkNotNullExpressionValue(weightAdapter, "adapter(...)");
        this.intAdapter = weightAdapter;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // Any value that is not a ConfigRecord fails this cast with ClassCastException; null
        // passes the cast and is rejected in writeServer.
        writeServer(jsonWriter, (ConfigRecord) value);
    }

    @Override
    public ConfigRecord fromJson(JsonReader jsonReader) throws EOFException, IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Every bit starts set and only bit 4 (value 16) is ever cleared, when timeout is
            // read. After the loop, -17 means timeout was present and -1 means it was absent.
            int mask = -1;

            // Starts at 0 rather than null because timeout is optional. This placeholder reaches
            // only the reflective constructor, together with a mask whose bit 4 is still set.
            Integer timeout = 0;
            // The other six stay null until read, so null after the loop means the key never
            // appeared.
            Integer weight = null;
            String name = null;
            String ip = null;
            String port = null;
            String country = null;
            String city = null;

            // A repeated key overwrites the earlier value, so the last occurrence wins.
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(this.options)) {
                    // selectName returns -1 for a key not in options without consuming it, so the
                    // name is skipped before its value.
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        name = (String) this.stringAdapter.fromJson(jsonReader);
                        if (name == null) {
                            // An explicit JSON null is rejected here. An absent key is handled
                            // separately and is reported after the loop as a missing property.
                            throw Util.unexpectedNull("name", "name", jsonReader);
                        }
                        break;
                    case 1:
                        ip = (String) this.stringAdapter.fromJson(jsonReader);
                        if (ip == null) {
                            throw Util.unexpectedNull("ip", "ip", jsonReader);
                        }
                        break;
                    case 2:
                        weight = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (weight == null) {
                            throw Util.unexpectedNull("weight", "weight", jsonReader);
                        }
                        break;
                    case 3:
                        port = (String) this.stringAdapter.fromJson(jsonReader);
                        if (port == null) {
                            // The property is called ports while its JSON key is port, so errors
                            // carry both names.
                            throw Util.unexpectedNull("ports", "port", jsonReader);
                        }
                        break;
                    case 4:
                        timeout = (Integer) this.intAdapter.fromJson(jsonReader);
                        if (timeout == null) {
                            throw Util.unexpectedNull("timeout", "timeout", jsonReader);
                        }
                        // -17 is ~16, so this clears bit 4 to mark timeout as supplied; for
                        // example -1 & -17 = -17, which is the value the check after the loop
                        // tests for.
                        mask &= -17;
                        break;
                    case 5:
                        country = (String) this.stringAdapter.fromJson(jsonReader);
                        if (country == null) {
                            throw Util.unexpectedNull("country", "country", jsonReader);
                        }
                        break;
                    case 6:
                        city = (String) this.stringAdapter.fromJson(jsonReader);
                        if (city == null) {
                            throw Util.unexpectedNull("city", "city", jsonReader);
                        }
                        break;
                }
            }

            jsonReader.endObject();
            // timeout missing: use the synthetic constructor so its default applies
            if (mask != -17) {
                Constructor<ConfigRecord> constructor = this.cachedConstructor;
                if (constructor == null) {
                    // The parameters are the seven fields, then an int mask, then the marker type.
                    // If no such constructor is declared the lookup throws NoSuchMethodException,
                    // which sneakyRethrow passes on.
                    constructor = ConfigRecord.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, String.class, Integer.TYPE, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.cachedConstructor = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
                }
                // Required keys are checked in declaration order, so when several are absent only
                // the first one in that order is reported.
                if (name == null) {
                    throw Util.missingProperty("name", "name", jsonReader);
                } else if (ip == null) {
                    throw Util.missingProperty("ip", "ip", jsonReader);
                } else if (weight == null) {
                    throw Util.missingProperty("weight", "weight", jsonReader);
                } else if (port == null) {
                    throw Util.missingProperty("ports", "port", jsonReader);
                } else if (country == null) {
                    throw Util.missingProperty("country", "country", jsonReader);
                } else if (city == null) {
                    throw Util.missingProperty("city", "city", jsonReader);
                } else {
                    // The mask is passed boxed and null fills the marker slot; in this branch the
                    // mask is always -1, because only bit 4 is ever cleared.
                    Object instance = constructor.newInstance(new Object[]{name, ip, weight, port, timeout, country, city, Integer.valueOf(mask), null});
                    Intrinsics.checkNotNullExpressionValue(instance, "newInstance(...)");
                    return (ConfigRecord) instance;
                }
            } else if (name == null) {
                throw Util.missingProperty("name", "name", jsonReader);
            } else if (ip == null) {
                throw Util.missingProperty("ip", "ip", jsonReader);
            } else if (weight == null) {
                throw Util.missingProperty("weight", "weight", jsonReader);
            } else {
                // Unboxed only after its null check, so this cannot throw.
                int weightValue = weight.intValue();
                if (port == null) {
                    throw Util.missingProperty("ports", "port", jsonReader);
                } else {
                    int timeoutValue = timeout.intValue();
                    if (country == null) {
                        throw Util.missingProperty("country", "country", jsonReader);
                    } else if (city != null) {
                        return new ConfigRecord(name, ip, weightValue, port, timeoutValue, country, city);
                    } else {
                        throw Util.missingProperty("city", "city", jsonReader);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught unchanged and unwrapped, checked reflection exceptions
            // included, so fromJson need not declare them.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler accepts throwing any
     * Throwable. The return type exists only so callers can write throw and end the branch.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void writeServer(JsonWriter jsonWriter, ConfigRecord configRecord) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null record is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe allows null.
        if (configRecord != null) {
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, configRecord.getName());
            jsonWriter.name("ip");
            this.stringAdapter.toJson(jsonWriter, configRecord.getIp());
            jsonWriter.name("weight");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(configRecord.getWeight()));
            // The ports property is written under the key port, which is the key fromJson reads.
            jsonWriter.name("port");
            this.stringAdapter.toJson(jsonWriter, configRecord.getPorts());
            // Timeout is always written, so output that is read back takes the plain-constructor
            // path.
            jsonWriter.name("timeout");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(configRecord.getTimeout()));
            jsonWriter.name("country");
            this.stringAdapter.toJson(jsonWriter, configRecord.getCountry());
            jsonWriter.name("city");
            this.stringAdapter.toJson(jsonWriter, configRecord.getCity());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "ConfigRecord" + ')';
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
