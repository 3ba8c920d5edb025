/*
 * Enumerates integer settings with their preference names; unless an entry gives one, the default
 * read back when nothing is stored is 0.
 */
package com.solmero.sdk_common.data

enum class SharedIntKey(
    override val keyName: String,
    val defaultValue: Int = 0,
) : SharedDataKey {
    PROXY_CONTACTS_MESSAGE_SHOWN("PROXY_CONTACTS_MESSAGE_SHOWN_COUNT"),
    /**
     * Reads as 4 until a value is written.
     */
    PIN_ATTEMPTS_REMAINING("pin_attempts_remaining", 4),

    PRIORITY_MESSAGE_BANNER_COUNT("priority_message_banner_count"),
    ESCALATE_MESSAGE_DIALOG_COUNT("escalate_message_dialog_count"),

    AUTO_DOWNLOAD_ATTACHMENTS_POLICY("auto_download_attachments_key", defaultValue = 2),
    OVERRIDE_SILENT_MODE_LEVEL("override_silent_mode_level"),

    DEBUG_SEND_MULTIPLE_MESSAGES("send_multiple_messages"),
}
