/*
 * Asks the auth service to resend a verification email for the current user and the given address,
 * passing the call through HttpUtils.executeOrThrow; the !! throws when no user id is set.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.http.models.request.auth.ResendVerificationEmailRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils

import retrofit2.Response

internal class ResendVerificationEmailCoroutine(
    private val viewModel: SettingsViewModel,
    private val email: String,
    private val request: ResendVerificationEmailRequest
) {
    /**
     * With a Void body type, the Retrofit Response carries status and headers but no body.
     */
    suspend operator fun invoke(): Response<Void> {
        return HttpUtils.executeOrThrow(
            viewModel.tt.httpManager.authService.resendVerificationEmail(
                viewModel.tt.accountManager.userId!!,
                email,
                request
            )
        )
    }
}
