/*
 * Drives the outbound call screen: the user and organization ids come from saved state, and a call
 * starts as soon as the view model is created. startCall fetches a proxy phone number on the IO
 * dispatcher, records it through IncomingCallProcessor, then publishes it to phoneToCall. Until
 * then, isConnecting stays true so a second start is blocked, and any failure goes to errorReason,
 * which retry clears. The user profile loads in parallel in init, so addContact may still see
 * currentUser as null.
 */
package com.solmero.clicktocall

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.User
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.ttandroid.user.UserManager
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CallingStateViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val httpManager: HttpManager,
    private val userManager: UserManager,
    private val app: Application,
    savedStateHandle: SavedStateHandle
):AndroidViewModel(app) {

    /**
     * Both ids are required: if either extra is missing, creating the view model throws.
     */
    private val userId: String = savedStateHandle.get<String>("user.id.extra")!!
    private val organizationId: String = savedStateHandle.get<String>("user.org.id.extra")!!
    private val userDisplayName: String? = savedStateHandle.get<String>("user.display.name.extra")
    private val launchOrigin: String? = savedStateHandle.get<String>("Launch Origin")
    private val userAvatar: String? = savedStateHandle.get<String>("user.avatar.extra")
    private var currentUser: User? = null
    val phoneToCall = MutableLiveData<String>()
    val isConnecting = MutableLiveData(false)
    val errorReason = MutableLiveData<String>()

    /**
     * startCall runs before the user lookup begins, so the two coroutines overlap and neither
     * waits for the other.
     */
    init {
        startCall()
        viewModelScope.launch {
            try {
                currentUser = withContext(dispatcherProvider.io) {
                    userManager.getUserSync(userId, organizationId)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting user")
                SolmeRoApplication.logException(e)
            }
        }
    }

    /**
     * Prefers fields from the loaded profile and falls back to the saved-state name and avatar
     * while currentUser is still null. A failure here is only logged, so the call still proceeds.
     */
    private suspend fun addContact(phone: String){
        val callData = IncomingProxyCallHandler.CallData.Builder()
            .setCallerDisplayName(currentUser?.displayName ?: userDisplayName)
            .setCallerId(userId)
            .setCallerAvatar(currentUser?.avatarUrl ?: userAvatar)
            .setCallerOrgId(organizationId)
            .setCallerPhoneNumber(phone)
            .setCallStatus("start")
            .setTimestamp(System.currentTimeMillis())
            .build()
        try {
            withContext(dispatcherProvider.io) {
                IncomingCallProcessor.handleIncomingCall(app, callData)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error adding contact")
            SolmeRoApplication.logException(e)
        }
    }

    private fun setErrorReason(reason: String){
        errorReason.value = reason
    }

    fun cancel() {
        // Launched in GlobalScope rather than viewModelScope, so the cancel request is not
        // cancelled when the screen closes and the view model is cleared. Errors are only logged.
        GlobalScope.launch {
            try {
                HttpUtils.executeOrThrow(
                    httpManager.userService.cancelUserProxyPhone(
                        userId,
                        organizationId
                    )
                )
            }catch (t: Throwable){
                Timber.e(t, "Error cancelling call")
                SolmeRoApplication.logException(t)
            }
        }
    }

    fun retry(){
        // Clears the previous message before restarting, so observers do not keep showing a stale
        // error.
        errorReason.value = null
        startCall()
    }

    fun getUserId(): String {
        return userId
    }

    fun getOrganizationId(): String {
        return organizationId
    }

    fun getUserDisplayName(): String? {
        return userDisplayName
    }

    fun getLaunchOrigin(): String? {
        return launchOrigin
    }

    @VisibleForTesting
    fun startCall() {
        // Prevents a second request while one is in flight, for example when retry is tapped
        // during connecting.
        if(isConnecting.value == true){
            return
        }
        isConnecting.value = true
        AnalyticsWrapper.trackOutboundCallInitiated(organizationId, userId, launchOrigin)
        viewModelScope.launch {
            try {
                // Keeps the calling screen visible for at least four seconds
                val minDisplay = async { delay(4000L) }
                val phone = withContext(dispatcherProvider.io) {
                    HttpUtils.executeOrThrow(
                        httpManager.userService.getUserProxyPhone(
                            userId,
                            organizationId
                        )
                    )
                }.body()!!.reply.phoneNumber
                addContact(phone)
                // Waits for whichever takes longer. If the fetch takes 1 s, this waits about 3 s
                // more; if it takes 6 s, it returns at once.
                minDisplay.await()
                phoneToCall.value = phone
            } catch (throwable: Exception) {
                Timber.e(throwable, "Error starting call")
                SolmeRoApplication.logException(throwable)
                // Shows the server's message only for a TTNetworkException that carries one; every
                // other failure gets the generic string.
                setErrorReason(if(throwable is TTNetworkException){
                    throwable.serverErrorMessage ?: app.getString(R.string.unknown_error_occurred)
                }else{
                    app.getString(R.string.unknown_error_occurred)
                })

            }
            // Runs after both success and failure, so startCall can be called again.
            isConnecting.value = false
        }
    }
}
