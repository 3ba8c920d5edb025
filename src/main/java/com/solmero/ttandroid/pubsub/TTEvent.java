/*
 * Names the events carried by the publish/subscribe channel as string constants, plus one numeric
 * code. TTPubSub keeps listeners in a map keyed by the event string, so a publisher and a
 * subscriber meet only when they pass the identical string; case, dots, underscores and spaces all
 * count. All values here are distinct, so no two constants share listeners. Some values carry a
 * "TT." prefix and some do not; the prefix is part of the key.
 */
package com.solmero.ttandroid.pubsub;

/**
 * TTEvent defines a list of publishable and subscribable events.
 */
@Deprecated
public class TTEvent {
    public static final String ACCOUNT_ROLES_UPDATED = "TT.accountRolesUpdated";
    /**
     * Deprecated constants still resolve to their keys and still deliver; the annotation only
     * makes the compiler warn where they are referenced.
     */
    @Deprecated
    public static final String MESSAGES_INCREMENTED_UNREAD_COUNT = "messages_incremented_unread_count";
    @Deprecated
    public static final String MESSAGES_REMOVED = "messages_removed";
    @Deprecated
    public static final String ROSTER_ENTRY_ADDED = "TT.rosterEntryAdded";
    @Deprecated
    public static final String ROSTER_ENTRY_REMOVED = "TT.rosterEntryRemoved";
    @Deprecated
    public static final String ROSTER_ENTRY_UPDATED = "TT.rosterEntryUpdated";
    @Deprecated
    public static final String ORGS_UPDATED = "TT.orgsUpdated";

    @Deprecated
    public static final String ORGS_LEFT = "TT.orgsLeft";

    /**
     * The value contains a space and a capital U, so code must use this constant rather than
     * retyping a similar string.
     */
    public static final String TEAM_UPDATED = "TT.Team Updated";
    public static final String USER_UPDATED = "userupdated";
    public static final String TEAM_REQUEST_UPDATED = "TT.teamRequestUpdated";

    public static final String STATUS_EVENTS_RECEIVED = "statusEventReceived";
    public static final String IS_TYPING_EVENT = "isTyping";
    public static final String CLEAR_USERS_TYPING = "clearUsersTyping";

    public static final String INIT_PROGRESS_UPDATE = "init.progress.update";

    public static final String SSE_PUSH_NOTIFICATION_RECEIVED = "TT.ssePushNotificationReceived";
    public static final String FCM_PUSH_NOTIFICATION_RECEIVED = "TT.fcmPushNotificationReceived";
    public static final String VALIDATE_EVENT = "validate";
    public static final String INIT_SDK_DATA_EVENT = "initSdkData";
    public static final String REMOTE_WIPE = "remoteWipe";
    public static final String PUSH_CREDENTIALS_EVENT = "pushCredentials";
    public static final String FORCED_LOGOUT = "forced_logout";

    public static final String FILE_DOWNLOAD_PROGRESS = "fileDownloadProgress";
    public static final String USER_PREFERENCES_UPDATED = "userPreferencesUpdated";
    // Dnd
    public static final String DND_AUTO_FORWARD_DISABLED = "dndAutoForwardDisabled";

    public static final String MESSAGE_SENT = "msg_sent_to_server";
    public static final String MESSAGE_UPDATED = "TT.messageUpdated";
    public static final String MESSAGE_STATUS_UPDATED = "TT.messageStatusUpdated";
    public static final String MESSAGE_ADDED = "TT.messageAdded";
    public static final String ROLE_UPDATED = "role_updated";
    public static final String ROLE_CHANGE = "role_change";
    public static final String ATTACHMENT_FETCHED = "attachment_fetched";
    public static final String INCOMING_PROXY_CALL = "incoming_proxy_call";
    public static final String VOIP_CALL = "voip_call";
    public static final String ORG_MANAGER_INITIALIZED = "TT.orgManagerInitialized";
    public static final String ORG_PREFERENCES_UPDATED = "TT.orgPreferencesUpdated";
    public static final String ORG_SETTING_VALUE_UPDATED = "orgSettingValueUpdated";
    public static final String HIBERNATE = "hibernate";
    public static final String APP_BACKGROUNDED = "app_backgrounded";

    // Click to call
    public static final String CLICK_TO_CALL_SETTING_UPDATED = "click_to_call_setting_updated";
    /**
     * The value leaves out the word proxy that appears in the constant's name, so a search by
     * value must use the string as written.
     */
    public static final String CLICK_TO_CALL_PROXY_NUMBER_CHANGED = "click_to_call_number_changed";
    public static final String CLICK_TO_CALL_PHONE_LABEL_CHANGED = "click_to_call_label_changed";

    /**
     * An int, not an event name, so it cannot serve as a key for publishing or subscribing.
     */
    public static final int FORCED_LOGOUT_ERROR_CODE_NETWORK_TIME = 1;
}
