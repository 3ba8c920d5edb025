/*
 * Holds a time zone's abbreviation and name, built either from two strings or from a JSON object.
 */
package com.solmero.ttandroid

import org.json.JSONException
import org.json.JSONObject

class ServerTimeZone {

    val abbreviation: String
    val name: String

    constructor(abbreviation: String, name: String) {
        this.abbreviation = abbreviation
        this.name = name
    }

    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {
        // A missing "abbr" key throws JSONException, while a missing "name" becomes optString's
        // empty string.
        abbreviation = jsonObject.getString("abbr")
        name = jsonObject.optString("name")
    }
}
