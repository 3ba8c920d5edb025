/*
 * Builds the websocket authentication request sent as the "v1_auth" event, carrying a scheme,
 * encoded credentials and a set of feature flags. Callers usually create it through basic() and
 * the two-argument Features constructor, then call getData to turn it into the JSON payload
 * string.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.config.NetworkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

@Serializable
@JsonClass(generateAdapter = true)
data class AuthEvent(
    @Json(name = "scheme")
    val scheme: String,
    @Json(name = "credentials")
    val credentials: String,
    @Json(name = "features")
    val features: Features
) : WebSocketRequestEvent {
    override val name: String
        get() = "v1_auth"

    // Serializes with kotlinx when the login converter flag is on, otherwise with Moshi.
    @OptIn(ExperimentalStdlibApi::class)
    override fun getData(networkConfig: NetworkConfig): String =
        if (networkConfig.enableKotlinxConverterLogin()) {
            // The nullable serializer is given a non-null value here, so the encoded output is the
            // plain object.
            networkConfig.json.encodeToString(AuthEvent.serializer().nullable, this)
        } else {
            networkConfig.moshi.adapter<AuthEvent>().toJson(this)!!
        }

    companion object {
        /**
         * The raw token is never stored: it goes through AuthorizationUtils.encodeBase64 first and
         * is paired with the "Basic" scheme.
         */
        fun basic(authToken: String, features: Features) = AuthEvent(
            scheme = "Basic",
            credentials = AuthorizationUtils.encodeBase64(authToken),
            features = features
        )
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class Features constructor(
        @Json(name = "dl_sender_event")
        @SerialName("dl_sender_event")
        val dlSenderEvent: Boolean = true,
        @Json(name = "render_friends_entities")
        @SerialName("render_friends_entities")
        val renderFriendsEntities: Boolean = true,
        @Json(name = "hidden")
        @SerialName("hidden")
        val hidden: Boolean,
        @Json(name = "close-after-messages")
        @SerialName("close-after-messages")
        val closeAfterMessages: Boolean,
        @Json(name = "is-typing")
        @SerialName("is-typing")
        val isTyping: Boolean,
        @Json(name = "emoji_reactions")
        @SerialName("emoji_reactions")
        val emojiReactions: Boolean = true,
        @Json(name = "uniform_recipient_status")
        @SerialName("uniform_recipient_status")
        val uniformRecipientStatus: Boolean = true,
        @Json(name = "render_enriched_members")
        @SerialName("render_enriched_members")
        val renderEnrichedMembers: Boolean = true,
    ) {
        /**
         * One flag drives three fields. true gives hidden=true, closeAfterMessages=true,
         * isTyping=false, and false gives the reverse. Every field not passed keeps its default of
         * true.
         */
        constructor(closeAfterMessages: Boolean, uniformRecipientStatus: Boolean) : this(
            hidden = closeAfterMessages,
            closeAfterMessages = closeAfterMessages,
            isTyping = !closeAfterMessages,
            uniformRecipientStatus = uniformRecipientStatus,

            )
    }
}
