/*
 * Holds fixed values for the rest of the app, grouped into nested holder classes by value type,
 * and none of them carries behaviour. Callers qualify through the nested class, for example
 * TTConstants.StringConstants.EMPTY_TEXT. Some names appear in more than one group with different
 * types and scales, such as ENABLED_ALPHA as a float and as an int, so the nested class chosen
 * decides the meaning.
 */
package com.solmero.utils;

//These are only constants with no methods
//Do not include variables that can possibly change
public class TTConstants {
    public static final int SCROLL_MORE_LIMIT = 25;

    /**
     * The private constructor stops instances being made; the nested classes are reached
     * statically.
     */
    private TTConstants() {
    }

    public static class ObjectConstants {
        /**
         * A bare Object has identity equality, so this marker can only be matched by reference and
         * never equals any other object.
         */
        public static final Object CORNERS_CHANGED = new Object();
    }

    public static class FloatConstants {
        /**
         * These alphas use the 0 to 1 scale. The int alphas in IntegerConstants use 0 to 255, and
         * 100/255 is about 0.39, so the two DISABLED_ALPHA values do not give the same opacity.
         */
        public static final float ENABLED_ALPHA = 1.0f;
        public static final float DISABLED_ALPHA = 0.6f;
        public static final float DISABLED_ALPHA_30 = 0.3f;
    }

    public static class LongConstants {
        /**
         * The L suffix on the last factor makes that multiply long. Products past
         * Integer.MAX_VALUE (2147483647), such as 25 days at 2160000000 ms, would wrap without it.
         */
        public static final long MS_IN_A_DAY = 24 * 60 * 60 * 1000L; //There are 86400000 milliseconds in a day
        public static final long MS_IN_A_WEEK = 7 * 24 * 60 * 60 * 1000L; //There are 604800000 milliseconds in a week
        public static final long DELAY_TYPING = 200; // delay in milliseconds
    }

    public static class IntegerConstants {
        public static final int MILLISECONDS_IN_SECOND = 1000;
        public static final int SECONDS_IN_MINUTE = 60;
        /**
         * 1000 * 60 = 60000, computed at compile time.
         */
        public static final int MILLIS_IN_MINUTE = MILLISECONDS_IN_SECOND * SECONDS_IN_MINUTE;
        /**
         * ENABLED and DISABLED are 1 and 0 here, while StringConstants.ENABLED is the text "1".
         */
        public static final int ENABLED = 1;
        public static final int DISABLED = 0;
        public static final int ENABLED_ALPHA = 255;
        public static final int DISABLED_ALPHA = 100;
        public static final int DRAWABLE_TOP = 1;
        public static final int MUTE_24_HOURS = 1440; //minutes in 24 hours
        /**
         * All values are minutes: 15, 60, 480, 1440, 1440*7 = 10080 (one week) and 1440*365 =
         * 525600 (a 365-day year). Final fixes only the array reference, so writing an element
         * changes it for every reader.
         */
        public static final int[] MUTE_OPTIONS = new int[]{15, 60, 480, MUTE_24_HOURS, MUTE_24_HOURS * 7, MUTE_24_HOURS * 365};
        /**
         * INDEX_NOT_FOUND and UNDEFINED share -1, so a stored value cannot tell them apart.
         */
        public static final int INDEX_NOT_FOUND = -1;
        public static final int UNDEFINED = -1;
        public static final int YOU = 1;
        /**
         * This is declared long despite sitting in IntegerConstants, so assigning it to an int
         * needs a cast.
         */
        public static final long DELAY_FOR_CONNECTED = 1000;
        /**
         * TTDataSaverUtil.getAutoDownloadAttachmentsPolicy returns ALWAYS (2) when nothing has
         * been stored.
         */
        public static final int AUTO_DOWNLOAD_ATTACHMENTS_OPTION_NEVER = 0;
        public static final int AUTO_DOWNLOAD_ATTACHMENTS_OPTION_UNMETERED = 1;
        public static final int AUTO_DOWNLOAD_ATTACHMENTS_OPTION_ALWAYS = 2;

