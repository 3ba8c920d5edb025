/*
 * Opens a Sentry transaction for each login-sync step, tags it with the login's user id, and
 * finishes it when the step changes or the collection stops.
 */
package com.solmero.sentry

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.flow.FlowExtensions.associateWithDistinctToState
import com.solmero.ttandroid.login.Login
import io.sentry.ITransaction
import io.sentry.Sentry
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sentry transactions tracking the progress of login / sync
 */
object LoginSyncTransaction {

    /**
     * Runs in the login's own scope; the finally block finishes whichever transaction is still
     * open when collection ends or the job is cancelled.
     */
    private fun launchLoginSync(login: Login): Job = login.loginScope.launch {
        var syncTransaction: ITransaction? = null
        try {
            login.solmeRoInitializer.latestStep
                .mapLatest {
                    it?.step
                }
                .distinctUntilChanged()
                .collectLatest { step ->
                    Timber.v("Sentry LoginSync changed: step = %s", step)
                    // Finishes the previous step's transaction before starting the next, so at
                    // most one is open per login; a null step leaves none open.
                    syncTransaction?.finish()
                    syncTransaction = step?.let {
                        Sentry.startTransaction("TCLoginSync", "login.step.$it")
                            .apply {
                                setTag("userId", login.userId)
                            }
                    }
                }
        } finally {
            syncTransaction?.finish()
        }
    }

    suspend fun initTracking(tt: TT) {
        // Each login from tt.logins is handed to launchLoginSync, starting from an empty map
        // state.
        tt.logins.associateWithDistinctToState(MutableStateFlow(emptyMap()), {
            launchLoginSync(it)
        })
    }
}
