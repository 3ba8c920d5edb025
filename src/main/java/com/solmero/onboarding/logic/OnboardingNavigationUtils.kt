/*
 * Picks the next onboarding screen after each login step and navigates there through NavController
 * extensions. After login, credentials are saved and the SMS verification target is resolved. If
 * no SMS screen applies, control falls through to the profile-setup decision. That decision either
 * navigates to a setup screen or hands off to the activity for the notification permission. A
 * separate helper chooses the password screen that follows the email step.
 */
package com.solmero.onboarding.logic

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.solmero.zenvovo.ZenvovoManager
import com.solmero.network.model.response.auth.LoginCheckUser
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.onboarding.R
import com.solmero.onboarding.fragments.EnterEmailFragmentDirections
import com.solmero.onboarding.viewmodel.OnboardingViewModel
import timber.log.Timber

/**
 * Extension function on NavController for flow-based navigation within onboarding.
 *
 * These functions handle navigation between fragments in the onboarding flow graph.
 * Activity-level navigation is handled by OnboardingNavigation.
 */
object OnboardingNavigationUtils {

    /**
     * Resolves the profile setup destination based on login state and admin settings.
     *
     * Returns:
     * - null: user has logged in before or was created by an admin, no profile setup needed
     * - R.id.profileSetupSyncFragment: external auth user
     * - R.id.profileSetupFragment: any other user without a lastLogin
     */
    private fun resolveProfileSetupDestination(onboardingViewModel: OnboardingViewModel): Int? {
        // Because these reads are null-safe, a missing user counts as never having logged in, so
        // it still reaches profile setup unless an admin created the account.
        val loggedInUser = onboardingViewModel.loggedInUser.value

        // If the user has logged in before, then finish
        if (!loggedInUser?.lastLogin.isNullOrEmpty()) {
            return null
        }

        // If an admin created user exists, skip this screen.
        if (onboardingViewModel.didAdminCreate.value == true) {
            return null
        }

        // Example: with an empty lastLogin and not admin-created, isExternalAuth true leads to
        // profileSetupSyncFragment, while false or null leads to profileSetupFragment.
        return when {
            loggedInUser?.isExternalAuth == true -> R.id.profileSetupSyncFragment
            else -> R.id.profileSetupFragment
        }
    }

    /**
     * Decides whether the SMS verification flow should be shown, and where to navigate.
     *
     * Returns:
     * - R.id.onboardingIncomingSMSFragment: inbound SMS verification flow
     * - R.id.SMSVerifyFragment: outbound SMS verification flow
     * - null: SMS verification should be skipped (disabled, no server data, no SMS capability)
     */
    private fun resolvePhoneVerificationDestination(
        onboardingViewModel: OnboardingViewModel,
        context: Context
    ): Int? {
        // The checks run in order: the per-user opt-out, then device SMS capability, then server
        // data, and the first one that fails decides the result.
        val loginResponse = onboardingViewModel.loginResponse.value
        // Respect per-user SMS disable flag
        if (onboardingViewModel.selectedUser.value?.disableSmsValidation == true) {
            Timber.v("SMS verification - SMS is explicitly disabled for user")
            return null
        }
        // Device capability is checked before any server flag, so even the inbound flow is skipped
        // on a device that cannot send SMS.
        if (!OnboardingDeviceAccountCollector.canPhoneSendSms(context)) {
            return null
        }

        // Inbound wins whenever the server sets it, and then the number and text are never
        // checked. Outbound needs both smsNumber and smsText to be non-empty. A null loginResponse
        // ends in the null branch.
        return if (loginResponse?.inboundSmsVerification == true) {
            Timber.v("SMS verification - going to inbound SMS flow")
            R.id.onboardingIncomingSMSFragment
        } else if (loginResponse?.validationCode?.smsNumber.isNullOrEmpty() ||
            loginResponse?.validationCode?.smsText.isNullOrEmpty()
        ) {
            Timber.v("SMS verification - sms number or text from server is missing")
            null
        } else {
            Timber.v("SMS verification - going to outbound SMS flow")
            R.id.SMSVerifyFragment
        }
    }

    // Navigate to next fragment after login succeeds
    fun NavController.fromLoginFragment(
        onboardingViewModel: OnboardingViewModel,
        navigation: OnboardingNavigation,
        zenvovoManager: ZenvovoManager,
        context: Context
    ) {
        // Save credentials to Zenvovo
        zenvovoManager.saveCredentials(
            onboardingViewModel.accountId.value,
            onboardingViewModel.accountPassword.value
        )
        // Both saves happen before any navigation, so they run whether or not SMS verification
        // follows.
        navigation.savePasswordToSmartLock()

        val destination = resolvePhoneVerificationDestination(onboardingViewModel, context)
        // A null destination skips SMS verification and goes straight to the profile-setup
        // decision.
        if (destination == null) {
            fromVerifyPhoneFragment(onboardingViewModel, navigation)
        } else {
            navigate(destination)
        }
    }

    /**
     * Navigate from VerifyPhoneFragment to the next fragment.
     * If no profile setup is needed, show notification permission.
     * Otherwise, navigate to profile setup.
     */
    fun NavController.fromVerifyPhoneFragment(
        onboardingViewModel: OnboardingViewModel,
        navigation: OnboardingNavigation
    ) {
        val destination = resolveProfileSetupDestination(onboardingViewModel)
        // When no setup screen is needed, the activity takes over and decides whether to show the
        // notification permission step.
        if (destination == null) {
            navigation.showNotificationPermissionIfNecessary()
            return
        }
        // Pass the login ID along when navigating to ProfileSetupFragment
        val args = if (destination == R.id.profileSetupFragment) {
            bundleOf("loginId" to onboardingViewModel.loggedInUser.value?.id)
        } else null
        navigate(destination, args)
    }

    /**
     * Chooses the screen after the email step from the selected user. With no selected user, it
     * also stores a new LoginCheckUser for the typed account ID before returning.
     */
    fun getStagePasswordNavDirection(onboardingViewModel: OnboardingViewModel): NavDirections {
        val selectedUser = onboardingViewModel.selectedUser.value
        return when {
            selectedUser == null -> {
                // Set selected user to the entered account ID and take to password create screen.
                onboardingViewModel.setSelectedUser(
                    LoginCheckUser(onboardingViewModel.accountId.value, true)
                )
                EnterEmailFragmentDirections.actionEnterEmailFragmentToCreatePasswordFragment()
            }

            // External or local authentication
            (selectedUser.isExtAuth || selectedUser.isLocalAuth) -> {
                EnterEmailFragmentDirections.actionEnterEmailFragmentToEnterPasswordFragment()
            }

            // Neither external nor local authentication.
            else -> {
                // For a user with neither auth type, a null or empty lastLogin means first login
                // and routes to the set-password-email-sent screen. Otherwise the user enters an
                // existing password.
                if (selectedUser.lastLogin.isNullOrEmpty()) {
                    // This is the first login of the selected user.
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToSetPasswordEmailSentFragment()
                } else {
                    // This is not the first login of the selected user.
                    EnterEmailFragmentDirections.actionEnterEmailFragmentToEnterPasswordFragment()
                }
            }
        }
    }
}
