/*
 * Keeps conversation summaries in the conversations_summary key space of TTMainDao, plus a second
 * key, convsumbyid_ followed by the composite key, that maps a summary to its row id. save writes
 * that index only on first insert, delete removes both the row and the index, and isConvInDB looks
 * only at the index.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_CONVERSATIONS_SUMMARY;

import android.content.Context;

import com.sylelio.dtos.ConversationSummaryExt;

import java.util.List;

/**
 * ConversationsSummaryDao class
 * 
 */
public class ConversationsSummaryDao {

    Context ctx = null;

    public ConversationsSummaryDao(Context ctx) {
        this.ctx = ctx;
    }

    public void save(ConversationSummaryExt csext) {

        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_CONVERSATIONS_SUMMARY, csext.dto.getRowId(),
                csext.getCompositeKey(), csext.toJson());

        // set the rowId on the entity
        if (csext.dto.getRowId() < 0) {
            csext.setRowId(newrowid);

            // save index for retrieval of row by compositeKey
            String searchKey = "convsumbyid_" + csext.getCompositeKey();
            // Example: composite key k1 first saved as row 7 stores convsumbyid_k1 = 7. Later
            // saves with a known row id leave the index as it is.
            TTMainDao.i(ctx).saveLong(searchKey, newrowid);
        }
    }

    public void delete(ConversationSummaryExt c) {

        TTMainDao.i(ctx).deleteRow(TABLE_CONVERSATIONS_SUMMARY,
                c.dto.getRowId(), c.getCompositeKey());

        String searchKey = "convsumbyid_" + c.getCompositeKey();
        TTMainDao.i(ctx).deleteKey(searchKey);
    }

    /**
     * True when the index key exists, without reading the row itself. A missing context or a store
     * error also gives false.
     */
    public boolean isConvInDB(ConversationSummaryExt csext) {

        boolean val = false;

        String searchKey = "convsumbyid_" + csext.getCompositeKey();
        val = TTMainDao.i(ctx).isKeyExisting(searchKey);

        return val;
    }

    public List<TTMainDao.DBRow> getAllRows() {

        return TTMainDao.i(ctx).getAllRows(TABLE_CONVERSATIONS_SUMMARY);

    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_CONVERSATIONS_SUMMARY);
    }

    /**
     * Closes the shared store for every DAO.
     */
    public void closeDB() {

        TTMainDao.i(ctx).closeDB(TABLE_CONVERSATIONS_SUMMARY);
    }
}
