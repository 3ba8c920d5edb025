/*
 * Saves organization network preferences from server JSON into the database. saveAllOrgPreferences
 * passes each organization's network object to saveOrgPreferences, which reads every Type with
 * readPreference and replaces its stored value through DBDaoUtils.
 */
package com.solmero.ttandroid.org

import androidx.sqlite.db.SupportSQLiteDatabase

import com.solmero.ttandroid.db.DBDaoUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object OrganizationNetworkPreferences {
    const val NETWORK = "network"

    enum class Type(
            val network: String,
            val key: String,
            val valueType: ValueType
    ) {
        PATIENT__QUICK_REPLIES("patient", "quick_replies", ValueType.JSONArray)
    }

    enum class ValueType {
        Int,
        String,
        JSONArray
    }

    /**
     * Reads key from the nested network object, or from the top level when network is empty; a
     * missing object or key throws JSONException, and JSON null becomes Kotlin null.
     */
    private fun readPreference(`object`: JSONObject, type: Type): Any? {
        var o = if (type.network.isNotEmpty()) {
            `object`.getJSONObject(type.network).get(type.key)
        } else {
            `object`.get(type.key)
        }

        return when(o){
            null, JSONObject.NULL -> null
            else -> o
        }
    }

    @Throws(JSONException::class)
    fun saveAllOrgPreferences(db: SupportSQLiteDatabase, jsonArray: JSONArray) {
        val count = jsonArray.length()
        if (count > 0) {
            for (i in 0 until count) {
                val jsonObject = jsonArray.getJSONObject(i)
                // A missing organization_id or network field throws and stops the loop, with
                // earlier organizations already saved.
                val orgId = jsonObject.getString("organization_id")
                val pref = jsonObject.getJSONObject(NETWORK)
                saveOrgPreferences(db, orgId, pref)
            }
        }
    }

    @Throws(JSONException::class)
    fun saveOrgPreferences(
            db: SupportSQLiteDatabase,
            orgId: String,
            orgPreferences: JSONObject
    ) {
        Type.values().forEach { type ->
            DBDaoUtils.replaceOrgNetworkPreference(db, orgId, type, readPreference(orgPreferences, type))
        }
    }
}
