/*
 * Reacts to events from every signed-in login, with each event already paired with its Login.
 * Events are ignored until that login's FIRST_TIME_INIT flag is set. Each event type leads to one
 * action: refreshing app shortcuts, refreshing or handling proxied click-to-call, showing a dialog
 * or a re-authentication screen on the current activity, or recording role metrics in Sentry. A
 * single instance serves all logins, so lastSortNumber is state shared by all of them.
 */
package com.solmero.application.plugins

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.clicktocall.IncomingCallProcessor
import com.solmero.fcm.GenericActivityLifecycleTracker
import com.solmero.saml.SAMLReAuthenticateActivity
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.prefs.def.BooleanDefaultKey
import com.solmero.ttandroid.pubsub.event.ClickToCallPhoneLabelChanged
import com.solmero.ttandroid.pubsub.event.ClickToCallProxyNumberChangedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.DndAutoForwardDisabledEvent
import com.solmero.ttandroid.pubsub.event.Event
import com.solmero.ttandroid.pubsub.event.HibernateStatusEvent
import com.solmero.ttandroid.pubsub.event.IncomingProxyCallEvent
import com.solmero.ttandroid.pubsub.event.MessageSentEvent
import com.solmero.ttandroid.pubsub.event.OrgSettingValueUpdatedEvent
import com.solmero.ttandroid.pubsub.event.OrganizationManagerInitializedEvent
import com.solmero.ttandroid.pubsub.event.RoleMetricsEvent
import com.solmero.ttandroid.pubsub.event.RosterBatchCompletedEvent
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTShortcutUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.R
import io.sentry.MeasurementUnit
import io.sentry.Sentry
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LoginEventHandler(private val lastSortNumber: Ref.LongRef, private val app: Application, private val plugin: TTSDKAfterAppInitializationPlugin) : FlowCollector<Pair<Login, Event>> {

    private fun showAutoForwardDialog(activity: Activity, event: Event) {
        // The cast holds because emit calls this only for DndAutoForwardDisabledEvent. The dialog
        // is skipped when the activity is no longer alive or when no auto-forward receiver had
        // been set.
        if (TTUtils.isActivityAlive(activity) && (event as DndAutoForwardDisabledEvent).wasAFReceiverSet) {
            MaterialAlertDialogBuilder(activity)
                .setMessage(com.solmero.R.string.auto_forward_disable_by_admin)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    override suspend fun emit(value: Pair<Login, Event>) {
        val login = value.first
        val event = value.second

        // Until the login's first initialization has completed, every event for it is dropped,
        // including incoming proxy calls.
        if (!login.sharedPrefsHelper.get(BooleanDefaultKey.FIRST_TIME_INIT)) return

        when (event) {
            is RosterBatchCompletedEvent -> {
                // only update the shortcuts if we have a new highest sort number
                if (lastSortNumber.element < event.highestSortNumber) {
                    lastSortNumber.element = event.highestSortNumber
                    TTShortcutUtil.updateAppShortcuts(app, plugin.tt, plugin.sharedDataSaver)
                }
            }
            is ConversationUpdatedEvent -> TTShortcutUtil.updateShortcutDetails(app, event.rosterEntry, login)
            is ConversationRemovedEvent -> TTShortcutUtil.disableRemovedConversationShortcut(
                app, event.rosterEntry.id, event.rosterEntry.orgId, login.userId
            )
            is OrganizationManagerInitializedEvent -> {
                // The org manager becoming ready is one of several triggers for refreshing proxied
                // contacts; the others are a change to the click-to-call setting and a change to
                // the proxy number or phone label.
                IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(app, login)
            }
            is DndAutoForwardDisabledEvent -> {
                // With no current activity the notice is dropped. The dialog is posted through
                // runOnUiThread because Android dialogs must be shown from the UI thread.
                GenericActivityLifecycleTracker.currentActivity?.let { activity ->
                    activity.runOnUiThread {
                        showAutoForwardDialog(activity, event)
                    }
                }
            }
            is MessageSentEvent -> {
                plugin.onMessageSent(app, event)
            }
            is OrgSettingValueUpdatedEvent -> {
                // Changes to any other org setting are ignored.
                if (event.orgSetting == OrgSetting.CLICK_TO_CALL) {
                    IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(app, login)
                }
            }
            is HibernateStatusEvent -> {
                // Only the user whose id matches LAST_USER_TOKEN is sent to re-authenticate; a
                // hibernated login for any other user is ignored.
                if (event.isHibernated && login.userId == plugin.sharedDataSaver.get(SharedStringKey.LAST_USER_TOKEN)) {
                    GenericActivityLifecycleTracker.currentActivity?.let { activity ->
                        val samlLoginIntent = Intent(activity, SAMLReAuthenticateActivity::class.java)
                        samlLoginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        activity.startActivity(samlLoginIntent)
                    }
                }
            }
            is IncomingProxyCallEvent -> {
                event.data.let {
                    Timber.d("Proxy SSE, DN: %s Number: %s Id: %s", it.callerDisplayName, it.callerPhoneNumber, it.callerId)
                    IncomingCallProcessor.handleIncomingCall(app, it, plugin.sharedDataSaver, login)
                }
            }
            is ClickToCallProxyNumberChangedEvent,
            is ClickToCallPhoneLabelChanged -> IncomingCallProcessor.refreshProxiedContactsIfNecessaryAsync(app, login)
            is RoleMetricsEvent -> {
                // Each metrics event becomes one Sentry transaction that is started and finished
                // at once, with the role id as a tag. Only the opt-in time carries a unit,
                // milliseconds; the message and conversation counts are recorded without one.
                val transaction = Sentry.startTransaction("totalOptInTimeInMS", "tt.role.optIn")
                transaction.setTag("roleId", event.rolesMetricsRequest.roleId)
                transaction.setMeasurement("totalOptInTimeInMS",
                    event.rolesMetricsRequest.totalOptInTimeInMs, MeasurementUnit.Duration.MILLISECOND)
                transaction.setMeasurement("totalMessages",
                    event.rolesMetricsRequest.totalMessages)
                transaction.setMeasurement("totalConversations",
                    event.rolesMetricsRequest.totalConversations)
                transaction.finish()
            }
        }
    }
}
