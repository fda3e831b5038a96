/*
 * Concrete Room database backed by one table, t_configs, whose primary key is ip. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table and forwards
 * lifecycle events to registered callbacks; the framework then opens the file through the returned
 * helper. createInvalidationTracker watches t_configs so observers learn of changes. configDao
 * lazily builds one ConfigDaoImpl that all callers share. clearAllTables empties the table inside
 * a transaction and then compacts the file.
 */
package app.api;

import app.api.ConfigDao;
import app.config.store.ConfigDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Cached DAO instance. It is volatile so the unlocked read in configDao sees an object that
    // was fully built under the lock.
    public volatile ConfigDao _ConfigDao;

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(
            @NonNull final DatabaseConfiguration configuration) {
        // The delegate's argument 1 is the schema version. The two strings after the delegate are
        // the identity hash, which must match the one createAllTables stores, and a legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                        // Column names, types and NOT NULL flags here must agree with
                        // onValidateSchema, or a fresh database fails its own validation. Because
                        // ip is the primary key, a second row with the same ip conflicts.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `t_configs` (`name` TEXT NOT NULL, `ip` TEXT NOT NULL, `delay` INTEGER NOT NULL, `netLag` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `ports` TEXT NOT NULL, `timeout` INTEGER NOT NULL, `country` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`ip`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Stores the same identity hash that is passed to RoomOpenHelper below, so
                        // a later open can tell whether the stored schema matches this code.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '151e34490c4a9466305a80c7b284f270')");
                    }

                    @Override
                    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                        // Runs when a destructive migration rebuilds the schema. Callbacks are
                        // notified after the drop so they can react to the lost rows.
                        db.execSQL("DROP TABLE IF EXISTS `t_configs`");
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                        // Stores the open handle and starts change tracking before user callbacks
                        // run, so any work those callbacks do sees an initialised tracker.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                        // Removes FTS sync triggers before a migration. The schema created above
                        // has no FTS tables, so the call has nothing to act on here.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                    }

                    @NonNull
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            @NonNull final SupportSQLiteDatabase db) {
                        // Builds the expected shape of t_configs. Each column takes a name, type,
                        // not-null flag, primary-key position, default value and origin. Only ip
                        // has position 1, which makes it the sole key column.
                        final HashMap<String, TableInfo.Column> _columnsTConfigs = new HashMap<String, TableInfo.Column>(9);
                        _columnsTConfigs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("ip", new TableInfo.Column("ip", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("netLag", new TableInfo.Column("netLag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("ports", new TableInfo.Column("ports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("timeout", new TableInfo.Column("timeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTConfigs.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTConfigs = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTConfigs = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTConfigs = new TableInfo("t_configs", _columnsTConfigs, _foreignKeysTConfigs, _indicesTConfigs);
                        // Reads the live table's metadata. Any difference in columns, types,
                        // nullability, key, foreign keys or indices fails validation, and the
                        // message shows both the expected and the found shape.
                        final TableInfo _existingTConfigs = TableInfo.read(db, "t_configs");
                        if (!_infoTConfigs.equals(_existingTConfigs)) {
                            return new RoomOpenHelper.ValidationResult(false, "t_configs(app.api.ServerConfig).\n"
                                    + " Expected:\n" + _infoTConfigs + "\n"
                                    + " Found:\n" + _existingTConfigs);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "151e34490c4a9466305a80c7b284f270", "9e3a503a4311f8aa0a33beb7c2ca27c7");
        // configuration.name selects the database file, and the factory supplied in the
        // configuration creates the actual helper around this callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker observes t_configs by name alone.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_configs");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction. endTransaction in the finally block commits only
            // if setTransactionSuccessful was reached; otherwise the delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_configs`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint folds write-ahead-log content into the main file. VACUUM then runs
            // only when no outer transaction is still open, since SQLite refuses VACUUM inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // ConfigDao is the only DAO, and ConfigDaoImpl supplies its converter list.
        _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so both sets returned here are
        // empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public ConfigDao configDao() {
        // Double-checked locking. The fast path returns the cached DAO without locking. The
        // synchronized block checks again, so two threads racing on the first call still create
        // only one instance.
        if (_ConfigDao != null) {
            return _ConfigDao;
        } else {
            synchronized(this) {
                if(_ConfigDao == null) {
                    _ConfigDao = new ConfigDaoImpl(this);
                }
                return _ConfigDao;
            }
        }
    }
}
