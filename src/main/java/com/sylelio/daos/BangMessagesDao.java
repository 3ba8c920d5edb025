/*
 * Saves, lists, deletes and clears bang messages in the bang_messages key space of TTMainDao,
 * storing each one as JSON keyed by its dto id.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_BANG_MESSAGES;

import android.content.Context;

import com.sylelio.dtos.BangMessageExt;
import com.sylelio.dtos.MessageExt;

import java.util.List;

/**
 * BangMessagesDao class
 * 
 */
public class BangMessagesDao {

    Context ctx = null;

    public BangMessagesDao(Context ctx) {
        this.ctx = ctx;
    }

    public void delete(MessageExt m) {

        // Delete passes getClientIdOrServerId as the token, not the dto id used on save; with a
        // non-negative row id, the token is not consulted.
        TTMainDao.i(ctx).deleteRow(TABLE_BANG_MESSAGES,
                m.getRowId(), m.getClientIdOrServerId());
    }

    public List<TTMainDao.DBRow> getAllRows() {

        return TTMainDao.i(ctx).getAllRows(TABLE_BANG_MESSAGES);
    }

    public void save(BangMessageExt m) {

        long newrowid = TTMainDao.i(ctx).saveRow(TABLE_BANG_MESSAGES,
                m.getRowId(), m.dto.getId(), m.toJson());

        // set the rowId on the entity
        if (m.getRowId() < 0) {
            m.setRowId(newrowid);
        }
        // Marks the message clean once saveRow returns; saveRow reports store errors only through
        // its log.
        m.setDirty(false);
    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_BANG_MESSAGES);
    }

}
