/*
 * Lazily builds one shared Room database for the app and returns it from a static getter.
 * Double-checked locking on the volatile field means the builder runs only once, even when threads
 * race on the first call.
 */
package app.config.store;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.api.AppDatabase;

import androidx.room.Room;

public abstract class AppDatabaseHolder {

    public static final Object lock = new Object();

    public static volatile AppDatabase database = null;

    public static final AppDatabase getDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Reading the volatile field once into a local lets later calls skip the lock.
        AppDatabase db = database;
        if (db == null) {
            synchronized (lock) {
                // Re-read under the lock, because another thread may have built the database while
                // this one waited.
                db = database;
                if (db == null) {
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Without a migration, a schema change drops and recreates the tables, so
                    // stored configs are lost; main-thread queries are allowed.
                    AppDatabase built = Room.databaseBuilder(applicationContext, AppDatabase.class, "tm.db").fallbackToDestructiveMigration().allowMainThreadQueries().build();
                    database = built;
                    db = built;
                }
            }
        }

        return db;
    }
}
