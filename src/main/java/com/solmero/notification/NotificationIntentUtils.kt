/*
 * Builds the PendingIntents behind notification taps and action buttons. Some start InboxActivity,
 * MuteAlertActivity or a call screen, and the rest send a broadcast to
 * NotificationBroadcastReceiver with an action string naming what to do. Each method fills an
 * Intent with extras, then wraps it with a request code. Android matches PendingIntents by request
 * code plus the Intent's action, component and data, and ignores extras, so the request code is
 * what keeps notifications for different entities apart. All methods share the two flag sets
 * below, and FLAG_UPDATE_CURRENT makes a later matching call replace the extras of the
 * PendingIntent already issued.
 */
package com.solmero.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.solmero.inbox.activities.InboxActivity
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.voip.VoIPManager
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object NotificationIntentUtils {
  /**
   * FLAG_IMMUTABLE exists only from API 23 (M), so older devices get FLAG_UPDATE_CURRENT alone. An
   * immutable PendingIntent cannot have its Intent filled in by whoever sends it.
   */
  private val immutablePendingIntentFlags: Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT

  /**
   * FLAG_MUTABLE exists only from API 31 (S), where a mutability flag must be given explicitly.
   * Earlier releases treat PendingIntents as mutable by default, so FLAG_UPDATE_CURRENT alone is
   * enough there. Only the two wear mute methods use this set.
   */
  private val mutablePendingIntentFlags: Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    else
      PendingIntent.FLAG_UPDATE_CURRENT

  /**
   * Opens InboxActivity with action call_back for one missed call. The request code is the hash of
   * the notification's tag, so each missed-call notification keeps its own PendingIntent.
   */
  @JvmStatic
  fun getCallBackIntent(context: Context, missedCallNotificationInfo: MissedCallNotificationInfo): PendingIntent {
    val actionIntent = Intent(context, InboxActivity::class.java)
    actionIntent.action = "call_back"
    actionIntent.putExtra("entity_id", missedCallNotificationInfo.id)
    actionIntent.putExtra("org_id", missedCallNotificationInfo.orgId)
    // When the entity is not a RosterEntry, the safe cast yields null and entity_type is stored as
    // a null extra.
    actionIntent.putExtra("entity_type", (missedCallNotificationInfo.entity as? RosterEntry)?.type)
    return PendingIntent.getActivity(
      context,
      TTNotificationUtil.getTagForMissedCallNotificationInfo(missedCallNotificationInfo).hashCode(),
      actionIntent,
      immutablePendingIntentFlags)
  }

  /**
   * Broadcasts decline.call.action with the CallInfo parcel and whether the call had already
   * started.
   */
  @JvmStatic
  fun getCallDeclineIntent(context: Context, callInfo: VoIPManager.CallInfo, isCallStarted: Boolean): PendingIntent {
    val actionIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    actionIntent.action = "decline.call.action"
    val bundle = Bundle()
    bundle.putParcelable("call.info", callInfo)
    actionIntent.putExtras(bundle)
    actionIntent.putExtra("is_call_started", isCallStarted)
    // The request code is the localId hash plus 12. The open (+11) and answer (+13) intents for
    // the same call use other offsets, so the three do not collide even though they share a base
    // hash.
    return PendingIntent
      .getBroadcast(context, callInfo.localId.hashCode() + 12, actionIntent, immutablePendingIntentFlags)
  }

  /**
   * Fixed request code 8. Only one dismiss-all-missed-calls PendingIntent exists at a time.
   */
  @JvmStatic
  fun getDismissAllMissedCallsIntent(context: Context): PendingIntent {
    val dismissAll = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissAll.action = "DISMISS_MISSED_CALL_ALL"
    return PendingIntent.getBroadcast(
      context,
      8,
      dismissAll,
      immutablePendingIntentFlags
    )
  }

  /**
   * Fixed request code 9, the priority counterpart of the missed-call dismiss-all above.
   */
  @JvmStatic
  fun getDismissAllPriorityIntent(context: Context): PendingIntent {
    val dismissAll = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissAll.action = "DISMISS_PRIORITY_ALL"
    return PendingIntent.getBroadcast(
      context,
      9,
      dismissAll,
      immutablePendingIntentFlags
    )
  }


  /**
   * Broadcasts DISMISS_MISSED_CALL_ONE. It uses the same tag hash as getCallBackIntent, but the
   * different component and action keep the two PendingIntents separate.
   */
  @JvmStatic
  fun getDismissMissedCallIntent(context: Context, missedCallNotificationInfo: MissedCallNotificationInfo): PendingIntent {

    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_MISSED_CALL_ONE"
    dismissIntent.putExtra("rosterId", missedCallNotificationInfo.id)
    dismissIntent.putExtra("organizationId", missedCallNotificationInfo.orgId)

    return PendingIntent.getBroadcast(
      context,
      TTNotificationUtil.getTagForMissedCallNotificationInfo(missedCallNotificationInfo).hashCode(),
      dismissIntent,
      immutablePendingIntentFlags
    )
  }


  /**
   * Sends the roster entry's tag both as the rosterEntryTag extra and, hashed, as the request
   * code. The receiver can then identify the notification, and each entry gets its own
   * PendingIntent.
   */
  @JvmStatic
  fun getDismissOneIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_MESSAGE_ONE"
    val entityStableId = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
    dismissIntent.putExtra("rosterEntryTag", entityStableId)
    return PendingIntent.getBroadcast(
      context, entityStableId.hashCode(), dismissIntent, immutablePendingIntentFlags
    )

  }

  /**
   * Same shape as getDismissOneIntent. The action DISMISS_PRIORITY_ONE keeps it distinct even
   * though the request code for a given entry is identical.
   */
  @JvmStatic
  fun getDismissPriorityIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_PRIORITY_ONE"
    val entityStableId = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
    dismissIntent.putExtra("rosterEntryTag", entityStableId)
    return PendingIntent.getBroadcast(
      context, entityStableId.hashCode(), dismissIntent, immutablePendingIntentFlags
    )

  }

  /**
   * Fixed request code 6 and no extras, so it carries no information about which role notification
   * was dismissed.
   */
  @JvmStatic
  fun getDismissRoleIntent(context: Context): PendingIntent {
    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_ROLE"
    return PendingIntent.getBroadcast(
      context, 6, dismissIntent, immutablePendingIntentFlags
    )

  }

  /**
   * Fixed request code 1 for the message summary's dismiss-all broadcast.
   */
  @JvmStatic
  fun getDismissSummaryIntent(context: Context): PendingIntent {
    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_MESSAGE_ALL"
    return PendingIntent.getBroadcast(
      context, 1, dismissIntent, immutablePendingIntentFlags
    )
  }

  /**
   * Starts MuteAlertActivity with ConversationInfo for every unread entry. No action is set, so
   * request code 3 alone separates this from other MuteAlertActivity PendingIntents. A later call
   * replaces the list held by an earlier one.
   */
  @JvmStatic
  fun getMuteAllIntent(context: Context, unreadRosterEntries: List<RosterEntry>): PendingIntent {
    val muteAll = Intent(context, MuteAlertActivity::class.java)
    muteAll.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(unreadRosterEntries)))
    return PendingIntent.getActivity(
      context,
      3,
      muteAll,
      immutablePendingIntentFlags)
  }

  /**
   * A wear variant delivered as a broadcast rather than an activity. It reuses code 3 without
   * clashing because the component differs. It is built mutable, so the sender may add data to the
   * Intent when it fires.
   */
  @JvmStatic
  fun getMuteAllWearIntent(context: Context, unreadRosterEntries: List<RosterEntry>): PendingIntent {
    val muteAll = Intent(context, NotificationBroadcastReceiver::class.java)
    muteAll.action = "MUTE_ALL_WEAR"
    muteAll.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(unreadRosterEntries)))
    return PendingIntent.getBroadcast(
      context,
      3,
      muteAll,
      mutablePendingIntentFlags)
  }

  /**
   * A single-entry list wrapped the same way as mute-all. The request code comes from
   * RosterEntry.hashCode(), so equal entries share and update one PendingIntent.
   */
  @JvmStatic
  fun getMuteOneIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val muteOne = Intent(context, MuteAlertActivity::class.java)
    muteOne.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(listOf(rosterEntry))))
    return PendingIntent.getActivity(
      context,
      rosterEntry.hashCode(),
      muteOne,
      immutablePendingIntentFlags)
  }

  /**
   * The wear counterpart of getMuteOneIntent: a broadcast with action MUTE_ONE_WEAR and mutable
   * flags.
   */
  @JvmStatic
  fun getMuteOneWearIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val muteOne = Intent(context, NotificationBroadcastReceiver::class.java)
    muteOne.action = "MUTE_ONE_WEAR"
    muteOne.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(listOf(rosterEntry))))
    return PendingIntent.getBroadcast(
      context,
      rosterEntry.hashCode(),
      muteOne,
      mutablePendingIntentFlags)
  }

  /**
   * Opens the alerts section for an org. With a null orgId the request code falls back to 10;
   * otherwise it is orgId's hash, for example "ab" gives 97*31+98 = 3105.
   */
  @JvmStatic
  fun getOpenAlertsIntent(context: Context, orgId: String?): PendingIntent {
    val openAlerts = Intent(context, InboxActivity::class.java)
    openAlerts.action = "open_alerts"
    openAlerts.putExtra("org_id", orgId)
    return PendingIntent.getActivity(
      context,
      orgId?.hashCode() ?: 10,
      openAlerts,
      immutablePendingIntentFlags)
  }

  /**
   * Returns null when orgId is null or empty. After that check, Kotlin's isNullOrEmpty contract
   * lets orgId be used as non-null for hashCode.
   */
  @JvmStatic
  fun getOpenCallLogIntent(context: Context, orgId: String?, featureService: String?): PendingIntent? {
    if(orgId.isNullOrEmpty()) return null
    val callIntent = Intent(context, InboxActivity::class.java)
    callIntent.action = "open_missed_calls"
    callIntent.putExtra("org_id", orgId)
    callIntent.putExtra("feature_service", featureService)
    return PendingIntent.getActivity(
      context, orgId.hashCode(), callIntent, immutablePendingIntentFlags)
  }

  /**
   * Opens compose for an entity. The request code adds up the hashes of id and orgId.
   */
  @JvmStatic
  fun getOpenComposeMessageIntent(context: Context, id: String, orgId: String, entityType: String?): PendingIntent {
    val openSection = Intent(context, InboxActivity::class.java)
    openSection.action = "open_compose_message"
    openSection.putExtra("entity_id", id)
    openSection.putExtra("org_id", orgId)
    openSection.putExtra("entity_type", entityType)
    // Empty parts are skipped. Int addition wraps on overflow, which still yields a valid request
    // code. Example: id "ab" (3105) plus orgId "cd" (99*31+100 = 3169) gives 6274.
    var requestCode = 0
    if (id.isNotEmpty()) {
      requestCode += id.hashCode()
    }
    if (orgId.isNotEmpty()) {
      requestCode += orgId.hashCode()
    }
    return PendingIntent.getActivity(
      context,
      requestCode,
      openSection,
      immutablePendingIntentFlags)
  }

  /**
   * Wraps the Intent from TTUtilsForIntents.getConversationIntent unchanged. The entry's hashCode
   * keeps each conversation separate.
   */
  @JvmStatic
  fun getOpenConversationIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val intent = TTUtilsForIntents.getConversationIntent(context, rosterEntry)
    return PendingIntent.getActivity(
      context,
      rosterEntry.hashCode(),
      intent,
      immutablePendingIntentFlags)
  }

  /**
   * Null in, null out. Otherwise it is the conversation intent with its action replaced, so it
   * only matches PendingIntents carrying open_conversation_from_missed_call, even though the
   * request code equals getOpenConversationIntent's.
   */
  @JvmStatic
  fun getOpenConversationIntentFromMissedCall(context: Context, rosterEntry: RosterEntry?): PendingIntent? {
    if (rosterEntry == null) return null
    val intent = TTUtilsForIntents.getConversationIntent(context, rosterEntry)
    intent.action = "open_conversation_from_missed_call"
    return PendingIntent.getActivity(
      context,
      rosterEntry.hashCode(),
      intent,
      immutablePendingIntentFlags)
  }

  /**
   * The request code is always 7, whatever the org. FLAG_UPDATE_CURRENT therefore makes the newest
   * call's extras, including a missing org_id, apply to every notification holding this
   * PendingIntent.
   */
  @JvmStatic
  fun getOpenMyRolesIntent(context: Context, orgId: String?): PendingIntent {
    val rolesIntent = Intent(context, InboxActivity::class.java)
    rolesIntent.action = "open_saved_roles"
    if (!orgId.isNullOrEmpty()) {
      rolesIntent.putExtra("org_id", orgId)
    }
    return PendingIntent.getActivity(
      context,
      7,
      rolesIntent,
      immutablePendingIntentFlags)
  }

  /**
   * Opens a profile. id.hashCode() + orgId.hashCode() separates profiles and wraps on overflow
   * like the compose request code.
   */
  @JvmStatic
  fun getOpenProfileIntent(context: Context, id: String, orgId: String, entityType: String): PendingIntent {
    val openInbox = Intent(context, InboxActivity::class.java)
    openInbox.action = "open_profile"
    openInbox.putExtra("entity_id", id)
    openInbox.putExtra("org_id", orgId)
    openInbox.putExtra("entity_type", entityType)
    return PendingIntent.getActivity(
      context,
      id.hashCode() + orgId.hashCode(),
      openInbox,
      immutablePendingIntentFlags)
  }

  /**
   * Reads the org id from the "org" extra first and falls back to "organization" only when that is
   * absent. Null if neither is present.
   */
  @JvmStatic
  fun getOrganizationId(intent: Intent): String? {
    return intent.getStringExtra("org")
      ?: intent.getStringExtra("organization")
  }

  /**
   * A plain InboxActivity launch with fixed code 5. This keeps it apart from getOpenInboxIntent's
   * code 4, since both Intents are otherwise equal.
   */
  @JvmStatic
  fun getRegistrationFailedIntent(context: Context): PendingIntent {
    return PendingIntent.getActivity(
      context,
      5,
      Intent(context, InboxActivity::class.java),
      immutablePendingIntentFlags)
  }

  /**
   * Null when the Intent holds no RemoteInput results or no entry under extraName. Otherwise the
   * CharSequence is turned into a String.
   */
  @JvmStatic
  fun getRemoteInputTextFromIntent(intent: Intent, extraName: String): String? {
    val remoteInputResults: Bundle? = RemoteInput.getResultsFromIntent(intent)
    return remoteInputResults?.getCharSequence(extraName)?.toString()
  }

  /**
   * True only when all three extras exist. A null intent yields false through the == true
   * comparison, and the smart cast then allows the unguarded calls.
   */
  @JvmStatic
  fun hasSoundInfo(intent: Intent?): Boolean {
    return intent?.hasExtra("notifflag") == true && intent.hasExtra("vibrateflag") && intent.hasExtra("ringtone")
  }

  fun getAlertBroadcastActionIntent(context: Context, componentJsonString: String?, messageId: String?, rosterId: String?,
                                    orgId: String?): PendingIntent? {
    if (componentJsonString == null || messageId == null || orgId == null) return null
    val actionIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    actionIntent.action = "alert_action_pressed"
    actionIntent.putExtra("alert_component_json", componentJsonString)
    actionIntent.putExtra("messageId", messageId)
    // rosterId travels as an extra but is left out of the request code.
    actionIntent.putExtra("rosterId", rosterId)
    actionIntent.putExtra("organizationId", orgId)

    // The request code sums three hashes, so each alert button (component) of each message in each
    // org gets its own PendingIntent.
    return PendingIntent.getBroadcast(
      context,
      componentJsonString.hashCode() + messageId.hashCode() + orgId.hashCode(),
      actionIntent,
      immutablePendingIntentFlags)
  }

  /**
   * Same Intent as getOpenVoipCallActivityIntent plus the answer flag. Extras don't count in
   * PendingIntent matching, so only the +13 offset stops this from overwriting the +11 open
   * intent.
   */
  fun getCallAnswerIntent(context: Context, call: VoIPManager.CallInfo): PendingIntent {
    val voipIntent = TTIntentUtils.getVoipCallIntent(context, call)
    voipIntent.putExtra("redirect.to.answer.extra", true)
    val pendingIntent = PendingIntent.getActivity(
      context,
      call.localId.hashCode() + 13,
      voipIntent,
      immutablePendingIntentFlags)
    return pendingIntent
  }

  /**
   * One PendingIntent per message, keyed by the messageId hash and carrying the id for the
   * receiver.
   */
  fun getDismissAlertIntent(context: Context, messageId: String): PendingIntent {
    val dismissIntent = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissIntent.action = "DISMISS_ALERT_ONE"
    dismissIntent.putExtra("messageId", messageId)

    return PendingIntent.getBroadcast(
      context, messageId.hashCode(), dismissIntent, immutablePendingIntentFlags
    )
  }

  /**
   * Fixed request code 14 for dismissing all patient-care notifications.
   */
  fun getDismissAllPatientCareIntent(context: Context): PendingIntent {
    val dismissAll = Intent(context, NotificationBroadcastReceiver::class.java)
    dismissAll.action = "DISMISS_ALL_PATIENT_CARE"
    return PendingIntent.getBroadcast(
      context,
      14,
      dismissAll,
      immutablePendingIntentFlags
    )
  }

  /**
   * Carries a one-element ConversationInfo list. Its request code matches the other per-entry
   * ones, and the action DISMISS_ONE_ESCALATION keeps it distinct.
   */
  fun getDismissEscalationIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val dismiss = Intent(context, NotificationBroadcastReceiver::class.java)
    dismiss.action = "DISMISS_ONE_ESCALATION"
    dismiss.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(listOf(rosterEntry))))
    return PendingIntent.getBroadcast(
      context,
      rosterEntry.hashCode(),
      dismiss,
      immutablePendingIntentFlags)
  }

  /**
   * Mirrors getDismissEscalationIntent with the action DISMISS_ONE_PATIENT_CARE.
   */
  fun getDismissPatientCareIntent(context: Context, rosterEntry: RosterEntry): PendingIntent {
    val dismiss = Intent(context, NotificationBroadcastReceiver::class.java)
    dismiss.action = "DISMISS_ONE_PATIENT_CARE"
    dismiss.putParcelableArrayListExtra("ConversationInfoList", ArrayList(ConversationInfo.fromRosterEntryList(listOf(rosterEntry))))
    return PendingIntent.getBroadcast(
      context,
      rosterEntry.hashCode(),
      dismiss,
      immutablePendingIntentFlags)
  }

  /**
   * A plain InboxActivity launch with fixed code 4.
   */
  fun getOpenInboxIntent(context: Context): PendingIntent {
    return PendingIntent.getActivity(
      context,
      4,
      Intent(context, InboxActivity::class.java),
      immutablePendingIntentFlags)
  }

  /**
   * Shows the call screen for a call. The request code is the localId hash plus 11.
   */
  fun getOpenVoipCallActivityIntent(context: Context, call: VoIPManager.CallInfo): PendingIntent {
    val redirectToVoipCallActivityIntent = TTIntentUtils.getVoipCallIntent(context, call)
    val pendingIntent = PendingIntent.getActivity(
      context,
      call.localId.hashCode() + 11,
      redirectToVoipCallActivityIntent,
      immutablePendingIntentFlags)
    return pendingIntent
  }

  /**
   * Null when callTarget or messageId is missing. orgId may be null and is passed through to
   * TTIntentUtils.getMaskCallIntent.
   */
  fun getStartMaskOrUnmaskCallIntent(context: Context, callTarget: String?, orgId: String?,
                                     messageId: String?): PendingIntent? {
    if (callTarget == null || messageId == null) return null
    val maskCallIntent = TTIntentUtils.getMaskCallIntent(context, callTarget, orgId)
    return PendingIntent.getActivity(
      context,
      callTarget.hashCode() + messageId.hashCode(),
      maskCallIntent,
      immutablePendingIntentFlags
    )
  }

  /**
   * Builds a SIP call launch. The request code sums the target and message hashes, which is the
   * same formula as the mask-call intent; those Intents come from different builders.
   */
  fun getStartVoipCallIntent(context: Context, callTarget: String?, orgId: String?, messageId: String?,
                             component: JSONObject?, callerId: String?, callTargetName: String?): PendingIntent? {
    if (callTarget == null || messageId == null || orgId == null || callTargetName == null) return null
    // orgId and callTargetName are non-null here; the check above returns null when either is
    // missing.
    val voipCallIntent = TTIntentUtils.getSipCallIntent(context, callTarget, orgId, messageId, component, callerId, callTargetName)

    return PendingIntent.getActivity(
      context,
      callTarget.hashCode() + messageId.hashCode(),
      voipCallIntent,
      immutablePendingIntentFlags)
  }

  /**
   * An overload that jumps to a feature section. Both strings are non-null, and their summed
   * hashes give the request code.
   */
  @JvmStatic
  fun getOpenInboxIntent(context: Context, orgId: String, featureService: String): PendingIntent {
    val actionIntent = Intent(context, InboxActivity::class.java)
    actionIntent.action = "go_to_section"
    actionIntent.putExtra("org_id", orgId)
    actionIntent.putExtra("feature_service", featureService)
    return PendingIntent.getActivity(
      context,
      orgId.hashCode() + featureService.hashCode(),
      actionIntent,
      immutablePendingIntentFlags)
  }
}
