/*
 * Stores queued outgoing requests as rows of the "outgoing" table and reads them back as Data
 * objects. An insert stamps the stored time and writes the generated row id back into the Data
 * object. Later updates and deletes match rows on _id, so they rely on that id. Reads are split on
 * the type column into three disjoint sets: type 2, type 1, and everything else. All three share
 * one cursor-to-list converter, which closes the cursor it is given.
 */
package com.solmero.ttandroid.modules.outgoing;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class OutgoingRequestDao {

    /**
     * storedTime is set to now before the row is built, so the caller's object and the stored row
     * carry the same timestamp. The returned row id, which is -1 if SQLite rejects the insert, is
     * also written into the object via setId.
     */
    static long insertData(@NonNull Data data, @NonNull SupportSQLiteDatabase writableDatabase) {
        data.setStoredTime(System.currentTimeMillis());
        ContentValues cv = new ContentValues();
        // The boolean is stored by SQLite as integer 1 or 0, which readRequests decodes with "==
        // 1".
        cv.put("expired", data.isExpired());
        cv.put("type", data.getType());
        cv.put("storedTime", data.getStoredTime());
        cv.put("data", data.getJsonData().toString());
        long id = writableDatabase.insert("outgoing", SQLiteDatabase.CONFLICT_NONE, cv);
        data.setId(id);
        return id;
    }

    /**
     * Only the data JSON column is rewritten, so expired, type and storedTime keep their stored
     * values. Returns the number of rows changed, which is 0 when no row has this object's id.
     */
    static int updateData(Data data, @NonNull SupportSQLiteDatabase writableDatabase) {
        ContentValues cv = new ContentValues();
        cv.put("data", data.getJsonData().toString());
        String whereClause = "_id=?";
        String[] whereArgs = { String.valueOf(data.getId()) };
        return writableDatabase.update("outgoing", SQLiteDatabase.CONFLICT_NONE, cv, whereClause, whereArgs);
    }

    static int deleteData(Data data, @NonNull SupportSQLiteDatabase writableDatabase) {
        long id = data.getId();
        return deleteById(id, writableDatabase);
    }

    /**
     * Since _id identifies a single row, at most one row is removed, and the result is 0 if that
     * row is already gone.
     */
    static int deleteById(long id, @NonNull SupportSQLiteDatabase writableDatabase) {
        String whereClause = "_id=?";
        String[] whereArgs = { String.valueOf(id) };
        return writableDatabase.delete("outgoing", whereClause, whereArgs);
    }

    /**
     * The caller supplies the raw clause and its arguments. A null clause deletes every row of the
     * table.
     */
    static int deleteWhere(String whereClause, String[] whereArgs, @NonNull SupportSQLiteDatabase writableDatabase) {
        return writableDatabase.delete("outgoing", whereClause, whereArgs);
    }


    /**
     * No ordering is requested, so the rows come back in whatever order SQLite returns them.
     */
    @NonNull
    static List<Data> fetchType2Requests(@NonNull SupportSQLiteDatabase readableDatabase) {
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder("outgoing");
        builder.selection("type=?", new String[] {String.valueOf(2)});
        SupportSQLiteQuery query = builder.create();
        return readRequests(readableDatabase.query(query));

    }


    @NonNull
    static List<Data> fetchType1Requests(@NonNull SupportSQLiteDatabase readableDatabase) {
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder("outgoing");
        builder.selection("type=?", new String[] {String.valueOf(1)});
        SupportSQLiteQuery query = builder.create();
        return readRequests(readableDatabase.query(query));
    }

    @NonNull
    static List<Data> fetchOtherRequests(@NonNull SupportSQLiteDatabase readableDatabase) {
        SupportSQLiteQueryBuilder builder = SupportSQLiteQueryBuilder.builder("outgoing");
        // This is the complement of the two type queries above. A row whose type is NULL matches
        // none of the three queries, because comparisons with NULL are never true.
        builder.selection("type!=? and type!=?", new String[] {String.valueOf(1), String.valueOf(2)});
        SupportSQLiteQuery query = builder.create();
        return readRequests(readableDatabase.query(query));
    }

    @NonNull
    private static List<Data> readRequests(@NonNull Cursor cursor) {
        // getColumnIndex returns -1 for a column that is absent. A read with -1 then throws inside
        // the per-row try and that row is skipped.
        int colIdxId = cursor.getColumnIndex("_id");
        int colIdxExpired = cursor.getColumnIndex("expired");
        int colIdxType = cursor.getColumnIndex("type");
        int colIdxStoredTime = cursor.getColumnIndex("storedTime");
        int colIdxData = cursor.getColumnIndex("data");

        // The list is presized to the cursor's row count.
        List<Data> out = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                // A row that fails to read is logged and skipped, so the remaining rows still
                // load.
                try {
                    long id = cursor.getLong(colIdxId);
                    // expired is true only when the stored value is exactly 1.
                    boolean expired = cursor.getInt(colIdxExpired) == 1;
                    int type = cursor.getInt(colIdxType);
                    long storedTime = cursor.getLong(colIdxStoredTime);
                    String data = cursor.getString(colIdxData);
                    out.add(new Data(id, expired, type, storedTime, data));

                } catch (Exception e) {
                    Timber.d(e, "fetchOutgoingRequests");
                }
            }
        } catch (Exception e) {
            // A failure while iterating stops the loop but keeps the rows already collected. The
            // finally block closes the cursor in every case, so callers must not use it
            // afterwards.
            Timber.d(e, "fetchOutgoingRequests");
        } finally {
            cursor.close();
        }
        return out;
    }
}
