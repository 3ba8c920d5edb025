/*
 * Holds a BaseEntity with a display name and number; the JSON constructor turns missing keys into
 * empty strings.
 */
package com.solmero.ttandroid

import com.solmero.ttandroid.entity.BaseEntity
import org.json.JSONObject

class PBXCallEntity
constructor(override val displayName: String, val number: String) : BaseEntity {


    constructor(jsonObject: JSONObject) : this(jsonObject.optString("display_name"), jsonObject.optString("number"))
}
