package app.api;

import F6.s_2;

import java.io.EOFException;

import l6.f_2;
import l6.i_2;
import l6.k_2;
import l6.o_2;
import l6.r_2;

import m6.b_2;

import r6.Q_2;

/**
 * Reads and writes AdEvent as an object with keys conn, ip, adType, adPrecision, adCurrency and
 * adValue; the key conn maps to the connected field.
 */
public final class AdEventJsonAdapter extends f_2 {
    public final k_2.a_2 options;
    public final f_2 connAdapter;
    public final f_2 ipAdapter;
    /**
     * One adapter serves both adType and adPrecision.
     */
    public final f_2 intAdapter;
    public final f_2 adCurrencyAdapter;
    public final f_2 adValueAdapter;

    @Override
    public void g(o_2 writer, Object value) {
        this.writeAdEvent(writer, (AdEvent) value);
    }

    @Override
    public AdEvent b(k_2 reader) throws EOFException, i_2 {
        s_2.g(reader, "reader");
        reader.d();
        // Nullable holders separate a key that never appeared from one that was read, so missing
        // fields are reported after the loop.
        Boolean conn = (Boolean) null;
        String ip = (String) null;
        Integer adType = (Integer) null;
        Integer adPrecision = (Integer) null;
        String adCurrency = (String) null;
        Long adValue = (Long) null;

        while(reader.l()) {
            // Case indices follow the name order given to options in the constructor; change both
            // together.
            switch(reader.Y(this.options)) {
                // Keys outside options take this branch and set no field.
                case -1:
                    reader.j0();
                    reader.o0();
                    break;
                case 0:
                    conn = (Boolean)this.connAdapter.b(reader);
                    // An explicit JSON null for a required field fails here while the key is still
                    // known.
                    if (conn == null) {
                        throw b_2.v("conn", "conn", reader);
                    }
                    break;
                case 1:
                    // Only ip accepts null. A repeated key overwrites the earlier value for every
                    // field.
                    ip = (String)this.ipAdapter.b(reader);
                    break;
                case 2:
                    adType = (Integer)this.intAdapter.b(reader);
                    if (adType == null) {
                        throw b_2.v("adType", "adType", reader);
                    }
                    break;
                case 3:
                    adPrecision = (Integer)this.intAdapter.b(reader);
                    if (adPrecision == null) {
                        throw b_2.v("adPrecision", "adPrecision", reader);
                    }
                    break;
                case 4:
                    adCurrency = (String)this.adCurrencyAdapter.b(reader);
                    if (adCurrency == null) {
                        throw b_2.v("adCurrency", "adCurrency", reader);
                    }
                    break;
                case 5:
                    adValue = (Long)this.adValueAdapter.b(reader);
                    if (adValue == null) {
                        throw b_2.v("adValue", "adValue", reader);
                    }
            }
        }

        reader.i();
        // Once the object ends, a required field that is still null means its key never appeared;
        // ip may stay null.
        if (conn == null) {
            throw b_2.n("conn", "conn", reader);
        } else {
            boolean connValue = (Boolean)conn;
            if (adType == null) {
                throw b_2.n("adType", "adType", reader);
            } else {
                int adTypeValue = (Integer)adType;
                if (adPrecision == null) {
                    throw b_2.n("adPrecision", "adPrecision", reader);
                } else {
                    int adPrecisionValue = (Integer)adPrecision;
                    if (adCurrency == null) {
                        throw b_2.n("adCurrency", "adCurrency", reader);
                    } else {
                        if (adValue == null) {
                            throw b_2.n("adValue", "adValue", reader);
                        }

                        long adValueValue = (Long)adValue;
                        return new AdEvent(connValue, ip, adTypeValue, adPrecisionValue, adCurrency, adValueValue);
                    }
                }
            }
        }
    }

    public void writeAdEvent(o_2 writer, AdEvent adEvent) {
        s_2.g(writer, "writer");
        // A null event throws NullPointerException instead of being written as JSON null.
        if (adEvent != null) {
            writer.d();
            // Keys are written in the same order and spelling as the names in options, so the
            // output reads back.
            writer.p("conn");
            this.connAdapter.g(writer, adEvent.isConnected());
            writer.p("ip");
            this.ipAdapter.g(writer, adEvent.getIp());
            writer.p("adType");
            this.intAdapter.g(writer, adEvent.getAdType());
            writer.p("adPrecision");
            this.intAdapter.g(writer, adEvent.getAdPrecision());
            writer.p("adCurrency");
            this.adCurrencyAdapter.g(writer, adEvent.getAdCurrency());
            writer.p("adValue");
            this.adValueAdapter.g(writer, adEvent.getAdValue());
            writer.k();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder(24)).append("GeneratedJsonAdapter(").append("a1").append(')');
        String text = builder.toString();
        s_2.f(text, "toString(...)");
        return text;
    }

    /**
     * Adapters are looked up once here and reused for every read and write.
     */
    public AdEventJsonAdapter(r_2 moshi) {
        s_2.g(moshi, "moshi");
        k_2.a_2 names = k_2.a_2.a("conn", "ip", "adType", "adPrecision", "adCurrency", "adValue");
        s_2.f(names, "of(...)");
        this.options = names;
        Class type = Boolean.TYPE;
        f_2 adapter = moshi.f(type, Q_2.e(), "conn");
        s_2.f(adapter, "adapter(...)");
        this.connAdapter = adapter;
        type = String.class;
        adapter = moshi.f(type, Q_2.e(), "ip");
        s_2.f(adapter, "adapter(...)");
        this.ipAdapter = adapter;
        type = Integer.TYPE;
        adapter = moshi.f(type, Q_2.e(), "adType");
        s_2.f(adapter, "adapter(...)");
        this.intAdapter = adapter;
        type = String.class;
        adapter = moshi.f(type, Q_2.e(), "adCurrency");
        s_2.f(adapter, "adapter(...)");
        this.adCurrencyAdapter = adapter;
        type = Long.TYPE;
        adapter = moshi.f(type, Q_2.e(), "adValue");
        s_2.f(adapter, "adapter(...)");
        this.adValueAdapter = adapter;
    }
}
