/*
 * Reads, deletes and clears rows of the conversations_details table through the shared
 * TTMainDaoOldSQLiteVer instance, handing it this object's context on each call.
 */
package com.sylelio.daos.upgrade;

import android.content.Context;

import com.sylelio.dtos.ConversationDetailsDto;

import java.util.List;

public class ConversationsDetailsDaoOldSQLiteVer
    {

    Context ctx;
    
    public ConversationsDetailsDaoOldSQLiteVer( Context ctx )
        {
        this.ctx = ctx;
        }

    public void delete(ConversationDetailsDto c )
        {
        // Deletes by the dto's row id, or by its token when that id is below zero.
        TTMainDaoOldSQLiteVer.i( ctx ).deleteRow( "conversations_details", c.getRowId(), c.getToken() );
        }
    
    public List<TTMainDaoOldSQLiteVer.DBRow> getAllRows( )
        {
        return TTMainDaoOldSQLiteVer.i( ctx ).getAllRows( "conversations_details" );
        }
    
    public void truncate( )
        {
        TTMainDaoOldSQLiteVer.i( ctx ).truncate( "conversations_details" );
        }
    }
