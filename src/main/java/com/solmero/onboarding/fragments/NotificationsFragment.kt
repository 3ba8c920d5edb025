/*
 * Shows the Compose-built notification-permission onboarding screen. Accepting requests the
 * notification permission, and the result callback then always moves on to the inbox. The back
 * action is forwarded to the host. The host activity is cast to OnboardingNavigation once the view
 * exists, so the callback and the back action depend on onViewCreated having run first.
 */
package com.solmero.onboarding.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.solmero.onboarding.composables.OnboardingComposables
import com.solmero.onboarding.logic.OnboardingNavigation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    private lateinit var onboardingNavigation: OnboardingNavigation

    /**
     * Registered in a property initializer so it is set up while the fragment is constructed,
     * before it is started, as the result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onPermissionResult(isGranted)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        NotificationsContent()
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // Navigation proceeds whether or not the permission was granted.
        onboardingNavigation.navigateToActivity(OnboardingNavigation.ACTIVITY_ID.INBOX)
    }

    @Composable
    private fun NotificationsContent() {
        OnboardingComposables.GetNotifications(
            { requestNotificationPermission() },
            { navigateBack() }
        )
    }

    private fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun navigateBack() {
        onboardingNavigation.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host activity does not implement OnboardingNavigation, this cast throws a
        // ClassCastException.
        onboardingNavigation = activity as OnboardingNavigation
    }
}
