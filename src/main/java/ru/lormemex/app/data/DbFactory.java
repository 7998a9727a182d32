/*
 * Lazily builds the one Room database, stored as "Gard", on the first call, then returns that same
 * instance and ignores later calls' application argument.
 */
package ru.lormemex.app.data;

import android.app.Application;
import android.arch.persistence.room.Room;

public class DbFactory {

    private static AppDatabase appDatabase;

    public static AppDatabase getAppDatabase(Application application) {
        if(appDatabase==null) appDatabase = Room.databaseBuilder(application, AppDatabase.class, "Gard")
                .build();

        return appDatabase;
    }

}
