/*
 * Stores ServerConfig rows in the t_configs table through Room and exposes suspend-style methods
 * that take a Continuation and return the coroutine result. The constructor prepares an INSERT OR
 * REPLACE adapter and a shared delete statement. replaceAll uses the adapter and deleteAll uses
 * the delete statement, each inside its own transaction. insertAll runs the interface's default
 * insertAll inside withTransaction, so everything that default does commits or rolls back
 * together. getAll reads every row back and rebuilds ServerConfig objects column by column.
 */
package app.config.store;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.api.ConfigDao;
import app.api.ServerConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
    // Every statement, query and transaction in this class goes through this database.
    public final RoomDatabase __db;

    // Binds one ServerConfig to the nine placeholders; a row that conflicts on a key overwrites
    // the existing row instead of failing.
    public final EntityInsertionAdapter __insertAdapterOfServerConfig;

    // One compiled delete statement reused across calls; each acquire must be paired with a
    // release.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConfigDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfServerConfig = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column order here must match bind positions 1 to 9 below.
                return "INSERT OR REPLACE INTO `t_configs` (`name`,`ip`,`delay`,`netLag`,`weight`,`ports`,`timeout`,`country`,`city`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object item) {
                // Any item that is not a ServerConfig throws ClassCastException here.
                final ServerConfig entity = (ServerConfig) item;
                statement.bindString(1, entity.getName());
                statement.bindString(2, entity.getIp());
                // Positions 3, 4, 5 and 7 take the int fields widened to long; the rest are
                // strings.
                statement.bindLong(3, entity.getDelay());
                statement.bindLong(4, entity.getNetLag());
                statement.bindLong(5, entity.getWeight());
                statement.bindString(6, entity.getPorts());
                statement.bindLong(7, entity.getTimeout());
                statement.bindString(8, entity.getCountry());
                statement.bindString(9, entity.getCity());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from t_configs";
            }
        };
    }

    @Override
    public Object insertAll(final List<ServerConfig> configs,
                            final Continuation<? super Unit> $completion) {
        // The default implementation receives this DAO and the transaction's continuation, so a
        // failure anywhere in it rolls back all of its writes.
        return RoomDatabaseKt.withTransaction(__db, (rc) -> ConfigDao.DefaultImpls.insertAll(this, configs, rc), $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<ServerConfig>> $completion) {
        final String _sql = "select * from t_configs";
        // Zero bind arguments, because the query has no placeholders; the statement is released in
        // the finally below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ServerConfig>>() {
            @Override
            public List<ServerConfig> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once per query; a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
                    final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                    final int _cursorIndexOfNetLag = CursorUtil.getColumnIndexOrThrow(_cursor, "netLag");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
                    final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    // Presized to the row count; an empty table yields an empty list, not null.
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
                        // The argument order must match ServerConfig's constructor: name, ip,
                        // delay, netLag, weight, ports, timeout, country, city.
                        _result.add(new ServerConfig(_tmpName,_tmpIp,_tmpDelay,_tmpNetLag,_tmpWeight,_tmpPorts,_tmpTimeout,_tmpCountry,_tmpCity));
                    }
                    return _result;
                } finally {
                    // Runs on every path, including exceptions, so the cursor is closed and the
                    // statement is returned to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // true runs the callable in Room's transaction context.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    // __db.setTransactionSuccessful() runs only after _stmt.executeUpdateDelete() returns normally, while __db.endTransaction() runs on
                    // every path.
                    __db.beginTransaction();
                    try {
                        // Removes every row; the returned row count is ignored.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // The statement is released only after the transaction has ended, whether it
                    // committed or not.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object replaceAll(final List<ServerConfig> configs,
                             final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only inserts: rows not in configs stay, and a row with a conflicting key is
                // replaced; an empty list commits with no change.
                __db.beginTransaction();
                try {
                    // If binding or executing any element throws, setTransactionSuccessful is
                    // skipped and endTransaction rolls back the rows already inserted.
                    __insertAdapterOfServerConfig.insert(configs);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // An empty list, since every column is a string or an int and needs no type converter.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
