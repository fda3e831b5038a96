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
 * Reads and writes TimeRequest, whose single member localTime is required.
 */
public final class TimeRequestJsonAdapter extends f_2 {
    public final f_2 localTimeAdapter;
    public final k_2.a_2 options;

    public TimeRequestJsonAdapter(r_2 moshi) {
        super();
        s_2.g(moshi, "moshi");
        k_2.a_2 options = k_2.a_2.a("localTime");
        s_2.f(options, "of(...)");
        this.options = options;
        f_2 adapter = moshi.f(String.class, Q_2.e(), "localTime");
        s_2.f(adapter, "adapter(...)");
        this.localTimeAdapter = adapter;
    }

    @Override
    public void g(o_2 jsonWriter, Object value) {
        writeTimeInfo(jsonWriter, (TimeRequest) value);
    }

    @Override
    public TimeRequest b(k_2 jsonReader) throws EOFException, i_2 {
        s_2.g(jsonReader, "reader");
        jsonReader.d();
        String localTime = null;
        while (jsonReader.l()) {
            int index = jsonReader.Y(this.options);
            // Index -1 is any other member, and nothing is stored for it.
            if (index == -1) {
                jsonReader.j0();
                jsonReader.o0();
            } else if (index == 0 && (localTime = (String) this.localTimeAdapter.b(jsonReader)) == null) {
                throw b_2.v("localTime", "localTime", jsonReader);
            }
        }
        jsonReader.i();
        if (localTime != null) {
            return new TimeRequest(localTime);
        }
        throw b_2.n("localTime", "localTime", jsonReader);
    }

    public void writeTimeInfo(o_2 jsonWriter, TimeRequest timeRequest) {
        s_2.g(jsonWriter, "writer");
        // A null request is refused rather than written as JSON null.
        if (timeRequest != null) {
            jsonWriter.d();
            jsonWriter.p("localTime");
            this.localTimeAdapter.g(jsonWriter, timeRequest.getLocalTime());
            jsonWriter.k();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.".toString());
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "f3" + ')';
        s_2.f(result, "toString(...)");
        return result;
    }
}
