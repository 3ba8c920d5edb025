package com.sylelio.daos;

import static com.sylelio.daos.AndroidDBHelper.TABLE_SDM_STANZAS;

import android.content.Context;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stanzas the delivery manager keeps until the server answers, so they can be resent after a
 * restart. A row holds the stanza's encoding under "encoded", keyed by the stanza id.
 */
public class SDMDao {
    public static final String KEY_ENCODED = "encoded";

    Context ctx = null;

    public SDMDao(Context ctx) {
        this.ctx = ctx;
    }

    public void save(OutgoingStanza stanza) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_ENCODED, stanza.encode());
        } catch (JSONException e) {
            TTLog.v(e);
            return;
        }
        long newrowid = TTMainDao.i(ctx).saveRow(TABLE_SDM_STANZAS,
                stanza.getRowId(), stanza.getId(), json);
        // set the rowId on the stanza, so delete finds the row
        if (stanza.getRowId() < 0) {
            stanza.setRowId(newrowid);
        }
    }

    public void delete(OutgoingStanza stanza) {
        TTMainDao.i(ctx).deleteRow(TABLE_SDM_STANZAS, stanza.getRowId(), stanza.getId());
    }

    public List<TTMainDao.DBRow> getAllRows() {
        return TTMainDao.i(ctx).getAllRows(TABLE_SDM_STANZAS);
    }
}
