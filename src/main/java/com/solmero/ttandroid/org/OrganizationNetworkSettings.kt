/*
 * Gives read-only access to an organization's network settings JSON, looked up by network name and
 * key.
 */
package com.solmero.ttandroid.org

import org.json.JSONObject

class OrganizationNetworkSettings(private val networkSettingsJsonObject:JSONObject?) {
    fun get(type: Type):Any? {
        // The opt calls return null for a missing object, network or key instead of throwing, and
        // JSON null is also mapped to null.
        val value = networkSettingsJsonObject?.optJSONObject(type.network)?.opt(type.key)
        return if(value == JSONObject.NULL){
            null
        } else {
            value
        }
    }

    enum class Type(val network:String, val key:String){
        Patient_Dnd("patient", "dnd"),
        Patient_DndText("patient", "dnd_text")
    }

    fun toJsonString(): String? {
        return networkSettingsJsonObject?.toString()
    }

    companion object{
        const val NETWORK = "network"
    }
}
