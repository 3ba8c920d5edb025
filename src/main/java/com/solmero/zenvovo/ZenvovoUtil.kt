/*
 * Holds the names used to bind to the service, the workflow, event and status codes exchanged with
 * it, and the JSON keys for credential payloads. It also has a helper that builds a request
 * parameter listing credential field names.
 */
package com.solmero.zenvovo

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

object ZenvovoUtil {
    const val IMDA_PACKAGE_NAME = "com.zenvovo.imda"
    const val IMDA_SERVICE_NAME = "com.zenvovo.imda.IMDAService"
    const val RESULT = "result"
    const val CREDENTIAL_VALUES = "credential_values"
    const val CREDENTIAL_USER_NAME = "USR"
    const val CREDENTIAL_PASSWORD = "PWD"
    const val WORKFLOW_ID_INITIAL_LOGIN = 1
    const val WORKFLOW_ID_RE_AUTHENTICATE = 2
    const val WORKFLOW_ID_WITNESS_AUTHENTICATE = 3
    const val WORKFLOW_ID_HIGH_SECURITY = 4
    const val WORKFLOW_ID_CHANGE_PASSWORD = 5
    const val EVENT_ID_USER_LOGOUT = 101
    const val EVENT_ID_DEVICE_LOCKED = 102
    const val STATUS_FAILURE = -1
    const val STATUS_WAIT = 0
    const val STATUS_SUCCESS = 1
    const val STATUS_CANCELED_BY_USER = 2

    /**
     * For ["USR","PWD"] this returns {"credential_fields":["USR","PWD"]}; an empty array gives
     * {"credential_fields":[]}. If building fails, the error is logged and "{}" is returned.
     */
    fun getRequestParamWithCredentialFields(credFields: Array<String>): String {
        val paramJson = JSONObject()
        try {
            val fieldsJson = JSONArray()
            for (field in credFields) {
                fieldsJson.put(field)
            }
            paramJson.put("credential_fields", fieldsJson)
        } catch (je: JSONException) {
            Timber.d(je, "Error creating cred fields")
        }
        return paramJson.toString()
    }
}
