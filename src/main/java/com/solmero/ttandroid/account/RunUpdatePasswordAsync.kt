/*
 * Changes the password for the account's userId by calling the auth service on the IO dispatcher,
 * then reports success or any thrown error to a listener that may be null.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.retrofit.AuthService
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun SolmeRoAccountManager.runUpdatePasswordAsync(
    listener: GenericAPICallStatusListener?,
    oldPassword: String,
    newPassword: String
) {
    try {
        withContext(Dispatchers.IO) {
            HttpUtils.executeOrThrow(
                with(AuthService) {
                    // If userId is null, !! throws here, and the catch passes that exception to
                    // onError just like a failed request.
                    tt.httpManager.authService.updatePassword(userId!!, oldPassword, newPassword)
                }
            )
        }
        listener?.onSuccess()
    } catch (t: Throwable) {
        listener?.onError(t)
    }
}
