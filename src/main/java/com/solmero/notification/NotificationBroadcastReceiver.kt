/*
 * Handles broadcasts from notification actions and system events, dispatching on the intent action
 * to TTNotificationManager, call ending, alert actions or pub-sub events. The companion constants
 * are the action strings and extra keys that senders and this receiver must agree on. Most
 * branches read a required extra with !!, so an intent that lacks it throws instead of being
 * handled. Boot completion and package replacement both redisplay all notifications, and an
 * unrecognized action is only logged.
 */
package com.solmero.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTUtils
import com.solmero.viewcomponents.utils.ViewComponentUtils
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallPresenterManager
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class NotificationBroadcastReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_ALERT_ACTION_PRESSED -> {
                val actionDataString = intent.getStringExtra(EXTRA_ALERT_COMPONENT)!!
                val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)!!
                val rosterId = intent.getStringExtra(EXTRA_ROSTER_ID)!!
                val organizationId = intent.getStringExtra(EXTRA_ORGANIZATION_ID)!!

                // Parsing happens first, so malformed JSON skips both the action and the analytics
                // event. A JSONException raised by performAction is caught the same way.
                try {
                    val action = JSONObject(actionDataString)
                    ViewComponentUtils.performAction(context, action, messageId, rosterId, organizationId)
                    // Labels the tap source for analytics by whether the device is locked at the
                    // moment the broadcast arrives.
                    val deviceLockState = if (TTUtils.isDeviceLocked(context)) "LockScreen" else "Push Notification"
                    AnalyticsWrapper.trackAlertButtonTapped(ViewComponentUtils.getFormattedValue(context, action), deviceLockState, organizationId)
                } catch (e: JSONException) {
                    Timber.e(e, "Couldn't process alert action")
                }
            }
            DISMISS_ONE              -> TTNotificationManager.removeRosterEntryFromNotification(intent.getStringExtra(EXTRA_ROSTER_ENTRY_TAG)!!)
            DISMISS_ALL              -> TTNotificationManager.clearAllMessageNotifications()
            DISMISS_ONE_PRIORITY     -> TTNotificationManager.removePriorityMessageNotification(intent.getStringExtra(EXTRA_ROSTER_ENTRY_TAG)!!)
            DISMISS_ALL_PRIORITY     -> TTNotificationManager.clearAllPriorityNotifications()
            DISMISS_ALL_PATIENT_CARE -> TTNotificationManager.clearAllPatientCareNotifications()
            // Escalation and patient-care dismissals carry a ConversationInfo list rather than a
            // single tag.
            DISMISS_ONE_ESCALATION   -> TTNotificationManager.removeEscalationNotifications(intent.getParcelableArrayListExtra(EXTRA_CONVERSATION_INFO_LIST)!!)
            DISMISS_ONE_PATIENT_CARE -> TTNotificationManager.removePatientCareNotifications(intent.getParcelableArrayListExtra(EXTRA_CONVERSATION_INFO_LIST)!!)
            // Both wear mute actions go to the same handler, which receives the whole intent.
            MUTE_ONE_WEAR, MUTE_ALL_WEAR -> TTNotificationManager.muteAllAndroidWear(intent)
            Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED -> TTNotificationManager.redisplayAllNotifications()
            DISMISS_ONE_ALERT        -> TTNotificationManager.removeAlertNotification(intent.getStringExtra(EXTRA_MESSAGE_ID)!!)
            DISMISS_ROLE             -> TTNotificationManager.cancelRoleOptedInOrOutNotification()
            DECLINE_CALL_ACTION -> {
                val extra = intent.extras!!

                val callInfo = extra.getParcelable<VoIPManager.CallInfo>("call.info")!!
                // The call info must be present in the extras under the key call.info. The third
                // argument is 0 when EXTRA_IS_CALL_STARTED is true and 1 otherwise, including when
                // the extra is absent.
                CallPresenterManager.endCall(callInfo, true, if (intent.getBooleanExtra(EXTRA_IS_CALL_STARTED, false)) 0 else 1)
            }
            // All missed calls are marked seen with an event that carries no payload.
            DISMISS_ALL_MISSED_CALLS -> TT.getInstance().ttPubSub.publishEvent("missed_calls_seen")
            DISMISS_ONE_MISSED_CALL  -> {
                // Unlike the other branches, these extras are optional, so the published pair may
                // hold nulls.
                val rosterId = intent.getStringExtra(EXTRA_ROSTER_ID)
                val organizationId = intent.getStringExtra(EXTRA_ORGANIZATION_ID)
                TT.getInstance().ttPubSub.publishEvent("missed_calls_seen", rosterId to organizationId)
            }
            else -> Timber.e("Unknown action: %s", intent.action)
        }

    }

    companion object {
        /**
         * These are action strings, and each must match the action set by whoever sends the
         * broadcast.
         */
        const val DISMISS_ALL = "DISMISS_MESSAGE_ALL"
        const val DISMISS_ALL_PRIORITY = "DISMISS_PRIORITY_ALL"
        const val DISMISS_ONE = "DISMISS_MESSAGE_ONE"
        const val DISMISS_ALL_PATIENT_CARE = "DISMISS_ALL_PATIENT_CARE"
        const val DISMISS_ONE_PRIORITY = "DISMISS_PRIORITY_ONE"
        const val DISMISS_ALL_MISSED_CALLS = "DISMISS_MISSED_CALL_ALL"
        const val DISMISS_ONE_MISSED_CALL = "DISMISS_MISSED_CALL_ONE"
        const val DISMISS_ONE_PATIENT_CARE = "DISMISS_ONE_PATIENT_CARE"
        const val DISMISS_ONE_ESCALATION = "DISMISS_ONE_ESCALATION"
        const val MUTE_ALL_WEAR = "MUTE_ALL_WEAR"
        const val MUTE_ONE_WEAR = "MUTE_ONE_WEAR"
        const val DISMISS_ROLE = "DISMISS_ROLE"
        const val DISMISS_ONE_ALERT = "DISMISS_ALERT_ONE"

        /**
         * These are extra keys read from incoming intents; EXTRA_CONVERSATION_INFO_LIST is also
         * read by MuteAlertActivity.
         */
        const val EXTRA_ROSTER_ENTRY_TAG = "rosterEntryTag"
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_ROSTER_ID = "rosterId"
        const val EXTRA_ORGANIZATION_ID = "organizationId"
        const val EXTRA_CONVERSATION_INFO_LIST = "ConversationInfoList"
        const val ACTION_ALERT_ACTION_PRESSED = "alert_action_pressed"
        const val EXTRA_ALERT_COMPONENT = "alert_component_json"
        const val DECLINE_CALL_ACTION = "decline.call.action"
        const val EXTRA_IS_CALL_STARTED = "is_call_started"
    }

}
