/*
 * When invoked, reads a login response from the given Compose state and, if one is present, stores
 * it on the onboarding view model and navigates on from the login screen, passing along the QR
 * login view model's Zenvovo manager.
 */
package com.solmero.onboarding.composables

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.solmero.onboarding.logic.OnboardingNavigation
import com.solmero.onboarding.logic.OnboardingNavigationUtils
import com.solmero.onboarding.viewmodel.OnboardingViewModel
import com.solmero.onboarding.viewmodel.QRLoginViewModel

internal class NavigateAfterLoginCoroutine(
    private val state: State<*>,
    private val model: OnboardingViewModel,
    private val controller: NavController,
    private val navigation: OnboardingNavigation,
    private val qrLoginViewModel: QRLoginViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        // A null read skips both steps, leaving the model and the back stack unchanged.
        readLoginResponse(state)?.let {
            model.loginResponse = it
            OnboardingNavigationUtils.fromLoginFragment(
                controller,
                model,
                navigation,
                qrLoginViewModel.zenvovoManager,
                context
            )
        }
    }
}
