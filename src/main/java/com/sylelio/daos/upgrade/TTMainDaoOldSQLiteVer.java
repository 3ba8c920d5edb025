/*
 * Stores and reads rows whose payload is encrypted JSON, in any table with _id, token and json
 * columns, logging each failure under the TTERR tag. One shared instance, got through i(), holds
 * the latest Context, and the static SQLiteDatabase is opened through AndroidDBHelper by whichever
 * method first finds it null. saveRow encrypts the text with Crypto2 and upserts it as a blob, and
 * getRows decrypts blobs back into DBRow objects, dropping rows it cannot read. deleteRow and
 * truncate remove rows by id, by token or all at once, and every public instance method is
 * synchronized on the single instance.
 */
package com.sylelio.daos.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sylelio.daos.AndroidDBHelper;
import com.sylelio.library.activityutils.CSVStringBuilder;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.hooks.Crypto2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TTMainDaoOldSQLiteVer the main DAO services for encrypted table rows
 */
public class TTMainDaoOldSQLiteVer
    {
    /**
     * One row as read back by getRows: id from _id, superKey from the token column, json as the
     * decrypted text.
     */
    public class DBRow
        {
        public long   id;
        public String superKey;
        public String json;

        }

    /**
     * Used for Crypto2 and for opening the database; each i() call after the first replaces it.
     */
    protected Context         ctx = null;
    /**
     * Opened only while null, so every later call reuses the same handle.
     */
    static SQLiteDatabase     db   = null;
    private static TTMainDaoOldSQLiteVer _instance = null;
    	
    //Errors
    private static final String TAG = "TTERR";
    

    /**
     * Creates the instance on the first call; later calls keep it but swap in the given context,
     * so the latest caller's context is used by later work. Synchronizing on the class stops two
     * first calls from creating two instances.
     */
    public synchronized static TTMainDaoOldSQLiteVer i( Context ctx )
        {
        if( _instance == null )
            {
            _instance = new TTMainDaoOldSQLiteVer( ctx );
            }
        else
            {
            _instance._setContext( ctx );
            }
        return _instance;
        }

    private TTMainDaoOldSQLiteVer( Context ctx )
        {
        super();

        this.ctx = ctx;

        // Opens the database only if no earlier call has already set the shared handle.
        if( TTMainDaoOldSQLiteVer.db == null )
            {
            AndroidDBHelper dbHelper = new AndroidDBHelper( ctx );
            TTMainDaoOldSQLiteVer.db = dbHelper.getWritableDatabase();
            }

        }

    private void _setContext( Context ctx )
        {
        this.ctx = ctx;
        }

    /**
     * Encrypts value and upserts it into table. Returns 0 when encryption fails, when a
     * group_members value is not JSON, or when the write throws; -1 for any other group_members
     * value; the given rowId for a token-only group_members object; otherwise the id from
     * executeInsert.
     */
    public synchronized long saveRow( String table, long rowId, String superKey, String value )
        {
        long res = -1; 
        
        byte[] encValue = null;
        // encrypt the json string before storing it on the device
        // and decrypt it when retrieved
        try
            {
            Crypto2 crypto = new Crypto2( ctx );
            // getBytes uses the platform default charset and getRows decodes with new
            // String(bytes), so both sides rely on that same charset.
            encValue = crypto.encrypt( value.getBytes() );
            }

        catch (Exception e1)
            {
            TTLog.v( e1 );
            TTLog.v(TAG,"save:" + table + ":" + rowId + ":" + superKey + ":crypto excp");
            // Nothing is written when encryption fails.
            return 0;
            }

        // Same lazy open as in the constructor, repeated in each method that touches db.
        if( TTMainDaoOldSQLiteVer.db == null )
            {
            AndroidDBHelper dbHelper = new AndroidDBHelper( ctx );
            TTMainDaoOldSQLiteVer.db = dbHelper.getWritableDatabase();
            }
                
        // group_members rows are not written; a token-only object returns the given row id
        if( table.equals("group_members") )
            {
            try 
                {
                JSONObject o = new JSONObject(value);
                // Example: {"token":"abc"} has length 1 and a token, so rowId is returned;
                // {"token":"abc","x":1} has length 2 and leaves -1.
                if (o.length() == 1) 
                    {
                    String json_token = o.optString("token", null);
                    if (json_token != null) 
                        {
                        res = rowId; 
                        }
                    }
                }
            catch( JSONException e )
                {
                TTLog.v(TAG,"save:" + table + ":" + rowId + ":" + superKey + ":json excp");
                // Unparseable group_members JSON reports 0, distinct from the -1 of a parsed
                // object that is not token-only.
                res = 0;
                }                
            }

        else
            {
            try
                {
                
                String id = null;
                // With rowId -1 the id stays null, so the SQL text carries NULL for _id; any other
                // value is inlined and replaces the row with that _id.
                if( rowId != -1 )
                    {
                    id = Long.toString( rowId );
                    }
                TTMainDaoOldSQLiteVer.db.beginTransaction();
                try
                    {
                    // Only the blob is bound; the id is inlined and superKey is quoted by
                    // sqlEscapeString. Example: table messages, rowId 7, superKey a'b gives INSERT
                    // OR REPLACE INTO messages(_id,token,json) VALUES(7,'a''b',?);
                    String sql = "INSERT OR REPLACE INTO " + table + "(_id,token,json)" + " VALUES(" + id + "," + DatabaseUtils.sqlEscapeString(superKey) + ",?);";

                    SQLiteStatement s = TTMainDaoOldSQLiteVer.db.compileStatement( sql );
                    try
                        {
                        s.clearBindings();
                        s.bindBlob( 1, encValue );

                        // rowId is overwritten with the id executeInsert reports, so the caller
                        // gets that id back, not the one passed in.
                        rowId = s.executeInsert();
                        }
                    finally
                        {
                        // Closed even when the insert throws, before the transaction ends.
                        s.close();
                        }
                    // Reached only if the insert did not throw; otherwise endTransaction rolls the
                    // change back.
                    TTMainDaoOldSQLiteVer.db.setTransactionSuccessful();
                    }
                finally
                    {
                    TTMainDaoOldSQLiteVer.db.endTransaction();
                    }
                res = rowId;

                }
            catch( Exception e )
                {
                TTLog.v( e );
                // The logged rowId is its value when the exception hit, which may already be the
                // reported id if the insert had run.
                TTLog.v(TAG,"save:" + table + ":" + rowId + ":" + superKey + ":DB excp");
                res = 0;
                }
            }
        
        return res;
        }

    /**
     * Deletes by _id when rowId is 0 or more, else by token when superKey is not empty; with
     * neither, nothing is deleted and 0 is returned. Returns the number of rows deleted, e.g.
     * rowId -1 with superKey k deletes rows whose token is k.
     */
    public synchronized int deleteRow( String table, long rowId, String superKey )
        {
        if( TTMainDaoOldSQLiteVer.db == null )
            {
            AndroidDBHelper dbHelper = new AndroidDBHelper( ctx );
            TTMainDaoOldSQLiteVer.db = dbHelper.getWritableDatabase();
            }
        int res = 0;
        if( rowId > -1 )
            {
            res = TTMainDaoOldSQLiteVer.db.delete( table, "_id=?", new String[]
            { Long.toString( rowId ) } );
            }
        else if( !TTUtil.isEmpty( superKey ) )
            {
            res = TTMainDaoOldSQLiteVer.db.delete( table, "token=?", new String[]
            { superKey } );
            }

        return res;
        }

    public synchronized List<DBRow> getAllRows( String table )
        {
        // A null id list means no WHERE clause, so every row of table is read.
        return getRows( table, null );
        }
    
    /**
     * Returns the rows of table whose _id is in idIn, or all rows when idIn is null, with payloads
     * decrypted. An empty table or no match gives an empty list; a null cursor is logged and also
     * gives an empty list.
     */
    public synchronized List<DBRow> getRows( String table, List<Integer> idIn )
        {
        if( TTMainDaoOldSQLiteVer.db == null )
            {
            AndroidDBHelper dbHelper = new AndroidDBHelper( ctx );
            TTMainDaoOldSQLiteVer.db = dbHelper.getWritableDatabase();
            }

        List<DBRow> rows = new ArrayList<DBRow>();

        String selection = null;
        String selArgs[] = null;
        Cursor cursor;
        
        Crypto2 crypto = new Crypto2( ctx );
        if(crypto ==null)
            {
            rows = null;
            TTLog.v(TAG,"getrows:" + table + ":crypto excp");
            }
        else
            {
            if( idIn != null )
                {
                // One ? placeholder per id with a matching string argument, e.g. ids 3 and 8 give
                // arguments "3" and "8".
                CSVStringBuilder csvQm = new CSVStringBuilder();
                selArgs = new String[idIn.size()];
                for( int i = 0 ; i < idIn.size() ; i++)
                    {
                    int id = idIn.get(i);
                    selArgs[i] = Integer.toString( id );
                    csvQm.append( "?" );
                    }
                    selection = "_id IN (" + csvQm + ")";

                }


            // Columns are read by position below, so allColumns must list _id, token and json in
            // that order, as saveRow writes them.
            cursor = TTMainDaoOldSQLiteVer.db.query( table, AndroidDBHelper.allColumns, selection, selArgs, null, null, null );

            if( cursor != null )
                {
                if( cursor.getCount() == 0 )
                    {
                    cursor.close();
                    TTLog.v(TAG,"getrows:" + table + ":zero cursor count");
                    return rows;
                    }

                cursor.moveToFirst();

                for( int i = 0 ; i < cursor.getCount() ; i++ )
                    {
                    DBRow row = new DBRow();
                    // getInt narrows _id to an int before it is stored in the long field.
                    row.id = cursor.getInt( 0 );
                    row.superKey = cursor.getString( 1 );
                    String json = null;
                    try
                        {
                        // Text is tried first; if that throws or gives null, the column is read as
                        // a blob and decrypted.
                        json = cursor.getString( 2 );
                        }
                    catch( Exception e )
                        {

                        }
                    if( json == null )
                        {
                        byte[] dataBytes = cursor.getBlob( 2 );
                        byte[] plaintextData = null;

                        if( dataBytes != null )
                            {
                            try
                                {
                                // A failed decryption is logged and leaves json null, so the row
                                // is dropped below.
                                plaintextData = crypto.decrypt( dataBytes );

                                json = new String( plaintextData );
                                }
                            catch( Exception e )
                                {
                                TTLog.v(TAG,"getrows:" + table + ":crypto decr excp");

                                TTLog.v(e);
                                }
                            }
                        }

                    row.json = json;
                    
                    // rows that could not be read are skipped
                    if (row.json != null)
                    	rows.add( row );
                    
                    // Advances even after a dropped row, so the loop still visits each cursor row
                    // once.
                    cursor.moveToNext();
                    }
                cursor.close();
                // Prints the table name and the number of kept rows to standard error after each
                // non-empty read.
                System.err.println("SolmeRo data load times: t=" + table + ": r=" + rows.size() );
                }
            else
                TTLog.v(TAG,"getrows:" + table + ":null cursor");                
            }
        
        return rows;
        }

    public synchronized void truncate( String table )
        {
        if( TTMainDaoOldSQLiteVer.db == null )
            {
            AndroidDBHelper dbHelper = new AndroidDBHelper( ctx );
            TTMainDaoOldSQLiteVer.db = dbHelper.getWritableDatabase();
            }
        // A null where clause deletes every row; the table itself stays.
        TTMainDaoOldSQLiteVer.db.delete( table, null, null );
        }
    }
