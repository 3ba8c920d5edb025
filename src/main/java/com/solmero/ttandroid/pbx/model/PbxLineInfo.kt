/*
 * Describes one PBX line and parses a JSON array of line objects into a list of them.
 */
package com.solmero.ttandroid.pbx.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

@Parcelize
data class PbxLineInfo(val id: String, val pbxExtNumber: String, val orgId: String) : Parcelable {
    companion object {
        fun fromJson(jsonArray: JSONArray): List<PbxLineInfo> {
            val items = mutableListOf<PbxLineInfo>()
            for (i in 0 until jsonArray.length()) {
                val lineObj = jsonArray.getJSONObject(i)
                // optString gives an empty string for missing keys, so absent fields never stop
                // parsing; an element that is not an object makes getJSONObject throw.
                val id = lineObj.optString("pbx_line_id")
                val pbxExtNumber = lineObj.optString("pbx_ext_number")
                val orgId = lineObj.optString("organization")
                val pbxLineInfo = PbxLineInfo(id, pbxExtNumber, orgId)
                items.add(pbxLineInfo)
            }
            return items
        }
    }
}
