/*
 * Moshi-generated JSON body describing an alert to one recipient, with priority, text, sound,
 * callback URL and reply choices.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The opt-in is needed for the experimental kotlin.uuid API, which gives messageId a fresh random
 * UUID string when omitted.
 */
@OptIn(ExperimentalUuidApi::class)
@JsonClass(generateAdapter = true)
data class CreateClinicalAlertRequest(
    @Json(name = "recipient_id")
    val recipientId: String,
    @Json(name = "priority")
    val priority: String,
    @Json(name = "message_text")
    val messageText: String,
    @Json(name = "callback_url")
    val callbackUrl: String,
    @Json(name = "alert_system")
    val alertSystem: String,
    @Json(name = "message_id")
    val messageId: String = Uuid.random().toString(),
    @Json(name = "sound")
    val sound: String,
    @Json(name = "choices")
    val choices: List<Choice>
) {
    companion object {
        /**
         * A fixed address that callers may pass as callbackUrl; nothing here applies it
         * automatically.
         */
        const val CALLBACK_URL_200 = "https://web.env7.callbacks.example/lambda-ok-status/"
    }

    /**
     * One reply choice: form defaults to choice, and Moshi omits the other fields while they stay
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class Choice(
        @Json(name = "form")
        val form: String = "choice",
        @Json(name = "value")
        val value: String? = null,
        @Json(name = "send")
        val send: String? = null,
        @Json(name = "reply")
        val reply: String? = null,
        @Json(name = "action_uri")
        val actionUri: String? = null,
    )
}
