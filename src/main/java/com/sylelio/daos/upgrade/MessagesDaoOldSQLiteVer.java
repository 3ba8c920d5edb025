/*
 * Reads and clears rows of the messages table through the shared TTMainDaoOldSQLiteVer instance,
 * handing it this object's context on each call.
 */
package com.sylelio.daos.upgrade;

import android.content.Context;

import java.util.List;

public class MessagesDaoOldSQLiteVer
    {
    
    Context ctx;
    
    public MessagesDaoOldSQLiteVer( Context ctx )
        {
        this.ctx = ctx;
        }

    public List<TTMainDaoOldSQLiteVer.DBRow> getAllRows()
        {
        return TTMainDaoOldSQLiteVer.i( ctx ).getAllRows( "messages" );
        }

    /**
     * Returns the messages whose ids are in idIn; a null or empty list reads every message instead
     * of building an IN query.
     */
    public List<TTMainDaoOldSQLiteVer.DBRow> getRows( List<Integer> idIn )
        {
        List<TTMainDaoOldSQLiteVer.DBRow> rows = null;
        if( idIn == null || idIn.isEmpty() )
            {
            rows = getAllRows();
            }
        else
            {
            rows = TTMainDaoOldSQLiteVer.i( ctx ).getRows( "messages", idIn );
            }

        return rows;
        }
    
    public void truncate( )
        {
        TTMainDaoOldSQLiteVer.i( ctx ).truncate( "messages" );
        }

    }
