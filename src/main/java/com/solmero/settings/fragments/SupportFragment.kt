/*
 * Builds a support screen whose rows start an in-app review, an email chooser or an in-app web
 * page, plus a disconnect row for some organizations. The fragment shares SettingsViewModel with
 * its host activity: it reads the organization from it and writes snackbar events back after a
 * leave-organization call. The binding is set in onCreateView and must exist before onViewCreated
 * wires listeners and starts observing. The disconnect result arrives through a listener that
 * holds the fragment only weakly.
 */
package com.solmero.settings.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.play.core.review.ReviewManagerFactory
import com.solmero.R
import com.solmero.databinding.SupportFragmentBinding
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.webviewer.WebViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import timber.log.Timber

@AndroidEntryPoint
class SupportFragment : Hilt_SupportFragment() {
    /**
     * Scoped to the activity, so snackbar events set here outlive this fragment after it pops
     * back.
     */
    private val settingsViewModel by activityViewModels<SettingsViewModel>()
    private lateinit var binding: SupportFragmentBinding

    companion object {
        const val ABOUT_URL = "https://www.vendor.example/about/"
        const val BLOG_URL = "https://www.vendor.example/blog/"
        const val FAQ_URL = "https://community.vendor.example/faqs-7/"
        const  val TRAINING_URL = "https://community.vendor.example/user-training-tools-13/"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SupportFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.sendFeedbackArea.setOnClickListener { requestAppReview() }
        binding.contactSupportArea.setOnClickListener { launchContactSupportEmail() }
        binding.faqArea.setOnClickListener { openWebViewer(FAQ_URL) }
        binding.trainingResourcesArea.setOnClickListener { openWebViewer(TRAINING_URL) }
        binding.aboutArea.setOnClickListener { openWebViewer(ABOUT_URL) }
        // Runs after the listeners are set and observes with viewLifecycleOwner, so updates stop
        // once the view is destroyed.
        setupViewModel()
    }

    private fun setupViewModel() {
        // Observe the organization directly
        settingsViewModel.organization.observe(viewLifecycleOwner) { organization ->
            updateDisconnectAccountArea(organization)
        }

    }

    private fun launchContactSupportEmail() {
        val context = requireContext()
        val intent =
            TTUtilsForIntents.getContactSupportIntent(context, "Via Menu")
        // Wrapping the intent in a chooser lets the user pick which app sends the support email.
        val chooser = Intent
            .createChooser(intent, getString(R.string.settings_help_email_prompt))
        startActivity(chooser)
    }

    private fun openWebViewer(url: String) {
        val intent = Intent(activity, WebViewerActivity::class.java)
        // The page address travels under the "url" extra key.
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun requestAppReview() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        // The review request is asynchronous, so the flow can only launch from its completion
        // callback.
        val managerInfoTask = reviewManager.requestReviewFlow()

        managerInfoTask.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                Timber.d("Review flow request was successful")
                val reviewInfo = request.result
                // The fragment may be detached by the time the request completes. In that case the
                // review flow is silently skipped.
                val hostActivity = activity ?: return@addOnCompleteListener
                val flow = reviewManager.launchReviewFlow(hostActivity, reviewInfo)

                // The outcome is only logged and nothing in the UI changes.
                flow.addOnCompleteListener {
                    if (it.isSuccessful) {
                        Timber.d("App review was successful")
                    } else {
                        Timber.d("User was unable to review app")
                    }
                }
            } else {
                Timber.d("Review flow request unsuccessful")
            }
        }
    }

    /**
     * Called on every organization emission. A null organization hides the row.
     */
    private fun updateDisconnectAccountArea(organization: Organization?) {
        if (organization == null) {
            binding.disconnectAccountArea.visibility = View.GONE
            return
        }
        // Only non-consumer, unpaid organizations can be disconnected from
        if (!organization.isConsumerOrganization && !organization.isPaid) {
            binding.disconnectAccountArea.visibility = View.VISIBLE
            // The listener is replaced on each emission, so it always uses the latest
            // organization's token.
            binding.disconnectAccountArea.setOnClickListener {
                val builder = TTAlertsUtil.getBlankAlertDialogBuilder(it.context)
                builder.setTitle(R.string.settings_organization_disconnect)
                    .setMessage(R.string.settings_organization_disconnect_message)
                    .setPositiveButton(R.string.settings_organization_disconnect_button_disconnect) { _, _ ->
                        TT.getInstance().organizationManager.leaveOrganization(organization.token, DisconnectStatusListener(this))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        } else {
            binding.disconnectAccountArea.visibility = View.GONE
        }
    }

    /**
     * A weak reference keeps a pending API call from holding a dead fragment. Each callback checks
     * that the fragment is still alive before touching it, which is what makes the !! below hold.
     */
    private class DisconnectStatusListener(fragment: SupportFragment) : GenericAPICallStatusListener{
        private val fragmentRef = WeakReference(fragment)

        override fun onSuccess() {
            val fragment = fragmentRef.get()
            if (TTUtils.isFragmentAlive(fragment)) {
                fragment!!.settingsViewModel.successSnackBar.value =
                    SingleEvent(fragment.getString(R.string.settings_organization_disconnect_success))
                // The success message goes to the activity-scoped view model before leaving the
                // screen, so it can still be shown after the pop.
                fragment.activity?.onBackPressed()
            }
        }

        /**
         * On failure the user stays on this screen and only an error snackbar event is posted.
         */
        override fun onError(error: Throwable) {
            val fragment = fragmentRef.get()
            if (TTUtils.isFragmentAlive(fragment)) {
                fragment!!.settingsViewModel.errorSnackBar.value =
                    SingleEvent(fragment.getString(R.string.settings_organization_disconnect_failure))
            }
        }
    }

}
