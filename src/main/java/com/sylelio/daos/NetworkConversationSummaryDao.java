/*
 * Writes conversation summaries to the ac_conversations_summary key space of TTMainDao and removes
 * them one at a time or all at once. Unlike ConversationsSummaryDao, it keeps no index key.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY;

import android.content.Context;

import com.sylelio.dtos.ConversationSummaryExt;

import java.util.ArrayList;
import java.util.List;

/**
 * NetworkConversationSummaryDao class
 * 
 */
public class NetworkConversationSummaryDao {

    Context ctx = null;

    public NetworkConversationSummaryDao(Context ctx) {
        this.ctx = ctx;
    }

    public void save(ConversationSummaryExt csext) {

        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY, csext.dto.getRowId(),
                csext.getCompositeKey(), csext.toJson());

        // set the rowId on the entity
        if (csext.dto.getRowId() < 0) {
            csext.setRowId(newrowid);
        }
    }

    /**
     * Same effect as truncate: every key under the table prefix is deleted.
     */
    public void deleteAll() {

        TTMainDao.i(ctx).truncate(TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY);
    }

    public void delete(ConversationSummaryExt c) {

        TTMainDao.i(ctx).deleteRow(TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY,
                c.dto.getRowId(), c.getCompositeKey());
    }

    /**
     * Returns a new empty list without querying the store, so rows saved here are never read back
     * through this method.
     */
    public List<TTMainDao.DBRow> getAllRows() {

        List<TTMainDao.DBRow> rows = new ArrayList<TTMainDao.DBRow>();

        return rows;
    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_AUTOCOMPLETE_CONVERSATIONS_SUMMARY);
    }
}
