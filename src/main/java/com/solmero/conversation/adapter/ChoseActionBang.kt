/*
 * A Bang that also needs a reaction string; getString throws JSONException if the key is missing.
 */
package com.solmero.conversation.adapter

import org.json.JSONObject

class ChoseActionBang(jsonObject: JSONObject) : Bang(jsonObject) {
    val reaction: String = jsonObject.getString("reaction")
}
