/*
 * Shows the patient's own settings screen: display name and avatar, an organization
 * title/department line, a do-not-disturb switch with its away message, and entries for quick
 * replies, about and logout. onCreate inflates the binding, subscribes to the view model's
 * LiveData streams and wires the click handlers. Each observer re-renders one part of the screen,
 * while user actions go back to the view model through logout, setDnd and setDndText. The view
 * model answers through progress, close, snackbar and logout-error events. The switch listener is
 * kept in a field so bindOrganization can detach and reattach it while it syncs state.
 */
package com.solmero.settings.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ActivitySettingsPatientBinding
import com.solmero.settings.viewmodels.PatientSettingsViewModel
import com.solmero.ttandroid.User
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationNetworkSettings
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.InputTextBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PatientSettingsActivity : Hilt_PatientSettingsActivity(), InputTextBottomSheetFragment.ResultListener {

    companion object {
        const val ORG_ID = "org_id"
    }

    private lateinit var binding: ActivitySettingsPatientBinding
    private val viewModel: PatientSettingsViewModel by viewModels()

    /**
     * Held as one instance so bindOrganization can reattach the very same listener after detaching
     * it.
     */
    private val dndSwitchListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        onDndChanged(button, checked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsPatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        binding.settingsLogoutArea.setOnClickListener { showLogoutDialog(it) }

        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.user.observe(this) { bindUser(it) }
        viewModel.organizationLiveData.observe(this) { bindOrganization(it) }
        viewModel.progressLiveData.observe(this) { updateProgress(it) }
        viewModel.closeLiveData.observe(this) { handleClose(it) }
        viewModel.showLogoutErrorLiveData.observe(this) { showLogoutErrorDialog(it) }
        viewModel.successSnackbarLiveData.observe(this) { showSuccessSnackbar(it) }
        viewModel.errorSnackbarLiveData.observe(this) { showErrorSnackbar(it) }

        binding.dndSwitch.setOnCheckedChangeListener(dndSwitchListener)
        binding.dndCustomTextArea.setOnClickListener { onDndCustomTextAreaClick(it) }
        binding.settingsQuickMessagesArea.setOnClickListener { onQuickRepliesClick(it) }
        binding.settingsAboutArea.setOnClickListener { onAboutClick(it) }
    }

    /**
     * The name is always written, which clears it for a null user; the avatar and its profile
     * click are left untouched in that case.
     */
    private fun bindUser(user: User?) {
        binding.displayName.text = user?.displayName
        if (user == null) {
            return
        }
        binding.avatarView.setAvatar(user)
        binding.avatarView.addLaunchProfileOnClickListener(user, ProfileLaunched.From.SETTINGS)
    }

    /**
     * Both values are read only when the setting's value is a String, and anything else becomes
     * null.
     */
    private fun bindOrganization(organization: Organization?) {
        val title = organization?.settings?.get(OrgSetting.TITLE)?.value as? String
        val department = organization?.settings?.get(OrgSetting.DEPARTMENT)?.value as? String

        var description: CharSequence? = title
        val departmentText: CharSequence? = department
        // With title "Nurse" and department "ICU", both go through the join_string_comma_string
        // resource. With only one of them, that one is shown alone. With neither, description
        // stays null or empty and the view is hidden.
        if (!description.isNullOrEmpty() && !departmentText.isNullOrEmpty()) {
            description = getString(com.solmero.utils.ui.R.string.join_string_comma_string, description, departmentText)
        } else if (description.isNullOrEmpty()) {
            description = departmentText
        }

        binding.description.text = description
        binding.description.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE

        // True only when the setting equals Boolean true; a null organization, a missing setting
        // or any other value gives false.
        val dndEnabled = organization?.networkSettings?.get(OrganizationNetworkSettings.Type.Patient_Dnd) == true
        // Detach the listener so updating the switch here doesn't send the change back to the view model
        binding.dndSwitch.setOnCheckedChangeListener(null)
        // The switch is written only when it differs, which avoids a redundant state change.
        if (binding.dndSwitch.isChecked != dndEnabled) {
            binding.dndSwitch.isChecked = dndEnabled
        }
        binding.dndSwitch.setOnCheckedChangeListener(dndSwitchListener)
        // The away-message row and its divider are visible only while do-not-disturb is on.
        binding.dndCustomTextArea.visibility = if (dndEnabled) View.VISIBLE else View.GONE
        binding.dndCustomTextAreaDivider.visibility = if (dndEnabled) View.VISIBLE else View.GONE
        binding.dndCustomText.text =
                organization?.networkSettings?.get(OrganizationNetworkSettings.Type.Patient_DndText) as String?
    }

    private fun updateProgress(inProgress: Boolean?) {
        binding.progress.visibility = if (inProgress == true) View.VISIBLE else View.GONE
    }

    private fun handleClose(event: Boolean?) {
        if (event == true) {
            finish()
        }
    }

    private fun showLogoutErrorDialog(event: SingleEvent<*>?) {
        // The dialog appears only when the event content read through unhandledContent is exactly
        // Boolean true.
        val showDialog = event?.unhandledContent as? Boolean
        if (showDialog != true) {
            return
        }

        TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(R.string.alert_dialog_logout_failed_title)
                .setMessage(R.string.alert_dialog_logout_failed_message)
                .setPositiveButton(R.string.alert_dialog_logout_failed_try_again_button_text, this::onLogoutRetry)
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showSuccessSnackbar(event: SingleEvent<*>?) {
        val message = event?.unhandledContent as String?
        if (message != null) {
            TTSnackbarUtil.makeSnackbar(message, binding.root).show()
        }
    }

    private fun showErrorSnackbar(event: SingleEvent<*>?) {
        val message = event?.unhandledContent as String?
        if (message != null) {
            TTSnackbarUtil.makeErrorSnackbar(message, binding.root).show()
        }
    }

    /**
     * Logout is not started from the tap itself; it runs only from this dialog's positive button.
     */
    private fun showLogoutDialog(view: View) {
        TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(R.string.alert_dialog_logout_title)
                .setMessage(R.string.alert_dialog_logout_message)
                .setPositiveButton(R.string.settings_logout_message, this::onLogoutConfirmed)
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.logout()
    }

    /**
     * Retry repeats the same view model logout call as the first confirmation.
     */
    private fun onLogoutRetry(dialog: DialogInterface, which: Int) {
        viewModel.logout()
    }

    /**
     * Request code 3 ties this sheet to the check in onTextSubmitted. The current away message is
     * passed in so editing starts from it.
     */
    private fun showDndTextInput() {
        val orgOptionsBottomSheetFragment = InputTextBottomSheetFragment()
        val data = Bundle()
        data.putInt("activity_request_code", 3)
        data.putString("title", getString(R.string.away_message))
        data.putString("hint", getString(R.string.enter_custom_message_here))
        data.putString("current_text", binding.dndCustomText.text.toString())
        data.putInt("input_type", InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        orgOptionsBottomSheetFragment.arguments = data
        orgOptionsBottomSheetFragment.show(supportFragmentManager, "InputTextBottomSheetFragment")
    }

    /**
     * Results carrying any other request code are ignored. The text is set locally so the row
     * updates at once, and a later bindOrganization will overwrite it with the organization's
     * stored value.
     */
    override fun onTextSubmitted(requestCode: Int, text: String) {
        if (requestCode == 3) {
            viewModel.setDndText(text)
            binding.dndCustomText.text = text
        }
    }

    private fun onDndCustomTextAreaClick(view: View) {
        showDndTextInput()
    }

    /**
     * This runs only for user toggles, because bindOrganization removes the listener while it sets
     * the switch programmatically.
     */
    private fun onDndChanged(button: CompoundButton, checked: Boolean) {
        viewModel.setDnd(checked)
    }

    /**
     * The organization id from the view model goes to SettingsSubActivity along with flags that
     * open the quick-reply list without starting in edit mode.
     */
    private fun onQuickRepliesClick(view: View) {
        val orgId = viewModel.orgId
        val intent = Intent(this, SettingsSubActivity::class.java)
        intent.putExtra("quick_reply", true)
        intent.putExtra("default_to_editing", false)
        intent.putExtra("patient.quick.replies.org", orgId)
        startActivity(intent)
    }

    private fun onAboutClick(view: View) {
        startActivity(Intent(this, PatientAboutActivity::class.java))
    }

    /**
     * The toolbar's navigation button closes the screen, the same as a view-model close event.
     */
    private fun onNavigationClick(view: View) {
        finish()
    }
}
