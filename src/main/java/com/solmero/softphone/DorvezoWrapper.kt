/*
 * Wraps the Dorvezo softphone Instance static API in sections that follow Instance's own nesting:
 * calls with conferences, registration, audio and events. Callers pass CallEvent wrappers, and
 * each method hands the wrapped native event to the library, so Dorvezo types stay at this
 * boundary. CallEvent reads the id, account, establish time and remote user from its native event
 * once, at construction, so a later change to the native event needs a new wrap. Account changes
 * made inside Registration.edit are followed by a single updateAll.
 */
package com.solmero.softphone

import com.solmero.network.model.response.pbx.PbxProfile
import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.pbx.PbxLine
import com.solmero.ttandroid.PBXCallEntity
import cz.dorvezo.libsoftphone.Instance
import cz.dorvezo.libsoftphone.account.AccountXml
import cz.dorvezo.libsoftphone.data.AudioRoute
import cz.dorvezo.libsoftphone.data.Call
import cz.dorvezo.libsoftphone.data.DialAction
import cz.dorvezo.libsoftphone.event.Event
import cz.dorvezo.libsoftphone.event.StreamParty
import cz.dorvezo.libsoftphone.mergeable.MergeableNodeAttributes
import timber.log.Timber

class DorvezoWrapper {
    /**
     * Wraps the Dorvezo `Instance` API so the rest of the codebase does not
     * call `Instance` directly.
     */


    val calls = Calls()
    class Calls {

        val conferences = Conferences()
        class Conferences {

            fun attendedTransfer(
                callEvent: CallEvent, targetCallEvent: CallEvent
            ) = Instance.Calls.Conferences.attendedTransfer(
                callEvent.native,
                targetCallEvent.native,
            )

            fun move(
                call: CallEvent, targetCall: CallEvent
            ) = Instance.Calls.Conferences.move(call.native, targetCall.native)

            fun split(call: CallEvent, held: Boolean) =
                Instance.Calls.Conferences.split(call.native, held)
        }

        /**Answers the [callEvent] if it exists**/
        fun answerIncoming(callEvent: CallEvent): Boolean {
            // Before answering, sets the from_gui transient on the native event. The answer then
            // requests voice-only media.
            callEvent.native.transients["from_gui"] = true
            return Instance.Calls.answerIncoming(
                callEvent.native,
                Call.DesiredMedia.voiceOnly()
            )
        }

        // Builds a new native call event aimed at sipAddress on the callerAddress account and tags
        // it with the voice-call dial action. It then posts the event and returns the Int that
        // Instance.Events.post gives back.
        fun call(sipAddress: String, callerAddress: String): Int {
            return cz.dorvezo.libsoftphone.event.CallEvent().apply {
                addRemoteUser(StreamParty(sipAddress).toRemoteUser())
                setAccount(callerAddress)
                transients["dialAction"] = DialAction.VOICE_CALL.id
            }.let {
                Instance.Events.post(it)
            }
        }

        fun close(callEvent: CallEvent) =
            Instance.Calls.close(callEvent.native)

        fun getActive(): Array<cz.dorvezo.libsoftphone.event.CallEvent> =
            Instance.Calls.getActive()

        fun getState(callEvent: CallEvent): Call.State = Instance.Calls.getState(callEvent.native)
        fun setHeld(callEvent: CallEvent, isHeld: Boolean) {
            Instance.Calls.setHeld(callEvent.native, isHeld)
        }

        fun hangup(callEvent: CallEvent, reason: String?) = Instance.Calls.hangup(
            callEvent.native,
            reason
        )

        /**Reject an incoming call with [callEvent] from here, providing the [rejectReason]**/
        fun rejectIncomingHere(
            callEvent: CallEvent,
            rejectReason: Call.RejectReason
        ) = Instance.Calls.rejectIncomingHere(
            callEvent.native,
            rejectReason
        )
    }

    val registration = Registration()

    class Registration {

        fun deleteAccount(sipAddress: String) = Instance.Registration.deleteAccount(sipAddress)

        fun deleteAll() {
            // Reads the account list once, logs it and deletes each account by its id. No
            // updateAll follows unless this runs inside edit.
            getAccounts().apply {
                Timber.v("Deleting all accounts: %s", this.joinToString())
                forEach {
                    deleteAccount(it)
                }
            }
        }

        // Runs the block with this Registration as its receiver, then calls updateAll once.
        // Several saves or deletes therefore share one update instead of each needing its own.
        fun edit(edit: Registration.() -> Unit) {
            edit.invoke(this)
            Instance.Registration.updateAll()
        }

        fun getAccounts(): Array<String> = Instance.Registration.getAccounts()

        // SoftphoneAccount.create turns the settings and metadata into account XML marked for
        // external provisioning. The nullable String from saveAccount is passed straight back.
        fun saveAccount(
            settings: PbxProfile.SipAccountSettings,
            metadata: SipAccountMetadata
        ): String? =
            Instance.Registration.saveAccount(
                AccountXml(
                    SoftphoneAccount.create(
                        settings,
                        metadata
                    ),
                    MergeableNodeAttributes.externalProvisioning()
                )
            )
    }

    /**
     * Audio is an object, so every wrapper shares this same singleton, unlike the per-instance
     * Calls, Registration and Events.
     */
    val audio = Audio

    object Audio {

        fun isMuted() = Instance.Audio.isMuted()
        fun setMuted(muted: Boolean) = Instance.Audio.setMuted(muted)

        fun setCallAudioRoute(audioRoute: AudioRoute) =
            Instance.Audio.setCallAudioRoute(audioRoute)

        fun dtmfOn(key: Char) = Instance.Audio.dtmfOn(key)

        fun dtmfOff() = Instance.Audio.dtmfOff()
    }

    val events = Events()

    class Events {

        fun post(event: Event) = Instance.Events.post(event)
    }

    /**
     * The default arguments read the native fields at construction. timeEstablished is converted
     * to milliseconds and stays null when the native time is null.
     */
    data class CallEvent(
        val native: cz.dorvezo.libsoftphone.event.CallEvent,
        val eventId: Long = native.eventId,
        val accountId: String? = native.accountId,
        val timeEstablished: Long? = (native.timeEstablished?.toMilliseconds()),
        val remoteUser: RemoteUser? = native.remoteUser?.let { user ->
            RemoteUser(user)
        },
    ) {
        data class RemoteUser(
            val native: cz.dorvezo.libsoftphone.event.RemoteUser,
            val transportUri: String? = native.transportUri,
            val displayName: String? = native.displayName
        )

        fun close() = native.close()

        // Builds a full SIP URI from the remote user's transport URI
        fun getCallId(pbxLine: PbxLine): String? {
            remoteUser?.transportUri?.apply {
                return buildString {
                    if (!this@apply.startsWith("sip:")) {
                        append("sip:")
                    }
                    append(this@apply)
                    if (!(this@apply.contains("@"))) {
                        append("@")
                        append(pbxLine.domain)
                    }
                }
            }

            return null
        }

        // Reads from the native event rather than the stored fields, and uses empty strings when
        // the name or URI is missing.
        fun toPbxEntity() = PBXCallEntity(
            remoteUser = native.remoteUser?.displayName ?: "",
            sipAddress = native.remoteUser?.transportUri ?: ""
        )

        companion object {
            // Lets callers write nativeEvent.wrap() instead of calling the constructor.
            fun cz.dorvezo.libsoftphone.event.CallEvent.wrap(): CallEvent = CallEvent(this)
        }
    }

    companion object
}
