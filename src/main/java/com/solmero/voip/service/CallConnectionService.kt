/*
 * Connects Android Telecom's self-managed call callbacks to the app's CallPresenter objects. When
 * Telecom asks for an incoming or outgoing connection, the service reads a call id from the
 * request extras and looks up its presenter. It builds a CallConnection, links it back through
 * presenter.connection, and sets its first state from the presenter. After that, CallConnection
 * passes system actions such as hold, answer, reject and disconnect on to the presenter. The
 * companion keeps the live service, set in onCreate and cleared in onDestroy.
 */
package com.solmero.voip.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.annotation.RequiresApi
import com.solmero.notification.TTNotificationManager
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.voip.states.CallPresenter
import com.solmero.voip.states.CallPresenterManager
import com.solmero.voip.states.CallPresenterUtils
import com.solmero.voip.states.DisconnectReason
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.O)
class CallConnectionService : ConnectionService() {

    companion object {

        /**
         * Null whenever the system has no live instance of this service.
         */
        private var instance: CallConnectionService? = null

        // The global instance to the ConnectionService.
        var callConnectionService: CallConnectionService?
            get() { return instance }

            set(service) { instance = service }
    }

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest
    ): Connection {
        Timber.v("onCreateOutgoingConnection")
        // The call id is read directly from the request extras; an unknown or missing id yields a
        // canceled connection from createConnection.
        return createConnection(request.extras, request.extras.getString(CallConnectionUtils.EXTRA_CALL_ID))
    }

    override fun onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount: PhoneAccountHandle?, request: ConnectionRequest) {
        Timber.e("onCreateOutgoingConnectionFailed")

        // Telecom could not create the connection, so the app-side call is ended as a local error;
        // a missing presenter is silently skipped.
        val callPresenter = CallPresenterManager.getPresenter(request.extras.getString(CallConnectionUtils.EXTRA_CALL_ID))
        callPresenter?.endCall(DisconnectReason.LOCAL_ERROR)
    }

    override fun onCreateIncomingConnection(connectionManagerPhoneAccount: PhoneAccountHandle?, request: ConnectionRequest): Connection {
        Timber.v("onCreateIncomingConnection")
        // addIncomingCall nests the call id inside the incoming-call extras bundle, so it is
        // unwrapped here; the !! throws if that nested bundle is absent.
        val extras = request.extras.getParcelable<Bundle>(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS)!!
        return createConnection(extras, extras.getString(CallConnectionUtils.EXTRA_CALL_ID))
    }

    override fun onCreateIncomingConnectionFailed(connectionManagerPhoneAccount: PhoneAccountHandle?, request: ConnectionRequest) {
        Timber.e("onCreateIncomingConnectionFailed")

        // Same unwrapping as the incoming path; a failed incoming connection ends the call as
        // local busy.
        val extras = request.extras.getParcelable<Bundle>(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS)!!
        val callPresenter = CallPresenterManager.getPresenter(extras.getString(CallConnectionUtils.EXTRA_CALL_ID))
        callPresenter?.endCall(DisconnectReason.LOCAL_BUSY)
    }

    override fun onCreate() {
        super.onCreate()
        Timber.v("onCreate")
        instance = this
    }

    /**
     * Returns a canceled connection when callId is null or has no presenter, so Telecom never
     * tracks a call the app cannot drive.
     */
    private fun createConnection(extras: Bundle?, callId: String?): Connection {
        val callPresenter = CallPresenterManager.getPresenter(callId)
        if (callPresenter == null) {
            return Connection.createCanceledConnection()
        }

        return CallConnection(
            applicationContext,
            callPresenter
        ).apply {
            // Marks the connection as driven by the app's own UI rather than the system in-call
            // screen.
            connectionProperties = Connection.PROPERTY_SELF_MANAGED

            // Set as Voip.
            audioModeIsVoip = true

            setExtras(extras)
            setCallerDisplayName(callPresenter.callInfo.displayName, TelecomManager.PRESENTATION_ALLOWED)

            // Setup call capabilities.
            connectionCapabilities = connectionCapabilities or Connection.CAPABILITY_MUTE

            // Only allow the call to be held if on hold is enabled.
            callPresenter.onHold?.let {
                // Only whether onHold is non-null matters here, not its current value.
                connectionCapabilities = connectionCapabilities or Connection.CAPABILITY_HOLD or Connection.CAPABILITY_SUPPORT_HOLD
            }

            // Back-reference so the presenter can later change this connection's state.
            callPresenter.connection = this

            // Runs after all capabilities are set; a presenter that has already ended gets a
            // connection that is disconnected and destroyed at once.
            setStateWithPresenter(callPresenter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.v("onDestroy")
        instance = null
    }

    /**
     * Telecom's object for one call; each callback logs with the call id and forwards to the
     * presenter.
     */
    class CallConnection(val context: Context, val presenter: CallPresenter): Connection() {

        override fun onHold() {
            Timber.v("callId %s onHold", presenter.callInfo.callId)
            // The hold request is recorded in the presenter's onHold; if onHold is null nothing
            // happens, which matches hold being granted only when it exists.
            presenter.onHold?.setValueIfChanged(true)
        }

        override fun onUnhold() {
            Timber.v("callId %s onUnhold", presenter.callInfo.callId)
            presenter.onHold?.setValueIfChanged(false)
        }

        override fun onAnswer() {
            Timber.v("callId %s onAnswer", presenter.callInfo.callId)

            // Open the call screen and have it answer the call.
            val intent = TTIntentUtils.getVoipCallIntent(context, presenter.callInfo).apply {
                // Tells the call screen to answer as it opens instead of only showing the call.
                putExtra("redirect.to.answer.extra", true)
                // The context passed in is the application context, not an Activity, so starting
                // an activity from it needs a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        override fun onReject() {
            Timber.v("callId %s onReject", presenter.callInfo.callId)
            // Rejecting an incoming call is reported as LOCAL_REJECTED, while disconnect and abort
            // both end as LOCAL_ENDED.
            presenter.endCall(DisconnectReason.LOCAL_REJECTED)
        }

        override fun onDisconnect() {
            Timber.v("callId %s onDisconnect", presenter.callInfo.callId)
            presenter.endCall(DisconnectReason.LOCAL_ENDED)
        }

        override fun onAbort() {
            Timber.v("callId %s onAbort", presenter.callInfo.callId)
            presenter.endCall(DisconnectReason.LOCAL_ENDED)
        }

        override fun onStateChanged(state: Int) {
            Timber.v("callId %s onStateChanged %s", presenter.callInfo.callId, stateToString(state))
        }

        override fun onShowIncomingCallUi() {
            Timber.v("callId %s onShowIncomingCallUi", presenter.callInfo.callId)
            // A self-managed call must show its own incoming UI, and Telecom calls this when that
            // UI should appear.
            TTNotificationManager.showIncomingCallNotification(presenter.callInfo, presenter)
        }

        override fun onCallAudioStateChanged(state: CallAudioState) {
            Timber.v("callId %s onCallAudioStateChanged: %s", presenter.callInfo.callId, state.toString())
            // Only the audio route is kept; the other fields of the audio state are not passed on.
            presenter.callAudioState.value = state.route
        }

        /**
         * Checks run in priority order: ended, then held, then active, then dialing or ringing.
         * For example, a presenter with establishedTime set and onHold true becomes held, not
         * active. If no case matches, the connection state is left unchanged.
         */
        fun setStateWithPresenter(callPresenter: CallPresenter) {
            when {
                callPresenter.isEnded -> {
                    // Reports LOCAL_ENDED whatever the reason the presenter ended.
                    val disconnectCause = DisconnectReason.convertDisconnectReasonToDisconnectCause(DisconnectReason.LOCAL_ENDED)
                    setDisconnected(disconnectCause)
                    destroy()
                }
                callPresenter.onHold?.value == true -> setOnHold()
                callPresenter.establishedTime != null -> setActive()
                CallPresenterUtils.started(callPresenter) -> {
                    // A started outgoing call shows as dialing; an incoming one shows as ringing.
                    when(callPresenter.callInfo.isOutgoing) {
                        true -> setDialing()
                        else -> setRinging()
                    }
                }
            }
        }
    }
}
