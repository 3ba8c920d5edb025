/*
 * Shared helpers for call presenters: they turn presenter LiveData flags into view visibility,
 * send the chosen audio route to the telecom connection or to VoIPManager, run a once-per-second
 * elapsed-time label, show the disconnect reason before closing the call screen, and build the
 * caller's display name. The object keeps no state apart from the compiled SIP pattern. Route
 * changes are applied only after linkCallAudioState has registered its observer for that
 * presenter.
 */
package com.solmero.voip.states

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telecom.CallAudioState
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.solmero.application.SolmeRoApplication
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.ui.R
import com.solmero.voip.VoIPCallActivity
import com.solmero.voip.VoIPManager
import com.solmero.voip.VoIPViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern

object CallPresenterUtils {
    // Group 2 holds the user part of a SIP address
    private val sipAddressPattern: Pattern = Pattern.compile("^(sips?):([^@]+)(@(.+))?$")

    /**
     * A null presenter or an unset flag counts as not hidden, so the buttons default to visible;
     * INVISIBLE keeps their layout space.
     */
    val CallPresenter?.buttonVisibility: Int
        get() {
            val hideButtons = this?.hideButtonsLiveData?.value == true
            return if (hideButtons) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Same rule as buttonVisibility, read from the call-info flag.
     */
    val CallPresenter?.callInfoVisibility: Int
        get() {
            val hideCallInfo = this?.hideCallInfoLiveData?.value == true
            return if (hideCallInfo) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

    /**
     * A null or unset isStarted counts as not started.
     */
    fun started(presenter: CallPresenter): Boolean = presenter.isStarted.value == true


    @SuppressLint("InlinedApi")
    fun linkCallAudioState(presenter: CallPresenter) {
        // observeForever has no lifecycle owner, so the route is applied on every change whatever
        // the screen state, and once for the current value when it is registered.
        presenter.callAudioState.observeForever {
            applyCallAudioRoute(presenter, it)
        }
    }

    private fun applyCallAudioRoute(presenter: CallPresenter, route: Int?) {
        // When the earpiece is not allowed, the request is rewritten to speaker; setting the
        // LiveData re-enters this observer, which then applies the speaker route, so this pass
        // stops here.
        if (!presenter.isEarpieceAudioAllowed && route == CallAudioState.ROUTE_EARPIECE) {
            presenter.callAudioState.value = CallAudioState.ROUTE_SPEAKER
            return
        }

        // From Android O with a connection, the route goes through the telecom Connection, and
        // only when it differs from the current one; otherwise the three VoIPManager toggles are
        // set, and at most one of them turns on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && presenter.connection != null) {
            if (presenter.connection?.callAudioState?.route != route) {
                presenter.connection?.setAudioRoute(route!!)
            }
        } else {
            VoIPManager.setSpeakerphone(route == CallAudioState.ROUTE_SPEAKER)
            VoIPManager.setWiredHeadsetOn(route == CallAudioState.ROUTE_WIRED_HEADSET)
            VoIPManager.setBluetoothSco(route == CallAudioState.ROUTE_BLUETOOTH)
        }
    }

    /**
     * Elapsed time is recomputed from establishedTime on each tick instead of being counted, so
     * late ticks don't drift the label; e.g. 125000 ms gives 125 s, shown as 2 minutes and 5
     * seconds. Runs until the returned Job or its scope is cancelled; value is assigned directly,
     * so the scope must dispatch on the main thread.
     */
    fun startCounter(
        scope: CoroutineScope,
        establishedTime: Long,
        appContext: Context,
        callStateLiveData: MutableLiveData<String>
    ): Job = scope.launch {
        while (isActive) {
            val diff = System.currentTimeMillis() - establishedTime
            val seconds = diff / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            callStateLiveData.value = appContext.getString(com.solmero.R.string.timer_secs_format, minutes, remainingSeconds)
            delay(1000)
        }
    }

    /**
     * The activity is finished in each branch: after the snackbar is dismissed when the screen is
     * at least STARTED, right after an application toast when it is not, or at once when there is
     * no reason text.
     */
    fun showDisconnectReasonAndFinish(
            activity: VoIPCallActivity?,
            disconnectReason: Int
    ) {
        val reasonString = VoIPViewUtils.getDisconnectReasonString(SolmeRoApplication.app, disconnectReason)
        if (!reasonString.isNullOrEmpty()) {
            if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                TTSnackbarUtil.makeSnackbar(
                        reasonString,
                        com.solmero.R.color.voip_snackbar_color,
                        activity.binding.root
                ).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        activity.finish()
                    }
                }).show()
            } else {
                Toast.makeText(SolmeRoApplication.app, reasonString, Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        } else {
            activity?.finish()
        }
    }

    fun getDisplayName(context: Context, callInfo: VoIPManager.CallInfo, presenter: CallPresenter?): String {
        // For nurse calls on a CounterPath presenter with a display name, the SIP user part of
        // callId is added unless it equals the name; e.g. name "Ward" and callId "sip:100" join
        // "Ward" with "100". Without a display name this falls through to the general path.
        if (callInfo.callType == CallType.PBX_NURSE_CALL && presenter is CounterPathCallPresenter) {
            if (!callInfo.displayName.isNullOrEmpty()) {
                return if (callInfo.displayName == getUsernameFromSipAddress(callInfo.callId)) {
                    callInfo.displayName!!
                } else {
                    context.getString(
                        R.string.join_string_dash_string,
                        callInfo.displayName,
                        getUsernameFromSipAddress(callInfo.callId)
                    )
                }
            }
        }

        // The remote entity's name wins over the call info's, with an empty string when neither is
        // known.
        val displayName = presenter?.otherEntityLiveData?.value?.displayName
                ?: callInfo.displayName
                ?: ""

        val role = presenter?.otherRoleLiveData?.value
        val name = TTUtilsForStrings.getRoleAndUserDisplayName(role, displayName)

        val isGroupCall = callInfo.groupId.isNullOrEmpty().not()
        // Elvis binds tighter than <=, so a presenter that isn't a TwilioVideoPresenter counts as
        // 1 user. A groupId, or at most two user ids, returns the name as is; e.g. three ids and
        // no groupId wrap it in the group-call string.
        return if (isGroupCall || (presenter as? TwilioVideoPresenter)?.userIds?.size ?: 1 <= 2) {
            name
        } else {
            context.getString(com.solmero.R.string.name_group_call, name)
        }
    }

    /**
     * Returns null for null or empty input, for text without a sip: or sips: scheme, or if
     * matching throws; e.g. "sip:100" yields "100", since the host part is optional.
     */
    fun getUsernameFromSipAddress(addr: String?): String? {
        if (addr.isNullOrEmpty()) return null
        try {
            val matcher: Matcher = sipAddressPattern.matcher(addr)
            return if (matcher.find()) matcher.group(2) else null
        } catch (e: Exception) {
            Timber.e(e, "error getting lat long")
        }
        return null
    }
}
