/*
 * Keeps every DAO's rows in one SnappyDB key-value store, each row a JSONObject under the key
 * table:rowId:token, so a table is the set of keys sharing that prefix. The store handle is
 * fetched from TigerDBManager on every call. All public methods are synchronized on the single
 * instance returned by i, so access from different DAOs runs one call at a time. Row ids come from
 * one counter under the key rowId that all tables share. saveLong stores bare long values that the
 * DAOs use as lookup indexes.
 */
package com.sylelio.daos;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.SnappydbException;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.TigerDBManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * TTMainDao class
 * 
 */
public class TTMainDao {

	/**
	 * Created lazily by i; one instance serves every DAO and every Context.
	 */
	private static TTMainDao _instance = null;
	/**
	 * Always the application context from SolmeRoApplication, never the Context passed in. When it
	 * is null, most methods return their failure value without touching the store.
	 */
	protected Context ctx = null;

    /**
     * One stored entry split back out of its key: id is the middle segment, superKey the token
     * segment, and json the stored object. As a non-static inner class, it can only be created
     * through a TTMainDao instance.
     */
    public class DBRow {
        public long id;
        public String superKey;
        public JSONObject json;
    }

    /**
     * The argument c is ignored, and the application context is read instead.
     */
    private TTMainDao(Context c) {
        ctx = SolmeRoApplication.getAppContext();
    }

    /**
     * Creates the singleton on the first call. Later calls only re-read the application context,
     * so a context that was null at creation can be picked up later.
     */
    public static synchronized TTMainDao i(Context c){
        if(_instance == null) {
            _instance = new TTMainDao(c);
        } else {
            _instance._setContext(c);
        }
        return _instance;
    }

    private void _setContext(Context ctext) {
        ctx = SolmeRoApplication.getAppContext();
    }

