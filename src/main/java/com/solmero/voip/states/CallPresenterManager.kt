/*
 * The calls of this device, each presenter under its callId, for the call screen, the connection
 * service and the notifications to find. One call is active at a time: taking a call off hold puts
 * the other started calls on hold.
 */
package com.solmero.voip.states

import androidx.lifecycle.MutableLiveData
import com.solmero.notification.TTNotificationManager
import com.solmero.voip.VoIPManager

object CallPresenterManager {

    val presentersLiveData = MutableLiveData<Map<String, CallPresenter>>(emptyMap())

    private val presenters: Map<String, CallPresenter>
        get() = presentersLiveData.value!!

    fun registerPresenter(callId: String, presenter: CallPresenter) {
        presentersLiveData.value = presenters + (callId to presenter)
    }

    fun unregisterPresenter(callId: String) {
        presentersLiveData.value = presenters - callId
    }

    fun getPresenter(callId: String?): CallPresenter? = callId?.let { presenters[it] }

    fun hasStartedCalls(): Boolean = presenters.values.any { it.isStarted.value == true && !it.isEnded }

    /** Puts every other started call that can be held on hold. */
    fun setActivePresenter(presenter: CallPresenter) {
        presenters.values.forEach {
            if (it !== presenter && it.isStarted.value == true && !it.isEnded && it.onHold?.value == false) {
                it.onHold?.value = true
            }
        }
    }

    fun onHoldChanged(presenter: CallPresenter) {
        if (presenter.onHold?.value == false) setActivePresenter(presenter)
    }

    /** Ends the call from outside its screen, e.g. the decline action of its notification. */
    fun endCall(callInfo: VoIPManager.CallInfo, removeNotification: Boolean, disconnectReason: Int) {
        getPresenter(callInfo.callId)?.endCall(disconnectReason)
        if (removeNotification) TTNotificationManager.removeOngoingCallNotification(callInfo.callId)
    }
}
