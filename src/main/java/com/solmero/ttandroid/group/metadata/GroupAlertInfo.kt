package com.solmero.ttandroid.group.metadata

import com.solmero.ttandroid.message.ClinicalAlertMetadata
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents the optional [metadata] object in a [Group] for a [Group] with a [Group.getMetaType]
 * of "alert_conversation".
 *
 * @property alertId The id of the alert associated with the group.
 * @property alertMetadata The [ClinicalAlertMetadata] for the alert.
 */
data class GroupAlertInfo(
    val alertId: String,
    val alertMetadata: ClinicalAlertMetadata,
) {

    /**
     * Returns a [GroupAlertInfo] from a [JSONObject]
     *
     * @throws JSONException
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) : this(
        alertId = jsonObject.getString("alert_id"),
        alertMetadata = ClinicalAlertMetadata(JSONObject(jsonObject.getString("alert_payload")))
    )

}
