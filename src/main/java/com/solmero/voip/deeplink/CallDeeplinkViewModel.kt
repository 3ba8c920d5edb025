/*
 * Keeps the call deeplink URI in saved state and maps it to a Result holding the app's launch
 * intent with that URI as its data. The result flow stays null until setUri stores a URI. If the
 * intent cannot be built, the failure is captured in the Result instead of being thrown. The
 * constructor throws when no login is selected.
 */
package com.solmero.voip.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.TTDataSaverExtensions
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

@HiltViewModel
class CallDeeplinkViewModel
@Inject
constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val dataSaver: SharedDataSaver,
    tt: TT,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    // The !! makes construction throw when selectedLogin returns null, and the activity catches
    // that.
    private val login: Login = with(TTDataSaverExtensions) { dataSaver.selectedLogin(tt) }!!

    // Keyed by "uri" in SavedStateHandle, so a stored URI is restored when the view model is
    // recreated from saved state.
    private val uriFlow = savedStateHandle.getMutableStateFlow<Uri?>("uri", null)

    val result: StateFlow<Result<Intent>?> =
        uriFlow
            .map { uri ->
                if (uri == null) {
                    null
                } else {
                    runCatching { getVoipCallIntentFromUri(uri) }
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // Runs on the io dispatcher, and checkNotNull throws IllegalStateException when the package
    // has no launch intent, which runCatching turns into a failure.
    private suspend fun getVoipCallIntentFromUri(uri: Uri): Intent =
        withContext(dispatchers.io) {
            // Opens the app's launcher entry with the call deeplink attached.
            checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
                "No launch intent for ${app.packageName}"
            }.setData(uri)
        }

    fun setUri(uri: Uri) {
        uriFlow.value = uri
    }
}
