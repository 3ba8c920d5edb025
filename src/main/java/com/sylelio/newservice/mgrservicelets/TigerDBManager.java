/*
 * Hands out SnappyDB databases through one shared manager; each getDB call opens one with
 * SnappyDB.with.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

public class TigerDBManager {
    private static TigerDBManager instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized TigerDBManager getInstance() {
        if(instance == null) {
            instance = new TigerDBManager();
        }

        return instance;
    }

    DB snappydb;

    public DB getDB(Context context) {
        DB db = null;
        try {
            db = SnappyDB.with(context);
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return db;
    }
}
