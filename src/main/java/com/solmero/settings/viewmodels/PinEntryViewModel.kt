/*
 * A view model that logs the user out and tells the screen what to do next. logout runs the
 * account cleanup on the IO dispatcher, then calls TTLogoutUtil.logout and sets close. progress
 * guards against overlapping runs and is cleared when the run ends. On failure the error is logged
 * and reported, and contextRunnable gets a runnable that shows a retry dialog whose positive
 * button calls logout again.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.LiveDataExtensions.setValueIfChanged
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class PinEntryViewModel @Inject constructor(
    private val app: Application,
    val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    val ttDataSaverUtil: TTDataSaverUtil,
    val accountManager: SolmeRoAccountManager,
    val organizationManager: OrganizationManager,
    val ttPubSub: TTPubSub,
) : AndroidViewModel(app) {

    /**
     * Stays true while a logout runs, and logout checks it first, so it must go back to false or
     * later calls are ignored.
     */
    val progress = MutableLiveData(false)
    val close = MutableLiveData(false)
    /**
     * Gets the failure dialog as a runnable because showing it needs a Context that the observer
     * supplies.
     */
    val contextRunnable = MutableLiveData<SingleEvent<ContextRunnable>>()

    /**
     * Holds the model so the retry button can call logout again.
     */
    private class LogoutErrorRunnable(private val model: PinEntryViewModel) : ContextRunnable {
        override fun run(context: Context) {
            TTAlertsUtil.getBlankAlertDialogBuilder(context)
                .setTitle(R.string.alert_dialog_logout_failed_title)
                .setMessage(R.string.alert_dialog_logout_failed_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.alert_dialog_logout_failed_try_again_button_text) { _, _ ->
                    model.logout()
                }
                .show()
        }
    }

    fun logout() {
        // Ignore repeated requests while a logout is already in progress
        if (!progress.setValueIfChanged(true)) return
        viewModelScope.launch {
            try {
                // The cleanup runs off the main thread, and the LiveData writes after it run back
                // on viewModelScope's main dispatcher.
                withContext(dispatcherProvider.io) {
                    accountManager.logoutAndCleanup()
                }
                TTLogoutUtil.logout(app, 0)
                close.value = true
            } catch (e: Exception) {
                Timber.e(e, "Error logging out")
                errorReporter.report(e)
                contextRunnable.value = SingleEvent(LogoutErrorRunnable(this@PinEntryViewModel))
            }
            // Reached after both success and a caught failure, so a retry can start.
            progress.value = false
        }
    }
}
