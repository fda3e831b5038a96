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
 * Reads and writes ConnectState; the JSON key connectInfo holds the connectedSpecs list of
 * ConnectionProbe.
 */
public final class ConnectStateJsonAdapter extends f_2 {
    public final k_2.a_2 options;
    public final f_2 stringAdapter;
    public final f_2 listAdapter;

    @Override
    public void g(o_2 writer, Object value) {
        this.writeConnectionReport(writer, (ConnectState) value);
    }

    @Override
    public ConnectState b(k_2 reader) throws EOFException, i_2 {
        s_2.g(reader, "reader");
        reader.d();
        String localTime = (String)null;
        List connectedSpecs = (List)null;

        while(reader.l()) {
            // Index 1 is the JSON key connectInfo, not connectedSpecs.
            switch(reader.Y(this.options)) {
                case -1:
                    reader.j0();
                    reader.o0();
                    break;
                case 0:
                    localTime = (String)this.stringAdapter.b(reader);
                    if (localTime == null) {
                        throw b_2.v("localTime", "localTime", reader);
                    }
                    break;
                case 1:
                    connectedSpecs = (List)this.listAdapter.b(reader);
                    if (connectedSpecs == null) {
                        // The error names both the field connectedSpecs and the JSON key
                        // connectInfo, since they differ.
                        throw b_2.v("connectedSpecs", "connectInfo", reader);
                    }
            }
        }

        reader.i();
        if (localTime == null) {
            throw b_2.n("localTime", "localTime", reader);
        } else if (connectedSpecs == null) {
            throw b_2.n("connectedSpecs", "connectInfo", reader);
        } else {
            return new ConnectState(localTime, connectedSpecs);
        }
    }

    /**
     * A null report throws instead of being written as JSON null.
     */
    public void writeConnectionReport(o_2 writer, ConnectState connectionReport) {
        s_2.g(writer, "writer");
        if (connectionReport != null) {
            writer.d();
            writer.p("localTime");
            this.stringAdapter.g(writer, connectionReport.getLocalTime());
            // Written under connectInfo so it reads back through options index 1.
            writer.p("connectInfo");
            this.listAdapter.g(writer, connectionReport.getConnectedSpecs());
            writer.k();
        } else {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder(24)).append("GeneratedJsonAdapter(").append("b1").append(')');
        String text = builder.toString();
        s_2.f(text, "toString(...)");
        return text;
    }

    public ConnectStateJsonAdapter(r_2 moshi) {
        s_2.g(moshi, "moshi");
        k_2.a_2 names = k_2.a_2.a("localTime", "connectInfo");
        s_2.f(names, "of(...)");
        this.options = names;
        Class type = String.class;
        f_2 adapter = moshi.f(type, Q_2.e(), "localTime");
        s_2.f(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Builds a list adapter whose elements are ConnectionProbe.
        adapter = moshi.f(u_2.j(List.class, ConnectionProbe.class), Q_2.e(), "connectedSpecs");
        s_2.f(adapter, "adapter(...)");
        this.listAdapter = adapter;
    }
}
