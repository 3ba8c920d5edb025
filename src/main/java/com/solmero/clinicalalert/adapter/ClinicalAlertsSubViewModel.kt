/*
 * Keeps a sorted list of clinical alert messages for one organization and one tab (active or
 * completed), and keeps the badge count, empty state and loading flag in step with it. startUp
 * registers for pub-sub message events, starts a fetch through the conversation manager, and
 * collects removal events on the io dispatcher. Each path moves to the main thread or adapterScope
 * before touching the adapter. Changing selectedOrgId clears the list and fetches again, and a
 * fetch result is dropped if the org has changed in the meantime. shutDown unregisters the
 * listeners and clears the list.
 */
package com.solmero.clinicalalert.adapter

import androidx.lifecycle.MutableLiveData
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.MessagesRemovedEvent
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ClinicalAlertsSubViewModel(
    private val adapterType: Type,
    private val dispatcherProvider: DispatcherProvider,
    private val ttPubSub: TTPubSub,
    private val eventsManager: EventsManager,
    private val conversationManager: ConversationManager
) : AdapterSubViewModel(), TTPubSub.Listener {

    /**
     * Setting this while alive resets the list and the loading flag before fetching again; setting
     * it to null leaves the list empty, because loadClinicalAlerts does nothing without an org.
     */
    var selectedOrgId: String? = null
        set(value) {
            field = value
            if (isAlive()) {
                adapter.clear()
                isLoading().value = false
                updateState()
                loadClinicalAlerts()
            }
        }

    /**
     * compareMessages reverses the natural order of Message, so the adapter keeps messages sorted
     * in descending order.
     */
    private val messageComparator = Comparator<Message> { message1, message2 ->
        compareMessages(message1, message2)
    }

    val adapter = ClinicalAlertsAdapter(messageComparator)

    val badgeCount = MutableLiveData(0)

    private fun loadClinicalAlerts() {
        selectedOrgId?.let { selectedOrgId ->
            isLoading().value = true
            getEmptyState().value = false
            // The active tab asks for DELIVERED messages and the completed tab asks for READ ones.
            val status =
                if (adapterType == Type.ACTIVE) Message.Status.DELIVERED else Message.Status.READ
            conversationManager.getNurseCallMessages(
                selectedOrgId,
                status,
                NurseAlertsListener(this)
            )
        }
    }

    internal fun updateState() {
        badgeCount.value = adapter.nurseAlertsCount()
        getEmptyState().value = adapter.isEmpty()
        // The history entry shows only on the active tab, and only while that tab has alerts.
        adapter.showHistory = adapterType == Type.ACTIVE && !adapter.isEmpty()
    }

    override fun startUp(): Boolean {
        if (!super.startUp()) return false

        ttPubSub.addListeners(this, *eventTypes)

        loadClinicalAlerts()

        // Removal events arrive through this flow rather than through pub-sub; each handler
        // switches to the main dispatcher itself before touching the adapter.
        adapterScope.launch(dispatcherProvider.io) {
            eventsManager.eventsFlow.collect {
                when (it) {
                    is ConversationRemovedEvent -> onConversationRemoved(it)
                    is MessagesRemovedEvent -> onMessagesRemoved(it)
                }
            }
        }

        return true
    }

    internal suspend fun onConversationRemoved(event: ConversationRemovedEvent) {
        val rosterEntry = event.rosterEntry
        // Only roster entries whose feature service is alerts or role_alerts are handled; the org
        // check then runs on main, where selectedOrgId is set.
        if (!isClinicalAlertRosterEntry(rosterEntry)) return
        withContext(dispatcherProvider.main) {
            if (rosterEntry.orgId == selectedOrgId) {
                adapter.removeMessagesByRosterEntry(rosterEntry)
                updateState()
            }
        }
    }

    internal suspend fun onMessagesRemoved(event: MessagesRemovedEvent) {
        val messages = event.messages.filter { isClinicalAlertMessage(it) }
        if (messages.isEmpty()) return
        withContext(dispatcherProvider.main) {
            messages.forEach {
                if (it.rosterOrganizationId == selectedOrgId) {
                    adapter.removeNurseAlert(it)
                }
            }
            updateState()
        }
    }

    /**
     * Adapter changes are launched in adapterScope and check isAlive and the org again inside the
     * coroutine, because either may change before the coroutine runs.
     */
    override fun onEventReceived(type: String, o: Any?) {
        if (!isAlive()) return
        when (type) {
            MESSAGE_STATUS_EVENT -> {
                val message = o as Message
                // A message that becomes read leaves the active tab and is added to, or updated
                // in, the completed tab.
                if (message.isRead && isClinicalAlertMessage(message)) {
                    adapterScope.launch {
                        if (isAlive() && message.rosterOrganizationId == selectedOrgId) {
                            if (adapterType == Type.ACTIVE) {
                                adapter.removeNurseAlert(message)
                            } else {
                                adapter.addOrUpdateNurseAlert(message)
                            }
                            updateState()
                        }
                    }
                }
            }
            MESSAGE_ADDED_EVENT, MESSAGE_UPDATED_EVENT -> {
                val message = o as Message
                if (!isClinicalAlertMessage(message)) return
                // Added or updated messages go only to the tab that matches their read state: read
                // messages skip ACTIVE and unread messages skip COMPLETED.
                if (message.isRead && adapterType == Type.ACTIVE) return
                if (!message.isRead && adapterType == Type.COMPLETED) return
                adapterScope.launch {
                    if (isAlive() && message.rosterOrganizationId == selectedOrgId) {
                        adapter.addOrUpdateNurseAlert(message)
                        updateState()
                    }
                }
            }
        }
    }

    /**
     * Listeners are removed only when super.shutDown succeeds, which mirrors the guard in startUp.
     */
    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            ttPubSub.removeListeners(this, *eventTypes)
            adapter.clear()
            return true
        }
        return false
    }

    /**
     * Holds the view model weakly, so a pending request does not keep it reachable.
     */
    private class NurseAlertsListener(presenter: ClinicalAlertsSubViewModel) :
        GenericActionListener<List<Message>?, Throwable> {

        private val adapterRef = WeakReference(presenter)
        /**
         * Captured when the request starts. For example, if a fetch starts for org A and the user
         * switches to B, the late result for A sees B and returns without changes.
         */
        private val orgId = presenter.selectedOrgId
        override fun onFail(failObj: Throwable) {
            Timber.e(failObj, "Error getting clinical alerts")
            val model = adapterRef.get() ?: return
            if (!model.isAlive() || model.selectedOrgId != orgId) return
            model.isLoading().value = false
            model.updateState()
        }

        override fun onResult(nurseAlerts: List<Message>?) {
            val model = adapterRef.get() ?: return
            if (!model.isAlive() || model.selectedOrgId != orgId) return
            model.isLoading().value = false
            // A null result is treated as an empty list.
            model.adapter.setNurseAlerts(nurseAlerts.orEmpty())
            model.updateState()
        }
    }

    enum class Type {
        ACTIVE, COMPLETED
    }

    companion object {
        private const val MESSAGE_ADDED_EVENT = "TT.messageAdded"
        private const val MESSAGE_STATUS_EVENT = "TT.messageStatusUpdated"
        private const val MESSAGE_UPDATED_EVENT = "TT.messageUpdated"

        private fun compareMessages(msg1: Message, msg2: Message): Int {
            return msg2.compareTo(msg1)
        }

        fun isClinicalAlertMessage(message: Message): Boolean {
            return message.clinicalAlertMetadata != null
        }

        fun isClinicalAlertRosterEntry(rosterEntry: RosterEntry): Boolean {
            return rosterEntry.featureService == "alerts" ||
                    rosterEntry.featureService == "role_alerts"
        }

        /**
         * The three event names registered in startUp and removed in shutDown.
         */
        private val eventTypes = arrayOf(
            MESSAGE_ADDED_EVENT,
            MESSAGE_STATUS_EVENT,
            MESSAGE_UPDATED_EVENT
        )
    }
}
