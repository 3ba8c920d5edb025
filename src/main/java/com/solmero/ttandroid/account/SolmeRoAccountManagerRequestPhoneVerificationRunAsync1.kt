/*
 * Asks the auth service to send a verification to the given phone number, running the HTTP call on
 * the IO dispatcher. The result reaches the caller only through the optional listener. With a null
 * listener, success and failure are both dropped silently.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.models.request.auth.SendPhoneVerificationRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SolmeRoAccountManagerRequestPhoneVerificationRunAsync1(
   private val listener: GenericAPICallStatusListener?,
   private val manager: SolmeRoAccountManager,
   private val phoneNumber: String
) {
   suspend operator fun invoke() {
      try {
         withContext(Dispatchers.IO) {
            HttpUtils.executeOrThrow(
               manager.tt.httpManager.authService.phoneVerification(SendPhoneVerificationRequest(phoneNumber))
            );
         };
         // The callbacks run after withContext returns, on the coroutine's original dispatcher.
         if (listener != null) {
            listener.onSuccess();
         }
      } catch (e: Throwable) {
         if (listener != null) {
            listener.onError(e);
         }
      }
   }
}
