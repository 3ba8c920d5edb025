/*
 * Sends a username and password to the PBX login endpoint. It then either passes the reply to the
 * manager or posts a one-shot error message for the UI to show.
 */
package com.solmero.counterpath.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.counterpath.CounterPathManager
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CounterPathProvisionViewModel @Inject constructor(
    val app: Application,
    private val counterPathManager: CounterPathManager?,
    private val httpManager: HttpManager,
    private val dispatcherProvider: DispatcherProvider,
    @Named("DeviceId") private val deviceId: String
) : AndroidViewModel(app) {


    val errorSnackBar = MutableLiveData<SingleEvent<String>>()


    /**
     * Keeps the text after the last '=', strips every non-letter, then drops the first letter and
     * the last two. For example, "a=x1bcd!e" gives "xbcde" and then "bc". Fewer than three letters
     * makes substring throw.
     */
    fun getError(responseString: String): String {
        val error: List<String> = responseString.split("=")
        val errorParamsPartOne = error.last()
        val keyword = errorParamsPartOne.replace(Regex("[^a-zA-Z]"), "")
        return keyword.substring(1, keyword.length - 2)
    }

    fun provision(username: String, password: String) {
        val headerMap = HashMap<String, String>()
        headerMap["authority"] = CounterPathManager.getPbxAuthority()

        viewModelScope.launch {

            try {
                // The network call runs on the IO dispatcher; the rest resumes on viewModelScope's
                // main thread, where setting LiveData values is allowed.
                val response = withContext(dispatcherProvider.io) {
                    httpManager.provision(
                        CounterPathManager.getPbxLoginUrl(),
                        CounterPathManager.getQueryMap(username, password, deviceId),
                        headerMap
                    )
                }


                // A null body, or a null manager below, throws, and the catch turns that into the
                // generic message.
                val responseData = response.body()!!.string()

                // Replies starting with [DATA] are treated as errors and passed to getError for
                // the message text.
                if (responseData.startsWith("[DATA]")) {
                    errorSnackBar.value = SingleEvent(getError(responseData))
                } else {

                    counterPathManager!!.onProvisionSuccess(responseData, username, password)
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error provisioning")
                errorSnackBar.value = SingleEvent(app.getString(com.solmero.R.string.error_generic))
            }
        }
    }

}
