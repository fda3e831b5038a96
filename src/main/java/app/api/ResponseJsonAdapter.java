package app.api;

import F6.s_2;

import java.io.EOFException;
import java.util.List;

import l6.f_2;
import l6.i_2;
import l6.k_2;
import l6.o_2;
import l6.r_2;
import l6.u_2;

import m6.b_2;

import r6.Q_2;

/**
 * Reads and writes Response. status is required and data is optional.
 */
public final class ResponseJsonAdapter extends f_2 {
    public final k_2.a_2 options;
    public final f_2 dataAdapter;
    public final f_2 statusAdapter;

    public ResponseJsonAdapter(r_2 moshi) {
        super();
        s_2.g(moshi, "moshi");
        k_2.a_2 options = k_2.a_2.a("data", "status");
        s_2.f(options, "of(...)");
        this.options = options;
        f_2 dataAdapter = moshi.f(u_2.j(List.class, ConfigRecord.class), Q_2.e(), "data");
        s_2.f(dataAdapter, "adapter(...)");
        this.dataAdapter = dataAdapter;
        f_2 statusAdapter = moshi.f(Integer.TYPE, Q_2.e(), "status");
        s_2.f(statusAdapter, "adapter(...)");
        this.statusAdapter = statusAdapter;
    }

    @Override
    public void g(o_2 jsonWriter, Object value) {
        writeResponse(jsonWriter, (Response) value);
    }

    @Override
    public Response b(k_2 jsonReader) throws EOFException, i_2 {
        s_2.g(jsonReader, "reader");
        jsonReader.d();
        // data has no null check, so a missing member and an explicit null both leave it null.
        List data = null;
        Integer status = null;
        while (jsonReader.l()) {
            int index = jsonReader.Y(this.options);
            // Index -1 is a member other than data and status, and nothing is stored for it.
            // Repeated members keep the last value.
            if (index == -1) {
                jsonReader.j0();
                jsonReader.o0();
            } else if (index == 0) {
                data = (List) this.dataAdapter.b(jsonReader);
            } else if (index == 1) {
                status = (Integer) this.statusAdapter.b(jsonReader);
                // An explicit null status fails at once, while a missing one fails only after the
                // object closes.
                if (status == null) {
                    throw b_2.v("status", "status", jsonReader);
                }
            }
        }
        jsonReader.i();
        if (status == null) {
            throw b_2.n("status", "status", jsonReader);
        }
        return new Response(data, status.intValue());
    }

    public void writeResponse(o_2 jsonWriter, Response response) {
        s_2.g(jsonWriter, "writer");
        // A null Response is refused rather than written as JSON null. A null data list is still
        // handed to dataAdapter.
        if (response != null) {
            jsonWriter.d();
            jsonWriter.p("data");
            this.dataAdapter.g(jsonWriter, response.getData());
            jsonWriter.p("status");
            this.statusAdapter.g(jsonWriter, Integer.valueOf(response.getStatus()));
            jsonWriter.k();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.".toString());
    }

    @Override
    public String toString() {
        String result = "GeneratedJsonAdapter(" + "f1" + ')';
        s_2.f(result, "toString(...)");
        return result;
    }
}
