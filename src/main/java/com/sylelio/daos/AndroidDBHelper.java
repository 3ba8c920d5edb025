/*
 * SQLite open helper that names the app's tables and creates each one with the same three-column
 * layout: an autoincrement _id, a non-null token and a non-null json text. onCreate and onUpgrade
 * run the same creation steps, so an upgrade adds any table that is missing and leaves existing
 * tables and their data as they are.
 */
package com.sylelio.daos;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylelio.library.activityutils.TTLog;

/**
 * AndroidDBHelper class
 *
 */
public class AndroidDBHelper extends SQLiteOpenHelper {

    /**
     * Table names shared with the DAOs, which pass them to TTMainDao, where they also serve as key
     * prefixes.
     */
    public static final String TABLE_CONVERSATIONS = "conversations";
    public static final String TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY = "ac_conversations_summary";
    public static final String TABLE_GROUP_MEMBERS = "group_members";
    public static final String TABLE_CONVERSATIONS_DETAILS = "conversations_details";
    public static final String TABLE_CONVERSATIONS_SUMMARY = "conversations_summary";
    public static final String TABLE_BANG_MESSAGES = "bang_messages";
    public static final String TABLE_SDM_STANZAS = "sdm_stanzas";
    public static final String TABLE_ABOOK_MATCHES = "abook_matches";
    public static final String TABLE_MESSAGES = "messages";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_JSON = "json";

    private static final String DATABASE_NAME = "TigerTextDBv4";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
     * database.
     */
    private static final int DATABASE_VERSION = 6;

    /**
     * Projection in table column order: id, token, json.
     */
    public static final String[] allColumns = { COLUMN_ID, COLUMN_TOKEN,
                COLUMN_JSON };

    public AndroidDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        createTableSilently(db, TABLE_CONVERSATIONS);
        createTableSilently(db, TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY);
        createTableSilently(db, TABLE_GROUP_MEMBERS);
        createTableSilently(db, TABLE_MESSAGES);
        createTableSilently(db, TABLE_CONVERSATIONS_SUMMARY);
        createTableSilently(db, TABLE_CONVERSATIONS_DETAILS);
        createTableSilently(db, TABLE_BANG_MESSAGES);
        createTableSilently(db, TABLE_SDM_STANZAS);
        createTableSilently(db, TABLE_ABOOK_MATCHES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Nothing is dropped or migrated, and oldVersion and newVersion are ignored. Any table
        // that already exists fails creation, and that failure is logged and skipped.
        createTableSilently(db, TABLE_CONVERSATIONS);
        createTableSilently(db, TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY);
        createTableSilently(db, TABLE_GROUP_MEMBERS);
        createTableSilently(db, TABLE_MESSAGES);
        createTableSilently(db, TABLE_CONVERSATIONS_SUMMARY);
        createTableSilently(db, TABLE_CONVERSATIONS_DETAILS);
        createTableSilently(db, TABLE_BANG_MESSAGES);
        createTableSilently(db, TABLE_SDM_STANZAS);
        createTableSilently(db, TABLE_ABOOK_MATCHES);
    }

    /**
     * Builds and runs, for example, create table messages(_id integer primary key autoincrement,
     * token text not null, json text not null );. The statement has no if-not-exists clause, so an
     * existing table raises SQLiteException, which is logged instead of thrown.
     */
    private void createTableSilently(SQLiteDatabase database, String tablename) {

        StringBuilder tbl = null;

        tbl = new StringBuilder();

        tbl.append("create table " + tablename);
        tbl.append("(");
        tbl.append(COLUMN_ID + " integer primary key autoincrement, ");
        tbl.append(COLUMN_TOKEN + " text not null, ");
        tbl.append(COLUMN_JSON + " text not null ");
        tbl.append(");");

        try {

            database.execSQL(tbl.toString());
        } catch (SQLiteException ex) {
            TTLog.v(ex);
        }
    }
}
