/*
 * Stores three kinds of conversation detail entities, account, list and group, in the
 * conversations_details key space of TTMainDao. Each save overload writes the entity's JSON under
 * its composite key and, on first save, copies the allocated row id back onto the entity's dto.
 * Delete, listing and truncation act on the same space, but closeDB shuts the store for every DAO.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_CONVERSATIONS_DETAILS;

import android.content.Context;

import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.ConversationDetailsDto;
import com.sylelio.dtos.GroupEntityExt;
import com.sylelio.dtos.ListEntityExt;

import java.util.List;

/**
 * ConversationsDetailsDao class
 * 
 */
public class ConversationsDetailsDao {

    Context ctx = null;

    public ConversationsDetailsDao(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * The three overloads differ only in entity type. The row id lives on dto, so it is read from
     * and written to there.
     */
    public void save(AccountEntityExt accext) {

        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_CONVERSATIONS_DETAILS, accext.dto.getRowId(),
                accext.getCompositeKey(), accext.toJson());

        // set the rowId on the entity
        if (accext.dto.getRowId() < 0) {
            accext.dto.setRowId(newrowid);
        }
    }

    public void save(ListEntityExt lstext) {

        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_CONVERSATIONS_DETAILS, lstext.dto.getRowId(),
                lstext.getCompositeKey(), lstext.toJson());

        // set the rowId on the entity
        if (lstext.dto.getRowId() < 0) {
            lstext.dto.setRowId(newrowid);
        }
     }

    public void save(GroupEntityExt grpext) {

        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_CONVERSATIONS_DETAILS, grpext.dto.getRowId(),
                grpext.getCompositeKey(), grpext.toJson());

        // set the rowId on the entity
        if (grpext.dto.getRowId() < 0) {
            grpext.dto.setRowId(newrowid);
        }
    }

    public void delete(ConversationDetailsDto c) {

        // With a non-negative row id, only the id selects the keys to delete, and the token is
        // ignored.
        TTMainDao.i(ctx).deleteRow(TABLE_CONVERSATIONS_DETAILS,
                c.getRowId(), c.getToken());
    }

    public List<TTMainDao.DBRow> getAllRows() {

        return TTMainDao.i(ctx).getAllRows(TABLE_CONVERSATIONS_DETAILS);
    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_CONVERSATIONS_DETAILS);
    }

    /**
     * Closes the shared store handle, not just this table's data.
     */
    public void closeDB() {

        TTMainDao.i(ctx).closeDB(TABLE_CONVERSATIONS_DETAILS);
    }
}
