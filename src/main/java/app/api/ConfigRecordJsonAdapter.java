package app.api;

import F6.s_2;

import java.io.EOFException;
import java.lang.reflect.Constructor;

import l6.f_2;
import l6.i_2;
import l6.k_2;
import l6.o_2;
import l6.r_2;

import m6.b_2;

import r6.Q_2;

/**
 * Reads and writes ConfigRecord as a JSON object of seven members. Every member is required except
 * timeout, which may be absent.
 */
public final class ConfigRecordJsonAdapter extends f_2 {
    public final f_2 intAdapter;
    /**
     * Volatile so a constructor found by one thread is visible to others. Two threads may both
     * look it up, and either result works.
     */
    public volatile Constructor<ConfigRecord> cachedConstructor;
    public final k_2.a_2 options;
    public final f_2 stringAdapter;

    public ConfigRecordJsonAdapter(r_2 moshi) {
        super();
        s_2.g(moshi, "moshi");
        // The case numbers in b follow this order, name 0 through city 6, and mask bit 4 is
        // timeout's position. Reordering the names means renumbering both.
        k_2.a_2 options = k_2.a_2.a("name", "ip", "weight", "port", "timeout", "country", "city");
        s_2.f(options, "of(...)");
        this.options = options;
        // One string adapter serves all five string members, and one int adapter serves both
        // weight and timeout.
        f_2 adapter = moshi.f(String.class, Q_2.e(), "name");
        s_2.f(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        f_2 weightAdapter = moshi.f(Integer.TYPE, Q_2.e(), "weight");
        s_2.f(weightAdapter, "adapter(...)");
        this.intAdapter = weightAdapter;
    }

    @Override
    public void g(o_2 jsonWriter, Object value) {
        writeServer(jsonWriter, (ConfigRecord) value);
    }

    @Override
    public ConfigRecord b(k_2 jsonReader) throws EOFException, i_2 {
        try {
            s_2.g(jsonReader, "reader");
            jsonReader.d();
            // Starts with all bits set. Reading timeout clears bit 4 (value 16), so -1 & -17 gives
            // -17, and any other value means timeout was absent.
            int mask = -1;

            // 0 is only a placeholder for the absent case, where the mask tells the constructor to
            // ignore it.
            Integer timeout = 0;
            Integer weight = null;
            String name = null;
            String ip = null;
            String port = null;
            String country = null;
            String city = null;

            // A repeated member overwrites the earlier value, so the last one read wins.
            while (jsonReader.l()) {
                switch (jsonReader.Y(this.options)) {
                    // Index -1 is outside the seven options. Nothing is stored for it, so extra
                    // members do not fail the parse.
                    case -1:
                        jsonReader.j0();
                        jsonReader.o0();
                        break;
                    case 0:
                        name = (String) this.stringAdapter.b(jsonReader);
                        // An explicit JSON null for a required member fails here, before the rest
                        // of the object is read.
                        if (name == null) {
                            throw b_2.v("name", "name", jsonReader);
                        }
                        break;
                    case 1:
                        ip = (String) this.stringAdapter.b(jsonReader);
                        if (ip == null) {
                            throw b_2.v("ip", "ip", jsonReader);
                        }
                        break;
                    case 2:
                        weight = (Integer) this.intAdapter.b(jsonReader);
                        if (weight == null) {
                            throw b_2.v("weight", "weight", jsonReader);
                        }
                        break;
                    case 3:
                        port = (String) this.stringAdapter.b(jsonReader);
                        if (port == null) {
                            throw b_2.v("ports", "port", jsonReader);
                        }
                        break;
                    case 4:
                        timeout = (Integer) this.intAdapter.b(jsonReader);
                        if (timeout == null) {
                            throw b_2.v("timeout", "timeout", jsonReader);
                        }
                        i_mask: {
                            mask &= -17;
                        }
                        break;
                    case 5:
                        country = (String) this.stringAdapter.b(jsonReader);
                        if (country == null) {
                            throw b_2.v("country", "country", jsonReader);
                        }
                        break;
                    case 6:
                        city = (String) this.stringAdapter.b(jsonReader);
                        if (city == null) {
                            throw b_2.v("city", "city", jsonReader);
                        }
                        break;
                }
            }

            jsonReader.i();
            // timeout missing: use the synthetic constructor so its default applies
            if (mask != -17) {
                Constructor<ConfigRecord> constructor = this.cachedConstructor;
                if (constructor == null) {
                    Class intType = Integer.TYPE;
                    // The types must match the declared constructor exactly, ending with the int
                    // mask and the marker type. Otherwise the lookup throws NoSuchMethodException,
                    // which the catch rethrows unchanged.
                    constructor = ConfigRecord.class.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, String.class, Integer.TYPE, String.class, String.class, intType, b_2.c});
                    this.cachedConstructor = constructor;
                    s_2.f(constructor, "also(...)");
                }
                // Missing members are checked in declaration order, so only the first missing one
                // is reported.
                if (name == null) {
                    throw b_2.n("name", "name", jsonReader);
                } else if (ip == null) {
                    throw b_2.n("ip", "ip", jsonReader);
                } else if (weight == null) {
                    throw b_2.n("weight", "weight", jsonReader);
                } else if (port == null) {
                    throw b_2.n("ports", "port", jsonReader);
                } else if (country == null) {
                    throw b_2.n("country", "country", jsonReader);
                } else if (city == null) {
                    throw b_2.n("city", "city", jsonReader);
                } else {
                    // The mask goes in the int slot and null in the marker slot.
                    Object instance = constructor.newInstance(new Object[]{name, ip, weight, port, timeout, country, city, Integer.valueOf(mask), null});
                    s_2.f(instance, "newInstance(...)");
                    return (ConfigRecord) instance;
                }
            } else if (name == null) {
                throw b_2.n("name", "name", jsonReader);
            } else if (ip == null) {
                throw b_2.n("ip", "ip", jsonReader);
            } else if (weight == null) {
                throw b_2.n("weight", "weight", jsonReader);
            } else {
                int weightValue = weight.intValue();
                if (port == null) {
                    throw b_2.n("ports", "port", jsonReader);
                } else {
                    // timeout is never null here, because it starts at 0 and a null read throws.
                    int timeoutValue = timeout.intValue();
                    if (country == null) {
                        throw b_2.n("country", "country", jsonReader);
                    } else if (city != null) {
                        return new ConfigRecord(name, ip, weightValue, port, timeoutValue, country, city);
                    } else {
                        throw b_2.n("city", "city", jsonReader);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked reflection exceptions, leaves this method
            // unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Throws its argument as is. T is inferred as unchecked at the call site, so checked
     * exceptions need no declaration, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void writeServer(o_2 jsonWriter, ConfigRecord configRecord) {
        s_2.g(jsonWriter, "writer");
        // A null record is refused rather than written as JSON null.
        if (configRecord != null) {
            jsonWriter.d();
            // Members are written in the same order as options, and timeout is always included.
            jsonWriter.p("name");
            this.stringAdapter.g(jsonWriter, configRecord.getName());
            jsonWriter.p("ip");
            this.stringAdapter.g(jsonWriter, configRecord.getIp());
            jsonWriter.p("weight");
            this.intAdapter.g(jsonWriter, Integer.valueOf(configRecord.getWeight()));
            jsonWriter.p("port");
            this.stringAdapter.g(jsonWriter, configRecord.getPort());
            jsonWriter.p("timeout");
            this.intAdapter.g(jsonWriter, Integer.valueOf(configRecord.getTimeout()));
            jsonWriter.p("country");
            this.stringAdapter.g(jsonWriter, configRecord.getCountry());
            jsonWriter.p("city");
            this.stringAdapter.g(jsonWriter, configRecord.getCity());
            jsonWriter.k();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.".toString());
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "f0" + ')';
        s_2.f(result, "toString(...)");
        return result;
    }
}
