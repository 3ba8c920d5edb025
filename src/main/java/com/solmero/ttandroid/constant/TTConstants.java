/*
 * Holds shared string keys, status words, sound-related keys, error field names and a few numeric
 * values, so code that writes a key and code that reads it agree on one spelling. Most members are
 * plain String constants, with three int durations and codes and one long duration. The nested
 * source-retained annotation type groups capability names next to the DISABLED_CAPABILITIES key.
 */
package com.solmero.ttandroid.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TTConstants {

    public static final String EMPTY_STRING = "";
    public static final String EVENT = "event";
    public static final String ID = "id";
    public static final String DEVICE_RESOURCE = "deviceResource";
    public static final String MESSAGE = "message";
    public static final String ACTION = "action";
    public static final String STATUS = "status";
    public static final String CODE = "code";
    public static final String NETWORK = "network";
    public static final String DEVICE = "device";
    public static final String MEMBERS = "members";
    public static final String METADATA = "metadata";
    public static final String EMAIL = "email";
    public static final String ENTITY = "entity";
    public static final String ORGANIZATION_TOKEN = "organization_token";
    public static final String ORGANIZATION_KEY = "organization_key";
    public static final String ERROR = "error";
    public static final String DESCRIPTION = "description";

    public static final String COMMA = ",";
    public final static String DATA = "data";
    public static final String DISPLAY_NAME = "display_name";
    public static final String AVATAR = "avatar";
    public static final String USER_ID = "user_id";
    public static final String SOUND_PUSH = "push_sound";
    public static final String SOUND_TTJSON = "ttjson";
    public static final String SOUND_NOTIFFLAG = "notifflag";
    public static final String SOUND_MARKER = "marker";
    public static final String SOUND_VIBRATEFLAG = "vibrateflag";
    /**
     * This is the text "true", not a boolean, so it can only be compared with equals against
     * string values.
     */
    public static final String TRUE = "true";
    public static final String REQUEST_ID = "request_id";
    public static final String REPLY = "reply";
    public static final String SORT_SERIES = "sort_series";

    public static final String CALLER_TOKEN = "caller_token";
    public static final String CALLER_AVATAR = "caller_avatar";
    public static final String CALLER_NAME = "caller_name";
    public static final String CALLER_NUMBER = "caller_number";

    /**
     * The four call status words are distinct strings, so a received status matches at most one of
     * them.
     */
    public static final String CALL_STARTED_STATUS = "start";
    public static final String CALL_ENDED_STATUS = "end";
    public static final String CALL_MISSED_STATUS = "missed";
    public static final String CALL_CANCELLED_STATUS = "cancelled";

    public static final String TTL = "ttl";
    public static final String DOR = "dor";
    public static final String ORGANIZATION_ID = "organization_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String DISABLED_CAPABILITIES = "disabled_capabilities";
    public static final String TYPE = "type";
    public static final String NUM_MEMBERS = "num_members";

    /**
     * 24*60*60*1000 gives 86,400,000, which still fits in an int. The final *14L makes the last
     * step long arithmetic, giving 1,209,600,000 ms for fourteen days.
     */
    public static final long MILLISECONDS_IN_14_DAYS = 24 * 60 * 60 * 1000 * 14L;

    /**
     * The value is 60,000 as an int, so scaling it by more than 35,791 minutes in int arithmetic
     * overflows; multiplying by a long first avoids that.
     */
    public static final int MILLISECONDS_IN_MINUTE = 60 * 1000;
    /**
     * default dor minutes value
     */
    public static final int DOR_DEFAULT_MINUTES = 1;


    public static final String ERROR_MESSAGE = "error_message";
    public static final String STATUS_CODE = "status_code";
    public static final String QUEUED_TIME = "queued_time";
    public static final String EVENT_ID = "event_id";
    public static final String NETWORK_PATIENT = "patient";
    public static final String SENDER_TOKEN = "sender_token";
    public static final String SENDER_ORGANIZATION = "sender_organization";
    public static final String SENDER_DISPLAY_NAME = "sender_display_name";
    public static final String ORIGINAL_DATA = "original_data";

    /**
     * The spaces around "and" keep tokens apart when joined, e.g. TOKEN + PLACE_HOLDER + AND +
     * SORT_NUMBER + PLACE_HOLDER gives "token=? and sort_number=?".
     */
    public static final String AND = " and ";
    public static final String PLACE_HOLDER = "=?";
    public static final String TOKEN = "token";
    public static final String SORT_NUMBER = "sort_number";
    /**
     * The two reset-password codes have the distinct values 1 and 2, so an int result can be told
     * apart with a simple comparison.
     */
    public static final int RESET_PASSWORD_CODE_EMAIL_SENT = 1;
    public static final int RESET_PASSWORD_CODE_SMS_SENT = 2;

    /**
     * Unlike most keys here, this one is camel-cased, so it only matches a key spelled exactly
     * "groupStatusesSynced".
     */
    public static final String MESSAGE_METADATA_GROUP_STATUSES_SYNCED = "groupStatusesSynced";

    // Retention based on annotations.  No overhead to use at runtime!
    @Retention(RetentionPolicy.SOURCE)
    public @interface DisabledCapabilities {

        /**
         * Fields in an annotation type are implicitly public static final, so these are
         * compile-time constants, read as TTConstants.DisabledCapabilities.CHANGE_PASSWORD.
         */
        String CHANGE_PASSWORD = "change_password";
        String RECEIVE_CALLS = "receive_calls";
    }
}
