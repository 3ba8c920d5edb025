/*
 * Backs a debug settings screen with two test actions. The first marks the EULA as accepted for
 * each organization that shows a EULA but has not accepted it. It waits on a latch until every
 * modify callback answers, then shows a summary in a Toast. The second sets a relaunch flag in
 * TTDataSaverUtil, keeps it for a fixed delay, clears it and calls the hibernate login endpoint.
 * Both run in viewModelScope off the main thread and log failures with Timber.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.counterpath.CounterPathManager
import com.solmero.counterpath.encryption.PbxSharedPreferences
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class SettingsDebugViewModel @Inject constructor(
    private val application: Application,
    private val dispatcherProvider: DispatcherProvider,
    val ttDataSaverUtil: TTDataSaverUtil,
    val deviceDataSaverUtil: DeviceDataSaverUtil,
    val counterPathManager: CounterPathManager?,
    val pbxSharedPreferences: PbxSharedPreferences,
    private val httpManager: HttpManager
) : AndroidViewModel(application) {

    /**
     * Runs getResults on Dispatchers.IO and toasts its message. Anything thrown on the way,
     * including the non-null assertions in getResults, ends in the error Toast instead.
     */
    fun resetEula(): String? {
        var result: String? = null

        viewModelScope.launch {
            try {
                result = withContext(Dispatchers.IO) {
                    getResults()
                }
                Toast.makeText(application, result, Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Timber.e(e, "Couldn't reset Eula")
                Toast.makeText(application, "Error resetting Eula", Toast.LENGTH_LONG).show()
            }
        }

        return result
    }

    /**
     * Blocks the calling thread on the latch until all requests answer, so it must not run on the
     * main thread; resetEula moves it to the IO dispatcher.
     */
    fun getResults(): String {
        val eulaFalseOrgs = TT.getInstance().organizationManager.organizations.values
            .filter {
                // Keeps organizations whose EULA setting is false. A missing EULA setting or a
                // null value throws a NullPointerException through the !! operators.
                it.isShowEulaEnabled &&
                        !(it.settings.get(OrgSetting.EULA)!!.value as Boolean?)!!
            }

        return if (eulaFalseOrgs.isNotEmpty()) {
            // Counted once per organization. Each listener counts down exactly once, in onSuccess
            // or onError, so await returns only after every organization has answered.
            val latch = CountDownLatch(eulaFalseOrgs.size)
            val successes = mutableListOf<String>()
            val errors = mutableListOf<String>()

            val eulaSettingToModify = Collections.singletonMap<OrgSetting, Any>(OrgSetting.EULA, true)

            eulaFalseOrgs.forEach { organization ->
                TT.getInstance().organizationManager.modifyOrganizationSettings(
                    organization.token,
                    eulaSettingToModify,
                    object : GenericAPICallStatusListener {
                        override fun onSuccess() {
                            successes.add(organization.name)
                            latch.countDown()
                        }

                        override fun onError(error: Throwable) {
                            Timber.e(error, "Couldn't reset eula")
                            errors.add(organization.name)
                            latch.countDown()
                        }
                    }
                )
            }

            latch.await()

            // Example: successes A and B with failure C give "EULA Reset\nSuccesses: A,
            // B\nFailures: C". The newline between the two parts is added only when both lists are
            // non-empty.
            val message = StringBuilder("EULA Reset\n")
            if (successes.isNotEmpty()) {
                message.append("Successes: ").append(TextUtils.join(", ", successes))
                if (errors.isNotEmpty()) {
                    message.append("\n")
                }
            }
            if (errors.isNotEmpty()) {
                message.append("Failures: ").append(TextUtils.join(", ", errors))
            }
            message.toString()
        } else {
            "No EULA orgs need to be reset"
        }
    }

    fun hibernate() {
        // NonCancellable lets the sequence finish even if viewModelScope is cancelled when the
        // screen closes. That way the flag is still removed and the hibernate call still made.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                withContext(NonCancellable) {
                    ttDataSaverUtil.putBoolean("testing_continue_hibernate_at_relaunch", true)
                    delay(5000) // 5 seconds
                    ttDataSaverUtil.remove("testing_continue_hibernate_at_relaunch")
                    // An error thrown by the request lands in the catch below, where it is only
                    // logged.
                    HttpUtils.executeOrThrow(httpManager.authService.loginHibernate())
                }
            } catch (e: Exception) {
                Timber.e(e,"Error hibernating")
            }
        }
    }
}
