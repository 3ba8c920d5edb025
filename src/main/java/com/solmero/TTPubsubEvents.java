/*
 * String keys naming PubSub events; a publisher and a subscriber meet only when both use the
 * identical key string, so editing a value changes which events match.
 */
package com.solmero;

/**
 * Holds all the string keys used within PubSub events
 */
public class TTPubsubEvents {

    public static final String PIN_SUCCESS = "pinSuccess";

    public static final String EULA_UPDATE = "eula_update";

    public static final String CAMERA_ERROR_MESSAGE = "camera_error_message";

    public static final String ENTRY_LONG_PRESS_DELETED = "entry_long_press_deleted";

    public static final String ENTRY_LONG_PRESS_GENERIC_SUCCESS = "entry_long_press_generic_success";

    public static final String MISSED_CALLS_SEEN = "missed_calls_seen";

    public static final String FAILED_TO_INSERT_CALLER_ID = "failed_to_insert_caller_id";
    /**
     * Unlike the other keys, this value is a readable phrase with spaces and a colon rather than a
     * lowercase identifier.
     */
    public static final String PBX_INITIALIZED = "TC App: PBX Initialized";
    public static final String SENDING_IMAGE_EDITED = "sending_image_edited";
}
