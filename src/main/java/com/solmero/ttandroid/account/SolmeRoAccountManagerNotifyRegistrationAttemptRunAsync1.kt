/*
 * Sends the given email address to the auth service's registration-attempt endpoint on the IO
 * dispatcher, then reports the outcome to an optional listener. onSuccess is reached only if
 * executeOrThrow returns without throwing. Anything thrown while reaching the service or running
 * the call goes to onError instead.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.models.request.auth.RegistrationAttemptRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SolmeRoAccountManagerNotifyRegistrationAttemptRunAsync1(
   private val emailAddress: String,
   private val listener: GenericAPICallStatusListener?,
   private val manager: SolmeRoAccountManager
) {
   suspend operator fun invoke() {
      try {
         withContext(Dispatchers.IO) {
            // The first parameter of the service call keeps its default value
            HttpUtils.executeOrThrow(
               manager
                  .tt
                  .httpManager
                  .authService
                  .notifyRegistrationAttempt(body = RegistrationAttemptRequest(emailAddress))
            );
         };
         // withContext has already returned here, so the listener runs on the caller's dispatcher,
         // not on IO.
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
