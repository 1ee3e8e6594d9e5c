/*
 * Concrete Room database for DatabaseApp: it defines the version-4 schema of the advertisement and
 * courses tables, wires a RoomOpenHelper that creates, drops and opens them, and hands out one
 * lazily created DAO of each kind. DatabaseApp.build instantiates it by reflection and calls init,
 * which calls createOpenHelper and createInvalidationTracker; the table names in those two and in
 * clearAllTables must stay in step.
 */
package ir.telvetia.app.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.dao.AdsDaoImpl;
import app.dao.CourseDaoImpl;

import ir.telvetia.app.interfaces.DatabaseDAOs;

import java.util.Objects;

public final class DatabaseApp_Impl extends DatabaseApp {

    /**
     * Volatile so a DAO published by one thread is seen fully built by others in the
     * double-checked getters below.
     */
    public volatile DatabaseDAOs.AdsDao adsDao;
    public volatile DatabaseDAOs.CourseDao courseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets these statements run against a file that already holds the
                // tables.
                // The advertisement id is a nullable primary key, matching AdsModel's Integer id.
                // The courses id is NOT NULL, matching CourseModel's int id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` (`id` INTEGER, `title` TEXT, `text` TEXT, `active` INTEGER NOT NULL, `image_file_name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` INTEGER NOT NULL, `code` TEXT, `title` TEXT, `capacity` INTEGER NOT NULL, `active` INTEGER NOT NULL, `chosen` INTEGER NOT NULL, `remaining_capacity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Row 42 of room_master_table stores the identity hash that RoomOpenHelper checks
                // on open against the first hash passed at the end of this constructor call; both
                // copies must change together when the schema changes.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"20043738ec685df4f5bd3821e3ec7238\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Leaves room_master_table in place; on a destructive upgrade createAllTables runs
                // next and its INSERT OR REPLACE rewrites the hash row.
                _db.execSQL("DROP TABLE IF EXISTS `advertisement`");
                _db.execSQL("DROP TABLE IF EXISTS `courses`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks comes from the configuration; DatabaseApp.build passes null, so this
                // loop is skipped there.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so the database is usable by the time the tracker and the callbacks
                // run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }
        }, "20043738ec685df4f5bd3821e3ec7238", "91e63578a489ab7cfa0ca706297ce95f");
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Throws NullPointerException when no factory is set; the factory builds the helper.
        Objects.requireNonNull((FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory);
        // The helper uses configuration.name, "database" when built by DatabaseApp.build, and
        // routes create, upgrade and open events to _openCallback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public void clearAllTables() {
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        // Both DELETEs commit together: an exception skips setTransactionSuccessful, so
        // endTransaction rolls them back. room_master_table is not cleared, so the schema check
        // still passes afterwards.
        try {
            _db.execSQL("DELETE FROM `advertisement`");
            _db.execSQL("DELETE FROM `courses`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The tracker watches these two tables for changes; the names must match those in
        // createAllTables.
        return new InvalidationTracker(this, "advertisement","courses");
    }

    @Override
    public DatabaseDAOs.AdsDao adsDao() {
        // Fast path without locking once the DAO exists; the second check inside the lock stops
        // two threads that both saw null from creating two AdsDaoImpl instances.
        if (adsDao != null) {
            return adsDao;
        } else {
            synchronized(this) {
                if(adsDao == null) {
                    adsDao = new AdsDaoImpl(this);
                }
                return adsDao;
            }
        }
    }

    @Override
    public DatabaseDAOs.CourseDao courseDao() {
        // Same double-checked pattern as adsDao, creating one CourseDaoImpl bound to this
        // database.
        if (courseDao != null) {
            return courseDao;
        } else {
            synchronized(this) {
                if(courseDao == null) {
                    courseDao = new CourseDaoImpl(this);
                }
                return courseDao;
            }
        }
    }
}
