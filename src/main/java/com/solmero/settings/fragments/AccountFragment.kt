/*
 * Shows the user's name, status, emails and phones, plus the organization's title and department,
 * all read from the activity-scoped SettingsViewModel. onCreateView creates the view binding.
 * Observers registered in onViewCreated then rebind the views whenever the user or organization
 * LiveData changes. Tapping the status opens an input sheet whose result returns through
 * onTextSubmitted; the new text is shown at once and sent to the account manager, and a callback
 * posts the outcome as snackbar events on the view model. The edit button opens a separate dialog
 * seeded from the values on screen.
 */
package com.solmero.settings.fragments

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.InputTextBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import com.solmero.databinding.AccountFragmentBinding
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(), InputTextBottomSheetFragment.ResultListener {
    /**
     * The view model is scoped to the activity, so other fragments of the same activity get this
     * same instance.
     */
    private val viewModel by activityViewModels<SettingsViewModel>()
    private lateinit var binding: AccountFragmentBinding

    /**
     * Does nothing when no user has been loaded yet. Title and department are taken from the
     * trimmed on-screen text rather than the organization settings.
     */
    private fun showEditAccountDialog() {
        val editAccountFragment = EditAccountFragment()
        val user = viewModel.user.value ?: return
        editAccountFragment.arguments = Bundle(1).apply { putString("org_id", user.orgId) }
        editAccountFragment.userName = user.displayName
        editAccountFragment.userTitle = binding.title.text.toString().trim()
        editAccountFragment.userDepartment = binding.department.text.toString().trim()
        editAccountFragment.show(parentFragmentManager, "edit_account_fragment")
    }

    private fun showStatusInputSheet() {
        val dialog = InputTextBottomSheetFragment()
        val bundle = Bundle().also {
            // Request code 3 identifies the status input in onTextSubmitted
            dialog.setTargetFragment(this, 3)
            it.putString("title", getString(R.string.status))
            it.putString("hint", getString(R.string.settings_update_status_hint))
            it.putString("current_text", binding.updateStatusText.text.toString())
            // Capitalizes the first letter of each sentence typed in the sheet.
            it.putInt("input_type", InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        }

        dialog.arguments = bundle
        dialog.show(parentFragmentManager, "InputTextBottomSheetFragment")
    }

    private fun setupEditButton() {
        binding.editButton.setOnClickListener { showEditAccountDialog() }
    }

    private fun setupStatusClick() {
        binding.updateStatusText.setOnClickListener { showStatusInputSheet() }
    }

    private fun bindUser(user: User?) {
        binding.updateStatusText.text = user?.status
        binding.name.text = user?.displayName
        // Here title and department come from the view model's current organization.
        // onOrganizationChanged then overwrites them with the organization it receives.
        binding.title.text = viewModel.organization.value?.settings?.get(OrgSetting.TITLE)?.value?.toString()?.trim()
        binding.department.text = viewModel.organization.value?.settings?.get(OrgSetting.DEPARTMENT)?.value?.toString()?.trim()
        // Several emails or phones appear one per line. A null list leaves the field empty.
        binding.account.text = user?.emails?.let { TextUtils.join("\n", it) }
        binding.phone.text = user?.phones?.let { TextUtils.join("\n", it) }
    }

    private fun onOrganizationChanged(organization: Organization?) {
        val user = viewModel.user.value
        if (null != user) {
            bindUser(user)
        }

        // The as? String cast gives null for a non-String value and clears the field, whereas
        // bindUser shows such a value through toString.
        binding.title.text = organization?.settings?.get(OrgSetting.TITLE)?.value as? String
        binding.department.text = organization?.settings?.get(OrgSetting.DEPARTMENT)?.value as? String
    }

    /**
     * Holds the view model weakly so a pending API call does not keep it alive. If the view model
     * has been collected, an error is only logged and a success is dropped.
     */
    private class StatusUpdateCallback(viewModel: SettingsViewModel) : GenericAPICallStatusListener {
        private val viewModelRef = WeakReference<SettingsViewModel>(viewModel)

        override fun onError(throwable: Throwable) {
            Timber.e(throwable, "Error updating status")
            val model = viewModelRef.get() ?: return
            model.errorSnackBar.value = SingleEvent(model.getApplication<SolmeRoApplication>().getString(R.string.settings_status_update_failed))
        }

        override fun onSuccess() {
            val model = viewModelRef.get() ?: return
            model.successSnackBar.value = SingleEvent(model.getApplication<SolmeRoApplication>().getString(R.string.settings_status_updated))
        }
    }

    private fun updateStatus(status: String) {
        // A single-entry map, so only the status setting is sent.
        val updates = mapOf(UserSetting.STATUS to status)
        TT.getInstance().accountManager.modifyUserSettings(updates, StatusUpdateCallback(viewModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and assigned only here. Every other method reads it, so none of them
        // may run before onCreateView.
        binding = AccountFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onTextSubmitted(requestCode: Int, text: String) {
        if (requestCode == 3) {
            // The new text is shown before the server answers. On failure it stays on screen, and
            // only the error snackbar reports the problem.
            binding.updateStatusText.text = text
            updateStatus(text)
        }
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModel()
        setupStatusClick()
        setupEditButton()
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and do not touch
     * the bound views afterwards.
     */
    private fun setupViewModel() {
        viewModel.organization.observe(viewLifecycleOwner, { organization: Organization? ->
            onOrganizationChanged(organization)
        })

        viewModel.user.observe(viewLifecycleOwner, { user: User? ->
            bindUser(user)
        })
    }
}
