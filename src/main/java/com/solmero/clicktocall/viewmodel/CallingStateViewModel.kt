/*
 * Requests a proxy phone number for one user in an organization, records it as a contact through
 * IncomingCallProcessor, and publishes it to the UI no sooner than four seconds after the request
 * starts. The login id, user id and organization id come from SavedStateHandle, and the Login
 * comes from TT's logins map. A missing entry throws during construction. isConnecting keeps
 * requests from overlapping, errorReason holds the text shown on failure, and retry clears that
 * text and starts again. When the model is cleared, it cancels the proxy phone.
 */
package com.solmero.clicktocall.viewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.clicktocall.IncomingCallProcessor
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.response.call.GetUserProxyPhoneResponse
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.R as UiR
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.await
import retrofit2.awaitResponse
import timber.log.Timber

@HiltViewModel
class CallingStateViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    tt: TT,
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val sharedDataSaver: SharedDataSaver
): AndroidViewModel(app) {
    val loginId: String = savedStateHandle["login_id"]!!

    val login: Login = tt.logins.value[loginId]!!

    val userId: String = savedStateHandle["user.id.extra"]!!
    val organizationId: String = savedStateHandle["user.org.id.extra"]!!
    /**
     * The flow starts eagerly with null, so the participant may still be unloaded when the number
     * arrives.
     */
    val user: StateFlow<Participant?> = LoadEntityUtils.getParticipantFlow(
        login.userManager, userId, organizationId, login.eventsManager
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val phoneToCall = MutableLiveData<String?>()
    val isConnecting = MutableLiveData(false)
    val errorReason = MutableLiveData<String?>()

    init {
        startCall()
    }

    private suspend fun addContact(phoneToCall: String) {
        // If the participant has not loaded yet, the caller name falls back to an empty string and
        // the photo is null.
        val callerName = user.value?.displayName ?: ""
        val callerPhoto = user.value?.avatarUrl
        val callData = IncomingProxyCallHandler.CallData(phoneToCall, userId, callerName, callerPhoto, organizationId, System.currentTimeMillis(), "start", null)
        // A failure here is only logged, so the number is still published to the UI.
        try {
            withContext(dispatcherProvider.io) {
                IncomingCallProcessor.handleIncomingCall(app, callData, sharedDataSaver, login)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error adding contact")
        }
    }

    private fun showError(error: String?) {
        errorReason.value = error
    }

    fun cancel() {
        // This runs on the login's scope rather than viewModelScope, because it is called from
        // onCleared and viewModelScope is cancelled when the model is cleared.
        login.loginScope.launch {
            try {
                with(NetworkExtensions) {
                    login.httpManager.userService.cancelUserProxyPhone(
                        userId,
                        organizationId
                    ).awaitResponse().orThrow()
                }
            } catch (e: Throwable) {
                Timber.e(e, "Error cancelling call")
            }
        }
    }

    override fun onCleared() {
        cancel()
    }

    fun retry() {
        errorReason.value = null
        startCall()
    }

    @VisibleForTesting
    fun startCall() {
        // A second call while a request is running does nothing. This stops a retry from starting
        // a duplicate request.
        if (isConnecting.value == true) {
            return
        }
        isConnecting.value = true
        viewModelScope.launch {
            try {
                // minimum wait before the number is handed out, running alongside the request
                val countdownDelay = async { delay(4000) }
                val e164Response = login.httpManager.userService.getUserProxyPhone(
                    userId,
                    organizationId,
                ).await()

                // A reply of another type throws ClassCastException. That exception is caught
                // below and shows the generic error.
                val phone = (e164Response.reply as GetUserProxyPhoneResponse).phoneNumber
                addContact(phone)

                countdownDelay.await()

                phoneToCall.value = phone
            } catch (e: Exception) {
                Timber.e(e, "Error starting call")
                showError(
                    (e as? HttpException)?.response()?.let {
                        with(NetworkExtensions) { it.getServerErrorMessage() }
                    } ?: app.getString(UiR.string.error_generic)
                )
            }
            // This runs after both success and failure, so retry can start a new request.
            isConnecting.value = false
        }
    }

    private companion object {
    }
}
