/*
 * Wraps one writable SQLite database with three tables: events queues event JSON, head_metrics
 * holds header JSON for uploads, and information is a single settings row that every read takes
 * from its first row and every update rewrites without a WHERE clause. An upload is staged by
 * taking nextUploadNum, inserting a head row and stamping every unstamped event with a metrics_id
 * value; getAllMetricsJson then concatenates heads and events in id order, and clearMetrics
 * deletes what was stamped. The singleton opens the database once; beginTransaction,
 * setTransactionSuccessful and endTransaction let callers group several of these calls.
 */
package com.netease.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.analytics.log.Logger;

import java.io.File;

/**
 * 持久化存储管理类
 */
public class DatabaseManager {

	/**
	 * 数据库
	 */
	private SQLiteDatabase database;
	/**
	 * Created once and kept for the process; its database connection stays open with it.
	 */
	private static volatile DatabaseManager instance = null;
	
	private DatabaseManager(Context context) {

		// Opening may run DatabaseHelper.onCreate or onUpgrade first, so schema setup happens
		// inside this constructor.
		database = new DatabaseHelper(context).getWritableDatabase();
	}
	
	/**
	 * The context is used only on the first call; later calls ignore it.
	 */
	public static synchronized DatabaseManager getInstance(Context context) {

		if (instance == null) {
			synchronized (DatabaseManager.class) {
				if (instance == null) {
					instance = new DatabaseManager(context);
				}
			}
		}
		return instance;
	}

	boolean insertEvent(String eventJson) {
		ContentValues values = new ContentValues();
		values.put("json_str", eventJson);

		// SQLiteDatabase.insert returns -1 on failure, so true means a row was added.
		return database.insert("events", null, values) != -1;
	}
	
	long getEventCount() {
        return DatabaseUtils.queryNumEntries(database, "events");
	}
	
