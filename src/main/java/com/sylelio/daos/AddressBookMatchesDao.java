/*
 * Persists address-book match entities as JSON rows in the abook_matches key space of TTMainDao,
 * keyed by each entity's token, and lists or clears them there.
 */
package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_ABOOK_MATCHES;

import android.content.Context;

import com.sylelio.dtos.AccountEntityDto;

import java.util.List;

/**
 * AddressBookMatchesDao class
 * 
 */
public class AddressBookMatchesDao {

    /**
     * Passed to TTMainDao.i, which reads the application context instead of using this one.
     */
    Context ctx = null;

    public AddressBookMatchesDao(Context ctx) {
        this.ctx = ctx;
    }

    public void save(AccountEntityDto abkmatch) {

        // When there is no application context, saveRow returns -1, so the id stays negative and a
        // later save allocates a new one.
        long newrowid = TTMainDao.i(ctx).saveRow(
                TABLE_ABOOK_MATCHES, abkmatch.getRowId(),
                abkmatch.getToken(), abkmatch.toJson());

        // set the rowId on the entity
        if (abkmatch.getRowId() < 0) {
            abkmatch.setRowId(newrowid);
        }
    }

    public void delete(AccountEntityDto c) {

        // With a non-negative row id, only the id selects the keys to delete; the token is used
        // only for an entity that was never saved.
        TTMainDao.i(ctx).deleteRow(TABLE_ABOOK_MATCHES,
                c.getRowId(), c.getToken());
    }

    public List<TTMainDao.DBRow> getAllRows() {

        return TTMainDao.i(ctx).getAllRows(TABLE_ABOOK_MATCHES);
    }

    public void truncate() {

        TTMainDao.i(ctx).truncate(TABLE_ABOOK_MATCHES);
    }
}
