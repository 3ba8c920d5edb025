/*
 * Turns incoming push payloads, delivered as Intents either from FCM or from a server-sent-event
 * stream, into system notifications. handleFcmAlert and handleSSEAlert each read the "type" extra
 * and branch on it. Each branch either posts a new alert through NotificationActor or hands the
 * payload to one of the NotificationSubManagers, which hold the notifications already on screen. A
 * sub-manager's isEmpty state decides whether a branch creates a new summary or updates the
 * existing one, so branches check it before posting. Both entry points catch and log every
 * exception, including their own IllegalArgumentException for unknown types, so a bad payload
 * never reaches the caller.
 */
package com.solmero.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.notification.submanager.NotificationSubManagers
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.workmanager.worker.SyncUnreadMessagesWorker
import timber.log.Timber

/**
 * Holds no mutable state of its own. Everything that changes between calls is read from
 * systemState and the sub-managers on each call, so handling two payloads in a row can take
 * different paths.
 */
class PushAlertHandler(
    private val context: Context,
    private val builder: TTNotificationBuilder,
    private val actor: NotificationActor,
    private val tagger: NotificationTagger,
    private val login: Login,
    private val systemState: NotificationSystemState,
    private val subManagers: NotificationSubManagers,
) {

    /**
     * Posts a role alert. Tapping it opens the roles screen for the org in the "org" extra, and
     * dismissing it fires the dismiss-role intent for the current user. A missing "alert" extra
     * becomes an empty body rather than null.
     */
    private fun showRoleNotification(updateSilently: Boolean, intent: Intent) {
        val mainBuilder = builder.create(
            "other",
            false,
            updateSilently
        )
        // The delete intent must be set on the builder before actor.alert posts it, or dismissals
        // would not be reported.
        mainBuilder.setDeleteIntent(NotificationIntentUtils.getDismissRoleIntent(context, login.userId))
        val org = intent.getStringExtra("org")
        val alertText = intent.getStringExtra("alert") ?: ""

        val pendingIntent = NotificationIntentUtils.getOpenMyRolesIntent(
            context,
            org,
            login.userId
        )
        actor.alert(
            mainBuilder,
            NotificationId.ROLE_ALERT,
            alertText,
            tagger.roleOpt,
            login,
            pendingIntent
        )
    }

    /**
     * The "sub_type" check runs before anything else, so alert-type payloads go only to the
     * clinical-alert sub-manager and never reach the type switch. Any failure inside, such as a !!
     * on a missing extra or an unhandled type, is logged by the catch at the end and the push is
     * dropped.
     */
    suspend fun handleFcmAlert(intent: Intent) {
        try {
            if ("alerts" == intent.getStringExtra("sub_type")) {
                // handle CP Alert here
                subManagers.clinicalAlert
                    .buildAndShowPushNotification(intent)
                return
            }
            // A payload without sound info counts as silenced. This flag is passed into every
            // summary or per-conversation update below.
            val silenced = !NotificationIntentUtils.hasSoundInfo(intent)
            val mention = intent.getBooleanExtra("is_mention", false)
            val clientId = intent.getStringExtra("client_id")
            // The roster entry is optional, and every use below first checks it for null.
            val rosterEntry: RosterEntry? = intent.getParcelableExtra("roster_entry")
            var pendingIntent: PendingIntent
            val type = intent.getStringExtra("type")
            when (type) {
                "badge" -> handleBadge(
                    intent, silenced, mention, clientId, type
                )
                "repeat" -> handleRepeat(
                    intent, mention, clientId, silenced
                )
                "group", "distribution_list", "regular" -> {
                    // The -1 default tells a missing count apart from zero. A payload with no
                    // msg_pending logs an error and shows nothing, while msg_pending=0 still goes
                    // on to the checks below.
                    val pending = intent.getIntExtra("msg_pending", -1)
                    if (pending < 0) {
                        Timber.e("%s: unexpected badge count: %d", type, pending)
                        return
                    }
                    val priority = intent.getIntExtra("priority", 0)
                    // Priority wins over mention: a priority payload that is also a mention is
                    // shown only in the priority group.
                    if (priority == 1) {
                        // If a priority notification already exists, only its summary is
                        // refreshed, so a second priority alert is never stacked on top of it.
                        if (!subManagers.priorityNotification.isEmpty) {
                            subManagers.priorityNotification
                                .updateSummaryNotification(silenced)
                        } else {
                            // With a roster entry, tapping opens that conversation; without one,
                            // it falls back to the inbox. The same number is passed to the
                            // conversation intent and to fcmAlert.
                            pendingIntent = if (rosterEntry != null) {
                                NotificationIntentUtils.getOpenConversationIntent(
                                    context, rosterEntry,
                                    login.userId, tagger.rosterEntry(rosterEntry),
                                    NotificationId.PRIORITY
                                )
                            } else {
                                NotificationIntentUtils.getOpenInboxIntent(context)
                            }
                            // The tag comes from the Intent overload of tagger.rosterEntry, while
                            // the open intent uses the RosterEntry overload. The final false
                            // differs from the true passed on the summary paths in handleRepeat
                            // and handleBadge.
                            actor.fcmAlert(
                                intent,
                                pendingIntent,
                                tagger.rosterEntry(intent),
                                NotificationId.PRIORITY,
                                tagger.group.PRIORITY,
                                login,
                                false
                            )
                        }
                    } else if (mention) {
                        // Mentions are tagged by the payload's client_id, so each mention payload
                        // gets its own tag; client_id may be null.
                        actor.fcmAlert(
                            intent,
                            NotificationIntentUtils.getOpenInboxIntent(context),
                            clientId,
                            NotificationId.MENTION,
                            tagger.group.MENTION,
                            login,
                            false
                        )
                    } else {
                        // Only update per-conversation notifications when a summary already exists
                        if (rosterEntry == null || rosterEntry.unreadCount <= 0 ||
                            subManagers.unreadRosterEntry.isEmpty
                        ) {
                            // Reached for a missing entry, a zero or negative unread count, or an
                            // empty unread sub-manager. In each case a fresh alert is posted
                            // instead of updating existing ones.
                            pendingIntent = if (rosterEntry != null) {
                                NotificationIntentUtils.getOpenConversationIntent(
                                    context, rosterEntry,
                                    login.userId, tagger.rosterEntry(rosterEntry),
                                    NotificationId.MESSAGES
                                )
                            } else {
                                NotificationIntentUtils.getOpenInboxIntent(context)
                            }
                            actor.fcmAlert(
                                intent,
                                pendingIntent,
                                tagger.rosterEntry(intent),
                                NotificationId.MESSAGES,
                                tagger.group.MESSAGE,
                                login,
                                false
                            )
                        } else {
                            // The silence flag also takes systemState.silentInApp into account.
                            // For example, a payload with sound info still passes true here when
                            // silentInApp is true.
                            subManagers.unreadRosterEntry.updateNotifications(
                                rosterEntry,
                                pending,
                                silenced || systemState.silentInApp,
                                intent
                            )
                        }
                    }
                }
                "notification" -> if (intent
                        .hasExtra("new_member")
                ) {
                    // Both extras are asserted non-null. A "new_member" payload without "org"
                    // throws, the catch below logs it, and nothing is shown.
                    val otherUserId = intent
                        .getStringExtra("new_member")!!
                    val orgName = intent.getStringExtra("org")!!
                    val openIntent: PendingIntent =
                        NotificationIntentUtils.getOpenComposeMessageIntent(
                            context,
                            otherUserId,
                            orgName,
                            "solmero:entity:account"
                        )
                    // Posted with no tag and no group, under the same number used by the generic
                    // notification branch below and by the SSE email-verification and new-user
                    // branches.
                    actor.fcmAlert(
                        intent,
                        openIntent,
                        null,
                        NotificationId.ALERT,
                        null,
                        login
                    )
                } else if (intent.hasExtra("role")) {
                    // The role alert updates silently whenever the payload carries no sound info.
                    showRoleNotification(silenced, intent)
                } else {
                    actor.fcmAlert(
                        intent,
                        NotificationIntentUtils.getOpenInboxIntent(context),
                        null,
                        NotificationId.ALERT,
                        null,
                        login
                    )
                }
                "team_request_update" -> {
                    // A missing team_id or organization id throws here and is logged by the outer
                    // catch.
                    val teamId = intent.getStringExtra("team_id")!!
                    val orgId = NotificationIntentUtils.getOrganizationId(intent)!!
                    pendingIntent =
                        NotificationIntentUtils.getOpenProfileIntent(
                            context,
                            teamId,
                            orgId,
                            "solmero:entity:team",
                            NotificationId.TEAM_REQUEST
                        )
                    // The tag is teamId followed by orgId, so each team and org pair gets its own
                    // notification. The same number is used for the profile intent and the alert.
                    actor.fcmAlert(
                        intent, pendingIntent, teamId + orgId,
                        NotificationId.TEAM_REQUEST, tagger.group.TEAM_REQUESTS, login
                    )
                }
                "escalation_group_create", "escalation_group_update" -> subManagers.escalation.buildAndShowFcmNotification(
                    intent
                )
                "vwr" -> {
                    //  VWR sub modules
                    subManagers.vwr
                        .buildAndShowPushNotification(intent)
                }
                else -> {
                    // Thrown on purpose into the catch below, so an unknown type is logged with
                    // its name instead of being ignored silently.
                    throw java.lang.IllegalArgumentException("handleFcmAlert - No case for $type")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Something went wrong, couldn't handle FCM")
        }
    }

    /**
     * Handles repeat pushes. Nothing happens while the user is in the app. Otherwise it optionally
     * schedules an unread sync, then follows the same order of checks as regular messages:
     * priority first, then mention, then plain messages.
     */
    private suspend fun handleRepeat(
        intent: Intent,
        mention: Boolean,
        clientId: String?,
        silenced: Boolean
    ) {
        if (!systemState.isInApp) {
            // The sync worker is enqueued only when the message-status-sync flag is on, and always
            // before any notification is posted.
            if (FeatureFlagManager.currentEnv().get(BooleanFeature.ENABLE_MESSAGE_STATUS_SYNC))
                SyncUnreadMessagesWorker.enqueue(login.workManager, login.userId)
            val priority = intent.getIntExtra("priority", 0)
            if (priority == 1) {
                if (subManagers.priorityNotification.isEmpty) {
                    // With no priority notification on screen, a summary-tagged alert is posted;
                    // the final true marks it as a summary path.
                    actor.fcmAlert(
                        intent,
                        NotificationIntentUtils.getOpenInboxIntent(context),
                        tagger.summaryPriority,
                        NotificationId.PRIORITY,
                        tagger.group.PRIORITY,
                        login, true
                    )
                } else {
                    subManagers.priorityNotification.updateSummaryNotification(silenced)
                }
            } else if (mention) {
                // Mentions keep their own client_id tag even on repeat pushes, so they are never
                // merged into the message summary.
                actor.fcmAlert(
                    intent,
                    NotificationIntentUtils.getOpenInboxIntent(context),
                    clientId,
                    NotificationId.MENTION,
                    tagger.group.MENTION, login, true
                )
            } else if (subManagers.unreadRosterEntry.isEmpty) {
                actor.fcmAlert(
                    intent,
                    NotificationIntentUtils.getOpenInboxIntent(context),
                    tagger.summaryMessage,
                    NotificationId.MESSAGES,
                    tagger.group.MESSAGE,
                    login, true
                )
            } else {
                // Unlike the regular and badge paths, a missing count defaults to 1 here, so the
                // summary still gets a positive count.
                val pending = intent.getIntExtra("msg_pending", 1)
                subManagers.unreadRosterEntry
                    .updateSummaryNotification(pending, silenced)
            }
        } else {
            Timber.v("Repeat push received when in app, ignoring")
        }
    }

    /**
     * Brings the summary notifications in line with the count in a badge push. Priority and
     * mention payloads re-alert the same way handleRepeat does. Plain payloads may also cancel the
     * message summary.
     */
    private suspend fun handleBadge(
        intent: Intent,
        silenced: Boolean,
        mention: Boolean,
        clientId: String?,
        type: String?
    ) {
        val priority = intent.getIntExtra("priority", 0)
        if (priority == 1) {
            if (subManagers.priorityNotification.isEmpty) {
                actor.fcmAlert(
                    intent,
                    NotificationIntentUtils.getOpenInboxIntent(context),
                    tagger.summaryPriority,
                    NotificationId.PRIORITY,
                    tagger.group.PRIORITY,
                    login, true
                )
            } else {
                subManagers.priorityNotification.updateSummaryNotification(silenced)
            }
        } else if (mention) {
            actor.fcmAlert(
                intent,
                NotificationIntentUtils.getOpenInboxIntent(context),
                clientId,
                NotificationId.MENTION,
                tagger.group.MENTION, login, true
            )
        } else {
            // Missing counts default to -1. With no existing unread entries, msg_pending=3 posts a
            // summary, while a missing count or 0 cancels it. With entries present, a missing
            // count only logs an error.
            val pending = intent.getIntExtra("msg_pending", -1)
            if (subManagers.unreadRosterEntry.isEmpty) {
                if (pending > 0) {
                    actor.fcmAlert(
                        intent,
                        NotificationIntentUtils.getOpenInboxIntent(context),
                        tagger.summaryMessage,
                        NotificationId.MESSAGES,
                        tagger.group.MESSAGE, login, true
                    )
                } else {
                    // Removes the message summary by the same tag and number it was posted with,
                    // so the two must stay in step with the alert calls above.
                    actor.cancelNotifications(
                        tagger.summaryMessage,
                        NotificationId.MESSAGES
                    )
                }
            } else {
                if (pending < 0) {
                    Timber.e("%s: unexpected badge count: %d", type, pending)
                } else {
                    // Existing entries get the new count, and the update is silenced if either the
                    // payload or the in-app state asks for silence.
                    subManagers.unreadRosterEntry
                        .updateSummaryNotification(
                            pending,
                            silenced || systemState.silentInApp
                        )
                }
            }
        }
    }

    /**
     * Not suspending, unlike handleFcmAlert. It uses the same sub_type routing first, then builds
     * one notification builder that all the type branches share.
     */
    fun handleSSEAlert(intent: Intent) {
        try {
            if ("alerts" == intent.getStringExtra("sub_type")) {
                // handle CP Alert here
                subManagers.clinicalAlert
                    .buildAndShowPushNotification(intent)
                return
            }
            // A priority payload selects the "priority" channel and turns sound on. Everything
            // else uses "other" without sound. Vibration is always off, and the notification
            // always updates silently.
            val prio = intent.getIntExtra("priority", 0) == 1
            val mainBuilder = builder.create(
                if (prio) "priority" else "other",
                showVibration = false,
                sound = prio,
                updateSilently = true
            )

            var pendingIntent: PendingIntent
            var alertText: String?
            val type = intent.getStringExtra("type")
            when (type) {
                "solmero:push:email_verification", "solmero:push:addressbook_match" -> {
                    alertText = intent.getStringExtra("alert")
                    pendingIntent = NotificationIntentUtils.getOpenInboxIntent(context)
                    actor.alert(
                        mainBuilder, NotificationId.ALERT, alertText, null, login,
                        pendingIntent
                    )
                }
                "solmero:push:repeat_push" ->  {
                    if (FeatureFlagManager
                            .currentEnv()
                            .get(
                                BooleanFeature.ENABLE_MESSAGE_STATUS_SYNC
                            )
                    ) {
                        SyncUnreadMessagesWorker.enqueue(
                            login.workManager,
                            login.userId
                        )
                    }
                    // The badge count defaults to 1 and is passed to actor.alert or to the summary
                    // update.
                    val badge = intent.getIntExtra("badge", 1)
                    if (prio) {
                        if (subManagers.priorityNotification.isEmpty) {
                            alertText = intent.getStringExtra("alert")
                            pendingIntent = NotificationIntentUtils.getOpenInboxIntent(context)
                            actor.alert(
                                mainBuilder,
                                NotificationId.PRIORITY, alertText,
                                tagger.summaryPriority, login, pendingIntent, badge
                            )
                        } else {
                            // SSE repeat updates always pass false, never silenced, whatever the
                            // payload carries.
                            subManagers.priorityNotification.updateSummaryNotification(false)
                        }
                    } else {
                        if (subManagers.unreadRosterEntry.isEmpty) {
                            alertText = intent.getStringExtra("alert")
                            pendingIntent = NotificationIntentUtils.getOpenInboxIntent(context)
                            actor.alert(
                                mainBuilder, NotificationId.MESSAGES, alertText,
                                tagger.summaryMessage, login, pendingIntent, badge
                            )
                        } else {
                            subManagers.unreadRosterEntry
                                .updateSummaryNotification(badge, false)
                        }
                    }
                }
                "solmero:push:new_user_join" -> {
                    alertText = intent.getStringExtra("alert")
                    // This payload uses the keys "user_id" and "organization", not the FCM
                    // "new_member" and "org". A missing key throws, and the catch below logs it.
                    val otherUserId = intent.getStringExtra("user_id")!!
                    val orgName = intent.getStringExtra("organization")!!
                    pendingIntent = NotificationIntentUtils.getOpenComposeMessageIntent(
                        context,
                        otherUserId,
                        orgName,
                        "solmero:entity:account"
                    )
                    actor.alert(
                        mainBuilder, NotificationId.ALERT, alertText, null, login,
                        pendingIntent
                    )
                }
                else -> {
                    // As in handleFcmAlert, this is thrown so the catch logs the unknown type by
                    // name.
                    throw java.lang.IllegalArgumentException("handleSSEAlert - No case for $type")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception processing SSE alert intent")
        }
    }
}
