/*
 * Holds one user record decoded from JSON, mapping snake_case keys onto Kotlin properties. Every
 * property except id is nullable and defaults to null, so absent keys decode without error.
 * @KeepGeneratedSerializer keeps the plugin-generated serializer available alongside the custom
 * UserJsonSerializer. rawJson is @Transient, so it is never read from JSON and stays an empty
 * object unless code sets it.
 */
package com.solmero.network.model.response.user

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@OptIn(ExperimentalSerializationApi::class)
@KeepGeneratedSerializer
@Serializable(with = UserJsonSerializer::class)
data class UserJson(
    @SerialName("token")
    val id: String,
    @SerialName("organization_id")
    internal val organizationId: String? = null,
    @SerialName("organization_key")
    internal val organizationKey: String? = null,
    @SerialName("organization_token")
    internal val organizationToken: String? = null,
    @SerialName("display_name")
    val displayName: String? = null,
    @SerialName("avatar")
    val avatar: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("department")
    val department: String? = null,
    @SerialName("emails")
    val emails: List<EmailJson>? = null,
    @SerialName("phones")
    val phones: List<PhoneJson>? = null,
    @SerialName("username")
    val username: String? = null,
    @SerialName("status")
    val status: String? = null,
    @SerialName("dnd")
    val dnd: Boolean? = null,
    @SerialName("dnd_text")
    val dndText: String? = null,
    @SerialName("dnd_auto_forward_receivers")
    val dndAutoForwardReceivers: List<DndReceiverJson>? = null,
    @SerialName("dnd_auto_forward_receiver")
    val dndAutoForwardReceiver: String? = null,
    @SerialName("disabled_capabilities")
    val disabledCapabilities: List<String>? = null,
    @SerialName("flagged")
    val flagged: Boolean? = null,
    @SerialName("pinned")
    val pinned: Boolean? = null,
    @SerialName("type")
    val type: String? = null,

    @Transient
    val rawJson: JsonObject = JsonObject(emptyMap())
) {
    // Picks the first non-null of the three organization keys, in this order; for example, id
    // null, key "k" and token "t" gives "k".
    val orgId: String?
        get() = organizationId ?: organizationKey ?: organizationToken

    // Uses the token of the last list entry; it falls back to the single field when the list is
    // null or empty, or its last token is null.
    val dndAutoForwardReceiverId: String?
        get() = dndAutoForwardReceivers?.lastOrNull()?.token ?: dndAutoForwardReceiver
}
