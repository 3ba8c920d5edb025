/*
 * Turns the JSON component objects carried by messages into display values and actions: colors,
 * icons, formatted title and value text, support checks, and the work each action type does. Both
 * getFormattedTitle and getFormattedValue go through formatValue, which formats by type. The
 * action_type string drives three methods: isActionSupported decides support, performAction acts
 * at once, and getNotificationAction builds a notification button. postUrlCallback records the
 * message id in CallbackProgressManager before posting and removes it in both the success and the
 * failure listener.
 */
package com.solmero.viewcomponents.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.notification.NotificationIntentUtils
import com.solmero.search.view.MultiSearchActivity
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.web.RequestListener
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.viewcomponents.CallbackProgressManager
import java.text.ParseException
import org.json.JSONObject
import timber.log.Timber

object ViewComponentUtils {

    /**
     * Empty input throws IllegalArgumentException, the same type Color.parseColor throws for
     * malformed text, so optColorInt can catch one exception type for both cases.
     */
    fun getColorInt(hexColor: String): Int {
        if (TextUtils.isEmpty(hexColor)) {
            throw IllegalArgumentException("hex color is empty")
        }

        // Color.parseColor doesn't handle a leading 0x, so it is turned into #
        val colorHex = hexColor.replaceFirst("0x".toRegex(), "#")
        return Color.parseColor(colorHex)
    }

    @DrawableRes
    fun getEhrIconResource(type: String): Int {
        // Any unknown type, including an empty string, falls back to the generic icon.
        return when (type) {
            "discharge" -> R.drawable.ic_discharge
            "lab" -> R.drawable.ic_lab
            "admit" -> R.drawable.ic_admit
            "transfer" -> R.drawable.ic_transfer
            else -> R.drawable.ic_generic
        }
    }

    fun getFormattedTitle(context: Context, component: JSONObject): String {
        val title = component.optString("title")
        // title_type defaults to "string", which matches no branch in formatValue, so the title is
        // returned unchanged; titles never get a unit suffix.
        val title_type = component.optString("title_type", "string")
        return formatValue(context, title, title_type, component = component)
    }

    fun getFormattedValue(context: Context, component: JSONObject): String {
        val value = component.optString("value")
        val value_type = component.optString("value_type", "string")
        val value_unit = component.optString("value_unit")
        return formatValue(context, value, value_type, value_unit, component)
    }

