/*
 * Builds the Room database by hand: build assembles a DatabaseConfiguration, loads the
 * DatabaseApp_Impl subclass by reflection, initializes it, passes it to the listener and then
 * closes it. Each use of the instance has to finish inside BuildListener.onBuilt, because build
 * closes it afterwards.
 */
package ir.telvetia.app.database;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import ir.telvetia.app.interfaces.DatabaseDAOs;

public abstract class DatabaseApp extends RoomDatabase {

	/**
	 * Receives the initialized database synchronously on the calling thread; the instance is
	 * closed as soon as onBuilt returns, so DAOs must not be kept for later use.
	 */
	public interface BuildListener {
		void onBuilt(DatabaseApp app);
	}

	public abstract DatabaseDAOs.AdsDao adsDao();
	public abstract DatabaseDAOs.CourseDao courseDao();

	public static void build(Context context, DatabaseApp.BuildListener buildListener) {
		final RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

		final String dbName = "database";

		FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory = new FrameworkSQLiteOpenHelperFactory();

		if (context == null) {
			throw new IllegalArgumentException("Cannot provide null context for the database.");
		}

		// Positional arguments: no callbacks, main-thread queries allowed, write-ahead logging,
		// Room's IO executor and migration not required; with no migrations registered, a version
		// change makes Room drop and recreate the tables.
		final DatabaseConfiguration configuration = new DatabaseConfiguration(context, dbName, sqliteOpenHelperFactory,
				migrationContainer, null, true, RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, ArchTaskExecutor.getIOThreadExecutor(), false, null);

		final String packageName = DatabaseApp.class.getPackage().getName();
		String fullPackage = DatabaseApp.class.getCanonicalName();
		// Strips the package prefix; nested-class dots become underscores. Example:
		// "ir.telvetia.app.database.DatabaseApp" gives "DatabaseApp", so the postfix is
		// "DatabaseApp_Impl".
		final String name = !packageName.isEmpty() ? fullPackage.substring(packageName.length() + 1)
				: fullPackage;
		final String postfix = name.replace('.', '_') + "_Impl";

		try {
			String fullClassName = packageName.isEmpty() ? postfix : (packageName + "." + postfix);
			// Needs a class under the derived name with a public no-argument constructor;
			// DatabaseApp_Impl has the implicit one.
			@SuppressWarnings("unchecked")
			final Class<DatabaseApp> implClass = (Class<DatabaseApp>) Class.forName(fullClassName);
			final DatabaseApp db = implClass.newInstance();
			// init calls createOpenHelper and createInvalidationTracker on the subclass; the file
			// itself is opened only on first access.
			db.init(configuration);
			// A null listener throws NullPointerException here.
			buildListener.onBuilt(db);
			// the database is closed again once the listener has used it
			if (db.isOpen()){
				db.close();
			}
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(
					"cannot find implementation for " + DatabaseApp.class.getCanonicalName() + ". "
							+ postfix + " does not exist");
		} catch (IllegalAccessException e) {
			throw new RuntimeException(
					"Cannot access the constructor" + DatabaseApp.class.getCanonicalName());
		} catch (InstantiationException e) {
			throw new RuntimeException(
					"Failed to create an instance of " + DatabaseApp.class.getCanonicalName());
		}
	}
}
