/*
 * Holds one patient contact's name, phone number and relation, and getJSON copies them into a new
 * JSONObject under snake_case keys on every call.
 */
package com.solmero.ttandroid.http.models

import org.json.JSONException
import org.json.JSONObject

class PatientContactInfo(var firstName: String, var lastName: String, var phoneNumber: String, var relation: String) {

    @Throws(JSONException::class)
    fun getJSON(): JSONObject {
        return JSONObject().apply {
            put("first_name", firstName)
            put("last_name", lastName)
            put("phone_number", phoneNumber)
            put("relation", relation)
        }
    }
}
