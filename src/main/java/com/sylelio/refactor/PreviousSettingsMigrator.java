/*
 * Moves settings from an older SQLite database into the default SharedPreferences, unless token,
 * xmpppassword and resource are all already stored there. migrateSettingsIfNecessary opens the
 * database through the nested helper and keeps it in the shared db field. It then calls
 * getSettingsMap, which reads every key/value row from that field, and closes the database before
 * writing the pairs as strings. It returns true only when at least one pair was copied.
 */
package com.sylelio.refactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import com.sylelio.library.activityutils.TTLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies key/value rows from the "settings" table of the solmero3 database into the default
 * SharedPreferences.
 */
public class PreviousSettingsMigrator {
  
  Context tts = null;
  /**
   * Set only inside migrateSettingsIfNecessary; getSettingsMap relies on it already being open.
   */
  SQLiteDatabase db = null; 
  
  public PreviousSettingsMigrator(Context tts) {
    this.tts = tts;
  }
  
  
  static final String TABLE_SETTINGS = "settings";
  
  public boolean migrateSettingsIfNecessary() {
    boolean migrated = false;
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(tts);
    String tokenStoredInNewPrefs = prefs.getString("token", null);
    String xmppPasswordStoredInNewPrefs = prefs.getString("xmpppassword", null);
    String resourceStoredInNewPrefs = prefs.getString("resource", null);
    
    // If even one of the three keys is missing, migration runs, and any rows it copies overwrite
    // existing preferences that have the same keys.
    if (tokenStoredInNewPrefs != null && xmppPasswordStoredInNewPrefs != null && resourceStoredInNewPrefs != null) {
        return false;
    }
    
    PreviousSettingsDatabaseOpenHelper helper = new PreviousSettingsDatabaseOpenHelper(tts);
    // If the database file does not exist, the helper creates an empty one whose onCreate adds no
    // table; the query then throws SQLiteException, the map comes back empty and the method
    // returns false.
    db = helper.getReadableDatabase();
    
    Map<String, String> map = getSettingsMap();
    db.close();

    SharedPreferences.Editor editor = prefs.edit();
    for (String key : map.keySet()) {
      String value = map.get(key);
      editor.putString(key, value);
      migrated = true;
    }
    // commit writes synchronously before returning; its boolean result is ignored.
    editor.commit();
    
    return migrated;
  }
  

  public class PreviousSettingsDatabaseOpenHelper extends SQLiteOpenHelper {
    PreviousSettingsDatabaseOpenHelper(Context context) {
      // The empty onCreate and onUpgrade leave whatever schema the file already has untouched.
      super(context, "solmero3", null/*SQLiteDatabase.CursorFactory*/, 3/*database version*/);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
  
  
  // Generate a map of settings.
  public Map<String, String> getSettingsMap() {
      Map<String, String> retVal = new HashMap<String, String>();
      Cursor c = null;
      try {
          String tableName = TABLE_SETTINGS;
          String[] colNames = { "key", "value" };
          String selection = null;
          String[] selectionArgs = null;
          String groupBy = null, having = null, orderBy = null;
          // Reads every row of the table with no filter or ordering; if a key repeats, the later
          // row overwrites the earlier one in the HashMap.
          c = db.query(tableName, colNames, selection, selectionArgs, groupBy, having, orderBy);
          int numRows = c.getCount();
          c.moveToFirst();
          // With zero rows the loop body never runs, so an empty table gives an empty map.
          for (int i = 0; i < numRows; i++) {
              String key = c.getString(c.getColumnIndex("key"));
              String value = c.getString(c.getColumnIndex("value"));
              // Rows whose key or value is null are skipped.
              if (key != null && value != null)
                  retVal.put(key, value);
              c.moveToNext();
          }
      } catch (SQLiteException e) {
      } catch (Exception e) {
          TTLog.v("AndroidDatabase.loadSettings() threw ", e);
      } finally {
          // The cursor is closed even after an exception, and whatever pairs were read before the
          // failure are still returned.
          if (c != null && ! c.isClosed()) {
              c.close();
          }
      }
      return retVal;
  }

  
  
}