    /**
     * An empty value returns "" before the type is checked, so even "action_taken" with a
     * timestamp yields "" when value is empty.
     */
    private fun formatValue(context: Context, value: String, type: String, suffix: String = "", component: JSONObject): String {
        var value = value
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        when (type) {
            "numeric" -> if (!TextUtils.isEmpty(suffix)) {
                // For example value "98.6" with unit "F" gives "98.6 F"; an empty unit leaves the
                // number alone.
                value = "$value $suffix"
            }
            "date", "iso_timestamp" -> try {

                // convert to local time
                val timeLong = Util.shiftTimeInMillis(value)
                value = TTUtilsForTimes.getFormattedDateOrTime(context, timeLong, true)
            } catch (e: ParseException) {
                Timber.e(e, "Error parsing time")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            "action_taken" -> {
                val timestamp = component.optString("timestamp")
                val roleDisplayName = component.optString("role_display_name")
                val senderDisplayName = component.optString("sender_display_name")
                val name: String
                // With no role, the name is only the sender's display name, which can itself be
                // empty.
                name = if (!roleDisplayName.isNullOrEmpty()) {
                    context.getString(R.string.role_and_user_name, roleDisplayName, senderDisplayName)
                } else {
                    senderDisplayName
                }
                // The result fills the action_taken_by_user resource with the raw value, the
                // numeric date and time from the component's timestamp field, and the chosen name,
                // in that order.
                value = context.getString(R.string.action_taken_by_user, value, TTUtilsForTimes.getFormattedNumericDateAndTime(context, Util.shiftTimeInMillis(timestamp, 0L)), name)
            }
            else -> {
            }
        }
        return value
    }

    /**
     * These branches match the ones performAction handles: add_members and external_url are
     * supported as they are, and call depends on call_type. A "sip" call needs both PBX flags on,
     * while "tel" needs none.
     */
    fun isActionSupported(component: JSONObject): Boolean {
        val actionType = component.optString("action_type")
        return when (actionType) {
            "add_members" -> true
            "call" -> {
                val callType = component.optString("call_type")
                if (FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_RELEASE) && FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_NCC)) {
                    callType == "sip" || callType == "tel"
                } else {
                    callType == "tel"
                }
            }

            "external_url" -> true
            else -> false
        }
    }

    /**
     * Only action_type is checked, not call_type, and a missing counterPathManager or one without
     * accounts disables callback.
     */
    fun isCallBackEnabled(component: JSONObject): Boolean {
        val mgr = SolmeRoApplication.app.counterPathManager
        return "call" == component.optString("action_type") && mgr != null && mgr.hasAccounts()
    }

    fun isSip(component: JSONObject): Boolean {
        return "sip" == component.optString("call_type")
    }

    @ColorInt
    fun optColorInt(hexColor: String, @ColorInt fallbackColor: Int): Int {
        // An empty string returns the fallback without logging, while malformed text is logged and
        // then returns the fallback.
        if (hexColor.isEmpty()) return fallbackColor

        return try {
            getColorInt(hexColor)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "failed to get color")
            fallbackColor
        }
    }

    /**
     * performAction does not re-check the feature flags for sip calls; that check happens only in
     * isActionSupported and getNotificationAction.
     */
    fun performAction(context: Context, component: JSONObject, messageId: String, rosterId: String, orgId: String) {
        val actionType = component.optString("action_type")
        when (actionType) {
            "add_members" -> {
                openEditGroup(context, rosterId, orgId)
                return
            }
            "external_url" -> {
                postUrlCallback(component, messageId)
                return
            }
            "call" -> {
                val callType = component.optString("call_type")
                val callTarget = component.optString("call_target")
                val callTargetName = component.optString("call_target_name")
                if ("sip" == callType) {
                    val counterPathManager = SolmeRoApplication.app.counterPathManager
                    // Unlike getNotificationAction, a null callerDN does not stop the call here;
                    // it is passed to the intent builder as it is.
                    val callerDN = counterPathManager?.getNurseCallDefaultAccount()
                    val sipCallIntent = TTIntentUtils.getSipCallIntent(context, callTarget, orgId, messageId, component, callerDN, callTargetName)
                    // The analytics event is recorded before the activity starts, so it is logged
                    // even if startActivity throws.
                    AnalyticsWrapper.trackPatientRoomCallback(orgId, callTarget)
                    context.startActivity(sipCallIntent)
                } else if ("tel" == callType) {
                    val intent = TTIntentUtils.getMaskCallIntent(context, callTarget, orgId)
                    context.startActivity(intent)
                } else {
                    Timber.d("Unsupported call type: %s", callType)
                }
                return
            }
            else -> {
                Timber.d("Unsupported action type: %s", actionType)
                return
            }
        }
    }

    private fun openEditGroup(context: Context, groupKey: String, orgId: String) {
        val intent = Intent(context, MultiSearchActivity::class.java).apply {
            putExtra("launchedFromKey", 3)
            putExtra("state", MultiSearchActivity.State.EDIT_GROUP)
            putExtra("orgId", orgId)
            putExtra("group.editing.key", groupKey)
        }
        context.startActivity(intent)
        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen with the default transition.
        if (context is Activity) {
            context.overridePendingTransition(R.anim.`in`, R.anim.out)
        }
    }

    /**
     * Returns null for unknown action types, unknown call types, and sip calls whose flags or
     * caller account are missing. Every action uses icon 0 and takes its label from the formatted
     * value, or from action_name when that is empty.
     */
    fun getNotificationAction(context: Context, component: JSONObject, messageId: String, rosterId: String, orgId: String): NotificationCompat.Action? {
        val actionType = component.optString("action_type")
        if ("external_url" == actionType) {
            var label: CharSequence = getFormattedValue(context, component)
            if (label.isEmpty()) {
                label = component.optString("action_name")
            }

            // The whole component is serialized into the broadcast, so the receiver gets every
            // field, including action_url and params; no request is made here.
            val action = NotificationIntentUtils.getAlertBroadcastActionIntent(context, component.toString(), messageId, rosterId, orgId)
            return NotificationCompat.Action(0, label, action)
        } else if ("call" == actionType) {
            var label: CharSequence = getFormattedValue(context, component)
            if (label.isEmpty()) {
                label = component.optString("action_name")
            }

            val callType = component.optString("call_type")
            val callTarget = component.optString("call_target")
            val callTargetName = component.optString("call_target_name")

            if ("sip" == callType) {
                val counterPathManager = SolmeRoApplication.app.counterPathManager
                val callerDN = counterPathManager?.getNurseCallDefaultAccount()
                val releasePbxMobileEnabled = FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_RELEASE)
                val nccEnabled = FeatureFlagManager.currentEnv().get(BooleanFeature.PBX_NCC)
                // All three conditions are needed; if any fails, control falls through to return
                // null without logging.
                if (releasePbxMobileEnabled && nccEnabled && callerDN != null) {
                    val action = NotificationIntentUtils.getStartVoipCallIntent(context, callTarget, orgId, messageId, component, callerDN, callTargetName)
                    return NotificationCompat.Action(0, label, action)
                }
            } else if ("tel" == callType) {
                val action = NotificationIntentUtils.getStartMaskOrUnmaskCallIntent(context, callTarget, orgId, messageId)
                return NotificationCompat.Action(0, label, action)
            } else {
                Timber.d("Unsupported call type: %s", callType)
            }
        } else {
            Timber.d("Unsupported action type: %s", actionType)
        }
        return null
    }

    fun postUrlCallback(component: JSONObject, messageId: String) {
        // optString returns "" for a missing key, so a component without action_url returns before
        // anything is marked in progress.
        val url = component.optString("action_url")
        if (url.isNullOrEmpty()) {
            return
        }

        val params = component.optJSONObject("params")
        // optBoolean defaults to false, so the message is marked read only when read_message is
        // explicitly true.
        val markRead = component.optBoolean("read_message")
        val headerJson = component.optJSONObject("headers")
        val headers = toMap(headerJson)

        // The message is marked in progress before the request is sent, and each listener branch
        // removes it, so the mark clears on success and failure alike.
        CallbackProgressManager.addCallbackInProgress(messageId)
        TT.getInstance().httpManager.postUrlCallback(url, params, messageId, headers, object : RequestListener {
            override fun onSuccess(json: JSONObject) {
                CallbackProgressManager.removeCallbackInProgress(messageId)
                if (markRead) {
                    TT.getInstance().conversationManager.markMessagesRead(arrayOf<String>(messageId))
                }
            }

            override fun onFailure(json: JSONObject?) {
                CallbackProgressManager.removeCallbackInProgress(messageId)
                Timber.e("Error with Url callback: $json")
                // The application context is used because this listener has no Activity and may
                // run after the screen that started the request has closed.
                Toast.makeText(SolmeRoApplication.app, R.string.action_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Null or empty input gives an empty map. Values are copied as raw JSON values, not converted
     * to strings, so nested objects or numbers pass through unchanged; for example
     * {"X-Key":"abc","n":2} maps "X-Key" to "abc" and "n" to 2.
     */
    private fun toMap(jsonObject: JSONObject?): Map<String, Any> {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return emptyMap()
        }

        // The ArrayMap is given the key count up front so it doesn't resize while copying.
        val map = ArrayMap<String, Any>(jsonObject.length())
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            map[key] = jsonObject.get(key)
        }

        return map
    }
}
