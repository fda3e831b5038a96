/*
 * Room database contract exposing a single accessor for the configuration data-access object.
 */
package app.api;

import app.api.ConfigDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ConfigDao configDao();
}
