/*
 * Shows a bottom sheet that offers to turn on caller ID from device contacts, taking its title,
 * message, buttons and click actions from a State read from the fragment arguments under STATE.
 * Depending on that state, the positive button opens the app's system settings, opens the in-app
 * contacts settings, requests READ_CONTACTS and WRITE_CONTACTS, or simply acknowledges. Outcomes
 * are written as TTDataSaverUtil flags and reported to AnalyticsWrapper. onCreate counts how often
 * the sheet is freshly shown, and onResume uses that count or the first-time flag to decide
 * whether to dismiss the sheet. The permission launcher is registered in a property initializer
 * because the Activity Result API requires registration before the fragment is created.
 */
package com.solmero.clicktocall

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.FragmentEnableCallerIdBinding
import com.solmero.settings.activities.SettingsSubActivity
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.views.TTBasicAlertDialog

class EnableCallerIDBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentEnableCallerIdBinding
    private val dataSaver = TTDataSaverUtil.getInstance()

    /**
     * Clearing the first-time flag makes the onResume check dismiss any later
     * NO_OS_NOR_LOCAL_PERMISSION sheet. The argument tells analytics whether the user opted in
     * (true) or declined (false).
     */
    private fun dismissAfterOptIn(localContactIDEnabled: Boolean) {
        dataSaver.putBoolean("first_time_showing_now_you_can_call", false)
        AnalyticsWrapper.trackOptInPopup(localContactIDEnabled)
        dismiss()
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(permissions)
        }

    /**
     * The Caller ID opt-in is enabled only if every requested permission was granted. An empty
     * result map, as from a cancelled request, does not count as granted.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val allGranted = permissions.isNotEmpty() && permissions.values.all { it }
        // Every individual result is reported, denied ones included, before the opt-in branch is
        // chosen.
        permissions.forEach { (key, value) ->
            AnalyticsWrapper.trackPermissions(key, value)
        }
        if (allGranted) {
            enableLocalCallerId()
        } else {
            // A denial does not dismiss the sheet directly; the change-mind dialog's OK button
            // records the opt-out.
            showChangeMindDialog()
        }
    }

    private fun openContactsSettings() {
        // The extras open the device contacts page of SettingsSubActivity for the last selected
        // organization.
        val intent = Intent(requireContext(), SettingsSubActivity::class.java).apply {
            putExtra("device_contacts", true)
            putExtra("org.id", TTDataSaverUtil.getInstance().lastOrganizationSelected)
        }
        AnalyticsWrapper.trackInteractionEvent("Settings")
        startActivity(intent)
        // The sheet is dismissed as soon as the settings screen is started, so it is not seen
        // again when the user comes back.
        dismiss()
    }

    private fun openApplicationSettings() {
        TTUtilsForIntents.goToApplicationSettings(requireContext())
        dismiss()
    }

    private fun requestContactsPermission() {
        // The flag is cleared before any prompt appears, so the next onResume in
        // NO_OS_NOR_LOCAL_PERMISSION state dismisses this sheet.
        dataSaver.putBoolean("first_time_showing_now_you_can_call", false)
        // If both contact permissions are already held, the system prompt is skipped and the
        // opt-in is recorded at once.
        if (TTUtilsForPermissions.hasPermissionToReadAndWriteContacts()) {
            enableLocalCallerId()
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
            )
        }
    }

    private fun enableLocalCallerId() {
        dataSaver.putBoolean("local_c2c_contact_id_enabled", true)
        dismissAfterOptIn(true)
    }

    private fun checkDismissOnResume() {
        // The arguments must carry STATE; this cast, like the ones in onCreate and bindViews, does
        // not allow it to be missing.
        val state = arguments?.getSerializable(STATE) as State
        when (state) {
            State.NO_OS_PERMISSION, State.NO_LOCAL_PERMISSION ->
                if (dataSaver.getInt("proxy_contacts_message_shown_count", 0) > 1) {
                    dismiss()
                }

            State.NO_OS_NOR_LOCAL_PERMISSION ->
                if (!dataSaver.getBoolean("first_time_showing_now_you_can_call", true)) {
                    dismiss()
                }

            State.INFORM -> {} // Do not dismiss on resume
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.solmero.utils.ui.R.style.ThemeOverlay_TC_BottomSheetDialog)

        when (arguments?.getSerializable(STATE) as State) {
            State.NO_OS_PERMISSION, State.NO_LOCAL_PERMISSION, State.INFORM -> {
                // Only a fresh creation counts as a showing; a recreation from saved state leaves
                // the count and the flag untouched.
                if (savedInstanceState == null) {
                    val count = dataSaver.getInt("proxy_contacts_message_shown_count") + 1
                    dataSaver.putInt("proxy_contacts_message_shown_count", count)
                    // Each fresh showing in these states resets the failed-to-add flag.
                    dataSaver.putBoolean("failed_to_add_caller_id", false)
                }
            }
            State.NO_OS_NOR_LOCAL_PERMISSION -> {}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default bottom sheet dialog is passed to BottomSheetUtils, which returns the dialog
        // this fragment uses.
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEnableCallerIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The dismiss check runs only while the fragment is shown.
        if (isVisible) {
            checkDismissOnResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        // Without a STATE argument nothing is bound, and the views keep their layout defaults.
        arguments?.takeIf { it.containsKey(STATE) }?.let { arguments ->
            val state = arguments.getSerializable(STATE) as State
            binding.icon.setImageResource(R.drawable.ic_round_call)
            binding.icon.setColorFilter(ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.icons_gray_color))
            binding.title.text = getTitle(state)
            binding.message.text = getMessage(state)
            binding.positiveButton.text = getPositiveButtonText(state)
            binding.positiveButton.setOnClickListener(createPositiveClickListener(state))
            val cancelLabel = getNegativeButtonText(state)
            // INFORM has a null label, so its negative button is hidden and gets no listener.
            TTViewUtils.bindOrHideIfEmpty(binding.negativeButton, cancelLabel)
            if (!cancelLabel.isNullOrEmpty()) {
                binding.negativeButton.setOnClickListener {
                    handleNegativeClick(state, it)
                }
            }
        }
    }

    private fun getNegativeButtonText(state: State): String? {
        return when (state) {
            State.NO_OS_PERMISSION, State.NO_LOCAL_PERMISSION -> getString(R.string.skip)
            State.NO_OS_NOR_LOCAL_PERMISSION -> getString(R.string.no_thank_you)
            State.INFORM -> null
        }
    }

    private fun createPositiveClickListener(state: State): View.OnClickListener {
        return View.OnClickListener { view ->
            handlePositiveClick(state, view)
        }
    }

    /**
     * Each state maps to exactly one action; only INFORM and the permission path can record an
     * opt-in.
     */
    private fun handlePositiveClick(state: State, view: View) {
        when (state) {
            State.NO_OS_PERMISSION -> openApplicationSettings()
            State.NO_LOCAL_PERMISSION -> openContactsSettings()
            State.INFORM -> dismissAfterOptIn(true)
            State.NO_OS_NOR_LOCAL_PERMISSION -> requestContactsPermission()
        }
    }

    private fun getPositiveButtonText(state: State): String {
        return when (state) {
            State.NO_OS_PERMISSION, State.NO_LOCAL_PERMISSION -> getString(R.string.go_there)
            State.NO_OS_NOR_LOCAL_PERMISSION -> getString(R.string.turn_it_on)
            State.INFORM -> getString(R.string.ok)
        }
    }

    private fun handleNegativeClick(state: State, view: View) {
        when (state) {
            // Declining the permission offer goes through the change-mind dialog, which records
            // the opt-out. The other states dismiss without writing flags or analytics.
            State.NO_OS_NOR_LOCAL_PERMISSION -> showChangeMindDialog()
            else -> dismiss()
        }
    }

    private fun showChangeMindDialog() {
        // Below API 23 no dialog is shown, so nothing is recorded and the sheet stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TTBasicAlertDialog(requireContext())
                .setMessage(R.string.if_you_change_your_mind_go_to_contacts)
                .setButtonLabel(R.string.ok)
                .setButtonClickListener(::onChangeMindConfirmed)
                .setHeaderIcon(R.drawable.ic_round_call, ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.icons_gray_color))
                .show()
        }
    }

    private fun onChangeMindConfirmed(view: View) {
        dismissAfterOptIn(false)
    }

    /**
     * Selects the sheet's text and actions. INFORM is the only state with a single OK button and
     * no negative button.
     */
    enum class State {
        NO_LOCAL_PERMISSION,
        NO_OS_PERMISSION,
        NO_OS_NOR_LOCAL_PERMISSION,
        INFORM
    }

    /**
     * Both no-permission states use the same format string, each filling it with a different hint
     * about where access can be granted.
     */
    fun getMessage(state: State): String {
        return when (state) {
            State.NO_OS_PERMISSION -> getString(
                R.string.by_granting_access_to_your_contacts,
                getString(R.string.find_this_in_permission_contacts)
            )

            State.NO_LOCAL_PERMISSION -> getString(
                R.string.by_granting_access_to_your_contacts,
                getString(R.string.find_this_in_settings_contacts_caller_id)
            )

            State.NO_OS_NOR_LOCAL_PERMISSION -> getString(R.string.now_you_can_make_calls_message)
            State.INFORM -> getString(R.string.now_you_can_make_calls_message_enabled)
        }
    }

    fun getTitle(state: State): String {
        return when (state) {
            State.NO_OS_PERMISSION, State.NO_LOCAL_PERMISSION ->
                getString(R.string.would_you_like_to_enable_caller_id)

            State.NO_OS_NOR_LOCAL_PERMISSION -> getString(R.string.now_you_can_make_calls)
            State.INFORM -> getString(R.string.enable_incoming_caller_id)
        }
    }

    companion object {
        /**
         * STATE is the argument key that every State lookup in this fragment reads.
         */
        const val TAG = "EnableCallerIDBottomSheetFragment"
        const val STATE = "state"
    }
}
