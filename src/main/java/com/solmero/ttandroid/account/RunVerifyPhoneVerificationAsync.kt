/*
 * Wraps the phone number and code in a VerifyPhoneCodeRequest and executes it off the caller's
 * thread. The outcome goes to an optional listener, and a null listener discards it.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.models.request.auth.VerifyPhoneCodeRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending helper that sends the phone verification code on [Dispatchers.IO]
 * and surfaces the outcome through a [GenericAPICallStatusListener].
 */
suspend inline fun SolmeRoAccountManager.runVerifyPhoneVerificationAsync(
    listener: GenericAPICallStatusListener?,
    phoneNumber: String,
    code: String
) {
    try {
        withContext(Dispatchers.IO) {
            HttpUtils.executeOrThrow(
                tt.httpManager.authService.phoneVerificationVerify(
                    VerifyPhoneCodeRequest(phoneNumber, code)
                )
            )
        }
        // Reached only after executeOrThrow returns without throwing; if onSuccess itself throws,
        // the catch below also calls onError.
        listener?.onSuccess()
    } catch (t: Throwable) {
        listener?.onError(t)
    }
}
