/*
 * Resolves deep-link lookups for the activity and reports each outcome as a Result on a shared
 * flow. The selected login and the last organization token are read once, when the view model is
 * built, and both lookups require them. findProvider normalizes a phone number and turns the
 * matched user into call info, while findPatient asks the login's epic launch manager for a
 * patient context. Any exception, including a missing login, is caught by runCatching and emitted
 * as a failure instead of being thrown.
 */
package com.solmero.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TTDataSaverExtensions
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.flows.SharedBufferFlow
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.CallType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EpicDeepLinkViewModel @Inject constructor(
    private val tt: TT,
    private val sharedDataSaver: SharedDataSaver,
    private val phoneNumberUtil: PhoneNumberUtil,
) : ViewModel() {

    /**
     * Captured at construction, so a login selected later is not seen by this instance.
     */
    val login: Login? = with(TTDataSaverExtensions) { sharedDataSaver.selectedLogin(tt) }
    val orgId: String? = sharedDataSaver[SharedStringKey.LAST_ORGANIZATION_TOKEN]

    /**
     * These mutable flows stay private and are exposed below only as read-only SharedFlow views,
     * so only this class emits.
     */
    private val providerResultFlow: MutableSharedFlow<Result<VoipCallInfo>> = SharedBufferFlow()
    private val patientResultFlow: MutableSharedFlow<Result<PatientContext>> = SharedBufferFlow()

    val providerInfo: SharedFlow<Result<VoipCallInfo>> = providerResultFlow.asSharedFlow()
    val patientInfo: SharedFlow<Result<PatientContext>> = patientResultFlow.asSharedFlow()

    fun findPatient(launchToken: String, issToken: String) {
        viewModelScope.launch {
            // check throws IllegalStateException inside runCatching, so a missing login or orgId
            // becomes a failed Result. The smart cast after check lets login and orgId be used as
            // non-null.
            val result = runCatching {
                check(login != null && orgId != null) { "No login or orgId available" }
                login.epicLaunchManager.findPatientForPCM(
                    launchToken,
                    issToken,
                    orgId,
                )
            }
            patientResultFlow.emit(result)
        }
    }

    /**
     * Each call launches its own coroutine, so repeated calls each emit a separate result.
     */
    fun findProvider(phoneNumber: String) {
        viewModelScope.launch {
            val result = runCatching {
                check(login != null && orgId != null) { "No login or orgId available" }
                // The number is parsed with the default locale's country as its region and
                // formatted as E.164. For example, 2015550123 under a US locale becomes
                // +12015550123, and a parse error becomes a failed Result.
                val formatted = phoneNumberUtil.format(
                    phoneNumberUtil.parse(
                        phoneNumber,
                        Locale.getDefault().country
                    ),
                    PhoneNumberUtil.PhoneNumberFormat.E164
                ) ?: throw IllegalStateException("Invalid phone number")
                val user = login.epicLaunchManager.findProviderForCall(
                    formatted,
                    orgId
                )
                // Builds an audio call whose only participant is the matched user, under the
                // current org and login.
                VoipCallInfo(
                    user.displayName,
                    orgId,
                    setOf(user.id),
                    null,
                    true,
                    CallType.VOIP_AUDIO,
                    null,
                    metadata = emptyMap(),
                    patientId = user.id,
                    conversationId = null,
                    loginId = login.userId
                )
            }
            Timber.v("got result: $result")
            providerResultFlow.emit(result)
        }
    }
}
