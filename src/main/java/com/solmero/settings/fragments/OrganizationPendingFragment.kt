/*
 * Shows a settings screen for an organization membership that is still pending, either awaiting
 * admin approval or awaiting email verification. From it the user can contact the admins, resend
 * the verification email, leave the organization or log out. The fragment observes the
 * organization in the activity-scoped SettingsViewModel and rebinds every view on each emission;
 * the buttons then start asynchronous account or organization calls. Two nested listeners receive
 * the results while holding the fragment only weakly, and report back through the shared view
 * model's snackbar events or by closing the screen.
 */
package com.solmero.settings.fragments

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.solmero.R
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.PendingFragmentBinding
import com.solmero.settings.TTLogoutUtil
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import timber.log.Timber

@AndroidEntryPoint
class OrganizationPendingFragment : Hilt_OrganizationPendingFragment() {
    /**
     * Scoped to the host activity, so snackbar events set here reach observers outside this
     * fragment and can outlive its view.
     */
    private val viewModel: SettingsViewModel by activityViewModels()

    private lateinit var binding: PendingFragmentBinding

    /**
     * Holds the fragment through a WeakReference so a logout still in flight does not keep a
     * destroyed fragment in memory; each callback re-reads the reference and handles null.
     */
    private class LogoutListener constructor(fragment: OrganizationPendingFragment) : GenericAPICallStatusListener {
        private val fragmentRef: WeakReference<OrganizationPendingFragment?>

        init {
            fragmentRef = WeakReference<OrganizationPendingFragment?>(fragment)
        }

        private fun retryLogout(
            settingsFragment: OrganizationPendingFragment,
            dialogInterface: DialogInterface?,
            button: Int
        ) {
            // The dialog and button arguments are ignored; a fresh listener is created, so a
            // second failure shows the retry dialog again.
            TT.getInstance().getAccountManager().logout(LogoutListener(settingsFragment))
        }

        override fun onSuccess() {
            // Local logout runs even when the fragment has been collected; only finishing the
            // activity depends on the fragment still existing.
            TTLogoutUtil.logout(SolmeRoApplication.app, 0)
            val fragment: OrganizationPendingFragment? = fragmentRef.get()
            if (fragment != null) {
                fragment.activity?.finish()
            }
        }

