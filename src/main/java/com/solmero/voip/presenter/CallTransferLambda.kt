/*
 * Runs a call transfer as a suspend block. The call is held locally first, then transferred
 * through the phone, and the local hold is undone on failure only if this block set it. The
 * transfer controller's target and callId are reset on both success and failure, so no pending
 * transfer remains afterward.
 */
package com.solmero.voip.presenter

import com.solmero.R
import com.solmero.pbx.CallTransferException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Puts the call on local hold if needed and transfers it to [target]. On failure shows a
 * snackbar and restores the hold state; the pending transfer is cleared either way.
 */
internal class CallTransferLambda(
    private val session: SipCallSession,
    private val target: String,
    private val transfer: SipCallSession.TransferController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The softphoneId is parsed before any hold is set, so a null or non-numeric id ends the
        // transfer without changing the hold state and clears the pending transfer.
        val softphoneId = session.softphoneId.value?.toLongOrNull()
        if (softphoneId == null) {
            Timber.w("Error transferring call: softphone id missing or not numeric")
            session.snackBar.emit(session.context.getString(R.string.call_transfer_failed) to true)
            transfer.transferTarget.value = null
            transfer.callId = null
            return
        }
        // The prior hold state is captured so that failure restores only what this block changed.
        val isAlreadyOnHold = session.hold.onLocalHold.value
        if (!isAlreadyOnHold) {
            session.hold.setLocalHold(true)
        }
        // The callback stores the transfer call id as it is reported.
        session.phone.transfer(target, softphoneId, { callId -> forwardTransferProgress(transfer, callId) }).fold(
            onSuccess = {
                transfer.transferTarget.value = null
                transfer.callId = null
            },
            onFailure = {
                Timber.w(it, "Error transferring call")
                val message = if (it is CallTransferException.NoRecipient) {
                    // A missing recipient is shown as an invalid number, and every other failure
                    // as a generic transfer failure.
                    session.context.getString(R.string.invalid_phone_number)
                } else {
                    session.context.getString(R.string.call_transfer_failed)
                }
                session.snackBar.emit(message to true)
                if (!isAlreadyOnHold) {
                    session.hold.setLocalHold(false)
                }
                transfer.transferTarget.value = null
                transfer.callId = null
            },
        )
    }

    /**
     * Records the call id of the in-progress transfer on the controller.
     */
    internal fun forwardTransferProgress(transfer: SipCallSession.TransferController, callId: Long) {
        transfer.callId = callId
    }
}
