/*
 * Dispatches one server-sent event to the handler for its type. The event JSON holds an event_id
 * and an "event" object whose first key is the type and whose value is the payload. If the helper
 * already holds pending work and the type is not batchable, the optional callback is asked to
 * flush first. Only handlers that return true get their event_id appended to eventIdList. Several
 * types always report false, as does any event that fails JSON parsing.
 */
package com.solmero.ttandroid.sse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.mute.MuteProcessor;
import com.solmero.ttandroid.sse.service.AdvisoryHandler;
import com.solmero.ttandroid.sse.service.SSEManager;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TTMessageHandler {

    /**
     * These public type strings are reused below as case labels and in the batchable set.
     */
    public static final String MESSAGE = "solmero:iq:message";
    public static final String GROUP_MESSAGE = "solmero:iq:group_message";

    public static final String PUSH_REPEAT = "solmero:push:repeat_push";
    public static final String PUSH_EMAIL_VERIFICATION = "solmero:push:email_verification";
    public static final String PUSH_ADDRESS_BOOK_MATCH = "solmero:push:addressbook_match";
    public static final String PUSH_NEW_USER_JOIN = "solmero:push:new_user_join";

    /**
     * Types that can share a batch with earlier pending work; any other type arriving while the
     * helper is not empty triggers an early flush.
     */
    private static final Set<String> BATCHABLE_EVENT_TYPES = new ArraySet<>(Arrays.asList("solmero:iq:client_advisory",
            MESSAGE, GROUP_MESSAGE,
            "solmero:iq:bang",
            "solmero:iq:conversation_mute",
            "solmero:iq:msg:metadata_update",
            "solmero:iq:friends",
            "solmero:iq:update", "solmero:iq:update:tag",
            "solmero:iq:escalations",
            "solmero:iq:message:status", "solmero:iq:group:message:status",
            "solmero:iq:sse:heartbeat",
            "solmero:iq:message:is_typing",
            "solmero:iq:org_preferences"));

    /**
     * Passes a null SSEManager, so heartbeat frequency changes, reconnect and advisories cannot
     * reach a manager through this overload.
     */
    public static void handleMessage(@NonNull BatchUpdateHelper helper, @NonNull List<String> eventIdList,
                                     @NonNull JSONObject event, @Nullable EarlyBatchFlushCallBack earlyBatchFlushCallBack) {
        handleMessage(helper, eventIdList, event, earlyBatchFlushCallBack, null);
    }

    public static void handleMessage(@NonNull BatchUpdateHelper helper, @NonNull List<String> eventIdList,
                                     @NonNull JSONObject event, @Nullable EarlyBatchFlushCallBack earlyBatchFlushCallBack, @Nullable SSEManager sseManager) {
        boolean successful;

        try {

            // Missing event_id or event, or an empty event object, throws here and is handled by
            // the catch below.
            String eventId = event.getString("event_id");
            JSONObject jsonEvent = event.getJSONObject("event");

            // Only the first key of the event object is used; any further keys are ignored.
            String type = jsonEvent.keys().next();

            JSONObject json = jsonEvent.getJSONObject(type);

            Timber.d("dispatch type: %s, eventId: %s", type, eventId);

            // The flush happens before dispatch so earlier batched work is handed off before this
            // event runs. No flush happens if the callback is null.
            if (!helper.isEmpty() && !BATCHABLE_EVENT_TYPES.contains(type) && earlyBatchFlushCallBack != null) {
                earlyBatchFlushCallBack.onEarlyBatchFlush("TTMessageHandler: Type not batchable: " + type);
            }

            switch (type) {
                case "solmero:iq:message":
                case "solmero:iq:group_message":
                    successful = MessageHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:friends":
                    successful = FriendsHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:update":
                    successful = UpdateHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:update:tag":
                    successful = TagUpdateHandler.handleEvent(helper, json);
                    break;
                // Cases that set successful to false here do their work but leave their event_id
                // out of eventIdList.
                case "solmero:iq:remote_wipe":
                    RemoteWipeHandler.handleEvent();
                    successful = false;
                    break;
                case "solmero:iq:message:is_typing":
                    IsTypingHandler.handleEvent(json);
                    successful = false;
                    break;
                case "solmero:iq:message:status":
                    successful = StatusHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:group:message:status":
                    successful = GroupStatusHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:bang":
                    successful = BangHandler.INSTANCE.handleEvent(helper, json);
                    break;
                case "solmero:iq:account:settings":
                    successful = AccountSettingsHandler.handleEvent(json);
                    break;
                case "solmero:iq:push:credentials":
                    PushCredentialHandler.handleEvent(json);
                    successful = false;
                    break;
                case "solmero:iq:update:org_settings":
                    successful = OrgSettingsHandler.handleEvent(json);
                    break;
                case "solmero:iq:incoming_proxy_call":
                    successful = IncomingProxyCallHandler.handleProxyCall(json);
                    break;
                case "solmero:iq:user_preferences":
                    successful = UserPreferencesHandler.updatePreferences(json);
                    break;
                case "solmero:iq:sse:heartbeat":
                    Timber.d("Ping message received : %s", json);
                    // A missing or non-positive frequency leaves both the stored preference and
                    // the manager untouched; a positive one is saved and applied to the manager
                    // when one is present.
                    int sseFrequency = json.optInt("frequency", 0);
                    if (sseFrequency > 0) {
                        TT.getInstance().getSharedPrefsHelper().setSSEFrequency(sseFrequency);
                        if (sseManager != null) {
                            sseManager.setPingFrequency(sseFrequency);
                        }
                    }
                    successful = false;
                    break;
                case "solmero:iq:conversation_mute":
                    successful = MuteProcessor.processSSEMuteEvent(helper, json);
                    break;
                case "solmero:iq:org_preferences":
                    successful = OrgPreferencesHandler.INSTANCE.handleEvent(helper, json);
                    break;
                // The four push types share one broadcast handler, which is given the type.
                case PUSH_NEW_USER_JOIN:
                case PUSH_ADDRESS_BOOK_MATCH:
                case PUSH_REPEAT:
                case PUSH_EMAIL_VERIFICATION:
                    successful = PushNotificationHandler.sendAlertBroadcast(type, json);
                    break;
                case "solmero:iq:session:hibernate":
                    TT.getInstance().getAccountManager().setHibernateStatus(true);
                    successful = false;
                    break;
                case "solmero:iq:voip:incoming":
                case "solmero:iq:voip:state":
                case "solmero:iq:voip:answered":
                case "solmero:iq:voip:ended":
                    successful = VoipCallHandler.handleEvent(json);
                    break;
                case "solmero:iq:escalations":
                    successful = EscalationsHandler.INSTANCE.handleEvent(helper,json);
                    break;
                case "solmero:iq:msg:metadata_update":
                    successful = MessageMetadataUpdateHandler.handleEvent(helper, json);
                    break;
                case "solmero:iq:validated":
                    ValidatedHandler.handleEvent(json);
                    successful = false;
                    break;
                case "solmero:iq:reconnect":
                    // Without an SSEManager, reconnect does nothing.
                    if (sseManager != null) {
                        sseManager.connectOnSSEThread(true);
                    }
                    successful = false;
                    break;
                case "solmero:iq:client_advisory":
                    AdvisoryHandler.handleEvent(sseManager, json);
                    successful = false;
                    break;
                case  "solmero:iq:update:team_request":
                    successful = UpdateTeamRequestHandler.INSTANCE.handleEvent(helper,json);
                    break;
                case "solmero:iq:saved":
                    successful = SavedHandler.INSTANCE.handleEvent(helper,json);
                    break;
                // Unknown types are logged at the highest severity and not recorded.
                default:
                    successful = false;
                    Timber.wtf("Unknown Event: %s, %s", type, json);
            }

            // A handler that returns false, or an exception, leaves eventIdList unchanged for this
            // event.
            if (successful) {
                eventIdList.add(eventId);
            }

        } catch (JSONException e) {
            Timber.e(e, "dispatch:JSON ERROR");
            NonFatalErrorReporter.INSTANCE.reportException(e);
            helper.onErrorOccurred();
        }
    }

    /**
     * Lets the caller flush its current batch before a non-batchable event; the reason string
     * names the type.
     */
    public interface EarlyBatchFlushCallBack {
        void onEarlyBatchFlush(@NonNull String reason);
    }
}