        private IntegerConstants() {}
    }

    public static class StringConstants {
        public static final String EMPTY_TEXT = "";
        public static final String EQUALS = "=";
        public static final String COMMA = ",";
        public static final String COLON = ":";
        public static final String PERIOD = ".";
        public static final String SPACE = " ";
        public static final String ENABLED = "1";
        /**
         * TRUE, ENABLED and HAS_ATTACHMENT_TRUE all equal "1".
         */
        public static final String TRUE = "1";
        public static final String ENABLED_PROPERTY = "Enabled";
        /**
         * These are SQL fragments. Appending "=?" to a column name gives a placeholder selection,
         * and the leading space in " DESC" lets it be appended directly after a column name.
         */
        public static final String SELECTION_ARG = "=?";
        public static final String DESC = " DESC";
        public static final String IMAGE = "image";
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";
        public static final String QR_CODE = "qr_code";
        public static final String DATA = "data";
        public static final String ALL = "*";
        public static final String MIME_TYPE_TEXT = "text/plain";
        public static final String GROUP_TYPE_PRIVATE = "Private";
        public static final String GROUP_TYPE_PUBLIC = "Public";
        public static final String TEMP_FILE_DIR = "tt_tmp_files";
        public static final String TT_FILE_PROVIDER_AUTHORITY = "com.solmero.fileprovider";
        public static final String URI_SCHEME_ENDING = "://";
        public static final String SEND_ACTION_EXTRA = "send.action.extra";
        public static final String SEND_ATTACHMENT_EXTRA_URI = "extra_uri";
        public static final String SEND_ATTACHMENT_EXTRA_TYPE = "extra_type";
        public static final String ON = "On";
        public static final String OFF = "Off";
        public static final String OPT_IN_CTA = "CTA - Android";
        public static final String OPT_IN_SETTINGS = "Settings Menu - Android";
        public static final String GROUP_SUBTEXT_SEPARATOR = " - ";
        public static final String URI_SCHEME_FILE = "file";
        /**
         * Takes two arguments and joins them with one space.
         */
        public static final String AVATAR_DISPLAY_NAME_FORMAT = "%s %s";
        public static final String HANDLE_INTENTS = "openConv";
        public static final String INTERACTION_FROM_CONVO_TO_INBOX = "From Convo to Inbox";
        public static final String TERMS_URL = "https://www.vendor.example/terms/end-user-terms-use-license-agreement/";
        public static final String PRIVACY_POLICY_URL = "https://www.vendor.example/privacy-policy/";
        public static final String TRIGGERED_FROM_CONVERSATION = "Conversation";
        public static final String TRIGGERED_FROM_INBOX = "Inbox";
        public static final String ORGANIZATION_NAME_PROPERTY = "Organization Name";
        public static final String VIA_MENU = "Via Menu";
        public static final String VIA_INIT_FAILED = "Via Init Failed";
        public static final String TRACK_SDK_INITIALIZING_TIME_EVENT = "Time for SDK Initializing";
        public static final String VIA_REGFLOW = "Via Reg Flow";
        public static final String CURRENT_TAB_POSITION = "currentTabPos";
        public static final String EULA_ACCEPTED = "eulaAccepted";
        public static final String TYPE = "type";
        public static final String ENDPOINT = "endpoint";
        public static final String TYPE_GCM = "GCM";
        public static final String LAST_MESSAGE_SORT_SERIES = "last_message_sort_series";
        public static final String LAST_MESSAGE_SORT_NUMBER = "last_message_sort_number";
        public static final String HAS_ATTACHMENT_TRUE = "1";
        public static final String SILENT = "silent";
        public static final String DIRECT_SHARE = "directShare";
        public static final String DRAFT = "draft";
        //deep linking
        public static final String DEEP_LINKING_ORGANIZATION_TOKEN = "organization_token";
        public static final String DEEP_LINKING_DETAILS = "detail";

        /**
         * The private constructor prevents instances.
         */
        private StringConstants() {}
    }

}