        /**
         * No retry dialog is offered when the fragment is gone or its activity is finishing,
         * because the dialog needs a live activity window.
         */
        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Couldn't log out")
            val fragment: OrganizationPendingFragment? = fragmentRef.get()
            if (fragment != null) {
                val settingsEmailErrorActivity: Activity? = fragment.activity
                // Only offer a retry while the screen is still alive
                if (settingsEmailErrorActivity != null && !settingsEmailErrorActivity.isFinishing()) {
                    val alertDialog = TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
                        settingsEmailErrorActivity,
                        fragment.getString(R.string.alert_dialog_logout_failed_title),
                        fragment.getString(R.string.alert_dialog_logout_failed_message),
                        fragment.getString(R.string.alert_dialog_logout_failed_try_again_button_text),
                        DialogInterface.OnClickListener { dialogInterface: DialogInterface?, button: Int ->
                            retryLogout(
                                fragment,
                                dialogInterface,
                                button
                            )
                        }
                    )
                    alertDialog.show()
                }
            }
        }
    }

    private fun onLogoutClick(view: View) {
        TT.getInstance().getAccountManager().logout(
            LogoutListener(
                this@OrganizationPendingFragment
            )
        )
    }

    /**
     * A null organization is logged and leaves the current views untouched. Otherwise one flag
     * picks every text: with isPendingAdminApproval true the screen shows the request-sent image,
     * a message containing org.name and a contact-admins action. With the flag false it shows the
     * verify-email texts and a resend action.
     */
    private fun bindOrganization(org: Organization?) {
        if (org == null) {
            SolmeRoApplication.logException(Exception("org is null"))
            return
        }

        val isPendingAdminApproval = org.isPendingAdminApproval

        binding.image.setImageResource(if (isPendingAdminApproval) R.drawable.request_sent else R.drawable.verify_email)
        binding.title.text =
            getString(if (isPendingAdminApproval) R.string.inb_s7_request_sent_text else R.string.inb_s6_verify_email_text)
        binding.message.text = if (isPendingAdminApproval) getString(
            R.string.inb_s7_request_sent_subtext,
            org.name
        ) else getString(R.string.verification_email_to)
        binding.action.text =
            getString(if (isPendingAdminApproval) R.string.inb_s7_label_next else R.string.inb_s6_label_next)
        // The listener captures the flag and organization from this emission, and the next
        // emission replaces it.
        binding.action.setOnClickListener { view: View -> onActionClick(isPendingAdminApproval, org, view) }

        // The pending email is shown only for an organization in the pending state.
        if (org.isPending) {
            binding.emailOrName.visibility = View.VISIBLE
            binding.emailOrName.text = org.pendingEmail
        }

        // Leaving is offered only for organizations that are neither consumer nor paid.
        if (!org.isConsumerOrganization && !org.isPaid) {
            binding.leaveMessage.visibility = View.VISIBLE
            binding.leaveMessage.setOnClickListener { view: View -> showDisconnectDialog(org, view) }
        }
    }

    /**
     * In the admin-approval case this opens a conversation with the organization's default admins
     * list, found by the organization token. The !! turns a missing list into an exception, which
     * the catch handles like any database error by posting an error snackbar.
     */
    private fun onActionClick(isPendingAdminApproval: Boolean, organization: Organization, view: View) {
        if (isPendingAdminApproval) {
            try {
                val distList: DistList = DB.getDistList(
                    TT.getInstance().getDatabaseHelper().readableDatabaseOrThrow,
                    DistList.getOrgDefaultId(DistList.OrgDefault.admins, organization.token),
                    organization.token
                )!!
                // Set before starting the conversation so a later message-sent event carries this
                // origin.
                MessageSentEvent.setConversationPossibleOrigin("Roster")
                TTUtilsForIntents.startConversation(requireContext(), distList)
            } catch (e: Exception) {
                Timber.e(e, "Error getting dist list")
                viewModel.errorSnackBar.setValue(SingleEvent(getString(R.string.admin_contact_failed)))
            }
        } else {
            // In the email-verification case the resend is delegated to the view model.
            viewModel.resendVerificationEmail()
        }
    }

    private fun showDisconnectDialog(organization: Organization, view: View) {

        val dialog = TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
            activity,
            getString(R.string.settings_organization_disconnect),
            getString(R.string.settings_organization_disconnect_message),
            getString(R.string.settings_organization_disconnect_button_disconnect),
            { dialogInterface: DialogInterface, button: Int ->
                onDisconnectConfirmed(
                    organization,
                    dialogInterface,
                    button
                )
            })
        dialog.show()
    }

    /**
     * The dialog and button values are unused; confirming always starts the leave call with a
     * DisconnectListener that holds this fragment weakly.
     */
    private fun onDisconnectConfirmed(organization: Organization, dialogInterface: DialogInterface?, button: Int) {
        TT.getInstance().getOrganizationManager()
            .leaveOrganization(organization.token, DisconnectListener(this))
    }

    /**
     * Observing with the view's lifecycle owner stops rebinding once the view is destroyed, so
     * bindOrganization only runs while the binding belongs to a live view.
     */
    private fun setupViewModel() {
        viewModel.organization.observe(
            getViewLifecycleOwner(),
            this::bindOrganization
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = PendingFragmentBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logout.setOnClickListener { view: View -> onLogoutClick(view) }

        // Must run after the binding is inflated, since the observer may call bindOrganization
        // right away with an existing value.
        setupViewModel()
    }

    private class DisconnectListener constructor(fragment: OrganizationPendingFragment) :
        GenericAPICallStatusListener {
        private val fragmentRef: WeakReference<OrganizationPendingFragment?>

        init {
            fragmentRef = WeakReference<OrganizationPendingFragment?>(fragment)
        }

        /**
         * On success a still-alive fragment posts the success snackbar and then navigates back;
         * the snackbar survives because it lives in the activity-scoped view model.
         */
        override fun onSuccess() {
            val fragment: OrganizationPendingFragment = fragmentRef.get() ?: return

            if (TTUtils.isFragmentAlive(fragment)) {
                fragment.viewModel.successSnackBar.setValue(
                    SingleEvent(
                        fragment.getString(R.string.settings_organization_disconnect_success)
                    )
                )
                fragment.activity?.onBackPressed()
            }
        }

        /**
         * On failure the screen stays open and only an error snackbar is posted.
         */
        override fun onError(error: Throwable) {
            val fragment: OrganizationPendingFragment = fragmentRef.get() ?: return

            if (TTUtils.isFragmentAlive(fragment)) {
                fragment.viewModel.errorSnackBar.setValue(
                    SingleEvent(
                        fragment.getString(R.string.settings_organization_disconnect_failure)
                    )
                )
            }
        }
    }
}
