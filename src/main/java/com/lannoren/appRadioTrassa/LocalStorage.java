/*
 * One process-wide SQLiteOpenHelper: getInstance creates it lazily, the table is made on first
 * open, and a rise of DATABASE_VERSION drops and recreates it.
 */
package com.lannoren.appRadioTrassa;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite backing of the web app's window.localStorage: one table of key (_id) and value pairs,
 * shared by the whole process.
 */
public class LocalStorage extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "local_storage.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "local_storage_table";

	private static LocalStorage instance;

	/**
	 * Synchronized so racing threads cannot build two helpers; holding the application context
	 * keeps no activity alive.
	 */
	public static synchronized LocalStorage getInstance(Context context) {
		if (instance == null) {
			instance = new LocalStorage(context.getApplicationContext());
		}
		return instance;
	}

	private LocalStorage(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id as TEXT PRIMARY KEY allows each key once; value NOT NULL rejects null values.
		db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id TEXT PRIMARY KEY, value TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
