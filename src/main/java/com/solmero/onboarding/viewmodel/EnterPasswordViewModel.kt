/*
 * Runs password login and password reset for one account through the account manager and reports
 * each outcome through LiveData. Both calls raise isLoading first; the matching callback lowers it
 * and publishes success or error. Callbacks hold the view model only weakly, so a reply that
 * arrives after it has been collected is ignored. Since callbacks assign LiveData values directly,
 * the account manager must invoke them on the main thread.
 */
package com.solmero.onboarding.viewmodel

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.account.ValidationResponse
import com.solmero.ttandroid.account.listener.ResetPasswordListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.utils.ui.livedata.SingleEvent

import java.lang.ref.WeakReference

import kotlin.Pair

import timber.log.Timber

class EnterPasswordViewModel @JvmOverloads constructor(
    private val accountManager: SolmeRoAccountManager = TT.getInstance().accountManager
) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val loginSuccess = MutableLiveData<Pair<User, ValidationResponse>>()
    val loginError = MutableLiveData<SingleEvent<Throwable>>()
    val resetPasswordSuccess = MutableLiveData<SingleEvent<Bundle>>()
    val resetPasswordError = MutableLiveData<SingleEvent<Bundle>>()

    fun login(accountId: String, password: String) {
        // Assigning value needs the main thread, so login must be called from it; the same holds
        // for resetPassword.
        isLoading.value = true
        accountManager.login(
            accountId,
            password,
            LoginCallback(this)
        )
    }

    fun resetPassword(accountId: String) {
        isLoading.value = true
        accountManager.resetPassword(
            accountId,
            ResetPasswordCallback(this))
    }

    private class LoginCallback(viewModel: EnterPasswordViewModel) : GenericActionListener<Pair<User, ValidationResponse>, Throwable> {

        /**
         * Held weakly so a pending request does not keep a cleared view model reachable.
         */
        private val viewModelRef = WeakReference(viewModel)

        override fun onFail(throwable: Throwable) {
            Timber.e(throwable, "Error logging in")
            SolmeRoApplication.logException(throwable)

            viewModelRef.get()?.let {
                it.isLoading.value = false
                it.loginError.value = SingleEvent(throwable)
            }
        }

        /**
         * A null result is forwarded unchanged, so observers of loginSuccess must handle null.
         */
        override fun onResult(result: Pair<User, ValidationResponse>?) {
            viewModelRef.get()?.let {
                it.isLoading.value = false
                it.loginSuccess.value = result
            }
        }
    }


    private class ResetPasswordCallback(viewModel: EnterPasswordViewModel) : ResetPasswordListener {

        private val viewModelRef = WeakReference(viewModel)

        /**
         * Unlike login failures, reset errors are neither logged nor reported as exceptions, only
         * published.
         */
        override fun onError(bundle: Bundle) {
            viewModelRef.get()?.let {
                it.isLoading.value = false
                it.resetPasswordError.value = SingleEvent(bundle)
            }
        }

        override fun onSuccess(bundle: Bundle) {
            viewModelRef.get()?.let {
                it.isLoading.value = false
                it.resetPasswordSuccess.value = SingleEvent(bundle)
            }
        }
    }
}
