/*
 * Fetches a proxy number for a phone number on the IO dispatcher and publishes the outcome through
 * LiveData for the activity to observe. maskCall sets progress to true, makes the request, and
 * posts exactly one event: the number in maskCellularCall, or a message in errorText when the
 * result is null or an exception is thrown. It then sets progress back to false. Every request
 * uses the organization id chosen at construction.
 */
package com.solmero.clicktocall

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.livedata.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MaskCallViewModel(val app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {
    var isVideoCall = false
    /**
     * Uses the "organization_id" saved-state entry if present, otherwise the last selected
     * organization. If both are missing, the !! throws during construction.
     */
    val orgId = savedStateHandle.get<String>("organization_id") ?: TTDataSaverUtil.getInstance().lastOrganizationSelected!!
    val orgLiveData = OrganizationLiveData(orgId)

    val maskCellularCall = MutableLiveData<SingleEvent<String>>()
    val errorText = MutableLiveData<SingleEvent<String>>()
    val progress = MutableLiveData<Boolean>()

    fun maskCall(phoneNumber: String?) {
        // viewModelScope runs on the main thread, so the LiveData values below can be set directly
        // with .value.
        viewModelScope.launch {
            progress.value = true
            try {
                val c2cProxyPhone = withContext(Dispatchers.IO) { TT.getInstance().httpManager.getC2CProxyPhone(orgId, phoneNumber) }
                if (c2cProxyPhone != null) {
                    maskCellularCall.value = SingleEvent(c2cProxyPhone)
                } else {  //c2cPhoneProxy returned null for some reason...  show error message
                    errorText.value = SingleEvent(app.getString(R.string.masked_call_failed))
                }
            } catch (e: Exception) {  // If exception was thrown... display error message
                handleError(e)
            }
            progress.value = false
        }
    }

    private fun handleError(e: Exception) {
        // A TTNetworkException with a server message shows that message. Any other exception, or a
        // null message, falls back to the generic error string.
        val errorText = (e as? TTNetworkException)?.serverErrorMessage
            ?: app.getString(R.string.error_generic)
        this.errorText.value = SingleEvent(errorText)
        Timber.e(e, "Error getting C2C proxy phone number")
        SolmeRoApplication.logException(e)
    }
}
