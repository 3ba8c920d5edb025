/*
 * Enumerates boolean settings kept by SharedDataSaver. Each entry pairs a stored preference name
 * with the value returned when nothing is stored, and entries without a second argument default to
 * false.
 */
package com.solmero.sdk_common.data

enum class SharedBooleanKey(
    override val keyName: String,
    val defaultValue: Boolean = false,
) : SharedDataKey {
    PROMPTED_TO_USE_FINGERPRINT("prompted_to_use_fingerprint"),
    USING_FINGERPRINT("using_fingerprint"),
    IS_PIN_LOCKED("is_pin_locked"),
    SDK_INITIALIZED("init_sdk_once_key"),
    LOCAL_C2C_CONTACT_ID("local_c2c_contact_id_enabled"),
    FAILED_TO_ADD_CALLER_ID("failed_to_add_caller_id"),
    /**
     * Starts true, so this flag reads as set until false is written.
     */
    FIRST_TIME_SHOWING_NOW_YOU_CAN_CALL("first_time_showing_now_you_can_call", true),
    ENABLE_IN_APP_ALERTS("enable_in_app_alerts", true),
    MISSED_CALL_NOTIFICATION("missed_call_notification_key", true),
    OVERRIDE_SILENT_MODE("override_silentmode"),

    // Debugging flags.
    DEBUG_DISABLE_MARKING_CONVERSATION_AS_READ("disable_marking_conversation_as_read"),

    DEBUG_DISABLE_C2C_CALLER_ID("disable_c2c_caller_id"),

    DEBUG_USE_EPIC_TEST_APPS("debug_use_epic_test_apps"),
}
