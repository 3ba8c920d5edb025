/*
 * Reads an org's role assignment groups inside a database transaction on Dispatchers.IO. It then
 * gives the listener either the list or anything thrown.
 */
package com.solmero.ttandroid.roles

import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRoleAssignmentGroupsByOrgIdAsync(
    listener: GenericActionListener<Any?, Throwable>,
    roleManager: RoleManager,
    orgId: String
) {
    try {
        val result = withContext(Dispatchers.IO) {
            val db = roleManager.tt.databaseHelper.readableDatabase
            // A missing database yields null here, and the elvis below turns that into an empty
            // list, as it does a null query result.
            if (db == null) {
                null
            } else {
                db.beginTransaction()
                try {
                    val list = DB.getRoleAssignmentGroupsByOrgId(db, orgId)
                    db.setTransactionSuccessful()
                    list
                } finally {
                    db.endTransaction()
                }
            }
        } ?: listOf()
        listener.onResult(result)
    } catch (e: Throwable) {
        listener.onFail(e)
    }
}
