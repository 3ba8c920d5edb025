/*
 * Turns PBX refresh notices into local PBX profile work, whether they arrive as a parsed server
 * event or as an FCM data map. Both paths go through applyOperation. For most operations it queues
 * a profile sync and records the current account resource. On remove it cancels that sync and
 * drops the stored profile. The FCM path also emits a profile-changed event and sends an
 * acknowledgement in the background.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pbx.PbxStringKey
import com.solmero.ttandroid.pubsub.event.PbxProfileChangedEvent
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.ttandroid.workmanager.worker.SyncPbxProfileWorker

import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName

import timber.log.Timber

object PbxRefreshHandler : EventConverter<PbxRefreshHandler.Event> {

    /**
     * Both Moshi and kotlinx.serialization annotations map the "token" key to userId and
     * "operation_type" to operationType.
     */
    @JsonClass(generateAdapter = true)
    @kotlinx.serialization.Serializable
    data class Event(
            @Json(name = "token") @SerialName("token") val userId: String,
            @Json(name = "operation_type") @SerialName("operation_type") val operationType: OperationType
    )

    /**
     * Constant names must match the wire strings exactly, because valueOf and both parsers look
     * them up by name.
     */
    enum class OperationType {
        assign,
        unassign,
        active,
        remove,
        update,
        update_ext
    }

    private fun applyOperation(operationType: OperationType, login: Login) {
        val workManager = login.workManager
        when (operationType) {
            OperationType.assign, OperationType.unassign, OperationType.active, OperationType.update, OperationType.update_ext -> {
                SyncPbxProfileWorker.enqueue(workManager, login.userId)
                login.settingsManager[UserSetting.PBX_ACTIVE_RESOURCE_TOKEN] = login.accountManager.resource
            }
            OperationType.remove -> {
                // Cancelling by this user's unique work name keeps a queued sync from running
                // after the profile is removed.
                workManager.cancelUniqueWork(SyncPbxProfileWorker.getUniqueWorkName(login.userId))
                login.pbxDataStore.remove(PbxStringKey.PROFILE)
            }
        }
    }

    override fun handleEvent(login: Login, event: Event): Boolean {
        Timber.d("Received refresh: %s", event)
        applyOperation(event.operationType, login)

        return true
    }

    override fun handleFcmEvent(login: Login, bundle: Map<String, String>): Boolean {
        // Returning false reports the bundle as not handled here.
        if (bundle["type"] != "pbx") {
            return false
        }

        Timber.d("Received FCM refresh: %s", bundle)

        // The !! throws if operation_type is absent, and valueOf throws on an unknown name, so
        // nothing is applied or emitted.
        val operationType = OperationType.valueOf(bundle["operation_type"]!!)
        applyOperation(operationType, login)

        val alert = bundle["alert"]
        val sound = bundle["sound"]
        login.eventsManager.emit(PbxProfileChangedEvent(sound, alert))

        // Acknowledge the PBX event to the server in the background
        login.loginScope.launch (login.ioDispatcher) {
            // A failed acknowledgement is only logged; the operation already applied stays in
            // place.
            try {
                login.httpManager.eventService.ackPBXEvent()
            } catch (e: Throwable) {
                Timber.e(e, "failed to ack pbx event")
            }
        }

        return true
    }
}
