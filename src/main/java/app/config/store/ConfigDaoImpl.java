package app.config.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.api.ServerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n2.f_2;
import n2.j_2;
import n2.r_2;
import n2.s_2;
import n2.v_2;
import n2.y_2;

import p2.a_2;
import p2.b_2;

import q6.G_2;

import r2.k_2;

import v6.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
    public final r_2 __db;

    public final j_2 __insertAdapterOfServerConfig;

    public final y_2 __preparedStmtOfDeleteAll;

    public ConfigDaoImpl(final r_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfServerConfig = new j_2(__db) {
            @Override
            public String e() {
                // INSERT OR REPLACE makes a row that conflicts on a key overwrite the stored row
                // instead of failing.
                return "INSERT OR REPLACE INTO `t_configs` (`name`,`ip`,`delay`,`netLag`,`weight`,`ports`,`timeout`,`country`,`city`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(final k_2 statement, final Object item) {
                final ServerConfig entity = (ServerConfig) item;
                // Bind indices start at 1 and must follow the column order in the statement above.
                statement.y(1, entity.getName());
                statement.y(2, entity.getIp());
                statement.N(3, entity.getDelay());
                statement.N(4, entity.getNetLag());
                statement.N(5, entity.getWeight());
                statement.y(6, entity.getPorts());
                statement.N(7, entity.getTimeout());
                statement.y(8, entity.getCountry());
                statement.y(9, entity.getCity());
            }
        };
        this.__preparedStmtOfDeleteAll = new y_2(__db) {
            @Override
            public String e() {
                return "delete from t_configs";
            }
        };
    }

    @Override
    public Object insertAll(final List<ServerConfig> configs,
                            final d_2<? super G_2> $completion) {
        // Delegates to the default insertAll in ConfigDao instead of running SQL here.
        return s_2.d(__db, (rc) -> ConfigDao.DefaultImpls.insertAll(this, configs, rc), $completion);
    }

    @Override
    public Object getAll(final d_2<? super List<ServerConfig>> $completion) {
        final String _sql = "select * from t_configs";
        // The query has no placeholders, so zero bind arguments.
        final v_2 _statement = v_2.e(_sql, 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<List<ServerConfig>>() {
            @Override
            public List<ServerConfig> call() throws Exception {
                // The finally block closes the cursor and releases the statement even when reading
                // a row throws.
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop, so the mapping does not
                    // depend on the column order returned by select *.
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfIp = a_2.e(_cursor, "ip");
                    final int _cursorIndexOfDelay = a_2.e(_cursor, "delay");
                    final int _cursorIndexOfNetLag = a_2.e(_cursor, "netLag");
                    final int _cursorIndexOfWeight = a_2.e(_cursor, "weight");
                    final int _cursorIndexOfPorts = a_2.e(_cursor, "ports");
                    final int _cursorIndexOfTimeout = a_2.e(_cursor, "timeout");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    // Pre-sized to the row count; an empty table yields an empty list.
                    final List<ServerConfig> _result = new ArrayList<ServerConfig>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpIp;
                        _tmpIp = _cursor.getString(_cursorIndexOfIp);
                        final int _tmpDelay;
                        _tmpDelay = _cursor.getInt(_cursorIndexOfDelay);
                        final int _tmpNetLag;
                        _tmpNetLag = _cursor.getInt(_cursorIndexOfNetLag);
                        final int _tmpWeight;
                        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        final String _tmpPorts;
                        _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
                        final int _tmpTimeout;
                        _tmpTimeout = _cursor.getInt(_cursorIndexOfTimeout);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        // Argument order is name, ip, delay, netLag, weight, ports, timeout,
                        // country, city, and must match the ServerConfig constructor.
                        _result.add(new ServerConfig(_tmpName,_tmpIp,_tmpDelay,_tmpNetLag,_tmpWeight,_tmpPorts,_tmpTimeout,_tmpCountry,_tmpCity));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.l();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final d_2<? super G_2> $completion) {
        return f_2.b(__db, true, new Callable<G_2>() {
            @Override
            public G_2 call() throws Exception {
                final k_2 _stmt = __preparedStmtOfDeleteAll.b();
                try {
                    // __db.C() runs only after _stmt.B() returns normally, while __db.i() runs on
                    // every path.
                    __db.e();
                    try {
                        _stmt.B();
                        __db.C();
                        return G_2.a;
                    } finally {
                        __db.i();
                    }
                } finally {
                    // The statement is handed back even when executing it throws.
                    __preparedStmtOfDeleteAll.h(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceAll(final List<ServerConfig> configs,
                             final d_2<? super G_2> $completion) {
        return f_2.b(__db, true, new Callable<G_2>() {
            @Override
            public G_2 call() throws Exception {
                __db.e();
                try {
                    // Each item goes through the INSERT OR REPLACE statement, so an item that
                    // conflicts on a key overwrites the stored row.
                    __insertAdapterOfServerConfig.j(configs);
                    __db.C();
                    return G_2.a;
                } finally {
                    __db.i();
                }
            }
        }, $completion);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are used; every column is stored as a plain string or int.
        return Collections.emptyList();
    }
}
