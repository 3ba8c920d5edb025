/*
 * Reads, deletes and clears rows of the conversations_summary table through the shared
 * TTMainDaoOldSQLiteVer instance, handing it this object's context on each call.
 */
package com.sylelio.daos.upgrade;

import android.content.Context;

import com.sylelio.dtos.ConversationSummaryExt;

import java.util.List;

public class ConversationsSummaryDaoOldSQLiteVer
    {
    Context ctx;

    public ConversationsSummaryDaoOldSQLiteVer( Context ctx )
        {
        this.ctx = ctx;
        }

    public void delete(ConversationSummaryExt c )
        {
        // Deletes by the dto's row id, or by the composite key as token when that id is below
        // zero.
        TTMainDaoOldSQLiteVer.i( ctx ).deleteRow( "conversations_summary", c.dto.getRowId(), c.getCompositeKey());
        }

    public List<TTMainDaoOldSQLiteVer.DBRow> getAllRows( )
        {
        return TTMainDaoOldSQLiteVer.i( ctx ).getAllRows( "conversations_summary" );
        }
    
    public void truncate( )
        {
        TTMainDaoOldSQLiteVer.i( ctx ).truncate( "conversations_summary" );
        }
    }
