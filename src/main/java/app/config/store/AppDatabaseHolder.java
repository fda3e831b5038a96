package app.config.store;

import F6.s_2;

import android.content.Context;

import app.api.AppDatabase;

import n2.q_2;
import n2.r_2;

public abstract class AppDatabaseHolder {

    public static final Object lock = new Object();

    public static AppDatabase database = null;

    public static final AppDatabase getDatabase(Context context) {
        s_2.g(context, "context");

        // Reading the field once into a local means the fast path returns without taking the lock.
        AppDatabase db = database;
        if (db == null) {
            synchronized (lock) {
                // Re-reading under the lock ensures that only the first thread to get here builds
                // the database.
                db = database;
                if (db == null) {
                    // Using the application context keeps the database from holding on to the
                    // context passed in.
                    Context applicationContext = context.getApplicationContext();
                    s_2.f(applicationContext, "getApplicationContext(...)");
                    r_2 built = q_2.a(applicationContext, AppDatabase.class, "tm.db").e().f().d();
                    database = (AppDatabase) built;
                    db = (AppDatabase) built;
                }
            }
        }

        return db;
    }
}