	String getAllMetricsJson() {
		// Rows sort by id, then heads (0) before events (1); e.g. a head with metrics_id 7 and two
		// events stamped 7 yield the head JSON then both event JSONs, and unstamped events, whose
		// id is NULL, sort before every head because SQLite orders NULL first.
		Cursor cursor = database.rawQuery(
				  "SELECT * FROM "
				+ "(SELECT h.json_str As 'json', h.metrics_id as 'id', 0 FROM head_metrics h UNION ALL "
				+ "SELECT e.json_str as 'json', e.metrics_id as 'id', 1 FROM events e) ORDER BY 2, 3",
				null);
		StringBuilder ret = new StringBuilder();
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					// Strings are joined with no separator, so each stored fragment must carry its
					// own delimiters.
					ret.append(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		return ret.toString();
	}

    long getDatabaseSize() {
        // Size in bytes of the main database file only.
        return new File(database.getPath()).length();
    }
	
    /**
     * Must be closed by endTransaction; without setTransactionSuccessful in between, all changes
     * in the transaction are rolled back.
     */
    void beginTransaction() {
        database.beginTransaction();
    }
    
	long getUnuploadedEventCount() {
		// Unstamped events are those not yet tied to any upload head.
		Cursor cursor = database.rawQuery("select count(*) from events where metrics_id is NULL", null);
		long count = 0;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				count = cursor.getLong(0);
			}
			cursor.close();
		}
		return count;
	}
	
	long insertHeadMetrics(String headJson, long uploadNum) {
		ContentValues values = new ContentValues();
		values.put("json_str", headJson);
		values.put("upload_num", Long.valueOf(uploadNum));
		
		// Returns the new row id, or -1 if the insert failed.
		return database.insert("head_metrics", null, values);
	}
	
	boolean markEventsWithMetrics(long uploadNum) {
		ContentValues values = new ContentValues();
		values.put("metrics_id", Long.valueOf(uploadNum));

		// Stamps every currently unstamped event, including ones that are not yet in any batch; a
		// match count of zero still counts as success.
		long ret = database.update("events", values, "metrics_id is NULL", null);
		
		return ret >= 0;
	}
	
	/**
	 * Increment and read run in one transaction, so the returned value is the new counter, e.g. 5
	 * becomes 6 and 6 is returned; 0 means the settings row was missing.
	 */
	long nextUploadNum() {
		database.beginTransaction();
		try {
			database.execSQL("UPDATE information SET last_upload_num = (last_upload_num + 1)");
			Cursor cursor = database.query("information", new String[] { "last_upload_num" },
				null, null, null, null, null);
			long ret = 0;
			if (cursor != null) {
				if(cursor.moveToFirst()){
					ret = cursor.getLong(0);			
				}
				cursor.close();
			}
			database.setTransactionSuccessful();
			return ret;
		} finally {
			database.endTransaction();
		}
	}

	long nextSessionNum() {
		database.beginTransaction();
		try {
			// Same increment-and-read pattern as nextUploadNum, applied to the session counter.
			database.execSQL("UPDATE information SET last_session_num = (last_session_num + 1)");
			Cursor cursor = database.query("information", new String[] { "last_session_num" },
                    null, null, null, null, null);
			long ret = 0;
			if (cursor != null) {
				if(cursor.moveToFirst()){
					ret = cursor.getLong(0);			
				}
				cursor.close();
			}
			database.setTransactionSuccessful();
			return ret;
		} finally {
			database.endTransaction();
		}
	}
	
    long getLastSessionStart() {
        Cursor cursor = database.query("information", new String[] { "last_session_start" },
                null, null, null, null, null);
        // Stays 0 when the row is missing; onCreate does not seed this column.
        long ret = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getLong(0);
            }
            cursor.close();
        }
        return ret;
    }

    /**
     * Stored in seconds since the epoch, set when the database is first created.
     */
    long getPersistedTime() {
        Cursor cursor = database.query("information", new String[] { "persisted_time" },
                null, null, null, null, null);
        long ret = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getLong(0);
            }
            cursor.close();
        }
        return ret;
    }

    void endTransaction() {
        database.endTransaction();
    }

	/**
	 * Only stamped events are deleted, so events added after markEventsWithMetrics survive;
	 * exceptions propagate after rollback, otherwise the result is always true.
	 */
	boolean clearMetrics() {
		database.beginTransaction();
		try {
			database.delete("events", "metrics_id IS NOT NULL", null);
			database.delete("head_metrics", null, null);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		return true;
	}

	boolean isActivated() {
		Cursor cursor = database.query("information", new String[] { "activated" },
                null, null, null, null, null);
		boolean ret = false;
		if (cursor != null) {
			cursor.moveToFirst();
			// True only when the stored flag equals 1.
			ret = cursor.getInt(0) == 1;
			cursor.close();
		}
		return ret;
	}
	
	boolean isAppActivated() {
		Cursor cursor = database.query("information", new String[] { "app_activated" },
                null, null, null, null, null);
		boolean ret = false;
		if (cursor != null) {
			cursor.moveToFirst();
			ret = cursor.getInt(0) == 1;
			cursor.close();
		}
		return ret;
	}

	boolean setActivated() {
		ContentValues values = new ContentValues();
		values.put("activated", Integer.valueOf(1));
		
		// Without a WHERE clause this writes every row of the single-row table; true means at
		// least one row changed.
		long ret = database.update("information", values, null, null);
		
		return ret > 0;
	}
	
	boolean setAppActivated() {
		ContentValues values = new ContentValues();
		values.put("app_activated", Integer.valueOf(1));
		
		long ret = database.update("information", values, null, null);
		
		return ret > 0;
	}

	public String getSuperProperties() {
		// Falls back to an empty JSON object when the column is null or empty, so callers can
		// always parse the result.
		String ret = "{}";
		Cursor cursor = database.query("information", new String[] { "super_properties" },
                null, null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			ret = cursor.getString(0);
			cursor.close();
		}
		if (ret == null || ret.equals("")) {
			ret = "{}";
		}
		return ret;
	}

    boolean updateUserId(String userId) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        long ret = database.update("information", values, null, null);
        return ret > 0;
    }

	boolean updateSuperProperties(String superProperties) {
		ContentValues values = new ContentValues();
		values.put("super_properties", superProperties);
		long ret = database.update("information", values, null, null);
		return ret > 0;
	}

    boolean updateLastCloseEventJson(String eventJson) {
        ContentValues values = new ContentValues();
        values.put("last_close_event_json", eventJson);
        long ret = database.update("information", values, null, null);
        return ret > 0;
    }

    /**
     * Reading clears the stored value, so a second call returns null until
     * updateLastCloseEventJson stores a new one.
     */
    String getLastCloseEventJson()  {
        Cursor cursor = database.query("information", new String[] { "last_close_event_json" },
                null, null, null, null, null);
        String ret=null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getString(0);
            }
            cursor.close();
        }
        // 读完更新为null
        updateLastCloseEventJson(null);
        return ret;
    }

    boolean updateLastSessionStart(long startTime) {
        ContentValues values = new ContentValues();
        values.put("last_session_start", startTime);
        long ret = database.update("information", values, null, null);
        return ret > 0;
    }

    /**
     * Returns null when the row is missing or the column is null.
     */
    String getUserId (){
        Cursor cursor = database.query("information", new String[] { "user_id" },
                null, null, null, null, null);
        String ret = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ret = cursor.getString(0);
            }
            cursor.close();
        }
        return ret;
    }

    boolean updateAppKey (String appKey) {
        ContentValues values = new ContentValues();
        values.put("app_key", appKey);
        long ret = database.update("information", values, null, null);
        return ret > 0;
    }

	void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	/**
	 * Creates the schema and upgrades older schema versions.
	 */
	private static final class DatabaseHelper extends SQLiteOpenHelper {

		private static final String DATABASE_NAME = "mobidroid.sqlite";
		/**
		 * Raising this number makes Android call onUpgrade with the stored and new versions the
		 * next time the database opens.
		 */
		private static final int DATABASE_VERSION = 4;

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// SQLite applies auto_vacuum only if it is set before any table is created, so it must
			// stay first.
			db.execSQL("PRAGMA auto_vacuum = FULL;");
			db.execSQL("PRAGMA foreign_keys = ON;");
			db.execSQL("CREATE TABLE head_metrics (metrics_id INTEGER PRIMARY KEY AUTOINCREMENT, upload_num INTEGER, json_str TEXT)");
			db.execSQL("CREATE TABLE events (event_id INTEGER PRIMARY KEY AUTOINCREMENT, metrics_id INTEGER, json_str TEXT NOT NULL)");
			// information holds one settings row whose scheme_version records the schema version.
			db.execSQL("CREATE TABLE information (scheme_version INTEGER PRIMARY KEY, last_upload_num INTEGER, last_session_num INTEGER, last_session_start INTEGER, last_close_event_id INTEGER," +
                    " last_close_event_json TEXT, app_key CHAR(64), opt_out BOOLEAN, persisted_time INTEGER, activated BOOLEAN, super_properties TEXT , user_id TEXT , app_activated BOOLEAN)");
			// Seeds the single settings row; last_session_start, last_close_event_id,
			// last_close_event_json and app_key start as NULL.
			db.execSQL("INSERT INTO information (scheme_version, last_upload_num, last_session_num, opt_out, persisted_time, activated, super_properties, user_id , app_activated) " +
					"values (4, 0, 0, 0, 0, 0, '{}','', 0)");
			ContentValues value = new ContentValues();
			// Time of creation in whole seconds, the unit getPersistedTime returns.
			value.put("persisted_time", System.currentTimeMillis()/1000);
			db.update("information", value, null, null);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger.info(DatabaseHelper.class.getName(), "Upgrading database from version " + oldVersion
                    + "" + newVersion + "...");
			// The steps are cumulative, so a version 1 database runs all three in order and ends
			// at version 4.
			if (oldVersion < 2) {
				try {
					db.beginTransaction();
					// Unlike the later steps, an exception here is not caught, so it propagates
					// out of onUpgrade after the rollback.
					db.execSQL("ALTER TABLE information ADD activated BOOLEAN");
					db.execSQL("UPDATE information set activated = 0");
					db.execSQL("UPDATE information set scheme_version = 2");
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			if (oldVersion < 3) {
				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE information ADD super_properties TEXT");
					db.execSQL("ALTER TABLE information ADD app_activated BOOLEAN");
					db.execSQL("UPDATE information set app_activated=0,super_properties='{}'");
					db.execSQL("UPDATE information set scheme_version = 3");
					db.setTransactionSuccessful();
				} catch (Exception e) {
                    Logger.info(DatabaseHelper.class.getName(), "Upgrading abort: " + e.getLocalizedMessage());
				} finally {
					db.endTransaction();
				}
			}
			if (oldVersion < 4) {
				try {
					db.beginTransaction();
					db.execSQL("ALTER TABLE information ADD user_id TEXT");
					db.execSQL("UPDATE information set user_id=''");
					db.execSQL("UPDATE information set scheme_version = 4");
					db.setTransactionSuccessful();
				} catch (Exception e) {
                    Logger.info(DatabaseHelper.class.getName(), "Upgrading abort: " + e.getLocalizedMessage());
				} finally {
					db.endTransaction();
				}
			}
		}
	}
}
