/*
 * Provisions a device PBX account from a username and password. The profile is fetched from the
 * public PBX service, serialized to JSON with kotlinx serialization or Moshi according to the
 * network config, and stored with the credentials. A sync worker is then enqueued. Any failure is
 * logged and surfaced as a snackbar event. refresh re-runs provisioning with stored credentials,
 * and logOut clears the preferences.
 */
package com.solmero.counterpath.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.adapter
import com.solmero.counterpath.SyncProvisionWorker
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.response.pbx.PbxProfile
import com.solmero.network.service.PublicPbxService
import com.solmero.pbx.PbxManager
import com.solmero.pbx.PbxSharedPreferences
import com.solmero.ttandroid.api.TT
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.R
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.serializer
import timber.log.Timber

@HiltViewModel
class PbxLoginViewModel @Inject constructor(
    val app: Application,
    val pbxSharedPreferences: PbxSharedPreferences,
    val pbxManager: PbxManager,
    private val tt: TT,
    private val dispatcherProvider: DispatcherProvider

) : AndroidViewModel(app) {


    /**
     * Set only from provision's catch block, carrying the generic error string.
     */
    val errorSnackBar = MutableLiveData<SingleEvent<String>>()

    fun logOut() {
        pbxSharedPreferences.clear()
    }

    fun provision(username: String, password: String) {
        viewModelScope.launch {
            try {
                // The network call and the JSON encoding both run on the IO dispatcher, and the
                // block yields the encoded profile string.
                val pbxProfile = withContext(dispatcherProvider.io) {

                    val profile: PbxProfile = with(NetworkExtensions) {
                        PublicPbxService.getDevicePbxProfile(
                                tt.publicNetworkDataSource.publicPbxService,
                                username,
                                password
                            )
                            .bodyOrThrow()!!
                    }
                    // Serialize with kotlinx or Moshi depending on the network configuration
                    val networkConfig = tt.networkConfig
                    if (networkConfig.enableKotlinxConverterLogin()) {
                        val json = networkConfig.json
                        json.encodeToString(json.serializersModule.serializer<PbxProfile?>(), profile)
                    } else {
                        networkConfig.moshi.adapter<PbxProfile>().toJson(profile)!!
                    }
                }
                // This runs only after the fetch and encoding succeed, so a failure never
                // overwrites the stored credentials.
                pbxSharedPreferences.savePbxCredentials(
                    username,
                    password,
                    pbxProfile
                )
                SyncProvisionWorker.enqueue(tt.workManager, username)
            } catch (e: Exception) {
                Timber.e(e, "Error provisioning")
                // Setting value must happen on the main thread, and after withContext the
                // coroutine is back on viewModelScope's main dispatcher.
                errorSnackBar.value = SingleEvent(app.getString(R.string.error_generic))
            }
        }
    }

    fun refresh(): Boolean {
        // Returns false without provisioning if either stored credential is missing. A true result
        // means only that provisioning started, not that it succeeded.
        val username = pbxSharedPreferences.username ?: return false
        val password = pbxSharedPreferences.password ?: return false
        provision(username, password)
        return true
    }
}