	/**
	 * Closes the one shared handle whatever table is named; table appears only in the log. ctx is
	 * not checked here.
	 */
	public synchronized void closeDB(String table) {
        DB db = TigerDBManager.getInstance().getDB(ctx);
		try {
			if (db != null) {
	            db.close();
	        }
            TTLog.v("TTDEV", "TTMainDao.closeDB:table=" + table + " ********** CLOSE DB *******");
		}
		catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.closeDB.excp table=" + table);
			e.printStackTrace();
		}
	}

    /**
     * Writes json under table:rowId:token and returns the row id used, or -1 without an
     * application context. Store errors are logged and swallowed at each step, so a returned id
     * does not show that the write succeeded.
     */
    public synchronized long saveRow(
                            String table,
                            long rowIdIn,
                            String token,
                            JSONObject json) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.saverow ctx==null");
            return -1;
        }

        long rowIdOut = 0;

        DB db = TigerDBManager.getInstance().getDB(ctx);

        //get next rowId
        if (rowIdIn != -1) {
            // Only -1 asks for a new id. Any other value, including other negative ones, is used
            // as the row id as given.
            rowIdOut = rowIdIn;
        }
        else {
            // Allocates from the shared rowId counter, so ids are unique across tables and are not
            // reset by truncate.
            try {
                rowIdOut = db.getLong("rowId");
            } catch (SnappydbException e) {
                TTLog.v("TTDEV", "TTMainDao.saverow.excp1, table=" + table +":excp=:" + e);
                e.printStackTrace();
            }
            // If getLong threw, rowIdOut is still 0 and the new id becomes 1, which is the case
            // the log below reports.
            rowIdOut++;

            try {
                if (rowIdOut == 1) {
                    TTLog.v("TTDEV", "TTMainDao.saverow update rowId first time, table=" + table);
                }

                db.putLong("rowId", rowIdOut);
            } catch (SnappydbException e) {
                TTLog.v("TTDEV", "TTMainDao.saverow.excp2, table=" + table +":excp=:" + e);
                e.printStackTrace();
            }
        }

        try {
            // Example: table messages, id 42 and token abc give the key messages:42:abc. Saving
            // again with the same id and token overwrites the stored JSON.
            db.put(table + ":" + Long.toString(rowIdOut) + ":" + token, json);
        } catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.saverow.excp3, table=" + table +":excp=:" + e);
            e.printStackTrace();
        }

        // The handle is closed after each write, except for the messages table (compared
        // case-insensitively) and while SolmeRoApplication reports an advisory window.
        if (!table.equalsIgnoreCase("messages")) {
            try {
                if (!SolmeRoApplication.getInAdvisoryWindow()) {
                    db.close();
                }
            } catch (SnappydbException e) {
                TTLog.v("TTDEV", "TTMainDao.saverow.excp4, table=" + table + ":excp=:" + e);
                e.printStackTrace();
            }
        }
        TTLog.v("TTDEV", "TTMainDao.saverow:table=" + table + ":rowid=:" + rowIdOut);

        return rowIdOut;
    }


    /**
     * Returns how many keys were removed before any error; returns 0 without an application
     * context.
     */
    public synchronized int deleteRow(
                            String table,
                            long rowIdIn,
                            String token) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.deleterow ctx==null");
            return 0;
        }
        int deletedRows = 0;

        DB db = TigerDBManager.getInstance().getDB(ctx);
        String match = token;
        if (rowIdIn > -1) {
            // trailing separator keeps row 5 from matching rows 50, 51, ...
            match = table + ":" + Long.toString(rowIdIn) + ":";
        }
        try {
            // findKeys matches by key prefix. When a row id is given, the token is not used, so
            // MessagesDao.deleteRow can pass null.
            String[] keys = db.findKeys(match);
            for (String k : keys) {
                db.del(k);
                deletedRows++;
            }
        } catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.deleterow.excp1, table=" + table + ":excp=:" + e);
            e.printStackTrace();
        }
        return deletedRows;
    }

    /**
     * Passes a null id list, which getRows treats as all rows.
     */
    public synchronized List<TTMainDao.DBRow> getAllRows(String table) {

        return getRows(table, null);
    }

    /**
     * Returns the rows for the given ids, or every key under the table prefix when rowIds is null,
     * and returns null without an application context. An empty non-null list yields an empty
     * result. A store error for one id is logged, and the loop goes on to the next id.
     */
    public synchronized List<TTMainDao.DBRow> getRows(String table, List<Integer> rowIds) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.getrows ctx==null table=" + table);
            return null;
        }

        List<TTMainDao.DBRow> rows = new ArrayList<TTMainDao.DBRow>();

        DB db = TigerDBManager.getInstance().getDB(ctx);

        if (rowIds != null) {
            // grab specific rows; keys are "table:rowId:token"
            for (Integer rowId : rowIds) {
                try {
                    String[] keys = db.findKeys(table + ":" + Integer.toString(rowId) + ":");
                    for (String k : keys) {
                        JSONObject nitem = db.getObject(k, JSONObject.class);

                        // Example: the key messages:42:abc splits into messages, 42 and abc,
                        // giving id 42 and superKey abc.
                        String[] parts = k.split(":");
                        TTMainDao.DBRow row = new TTMainDao.DBRow();
                        row.json = nitem;
                        row.id = Integer.parseInt(parts[1]);
                        row.superKey = parts[2];
                        rows.add(row);
                    }
                } catch (SnappydbException e) {
                    TTLog.v("TTDEV", "TTMainDao.getrows.excp1, table=" + table + ":excp=:" + e);
                    e.printStackTrace();
                }
            }
        }
        else {
            // grab ALL rows for this "table"
            try {
                // If a NullPointerException occurs in this branch, it is printed and the rows
                // collected so far are still returned.
                String[] keys = db.findKeys(table);
                for (String k : keys) {
                    JSONObject nitem = db.getObject(k, JSONObject.class);

                    String[] parts = k.split(":");
                    TTMainDao.DBRow row = new TTMainDao.DBRow();
                    row.json = nitem;
                    row.id = Integer.parseInt(parts[1]);
                    row.superKey = parts[2];
                    rows.add(row);
                }
            } catch (SnappydbException e) {
                TTLog.v("TTDEV", "TTMainDao.getrows.excp2, table=" + table + ":excp=:" + e);
                e.printStackTrace();
            }
            catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return rows;
    }

    /**
     * Counts keys under the table prefix: -1 without an application context, 0 if the search
     * throws.
     */
    public synchronized long getRowsCount(String table) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.getRowsCount ctx==null table=" + table);
            return -1;
        }

        DB db = TigerDBManager.getInstance().getDB(ctx);

        try {
            String[] keys = db.findKeys(table);
            return keys.length;
        } catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.getRowsCount.excp, table=" + table + ":excp=:" + e);
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes every key that starts with the table name. ctx is not checked. The rowId counter and
     * the index keys saved through saveLong do not start with a table name, so they stay in place.
     */
    public synchronized void truncate(String table) {
        TTLog.v("TTDEV", "TTMainDao.truncate *** table=" + table);
        DB db = TigerDBManager.getInstance().getDB(ctx);
        // loop through and clear key range matching "table" prefix
        try {
            String[] keys = db.findKeys(table);
            for (String k : keys) {
                db.del(k);
            }
        } catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.truncate, table=" + table + ":excp=:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Stores a bare long under its own exact key, outside any table prefix. Returns true only when
     * putLong completed without error.
     */
    public synchronized boolean saveLong(String key, long val) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.saveLong ctx==null");
            return false;
        }

        DB db = TigerDBManager.getInstance().getDB(ctx);
        boolean returnVal = false;
        try {
            // Save value
            db.putLong(key, val);
            returnVal = true;
        }
        catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.saveLong.excp, key=" + key + ":excp=:" + e);
            e.printStackTrace();
        }

        return returnVal;
    }

    /**
     * Removes one exact key. Returns true when del completed, and false without a context or on a
     * store error.
     */
    public synchronized boolean deleteKey(String key) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.deleteKey ctx==null");
            return false;
        }

        DB db = TigerDBManager.getInstance().getDB(ctx);
        boolean returnVal = false;
        try {
            db.del(key);
            returnVal = true;
        }
        catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.deleteKey.excp, key=" + key + ":excp=:" + e);
            e.printStackTrace();
        }

        return returnVal;
    }

    /**
     * Returns db.exists for the exact key. A missing key, a missing context and a failed check all
     * give false, so callers cannot tell these cases apart.
     */
    public synchronized boolean isKeyExisting(String key) {

        if (ctx == null) {
            TTLog.v("TTDEV", "TTMainDao.isKeyExisting ctx==null");
            return false;
        }

        DB db = TigerDBManager.getInstance().getDB(ctx);
        boolean returnVal = false;
        try {
            returnVal = db.exists(key);
        }
        catch (SnappydbException e) {
            TTLog.v("TTDEV", "TTMainDao.isKeyExisting.excp, key=" + key + ":excp=:" + e);
            e.printStackTrace();
        }

        return returnVal;
    }
}
