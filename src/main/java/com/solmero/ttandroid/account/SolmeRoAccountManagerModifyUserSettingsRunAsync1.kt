/*
 * Runs the manager's user-settings update on the IO dispatcher, then tells an optional listener:
 * onSuccess once the call returns, or onError with any Throwable it threw.
 */
package com.solmero.ttandroid.account

import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SolmeRoAccountManagerModifyUserSettingsRunAsync1(
   private val listener: GenericAPICallStatusListener?,
   private val manager: SolmeRoAccountManager,
   private val userSetting: Map<com.solmero.ttandroid.settings.UserSetting, Any>
) {
   suspend operator fun invoke() {
      try {
         withContext(Dispatchers.IO) {
            manager.modifyUserSettings(userSetting);
         };
         if (listener != null) {
            listener.onSuccess();
         }
      } catch (e: CancellationException) {
         throw e;
      } catch (e: Throwable) {
         if (listener != null) {
            listener.onError(e);
         }
      }
   }
}
