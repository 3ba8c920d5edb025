/*
 * Posts the user-preference map through the manager on the IO dispatcher and reports to an
 * optional listener. Any Throwable is handed to onError and not rethrown, so the caller sees
 * failure only through the listener.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SolmeRoAccountManagerPostUserPreferencesRunAsync1(
   private val manager: SolmeRoAccountManager,
   private val params: Map<com.solmero.ttandroid.settings.UserPreference, Any>,
   private val listener: GenericAPICallStatusListener?
) {
   suspend operator fun invoke() {
      try {
         withContext(Dispatchers.IO) {
            manager.postUserPreferences(params);
         };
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
