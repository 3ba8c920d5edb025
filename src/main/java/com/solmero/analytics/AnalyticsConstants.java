/*
 * Fixed analytics strings: the Launch Origin property name with its allowed values, which record
 * where a conversation was opened, and the names of Crashlytics custom keys.
 */
package com.solmero.analytics;

public class AnalyticsConstants {
    // Conversation Launch Origins
    public static final String LAUNCH_ORIGIN = "Launch Origin";
    /**
     * Each LAUNCH_ORIGIN_ constant is a value for the LAUNCH_ORIGIN property; the text, including
     * spaces and capitals, is exactly what gets recorded.
     */
    public static final String LAUNCH_ORIGIN_INBOX_LONG_PRESS_MENU = "Inbox Long Press Menu";
    public static final String LAUNCH_ORIGIN_CONVERSATION_SCREEN = "Conversation Screen";
    public static final String LAUNCH_ORIGIN_CALLS_TAB = "Calls Tab";
    public static final String LAUNCH_ORIGIN_CONVERSATION_DETAILS = "Conversation Details";
    public static final String LAUNCH_ORIGIN_PROFILE = "Profile";
    public static final String LAUNCH_ORIGIN_IN_CONVERSATION_BANG = "In Conversation Bang";
    public static final String LAUNCH_ORIGIN_QUICK_CALL = "Quick Call";

    // Crashlytics Custom Keys
    public static final String CRASHLYTICS_CUSTOM_KEY_SELECTED_ORG_ID = "Selected Org Id";
    /**
     * Names the custom key that flags whether the running build is a debug build.
     */
    public static final String CRASHLYTICS_CUSTOM_KEY_IS_DEBUG_BUILD = "Is Debug Build";
}
