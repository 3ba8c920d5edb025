/*
 * Refreshes the login named by the loginId argument as soon as the view model is built, and
 * publishes the outcome as load state that starts at Loading. Both init and retry go through
 * startRefresh, which does the work on the IO dispatcher.
 */
package com.solmero.settings.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.LoadState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RefreshDataViewModel @Inject constructor(
    private val ttApi: TT,
    savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Throws IllegalStateException when the argument is absent, so the view model cannot exist
     * without it.
     */
    private val loginId: String = checkNotNull(savedStateHandle["loginId"])
    /**
     * Nullable: when no stored login matches the id, init launches nothing and result stays
     * Loading.
     */
    val login = ttApi.logins.value[loginId]
    private val loadState: MutableStateFlow<LoadState<LoginResponse>> =
        MutableStateFlow(LoadState.Loading)

    val result: StateFlow<LoadState<LoginResponse>> = loadState.asStateFlow()

    init {
        login?.let { loginData ->
            startRefresh(loginData)
        }
    }

    private fun startRefresh(login: Login) {
        viewModelScope.launch(dispatchers.io) {
            loadState.value = LoadState.Loading
            // runCatching turns a thrown refresh error into part of the result, so it is logged
            // and published instead of escaping the coroutine.
            val result = runCatching { ttApi.loginManager.refreshLogin(login) }
            result.exceptionOrNull()?.let { Timber.e(it, "Error refreshing login") }
            loadState.value = LoadState.toLoadState(result)
        }
    }

    fun retry() {
        // Only a failed state restarts the refresh, so calls while Loading or after success never
        // launch a second request.
        if (loadState.value is LoadState.Fail) {
            login?.let { loginData ->
                startRefresh(loginData)
            }
        }
    }

}
