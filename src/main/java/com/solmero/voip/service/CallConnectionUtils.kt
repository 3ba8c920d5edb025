/*
 * Registers the app's self-managed phone account with Telecom and hands new calls to it. Each call
 * reaches CallConnectionService only as the call id stored under EXTRA_CALL_ID inside a nested
 * extras bundle. Both add methods catch SecurityException from Telecom and return false instead of
 * throwing. The account is expected to be registered through registerPhoneAccount before calls are
 * added, because the handle they pass refers to that account.
 */
package com.solmero.voip.service

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import com.solmero.R
import com.solmero.voip.VoIPManager
import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.O)
object CallConnectionUtils {
    /**
     * Built fresh on each use from this app's service component and a fixed id, so every method
     * names the same account.
     */
    private fun createPhoneAccountHandle(context: Context): PhoneAccountHandle {
        val componentName = ComponentName(context, CallConnectionService::class.java)
        return PhoneAccountHandle(componentName, "TigerConnect.VoIP")
    }

    fun addIncomingCall(context: Context, callInfo: VoIPManager.CallInfo): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        var callAdded = true

        try {
            // Only the call id travels through Telecom; the service uses it to find the presenter.
            val callInfoBundle = bundleOf(EXTRA_CALL_ID to callInfo.callId)

            val extras = Bundle()
            // Nested under the incoming-call key, which is where onCreateIncomingConnection
            // unwraps it.
            extras.putParcelable(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, callInfoBundle)
            telecomManager.addNewIncomingCall(
                createPhoneAccountHandle(context),
                extras
            )
        }
        catch (e: SecurityException) {
            // Logs whether Telecom currently permits an incoming call on this account, to help
            // explain the refusal.
            Timber.e(e,"Error adding incoming call to Telecom manager, is incoming call allowed: %b", telecomManager.isIncomingCallPermitted(createPhoneAccountHandle(context)))
            callAdded = false
        }

        return callAdded
    }

    fun addOutgoingCall(context: Context, callInfo: VoIPManager.CallInfo): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // Builds a sip URI from the local id, since placeCall requires an address.
        val address = Uri.fromParts("sip", callInfo.localId, null)
        var callAdded = true

        try {
            val callInfoBundle = bundleOf(EXTRA_CALL_ID to callInfo.callId)

            val extras = Bundle()
            extras.putParcelable(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, callInfoBundle)
            // Names this app's account so Telecom routes the call to CallConnectionService.
            extras.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, createPhoneAccountHandle(context))

            telecomManager.placeCall(
                address,
                extras
            )
        }
        catch (e: SecurityException) {
            Timber.e(e,"Error adding outgoing call to Telecom manager, is outgoing call allowed: %b", telecomManager.isOutgoingCallPermitted(createPhoneAccountHandle(context)))
            callAdded = false
        }

        return callAdded
    }

    fun registerPhoneAccount(context: Context) {
        val phoneAccountHandle = createPhoneAccountHandle(context)
        // The account label the system shows is the app name.
        val phoneAccount = PhoneAccount.Builder(phoneAccountHandle, context.getString(R.string.app_name))
            .setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED
                    or PhoneAccount.CAPABILITY_SUPPORTS_VIDEO_CALLING
                    or PhoneAccount.CAPABILITY_VIDEO_CALLING)
            .build()

        // Register the account with telecom services.
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        telecomManager.registerPhoneAccount(phoneAccount)
    }

    /**
     * Key shared with CallConnectionService for reading the call id back.
     */
    const val EXTRA_CALL_ID = "call.id"
}
