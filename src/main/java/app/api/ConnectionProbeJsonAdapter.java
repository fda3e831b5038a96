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
 * Reads and writes ConnectionProbe as an object with keys ip, port, ping, status and connectTime;
 * all five are required.
 */
public final class ConnectionProbeJsonAdapter extends f_2 {
    public final k_2.a_2 options;
    public final f_2 stringAdapter;
    /**
     * One int adapter serves port, ping, status and connectTime.
     */
    public final f_2 intAdapter;

    @Override
    public void g(o_2 writer, Object value) {
        this.writeConnectionProbe(writer, (ConnectionProbe) value);
    }

    @Override
    public ConnectionProbe b(k_2 reader) throws EOFException, i_2 {
        s_2.g(reader, "reader");
        reader.d();
        String ip = (String)null;
        Integer port = (Integer)null;
        Integer ping = (Integer)null;
        Integer status = (Integer)null;
        Integer connectTime = (Integer)null;

        while(reader.l()) {
            // Case indices follow the name order given to options; change both together.
            switch(reader.Y(this.options)) {
                // Keys outside options take this branch and set no field.
                case -1:
                    reader.j0();
                    reader.o0();
                    break;
                case 0:
                    ip = (String)this.stringAdapter.b(reader);
                    // A JSON null for any field fails here, since none of the fields is nullable.
                    if (ip == null) {
                        throw b_2.v("ip", "ip", reader);
                    }
                    break;
                case 1:
                    port = (Integer)this.intAdapter.b(reader);
                    if (port == null) {
                        throw b_2.v("port", "port", reader);
                    }
                    break;
                case 2:
                    ping = (Integer)this.intAdapter.b(reader);
                    if (ping == null) {
                        throw b_2.v("ping", "ping", reader);
                    }
                    break;
                case 3:
                    status = (Integer)this.intAdapter.b(reader);
                    if (status == null) {
                        throw b_2.v("status", "status", reader);
                    }
                    break;
                case 4:
                    connectTime = (Integer)this.intAdapter.b(reader);
                    if (connectTime == null) {
                        throw b_2.v("connectTime", "connectTime", reader);
                    }
            }
        }

        reader.i();
        // Checks run in field order, so the first missing key in that order is the one reported.
        if (ip == null) {
            throw b_2.n("ip", "ip", reader);
        } else if (port == null) {
            throw b_2.n("port", "port", reader);
        } else {
            int portValue = (Integer)port;
            if (ping == null) {
                throw b_2.n("ping", "ping", reader);
            } else {
                int pingValue = (Integer)ping;
                if (status == null) {
                    throw b_2.n("status", "status", reader);
                } else {
                    int statusValue = (Integer)status;
                    if (connectTime == null) {
                        throw b_2.n("connectTime", "connectTime", reader);
                    } else {
                        int connectTimeValue = (Integer)connectTime;
                        return new ConnectionProbe(ip, portValue, pingValue, statusValue, connectTimeValue);
                    }
                }
            }
        }
    }

    public void writeConnectionProbe(o_2 writer, ConnectionProbe connectionProbe) {
        s_2.g(writer, "writer");
        // A null probe throws NullPointerException instead of being written as JSON null.
        if (connectionProbe != null) {
            writer.d();
            // Write order and key names match options, so written output reads back unchanged.
            writer.p("ip");
            this.stringAdapter.g(writer, connectionProbe.getIp());
            writer.p("port");
            this.intAdapter.g(writer, connectionProbe.getPort());
            writer.p("ping");
            this.intAdapter.g(writer, connectionProbe.getPing());
            writer.p("status");
            this.intAdapter.g(writer, connectionProbe.getStatus());
            writer.p("connectTime");
            this.intAdapter.g(writer, connectionProbe.getConnectTime());
            writer.k();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder(24)).append("GeneratedJsonAdapter(").append("b0").append(')');
        String text = builder.toString();
        s_2.f(text, "toString(...)");
        return text;
    }

    public ConnectionProbeJsonAdapter(r_2 moshi) {
        s_2.g(moshi, "moshi");
        k_2.a_2 names = k_2.a_2.a("ip", "port", "ping", "status", "connectTime");
        s_2.f(names, "of(...)");
        this.options = names;
        Class type = String.class;
        f_2 adapter = moshi.f(type, Q_2.e(), "ip");
        s_2.f(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Looked up under the name port but used for all four int fields.
        type = Integer.TYPE;
        adapter = moshi.f(type, Q_2.e(), "port");
        s_2.f(adapter, "adapter(...)");
        this.intAdapter = adapter;
    }
}
