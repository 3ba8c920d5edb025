/*
 * Stores messages in the messages key space of TTMainDao, keyed by client-or-server id, and keeps
 * an index key, messagebyid_ followed by that id, holding the row id. save writes the index on
 * first insert and clears the dirty flag, delete removes both row and index, and isMessageInDB
 * checks only the index. Writes to this table leave the store open, because TTMainDao skips its
 * close for messages.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_MESSAGES;

import android.content.Context;

import com.sylelio.dtos.MessageExt;

import java.util.List;

/**
 * MessagesDao class
 * 
 */
public class MessagesDao {

    Context ctx = null;

    public MessagesDao(Context ctx) {
        this.ctx = ctx;
    }

    public void delete(MessageExt m) {

        TTMainDao.i(ctx).deleteRow(TABLE_MESSAGES, m.getRowId(),
                m.getClientIdOrServerId());

        String searchKey = "messagebyid_" + m.getClientIdOrServerId();
        TTMainDao.i(ctx).deleteKey(searchKey);
    }

    public boolean isMessageInDB(MessageExt m) {

        String searchKey = "messagebyid_" + m.getClientIdOrServerId();
        return TTMainDao.i(ctx).isKeyExisting(searchKey);
    }

    public List<TTMainDao.DBRow> getAllRows() {

        return TTMainDao.i(ctx).getAllRows(TABLE_MESSAGES);
    }

    /**
     * A null or empty id list falls back to all messages. TTMainDao.getRows would return an empty
     * list for an empty id list.
     */
    public List<TTMainDao.DBRow> getRows(List<Integer> rowIds) {

        if (rowIds == null || rowIds.isEmpty()) {
            return getAllRows();
        }
        return TTMainDao.i(ctx).getRows(TABLE_MESSAGES, rowIds);
    }

    public void save(MessageExt m) {

        long newrowid = TTMainDao.i(ctx).saveRow(TABLE_MESSAGES,
                m.getRowId(), m.getClientIdOrServerId(), m.toJson());

        // set the rowId on the entity
        if (m.getRowId() < 0) {
            m.setRowId(newrowid);

            // save index for retrieval of message by clientidOrServerId
            String searchKey = "messagebyid_" + m.getClientIdOrServerId();
            // Example: id m1 first saved as row 12 stores messagebyid_m1 = 12, which isMessageInDB
            // then finds.
            TTMainDao.i(ctx).saveLong(searchKey, newrowid);
        }

        m.setDirty(false);
    }

    /**
     * Deletes by row id alone with a null token and returns the count. The messagebyid_ index key
     * is left untouched here.
     */
    public int deleteRow(long rowIdIn) {

        return TTMainDao.i(ctx).deleteRow(TABLE_MESSAGES, rowIdIn, null);
    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_MESSAGES);
    }

    public void closeDB() {

        TTMainDao.i(ctx).closeDB(TABLE_MESSAGES);
    }

}
