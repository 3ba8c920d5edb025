/*
 * Turns an FCM data payload into an app event. It reads the payload keys defined as constants
 * here, copies them into an Intent with action ACTION_DISPLAY_ALERT, and publishes that Intent on
 * TTPubSub as TT.fcmPushNotificationReceived; for proxy calls it publishes CallData as
 * incoming_proxy_call instead. VoIP payloads go to VoipCallHandler first, and handling stops there
 * when it accepts them. For direct, group, distribution-list and escalation-group messages the
 * pending event stream is downloaded first, and a successful download replaces the broadcast.
 * Exceptions raised while handling a payload are logged and reported as non-fatal rather than
 * rethrown.
 */
package com.solmero.ttandroid.gcm;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.sse.IncomingProxyCallHandler;
import com.solmero.ttandroid.sse.VoipCallHandler;

import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class TTGcm {
    public static final String NOTIFICATION_FLAG = "notifflag";
    public static final String VIBRATE_FLAG = "vibrateflag";
    public static final String RINGTONE = "ringtone";
    public static final String SOUND = "sound";
    public static final String PRIORITY = "priority";
    public static final String CLIENT_ID = "client_id";
    public static final String ROSTER_ENTRY = "roster_entry";
    public static final String NEW_MEMBER = "new_member";
    public static final String ROLE = "role";
    public static final String ACTION_BUTTONS = "action_buttons";
    public static final String ACTION_DISPLAY_ALERT = "com.solmero.ttandroid.gcm.ACTION_DISPLAY_ALERT";
    public static final String MSG_TYPE_REGULAR = "regular";
    public static final String MSG_TYPE_GROUP = "group";
    public static final String MSG_TYPE_DIST_LIST = "distribution_list";
    public static final String MSG_TYPE_NOTIFICATION = "notification";
    public static final String MSG_TYPE_REPEAT = "repeat";
    public static final String MSG_TYPE_BADGE = "badge";
    public static final String MSG_TYPE_VWR = "vwr";
    public static final String SUB_TYPE_VWR = "vwr";
    public static final String MSG_TYPE_TEAM_REQUEST_UPDATE = "team_request_update";
    public static final String MSG_TYPE_ESCALATION_GROUP_CREATED = "escalation_group_create";
    public static final String MSG_TYPE_ESCALATION_GROUP_UPDATED = "escalation_group_update";
    public static final String TYPE = "type";
    public static final String SUB_TYPE = "sub_type";
    public static final String SUB_TYPE_ALERTS = "alerts";
    public static final String MSG_PENDING = "msg_pending";
    public static final String ALERT = "alert";
    public static final String SENDER_ID = "sender_id";
    public static final String ORG = "org";
    public static final String TEAM_ID = "team_id";
    /**
     * While this is true, PendingEventsFetcher.downloadEvents returns false at once, so message
     * pushes always fall through to the roster lookup and broadcast.
     */
    public static boolean PENDING_EVENTS_FETCHER_DISABLED = false;

    /**
     * The raw sound string is always stored under SOUND. Parsed flags are added only when the
     * string is non-empty, not "undefined" in any case, valid JSON, and contains notifflag. For
     * example, {"notifflag":true} yields notifflag true, vibrateflag false and an empty ringtone,
     * since optString defaults to an empty string. A non-boolean notifflag throws, is logged, and
     * leaves only the SOUND extra.
     */
    public static void insertSoundSettingsToIntent(Intent intent, String data) {
        intent.putExtra(SOUND, data);
        if (!TextUtils.isEmpty(data) && !"undefined".equalsIgnoreCase(data)) {
            try {
                JSONObject sounds = new JSONObject(data);

                if (!sounds.has(NOTIFICATION_FLAG)) return;

                boolean notificationFlag = sounds.getBoolean(NOTIFICATION_FLAG);
                boolean vibrateFlag = sounds.optBoolean(VIBRATE_FLAG, false);
                String ringtone = sounds.optString(RINGTONE);

                intent.putExtra(NOTIFICATION_FLAG, notificationFlag);
                intent.putExtra(VIBRATE_FLAG, vibrateFlag);
                intent.putExtra(RINGTONE, ringtone);
            } catch (Exception e) {
                Timber.e(e, "Error in inserting sound settings to intent");
            }
        }
    }

    /**
     * True only when all three are empty; a payload with any one of them set is still processed.
     */
    private static boolean allEmpty(String type, String senderId, String org) {
        return TextUtils.isEmpty(type) && TextUtils.isEmpty(senderId) && TextUtils.isEmpty(org);
    }

    /**
     * Blocks on a network request and on stream processing, so it must not run on the main thread.
     */
    @WorkerThread
    public static boolean downloadPendingEvents() {
        return PendingEventsFetcher.downloadEvents();
    }

    public static void onMessageReceived(String from, Map<String, String> data) {
        try {
            Timber.d("onMessageReceived - from: %s", from);
            if (data == null) return;
            // Each field has a fallback: the type comes from msg_type, else type, and the sender
            // comes from group_id, else sender_id.
            String type = data.get("msg_type");
            if (TextUtils.isEmpty(type)) type = data.get(TYPE);
            String subType = data.get(SUB_TYPE);
            String senderId = data.get("group_id");
            if (TextUtils.isEmpty(senderId)) senderId = data.get(SENDER_ID);
            String org = data.get(ORG);
            String alertString = data.get(ALERT);
            String soundString = data.get(SOUND);
            String messagePriorityString = data.get(PRIORITY);
            // A missing priority becomes 0; a non-numeric one throws NumberFormatException, which
            // the outer catch reports, so the push is dropped.
            int messagePriority = TextUtils.isEmpty(messagePriorityString) ? 0 : Integer.parseInt(messagePriorityString);
            String clientId = data.get(CLIENT_ID);
            String actionButtons = data.get(ACTION_BUTTONS);
            Timber.d("onMessageReceived - data: %s", data);
            Timber.d("onMessageReceived - type : %s", type);
            Timber.d("onMessageReceived - senderId : %s", senderId);
            Timber.d("onMessageReceived - org : %s", org);
            Timber.d("onMessageReceived - alertString : %s", alertString);
            Timber.d("onMessageReceived - priority : %d", messagePriority);

            // The VoIP check runs before the emptiness check, so call payloads are handled even
            // without a type, sender or org.
            if (VoipCallHandler.handleFcmEvent(data)) {
                Timber.d("Voip FCM handled, skipping message FCM logic");
                return;
            }

            if (allEmpty(type, senderId, org)) return;

            Timber.d("TT Message received via GCM");
            String pendingString = data.get(MSG_PENDING);
            // A missing msg_pending is sent as -1, and "4" is sent as 4. A non-numeric value
            // throws and drops the push, the same as a bad priority.
            int pending = Integer.parseInt(TextUtils.isEmpty(pendingString) ? "-1" : pendingString);
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(ACTION_DISPLAY_ALERT);
            insertSoundSettingsToIntent(broadcastIntent, soundString);
            broadcastIntent.putExtra(TYPE, type);
            broadcastIntent.putExtra(ALERT, alertString);
            broadcastIntent.putExtra(MSG_PENDING, pending);
            broadcastIntent.putExtra(PRIORITY, messagePriority);
            if (!TextUtils.isEmpty(subType)) broadcastIntent.putExtra(SUB_TYPE, subType);
            if (!TextUtils.isEmpty(clientId)) broadcastIntent.putExtra(CLIENT_ID, clientId);
            if (!TextUtils.isEmpty(senderId)) broadcastIntent.putExtra(SENDER_ID, senderId);
            if (!TextUtils.isEmpty(org)) broadcastIntent.putExtra(ORG, org);
            if (!TextUtils.isEmpty(actionButtons))
                broadcastIntent.putExtra(ACTION_BUTTONS, actionButtons);

            // A null type is switched on as the empty string, which reaches the default branch
            // instead of throwing.
            switch (type == null ? "" : type) {
                case TTGcm.MSG_TYPE_REGULAR:
                case TTGcm.MSG_TYPE_GROUP:
                case TTGcm.MSG_TYPE_DIST_LIST:
                    // When the pending events were fetched, the stream has already been processed,
                    // so the push broadcast is skipped. Otherwise the roster entry is looked up
                    // and the Intent is published.
                    if (downloadPendingEvents()) {
                        Timber.v("pending events download succeeded, skipping broadcast");
                        return;
                    }
                    String entityType = EntityTypeMapper.entityForType(type);
                    try {
                        RosterEntry rosterEntry = TT.getInstance().getRosterManager().getOrFetchRosterEntry(senderId, org, entityType);
                        broadcastIntent.putExtra(ROSTER_ENTRY, rosterEntry);
                    } catch (Exception ex) {
                        // A failed roster lookup is only logged, and the Intent is still published
                        // without ROSTER_ENTRY.
                        Timber.e(ex, "Error getting rosterEntry");
                    }
                    TT.getInstance().getTTPubSub().publishEvent("TT.fcmPushNotificationReceived", broadcastIntent);
                    break;
                case TTGcm.MSG_TYPE_NOTIFICATION:
                case TTGcm.MSG_TYPE_REPEAT:
                    String newMember = data.get(NEW_MEMBER);
                    if (!TextUtils.isEmpty(newMember)) {
                        broadcastIntent.putExtra(NEW_MEMBER, newMember);
                    }
                    String role = data.get(ROLE);
                    if (!TextUtils.isEmpty(role)) {
                        broadcastIntent.putExtra(ROLE, role);
                    }
                    TT.getInstance().getTTPubSub().publishEvent("TT.fcmPushNotificationReceived", broadcastIntent);
                    break;
                case TTGcm.MSG_TYPE_VWR:
                case TTGcm.MSG_TYPE_BADGE:
                    TT.getInstance().getTTPubSub().publishEvent("TT.fcmPushNotificationReceived", broadcastIntent);
                    break;
                case TTGcm.MSG_TYPE_ESCALATION_GROUP_CREATED:
                case TTGcm.MSG_TYPE_ESCALATION_GROUP_UPDATED:
                    if (downloadPendingEvents()) {
                        Timber.v("pending events download succeeded, skipping broadcast");
                        return;
                    }
                    // Escalation groups are looked up by inbox rather than by entity type; a null
                    // result is logged and the Intent is published without it.
                    RosterEntry escGroupRosterEntry = TT.getInstance().getRosterManager().getRosterEntryForInbox(senderId, org);
                    if (escGroupRosterEntry == null)
                        Timber.e("onMessageReceived %s : roster entry is null, even after sync", type);
                    else broadcastIntent.putExtra(ROSTER_ENTRY, escGroupRosterEntry);
                    TT.getInstance().getTTPubSub().publishEvent("TT.fcmPushNotificationReceived", broadcastIntent);
                    break;
                case TTGcm.MSG_TYPE_TEAM_REQUEST_UPDATE:
                    // team_id is copied as received and may be null.
                    broadcastIntent.putExtra(TEAM_ID, data.get(TEAM_ID));
                    TT.getInstance().getTTPubSub().publishEvent("TT.fcmPushNotificationReceived", broadcastIntent);
                    break;
                case "incoming_proxy_call":
                    String callerName = data.get("caller_name");
                    String callerNumber = data.get("caller_number");
                    String callerId = data.get("caller_token");
                    String callStatus = data.get("status");

                    // Name, number and token are required, while avatar, org id, queued time and
                    // status may be null. The timestamp records local receipt time. This branch
                    // publishes the CallData on its own event rather than the Intent.
                    if (callerName == null || callerNumber == null || callerId == null) {
                        Timber.e("Caller info data missing, DN: %s #: %s Id: %s", callerName, callerNumber, callerId);
                        return;
                    }

                    IncomingProxyCallHandler.CallData callData = new IncomingProxyCallHandler.CallData.Builder()
                            .setCallerDisplayName(callerName)
                            .setCallerPhoneNumber(callerNumber)
                            .setCallerId(callerId)
                            .setCallerAvatar(data.get("caller_avatar"))
                            .setCallerOrgId(data.get("organization_id"))
                            .setQueuedTime(data.get("queued_time"))
                            .setTimestamp(System.currentTimeMillis())
                            .setCallStatus(callStatus)
                            .build();
                    TT.getInstance().getTTPubSub().publishEvent("incoming_proxy_call", callData);
                    break;
                // Unknown types are logged and not published.
                default:
                    Timber.e("onMessageReceived - unknown type : %s", type);
                    return;
            }
        } catch (Exception ex) {
            // Exceptions from parsing or publishing end the handling of this push without reaching
            // the caller.
            Timber.e(ex, "onMessageReceived");
            NonFatalErrorReporter.INSTANCE.reportException(ex);
        }
    }
}
