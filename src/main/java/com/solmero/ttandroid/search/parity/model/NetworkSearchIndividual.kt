/*
 * Describes one person returned by search, mapping snake_case keys onto the shared entity fields
 * plus title, department, presence and dnd details. When their keys are absent, presence becomes
 * offline and avatar, auto-forward entities and custom fields become null.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.response.misc.Presence
import org.json.JSONArray

@JsonClass(generateAdapter = true)
data class NetworkSearchIndividual(
    @Json(name = "token")
    override val id: String,
    @Json(name = "organization_key")
    override val orgId: String,
    @Json(name = "display_name")
    override val displayName: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "department")
    val department: String,
    @Json(name = "avatar")
    override val avatarUrl: String? = null,
    @Json(name = "presence_status")
    val presenceStatus: Presence? = Presence.offline,
    @Json(name = "dnd")
    val dnd: Boolean,
    @Json(name = "dnd_auto_forward_receiver")
    val afReceiver: String?,
    @Json(name = "last_login_time")
    val lastLoginTime: String,
    @Json(name = "dnd_text")
    val dndText: String?,
    @Json(name = "dnd_auto_forward_entities")
    val dndAutoForwardEntities: JSONArray? = null,
    @Json(name = "custom_fields")
    val customFields: List<CustomFieldsItem>? = null
) : NetworkSearchEntity {
    /**
     * With extended options, only the entity array counts: for example, an empty array returns
     * false even when afReceiver is set. Otherwise only a non-empty afReceiver counts.
     */
    fun hasSetAutoForward(extendAutoForwardOptions: Boolean): Boolean {
        return if (extendAutoForwardOptions) {
            (dndAutoForwardEntities?.length() ?: 0) > 0
        } else {
            !afReceiver.isNullOrEmpty()
        }
    }
}
