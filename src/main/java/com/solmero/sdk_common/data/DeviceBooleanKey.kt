/*
 * Lists the device-wide boolean settings for DeviceDataSaver, each with the key name it is stored
 * under. Each also has the default returned when nothing is stored, which is false unless given.
 */
package com.solmero.sdk_common.data

/**
 * Values that don't change based on the user signed in, to be stored in sharedPreferences
 * Add keys as they become needed
 */
enum class DeviceBooleanKey(override val keyName: String, val defaultValue: Boolean = false) : DeviceDataKey {
    TT_SERVICE_FOREGROUND(keyName = "TT_SERVICE_FOREGROUND_ENABLED"),
    /**
     * This is the only entry that defaults to true, so contact matching counts as enabled until a
     * false value is saved.
     */
    CONTACTS_MATCH(keyName = "contacts_match_enabled", defaultValue = true),
    QR_PERMISSION_REJECTED(keyName = "QR_permission_rejected"),
    VOICE_INCOMING_ALERTS(keyName = "voice.incoming.alerts"),
    TIME_SECURITY_DISABLED(keyName = "time.security.disabled.key"),

    INIT_SKIP_MESSAGES(keyName = "init.skip.messages"),
    VOIP_DEBUG(keyName = "voip.enable.debug"),
    VOIP_FORCE_PATIENT_CALL(keyName = "voip.force.patient.call"),
    FORCE_ENABLE_SCREENSHOTS(keyName = "force.enable.screenshots"),
    DISABLE_CALLKIT(keyName = "disable.callkit"),
    SMART_LOCK_LOGIN(keyName = "smart.lock.login"),
    DISABLE_MESSAGE_SEND_TIMEOUT(keyName = "disable.message.send.timeout"),
}
