/*
 * Settings screen that shows organization and user settings from an activity-scoped
 * SettingsViewModel and the TT singleton, and writes changes back through them. onViewCreated
 * wires click listeners, loads the PIN-duration strings and IME action id, computes the allowed
 * PIN range, then observes the view model; each organization emission runs bindOrganization, which
 * rebinds Do Not Disturb, message lifespan, delete-on-read and PIN state. Creating or disabling a
 * PIN and picking an auto-forward contact go through activity result launchers, whose callbacks
 * put the switches back when the user cancels. Switches changed from code have their listener
 * detached first, or guard on isPressed, so binding a value never starts a write or an activity.
 * fingerprintPromptPending, set when the PIN screen returns, is consumed in onResume to offer
 * biometric setup.
 */
package com.solmero.settings.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.activityViewModels
import bolts.Task
import com.google.android.material.switchmaterial.SwitchMaterial
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathLoginActivity
import com.solmero.counterpath.CounterPathStatusActivity
import com.solmero.databinding.SettingsFragmentBinding
import com.solmero.fingerprint.FingerprintLogic
import com.solmero.fingerprint.PromptFingerprintLogic
import com.solmero.onboarding.logic.AuthStateManager
import com.solmero.search.view.SingleSearchActivity
import com.solmero.settings.activities.DebugSettingsActivity
import com.solmero.settings.activities.PinEntryActivity
import com.solmero.settings.activities.SettingsSubActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.Entity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationSetting
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.AppAuthUtils
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.webviewer.WebViewerActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Hilt entry point. The view model is shared with the host activity, so the values observed here
 * are the same instances the activity sees.
 */
@AndroidEntryPoint
class SettingsTabFragment : Hilt_SettingsTabFragment() {
    /**
     * Scoped to the activity, not the fragment, so it outlives view recreation; every read and
     * write of settings state here goes through it.
     */
    private val viewModelLazy by activityViewModels<SettingsViewModel>()

    /**
     * Result of PinEntryActivity started in create mode by pinSwitchListener. It is registered as
     * a field initializer because AndroidX requires launchers to be registered before the fragment
     * is created.
     */
    private val enablePinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePinResult(result.resultCode)
    }

    /**
     * Result of PinEntryActivity started in disable mode when the PIN switch is turned off.
     */
    private val disablePinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handlePinDisableResult(result.resultCode)
    }

    /**
     * Result of SingleSearchActivity in AUTO_FORWARD state. The picked contact comes back as a
     * RosterEntry parcelable under SELECTED_CONTACT_KEY.
     */
    private val autoForwardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val entry: Entity? = result.data?.getParcelableExtra<RosterEntry>(SELECTED_CONTACT_KEY)

        // A returned entry writes its id as the DND auto-forward receiver of the entry's own org,
        // not of viewModelLazy.orgId, and shows its display name. The org name sent to analytics
        // falls back to an empty string when the org is not in the manager's map.
        if (entry != null) {
            val entryId = entry.id
            val org: Organization? = TT.getInstance().organizationManager.organizations[entry.orgId]
            val orgName: String = org?.name ?: ""
            AnalyticsWrapper.trackAutoForward(entryId, orgName)
            TT.getInstance().organizationManager.modifyOrganizationSettings(
                entry.orgId,
                mutableMapOf(OrgSetting.DND_AUTO_FORWARD_RECEIVER to entryId),
                null
            )

            binding.autoForwardSelectedArea.visibility = View.VISIBLE
            binding.forwardToValue.text = entry.displayName
        } else {
            // Only an explicit cancel turns the switch back off. A non-cancel result with no entry
            // leaves the switch and the selected area as they are. The listener is detached around
            // the change so that unchecking does not clear the stored receiver through
            // autoForwardSwitchListener.
            if (result.resultCode == Activity.RESULT_CANCELED) {
                binding.autoForwardSwitch.setOnCheckedChangeListener(null)  // Disable the listener
                binding.autoForwardSwitch.isChecked = false
                binding.autoForwardSelectedArea.visibility = View.GONE
                binding.autoForwardSwitch.setOnCheckedChangeListener(autoForwardSwitchListener)  // Re-enable the listener
            }
        }
    }



    companion object {
        /**
         * Longest PIN duration in minutes; also the last entry of pinDurationMinutes.
         */
        const val HIGHEST_PIN_DURATION = 240

        /**
         * Intent extra keys and screen keys. openSettingsSub uses the screen keys both to choose
         * the sub-screen and as the boolean extra name.
         */
        private const val SELECTED_CONTACT_KEY = "search.roster.entry"
        private const val FINGERPRINT_PROMPTED_KEY = "prompted_to_use_fingerprint"
        private const val FINGERPRINT_ENABLED_KEY = "using_fingerprint"
        private const val ALERTS_AND_DATA_KEY = "alerts_and_data"
        private const val QUICK_REPLY_KEY = "quick_reply"
        private const val DEVICE_CONTACTS_KEY = "device_contacts"
        private const val CHANGE_PASSWORD_KEY = "change_password"
        private const val DEBUG_KEY = "debug"
        private const val ORG_ID_KEY = "org.id"
        private const val SEARCH_ORG_ID_KEY = "orgId"
        private const val SEARCH_STATE = "state"
        private const val URL_KEY = "url"
        private const val PIN_MODE_KEY = "mode"
        /**
         * Modes passed to PinEntryActivity under PIN_MODE_KEY: create from the switch turning on,
         * change from the change-PIN row, disable from the switch turning off.
         */
        private const val PIN_MODE_CREATE = 1
        private const val PIN_MODE_CHANGE = 2
        private const val PIN_MODE_DISABLE = 3
        /**
         * Sentinel meaning no PIN duration. It is sent to the view model when the PIN is disabled
         * and is used when an org gives no PIN limit.
         */
        private const val NO_DURATION = -1

        /**
         * Loaded from resources in onViewCreated. It lives in the companion, so it is shared by
         * all instances of the fragment and is only valid after a view has been created.
         */
        private var imeActionId: Int = 0
        /**
         * Minutes for each PIN-duration choice, indexed the same way as the
         * R.array.settings_pin_duration_options strings. The two arrays must stay in the same
         * order and length, because a dialog index is used directly in this array.
         */
        private val pinDurationMinutes = intArrayOf(
            0,
            1,
            5,
            15,
            60,
            HIGHEST_PIN_DURATION
        )
        /**
         * Minutes for each seek bar step. There are 17 entries, so setupSeekBarMax sets max to 16.
         * For example, progress 9 means 720 minutes.
         */
        private val messageLifespanMinutes = intArrayOf(
            5,
            10,
            15,
            30,
            45,
            60,
            120,
            240,
            360,
            720,
            1440,
            2880,
            5760,
            7200,
            14400,
            28800,
            43200,
        )
    }

    /**
     * Display strings for the PIN-duration dialog and subtext. Set in onViewCreated before
     * refreshPinLockState, which reads its size.
     */
    private lateinit var pinDurationOptions: Array<out String>
    /**
     * Highest index the user may pick in the duration dialog. It is set by refreshPinLockState
     * from the strictest admin limit, or to the last option when no admin limit applies.
     */
    private var maxPinDurationIndex: Int = 0
    /**
     * Index currently shown in the PIN-duration subtext and preselected in the dialog. It is only
     * changed through setPinDurationIndex.
     */
    private var pinDurationIndex: Int = 0
    /**
     * Set whenever a PIN create attempt returns, and cleared in onResume, which then decides
     * whether to offer fingerprint setup.
     */
    private var fingerprintPromptPending: Boolean = false

    /**
     * Last DnD status text, taken from settings in bindDndSettings and from the editor when the
     * user confirms.
     */
    private var doNotDisturbText: String? = null

    /**
     * Set from the TTL setting value in bindMessageLifespan and from the seek bar index in
     * onStopTrackingTouch.
     */
    private var messageLifespanProgress: Int = 0
    /**
     * Seek bar index at touch start. Compared on release so that a touch that ends where it began
     * sends no update.
     */
    private var lifespanTrackingStartProgress: Int = 0

    private var _binding: SettingsFragmentBinding? = null
    /**
     * Only valid between onCreateView and the end of the view's life; reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!

    /**
     * User toggles of the PIN switch open PinEntryActivity. Turning it on creates a PIN and
     * turning it off asks to disable it. The switch already shows the new state while the activity
     * runs, and the result handlers set it back on cancel.
     */
    private var pinSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            Intent(activity, PinEntryActivity::class.java).apply {
                putExtra(PIN_MODE_KEY, PIN_MODE_CREATE)
                enablePinLauncher.launch(this)
            }
        } else {
            Intent(activity, PinEntryActivity::class.java).apply {
                putExtra(PIN_MODE_KEY, PIN_MODE_DISABLE)
                disablePinLauncher.launch(this)
            }
        }
    }

    /**
     * Every change, user-made or not while attached, is passed to the view model. Code that sets
     * this switch detaches the listener first.
     */
    private val fingerprintSwitchListener = CompoundButton.OnCheckedChangeListener { _, value: Boolean ->
        viewModelLazy.updateFingerprintSwitchLogic(value)
    }

    private val cancelClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface.dismiss()
    }

    private val logoutClickListener = DialogInterface.OnClickListener { _, _ -> viewModelLazy.logout() }

    private val deleteOnReadListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModelLazy.updateDeleteOnRead(isChecked)
    }

    /**
     * Checking opens the contact search; the result is handled by autoForwardLauncher. Unchecking
     * hides the selected contact and clears the receiver for the current org.
     */
    private val autoForwardSwitchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            launchAutoForwardSearch(viewModelLazy.orgId)
        } else  {
            binding.autoForwardSelectedArea.visibility = View.GONE
            TT.getInstance().organizationManager.clearAutoForwardRecipient(viewModelLazy.orgId, null)
        }
    }

    /**
     * Acts only on touch-driven changes while the view exists. bindDndSettings sets isChecked
     * after attaching this listener, and the isPressed check keeps that from writing the setting
     * back.
     */
    private val dndSwitchListener = CompoundButton.OnCheckedChangeListener { switch, isChecked ->

        if (switch.isPressed && view != null) {
            viewModelLazy.updateDnDEnabled(isChecked)
        }
    }

    /**
     * Accepts the layout's custom IME action plus Done, Go and Next as confirmation. The status is
     * saved only for the DnD edit text, even if this listener is attached to other views.
     */
    private val dndEditorActionListener = TextView.OnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
        if (actionId == imeActionId || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_NEXT
        ) {
            if (textView.id == R.id.do_not_disturb_edit_text) {
                doNotDisturbText = textView.text.toString()
                viewModelLazy.updateDnDStatus(doNotDisturbText!!)
            }

            // Focus is cleared after a short delay rather than at once, so it happens after the
            // IME has handled the action.
            textView.postDelayed({ textView.clearFocus() }, 500)
        }
        // Returning false leaves the event unconsumed, so the IME's default handling of the action
        // still runs.
        false
    }

    /**
     * Only inflates the binding; all wiring happens in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = SettingsFragmentBinding.inflate(inflater, container, false)


        return binding.root
    }

    /**
     * The fingerprint switch state is read again on every resume from FingerprintLogic and the
     * stored preferences.
     */
    override fun onResume() {
        super.onResume()

        updatePinLockVisibility(binding.pinLockSwitch.isChecked)

        val fingerprintState = FingerprintLogic.getFingerprintState(requireContext(), TTDataSaverUtil.getInstance())

        binding.fingerprintFaceUnlockSwitch.isChecked = shouldSetFingerprintSwitchChecked (fingerprintState)

        // The flag is set by handlePinResult, so the prompt is considered only once after the PIN
        // screen returns, and only when FingerprintLogic decides the user should be asked.
        if (fingerprintPromptPending) {
            fingerprintPromptPending = false
            val shouldPrompt = FingerprintLogic.shouldPromptUserToUseFingerprint(fingerprintState)

            if (shouldPrompt) {
                promptFingerprintSetup(fingerprintState)
            }
        }
    }

    /**
     * Order matters: pinDurationOptions and imeActionId must be loaded before refreshPinLockState
     * and before any observer calls setPinDurationIndex. The seek bar max must be set before
     * bindMessageLifespan assigns progress.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListeners()

        // On a fresh start the PIN switch is seeded from the view model without firing
        // pinSwitchListener. After recreation, the isPinEnabled observer below sets it again.
        if (savedInstanceState == null) { // Set up switch silently
            setSwitchSilently(binding.pinLockSwitch, viewModelLazy.isPinEnabled.value ?: false, pinSwitchListener)
        }

        updateFingerprintSwitchVisibility()
        hideChangePasswordIfDisabled()
        setupSeekBarMax()
        setupDebugButton()

        // Footer text is built from this app's own package version name.
        binding.version.text = requireContext().getString(
            R.string.settings_footer_text, requireContext().packageManager.getPackageInfo(
                requireContext().packageName,
                0,
            )
                .versionName,
        )
        pinDurationOptions = resources.getStringArray(R.array.settings_pin_duration_options)
        imeActionId = resources.getInteger(R.integer.settings_status_update_ime_action_id)

        refreshPinLockState()
        setupViewModel()
        setupSettingListeners()
    }
    /**
     * The switch is checked only for USING_FINGERPRINT; every other state, including not enrolled
     * or unavailable, shows it unchecked.
     */
    fun shouldSetFingerprintSwitchChecked(fingerprintState: FingerprintLogic.FingerprintState):Boolean {
        return fingerprintState == FingerprintLogic.FingerprintState.USING_FINGERPRINT
    }

    private fun setupViewModel() {
        // A null organization is logged and skipped, leaving the previously bound values on
        // screen.
        viewModelLazy.organization.observe(viewLifecycleOwner) { org ->
            if (org == null) {
                SolmeRoApplication.logException(Exception("org is null"))
                return@observe
            }

            bindOrganization(org)
        }

        // Each PIN state change is applied silently, and then both the PIN detail rows and the
        // fingerprint switch are shown or hidden based on it.
        viewModelLazy.isPinEnabled.observe(viewLifecycleOwner) { isPinEnabled ->
            setSwitchSilently(binding.pinLockSwitch, isPinEnabled, pinSwitchListener)
            updatePinLockVisibility(binding.pinLockSwitch.isChecked)
            updateFingerprintSwitchVisibility()
        }

        // The extra DnD area can only be updated while an organization is loaded; the analytics
        // event is sent in either case.
        viewModelLazy.isDnDEnabled.observe(viewLifecycleOwner) {
           viewModelLazy.organization.value?.let { org ->
                updateAdditionalDndArea(it, org)
            }
            AnalyticsWrapper.trackDoNotDisturb(it)
        }

        // When unhandledContent is null, the observer does nothing. A failed logout shows a dialog
        // whose action opens the logout confirmation again.
        viewModelLazy.successfullyLoggedOut.observe(viewLifecycleOwner) { loggedOutValue ->
            val loggedOut = loggedOutValue.unhandledContent ?: return@observe
            if (loggedOut) {
                activity?.finish()
            } else {
                TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
                    activity,
                    getString(R.string.alert_dialog_logout_failed_title),
                    getString(R.string.alert_dialog_logout_failed_message),
                    getString(R.string.alert_dialog_logout_failed_try_again_button_text),
                ) { _, _ -> showLogoutConfirmation() }.show()
            }
        }

        // Users opted into roles get a DnD row that is dimmed and cannot be clicked.
        viewModelLazy.isOptedIntoRoles.observe(viewLifecycleOwner) { isOptedIntoRoles ->
            updateDndState(isOptedIntoRoles)
        }

        // A null value counts as unchecked. The listener is detached so that mirroring the view
        // model's value does not call updateFingerprintSwitchLogic again.
        viewModelLazy.fingerprintFaceUnlockSwitchIsChecked.observe(viewLifecycleOwner) { setChecked ->
            val checked = setChecked ?: false
            binding.fingerprintFaceUnlockSwitch.setOnCheckedChangeListener(null)
            binding.fingerprintFaceUnlockSwitch.isChecked = checked
            binding.fingerprintFaceUnlockSwitch.setOnCheckedChangeListener(fingerprintSwitchListener)
        }

        // Runs a context-needing action posted by the view model, at most once per event.
        viewModelLazy.contextRunnableLiveData.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.run(requireContext())
        }

        // Shows the receiver's name and checks the switch without starting a new contact search.
        viewModelLazy.setAutoForward.observe(viewLifecycleOwner) { entry ->
            binding.autoForwardSelectedArea.visibility = View.VISIBLE
            binding.forwardToValue.text = entry?.displayName
            binding.autoForwardSwitch.setOnCheckedChangeListener(null)
            binding.autoForwardSwitch.isChecked = true
            binding.autoForwardSwitch.setOnCheckedChangeListener(autoForwardSwitchListener)
        }
    }

    /**
     * An unenrolled device gets the setup alert. Otherwise a BiometricPrompt asks the user to
     * authenticate, and a success turns fingerprint unlock on directly.
     */
    private fun promptFingerprintSetup(fingerprintState: FingerprintLogic.FingerprintState) {
        if (fingerprintState == FingerprintLogic.FingerprintState.NOT_ENROLLED) {
            // Prompt user to set up
            PromptFingerprintLogic.getSetUpFingerprintAlert(requireContext(), TTDataSaverUtil.getInstance()).show()
        } else {
            // Callbacks run on the UI thread executor, so they can touch binding and view model
            // LiveData directly.
            val biometricPrompt = BiometricPrompt(this, Task.UI_THREAD_EXECUTOR, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    Timber.e("onAuthenticationError, code: %d, error: %s", errorCode, errString)
                    // An error, which also covers dismissal or the negative "later" button, still
                    // records that the user was prompted.
                    TTDataSaverUtil.getInstance().putBoolean(FINGERPRINT_PROMPTED_KEY, true)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    Timber.d("onAuthenticationSucceeded")
                    // Auto Enable the setting for them
                    TTDataSaverUtil.getInstance().putBoolean(FINGERPRINT_PROMPTED_KEY, true)
                    TTDataSaverUtil.getInstance().putBoolean(FINGERPRINT_ENABLED_KEY, true)
                    val fingerprintState = FingerprintLogic.getFingerprintState(requireContext(), TTDataSaverUtil.getInstance())
                    binding.fingerprintFaceUnlockSwitch.isChecked = shouldSetFingerprintSwitchChecked (fingerprintState)
                    viewModelLazy.successSnackBar.value = SingleEvent(getString(R.string.using_fingerprint))
                }

                // A single non-matching attempt leaves the prompt open, so only logging is needed
                // here.
                override fun onAuthenticationFailed() {
                    Timber.e("onAuthenticationFailed")
                }
            })

            // The negative button is required because no device-credential fallback is allowed.
            val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.set_up_fingerprint))
                .setNegativeButtonText(getString(R.string.later)).setConfirmationRequired(true).build()

            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * Binds everything that depends on the organization. The PIN state is refreshed last, because
     * org settings can change the admin PIN limits.
     */
    @Suppress("LongMethod") //just some configurations
    private fun bindOrganization(org: Organization) {
        binding.enterpriseCalling.visibility =
            if (TTCallUtils.isPbxEnabled(org)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        bindDndSettings(org)

        val orgSettings = org.settings

        // Settings are looked up by key and cast to their expected value types; a missing key
        // gives null, which the bind methods treat as unlocked and default.
        val lifespanSetting = orgSettings[OrgSetting.TTL] as OrganizationSetting<Int>?
        bindMessageLifespan(lifespanSetting)

        val dorSetting = orgSettings[OrgSetting.DOR] as OrganizationSetting<Boolean>?

        bindDeleteOnRead(dorSetting)

        refreshPinLockState()
    }

    /**
     * Without a setting, the lifespan stays at its previous value and the seek bar is unlocked. A
     * value not found in messageLifespanMinutes puts the seek bar at index 0.
     */
    private fun bindMessageLifespan(setting: OrganizationSetting<Int>?) {
        val isLocked = setting?.let {
            messageLifespanProgress = it.value as Int

            it.isLocked
        } ?: false

        val seekBar = binding.seekbar

        seekBar.progress = indexOfLifespan(messageLifespanProgress)

        setLifespanLocked(isLocked)
    }

    /**
     * Maps minutes to a pinDurationMinutes index. Values 0 and 1 are their own indices, 15 gives
     * 3, and any unlisted value gives 0.
     */
    private fun indexOfPinDuration(duration: Int): Int {
        if (duration == 0 || duration == 1) {
            return duration
        }
        for (index in pinDurationMinutes.indices) {
            if (pinDurationMinutes[index] == duration) {
                return index
            }
        }
        return 0
    }

    /**
     * Linear lookup of minutes in messageLifespanMinutes. For example, 1440 gives 10, and any
     * unlisted value gives 0.
     */
    private fun indexOfLifespan(lifespan: Int): Int {
        for (index in messageLifespanMinutes.indices) {
            if (lifespan == messageLifespanMinutes[index]) {
                return index
            }
        }
        return 0
    }

    /**
     * The index must be valid for pinDurationOptions, or the array access throws.
     */
    private fun setPinDurationIndex(index: Int) {
        pinDurationIndex = index
        binding.pinDurationSubtext.text = pinDurationOptions[pinDurationIndex]
    }

    /**
     * When locked, the seek bar and label are disabled and the "controlled by" note is shown. The
     * label is rebuilt from messageLifespanProgress.
     */
    private fun setLifespanLocked(locked: Boolean) {
        binding.seekbar.isEnabled = !locked
        binding.messageLifespanText.isEnabled = !locked
        val duration = TTUtilsForTimes.getMultiUnitDuration(messageLifespanProgress, resources)
        binding.messageLifespanText.text = getString(R.string.message_lifespan, duration)

        binding.controlledBy.visibility = if (locked) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Sets a switch from code without running its listener, then installs the given listener,
     * which may differ from the one attached before.
     */
    private fun setSwitchSilently(switch: SwitchMaterial, value: Boolean, switchChanged: CompoundButton.OnCheckedChangeListener?) {
        switch.setOnCheckedChangeListener(null)
        switch.setChecked(value)
        switch.setOnCheckedChangeListener(switchChanged)
    }

    /**
     * The switch reflects the stored user DnD flag; a read failure is logged and shows DnD as off.
     * The status text defaults to empty when unset.
     */
    private fun bindDndSettings(org: Organization) {
        binding.doNotDisturbSwitch.setOnCheckedChangeListener(dndSwitchListener)

        var isDnd = false
        try {
            isDnd = isDndEnabled()
        } catch (e: Exception) {
            Timber.e(e, "Error Getting DND Value")
        }

        binding.doNotDisturbSwitch.isChecked = isDnd
        binding.doNotDisturbEditText.setText(TT.getInstance().settingsManager.get(UserSetting.DND_TEXT) as String? ?: "")
        doNotDisturbText = binding.doNotDisturbEditText.text.toString()

        binding.doNotDisturbEditText.setOnEditorActionListener(dndEditorActionListener)

        updateAdditionalDndArea(isDnd, org)
        // After binding, the view model is asked to turn DnD off if the user holds a role.
        viewModelLazy.disableDnDIfOwnARole()

    }

    /**
     * Throws if the setting is missing or not a Boolean; bindDndSettings catches that.
     */
    private fun isDndEnabled(): Boolean {
        return TT.getInstance().settingsManager.get(UserSetting.DND) as Boolean
    }

    /**
     * The change-PIN and duration rows are only useful while a PIN exists, so both follow the
     * switch.
     */
    private fun updatePinLockVisibility(show: Boolean) {
        val value = if (show) { View.VISIBLE } else { View.GONE }
        binding.changePinLockArea.visibility = value
        binding.pinDurationArea.visibility = value
    }

    private fun updateDndState(optedIntoRoles: Boolean) {
        if (optedIntoRoles) {
            binding.doNotDisturbSwitch.isClickable = false
            binding.dndIsDisabledText.visibility = View.VISIBLE
            binding.doNotDisturbArea.alpha = .5f
            // While disabled, a tap on the whole row explains why instead of toggling. The click
            // listener is not removed in the enabled branch.
            binding.doNotDisturbArea.setOnClickListener {
                viewModelLazy.errorSnackBar.value = SingleEvent(getString(R.string.sorry_you_cant_turn_dnd_with_roles_assigned))
            }
        } else {
            binding.doNotDisturbSwitch.isClickable = true
            binding.dndIsDisabledText.visibility = View.GONE
            binding.doNotDisturbArea.alpha = 1f
        }
    }

    /**
     * The fingerprint switch needs both a PIN and a device with fingerprint support. Its checked
     * state is refreshed each time it is shown.
     */
    private fun updateFingerprintSwitchVisibility() {
        val fingerprintState = FingerprintLogic.getFingerprintState(requireContext(), TTDataSaverUtil.getInstance())
        if (binding.pinLockSwitch.isChecked && fingerprintState != FingerprintLogic.FingerprintState.UNAVAILABLE) {
            binding.fingerprintFaceUnlockSwitch.visibility = View.VISIBLE
            val checked = shouldSetFingerprintSwitchChecked (fingerprintState)
            binding.fingerprintFaceUnlockSwitch.isChecked = checked
            binding.fingerprintFaceUnlockSwitch.setOnCheckedChangeListener(fingerprintSwitchListener)
        } else {
            binding.fingerprintFaceUnlockSwitch.visibility = View.GONE
        }
    }

    /**
     * The auto-forward controls are only evaluated while DnD is on and the org allows DnD
     * auto-forward.
     */
    private fun updateAdditionalDndArea(isDndEnabled: Boolean, organization: Organization) {
        binding.additionalDndArea.visibility = if (isDndEnabled) { View.VISIBLE } else { View.GONE }
        if (isDndEnabled) {
            val dndAutoForwardEnabled = organization.isDndAutoForwardEnabled
            updateAutoForwardUi(dndAutoForwardEnabled, organization)
        }
    }

    /**
     * Shows or hides the auto-forward switch, divider and selected area together. When a receiver
     * id is stored, it is passed to the view model; otherwise the switch is silently unchecked and
     * the selected area is cleared.
     */
    private fun updateAutoForwardUi(isAutoForwardEnabled: Boolean, organization: Organization) {

        binding.autoForwardSwitch.visibility = if (isAutoForwardEnabled) { View.VISIBLE } else { View.GONE }
        binding.autoForwardDivider.visibility = if (isAutoForwardEnabled) { View.VISIBLE } else { View.GONE }

        binding.autoForwardSelectedArea.visibility = if (isAutoForwardEnabled) { View.VISIBLE } else { View.GONE }

        if (isAutoForwardEnabled) {
            try {
                binding.autoForwardSelectedArea.setOnClickListener {
                    launchAutoForwardSearch(viewModelLazy.orgId)
                }
                val autoForwardSetting =
                    organization.settings[OrgSetting.DND_AUTO_FORWARD_RECEIVER]
                val autoForwardReceiver = autoForwardSetting?.value as String?
                if (!autoForwardReceiver.isNullOrEmpty()) {
                    viewModelLazy.setAutoForwarding(autoForwardReceiver)
                } else {
                    // Unchecking from code must not call clearAutoForwardRecipient, so the
                    // listener is detached around it.
                    binding.autoForwardSwitch.setOnCheckedChangeListener(null)
                    binding.autoForwardSwitch.setChecked(false)
                    binding.autoForwardSwitch.setOnCheckedChangeListener(
                        autoForwardSwitchListener)

                    if (binding.autoForwardSelectedArea.visibility != View.GONE) {
                        binding.autoForwardSelectedArea.visibility = View.GONE
                        binding.forwardToValue.text = ""
                    }
                }

            } catch (exception: Exception) {
                Timber.e(exception, "Error in AutoForward Receiver")
            }
            // Attached again after the try block, so the switch has its listener even if an
            // exception was thrown after it was detached.
            binding.autoForwardSwitch.setOnCheckedChangeListener(
                autoForwardSwitchListener)
        }
    }


    private fun setupSettingListeners() {
        configureLifespanSeekBar()
        setupDeleteOnRead()
    }


    /**
     * The seek bar works in indices, so its range is one step per entry in messageLifespanMinutes.
     */
    private fun setupSeekBarMax() {
        binding.seekbar.max = messageLifespanMinutes.size - 1
    }

    /**
     * Row taps open sub-screens, dialogs or activities. The delete-on-read listener set here is
     * replaced later in onViewCreated by setupDeleteOnRead.
     */
    private fun setupClickListeners() {
        binding.alertsAndDataArea.setOnClickListener {
            openSettingsSub(ALERTS_AND_DATA_KEY)
        }

        binding.changePasswordArea.setOnClickListener {
            openChangePassword()
        }

        binding.deleteOnReadSwitch.setOnCheckedChangeListener(deleteOnReadListener)

        binding.quickReplyArea.setOnClickListener {
            openSettingsSub(QUICK_REPLY_KEY)
        }

        binding.deviceContactsArea.setOnClickListener {
            openSettingsSub(DEVICE_CONTACTS_KEY)
        }

        binding.enterpriseCalling.setOnClickListener {
            openCounterPath()
        }

        binding.logout.setOnClickListener {
            showLogoutConfirmation()
        }

        binding.changePinLockArea.setOnClickListener {
            openPinEntry()
        }

        binding.pinDurationArea.setOnClickListener {
            showPinDurationDialog()
        }

    }

    /**
     * The change-password row is hidden only when the server reports that capability as disabled;
     * otherwise it keeps its layout visibility.
     */
    private fun hideChangePasswordIfDisabled() {
        if (TT.getInstance().settingsManager.hasDisabledCapability(CHANGE_PASSWORD_KEY)) {
            binding.changePasswordArea.visibility = View.GONE
        }
    }

    private fun setupDebugButton() {
        binding.debug.visibility = if (SolmeRoApplication.IS_DEBUG) { View.VISIBLE } else { View.GONE }
        binding.debug.setOnClickListener { openSettingsSub(DEBUG_KEY) }
    }

    /**
     * On success, the duration defaults to the most permissive allowed index and the fingerprint
     * switch is shown. On cancel, the switch is turned back off. Other result codes leave the
     * switch as it is.
     */
    private fun handlePinResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                AnalyticsWrapper.trackPinLock(true)
                setPinDurationIndex(maxPinDurationIndex)
                viewModelLazy.successSnackBar.value = SingleEvent(getString(R.string.pin_created))
                updateFingerprintSwitchVisibility()
            }
            Activity.RESULT_CANCELED -> {
                setSwitchSilently(binding.pinLockSwitch, false, pinSwitchListener)
            }
        }
        // Set for every result code, including cancel; onResume decides whether a prompt is
        // actually shown.
        fingerprintPromptPending = true
        updatePinLockVisibility(binding.pinLockSwitch.isChecked)
    }

    /**
     * On success, the stored PIN duration is cleared with NO_DURATION. On cancel, the switch is
     * set back on, because the PIN is still active.
     */
    private fun handlePinDisableResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                AnalyticsWrapper.trackPinLock(false)
                viewModelLazy.updatePinDuration(NO_DURATION)
                updateFingerprintSwitchVisibility()
            }
            Activity.RESULT_CANCELED -> {
                setSwitchSilently(binding.pinLockSwitch, true, pinSwitchListener)
            }
        }

        updatePinLockVisibility(binding.pinLockSwitch.isChecked)
    }

    /**
     * Change mode is started without a launcher, since its result is not used here.
     */
    private fun openPinEntry() {
        Intent(activity, PinEntryActivity::class.java).apply {
            putExtra(PIN_MODE_KEY, PIN_MODE_CHANGE)
            startActivity(this)
        }
    }

    /**
     * The calling manager is created on demand. If it is still null, calling is not supported. A
     * saved voice profile goes to the status screen and its absence to the login screen.
     */
    private fun openCounterPath() {
        val solmeRoApplication = SolmeRoApplication.app
        solmeRoApplication.initCounterPathManager()
        if (solmeRoApplication.counterPathManager != null) {
            val intent = if (solmeRoApplication.pbxSharedPreferences.voiceProfile != null) {
                Intent(requireContext(), CounterPathStatusActivity::class.java)
            } else {
                Intent(requireContext(), CounterPathLoginActivity::class.java)
            }
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), R.string.not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The label follows every progress change, including ones set from code. A new lifespan is
     * sent to the view model only when a touch ends on a different step.
     */
    private fun configureLifespanSeekBar() {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.messageLifespanText.text = getString(
                    R.string.message_lifespan, TTUtilsForTimes.getMultiUnitDuration(messageLifespanMinutes[progress], resources),
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                lifespanTrackingStartProgress = seekBar.progress
            }

            // For example, dragging from step 5 to step 9 stores 9 and sends 720 minutes;
            // releasing on step 5 sends nothing.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (seekBar.progress != lifespanTrackingStartProgress) {
                    messageLifespanProgress = seekBar.progress
                    viewModelLazy.updateMessageLifespan(messageLifespanMinutes[messageLifespanProgress])
                }
            }
        })
    }

    /**
     * The touch-only guard keeps bindings made from code from writing delete-on-read back to the
     * server.
     */
    private fun setupDeleteOnRead() {
        binding.deleteOnReadSwitch.setOnCheckedChangeListener { switch, isChecked ->
            if (switch.isPressed) {
                viewModelLazy.updateDeleteOnRead(isChecked)
            }
        }
    }

    /**
     * A missing setting shows as off and unlocked. A locked setting disables the switch so the
     * user cannot change a value the organization enforces.
     */
    private fun bindDeleteOnRead(dorSetting: OrganizationSetting<Boolean>?) {
        val isDOR = dorSetting?.let { it.value as Boolean } ?: false

        binding.deleteOnReadSwitch.setOnCheckedChangeListener(null)

        binding.deleteOnReadSwitch.isChecked = isDOR

        // Both flags come from the lock state; a null setting counts as unlocked.
        binding.deleteOnReadSwitch.isEnabled = dorSetting?.isLocked != true
        binding.deleteOnReadSwitch.isClickable = dorSetting?.isLocked != true

        binding.deleteOnReadSwitch.setOnCheckedChangeListener(deleteOnReadListener)

        dorSetting?.let {
            setDeleteOnReadLocked(it.isLocked)
        }
    }

    private fun setDeleteOnReadLocked(locked: Boolean) {
        binding.deleteOnReadSwitch.isEnabled = !locked
        binding.deleteOnReadSwitch.isClickable = !locked
    }

    /**
     * Only options up to maxPinDurationIndex are offered. For example, with a maximum index of 3,
     * the user sees the first four options, and picking index 2 stores 5 minutes.
     */
    private fun showPinDurationDialog() {
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext()).setTitle(R.string.settings_pin_duration)
            .setSingleChoiceItems(
                pinDurationOptions.copyOfRange(0, maxPinDurationIndex + 1),
                pinDurationIndex,
            ) { dialog, which ->
                    setPinDurationIndex(which)
                    viewModelLazy.updatePinDuration(pinDurationMinutes[pinDurationIndex])
                    dialog.dismiss()
                }
            .show()
    }

    /**
     * Logout runs only after the user confirms; the result comes back through the
     * successfullyLoggedOut observer.
     */
    private fun showLogoutConfirmation() {
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext()).setTitle(R.string.alert_dialog_logout_title)
            .setMessage(R.string.alert_dialog_logout_message)
            .setPositiveButton(R.string.settings_logout_message, logoutClickListener)
            .setNegativeButton(R.string.cancel, cancelClickListener).show()
    }

    /**
     * The chosen screen is passed to SettingsSubActivity as a boolean extra named after its key,
     * together with the current org id. An unknown key still opens it with only the org id.
     */
    private fun openSettingsSub(screen: String) {
        val intent = Intent(context, SettingsSubActivity::class.java)
        when (screen) {
            ALERTS_AND_DATA_KEY -> intent.putExtra(ALERTS_AND_DATA_KEY, true)
            QUICK_REPLY_KEY -> intent.putExtra(QUICK_REPLY_KEY, true)
            CHANGE_PASSWORD_KEY -> intent.putExtra(CHANGE_PASSWORD_KEY, true)
            DEVICE_CONTACTS_KEY -> intent.putExtra(DEVICE_CONTACTS_KEY, true)
            // Debug settings have their own activity and need no org id, so the method returns
            // early.
            DEBUG_KEY -> {
                startActivity(Intent(requireActivity(), DebugSettingsActivity::class.java))
                return
            }
        }
        intent.putExtra(ORG_ID_KEY, viewModelLazy.orgId)
        startActivity(intent)
    }


    /**
     * The search is scoped to the given org and opened in AUTO_FORWARD state; the pick comes back
     * through autoForwardLauncher.
     */
    private fun launchAutoForwardSearch(searchOrgId: String) {
        Intent(activity, SingleSearchActivity::class.java).apply {
            putExtra(SEARCH_ORG_ID_KEY, searchOrgId)
            putExtra(SEARCH_STATE, SingleSearchActivity.State.AUTO_FORWARD)
            autoForwardLauncher.launch(this)
        }
    }

    /**
     * Without a stored auth state, password change happens in the app's own sub-screen. With one,
     * it opens the environment's change-password URL in an external viewer.
     */
    private fun openChangePassword() {
        val authState = AuthStateManager.readAuthState()
        if (authState == null) {
            openSettingsSub(CHANGE_PASSWORD_KEY)
        } else {
            val url = AppAuthUtils.getChangePasswordUrl(AppAuthUtils.getEnv(SolmeRoApplication.IS_DEBUG, TTEnvironmentPointer.getAuthority()))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no activity can handle the view intent, the exception is logged and the same URL
            // opens in the in-app WebViewerActivity.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                SolmeRoApplication.logException(e)
                Timber.e(e, "Issue accessing web viewer activity")
                val webViewIntent = Intent(requireContext(), WebViewerActivity::class.java)
                webViewIntent.putExtra(URL_KEY, url)
                startActivity(webViewIntent)
            }
        }
    }

    /**
     * Reads the PIN_LOCK value of one fixed organization entry. Any failure, such as a missing org
     * or setting or a non-Int value, gives NO_DURATION.
     */
    private val currentPinDuration: Int
        get() {
            var duration: Int
            try {
                val org = TT.getInstance().organizationManager.organizations["UpM28mnfW65vJkbqEATtKvxm"]!!
                val setting = org.settings[OrgSetting.PIN_LOCK]
                duration = setting!!.value as Int
            } catch (e: Exception) {
                Timber.e(e, "Error getting pin duration")
                duration = NO_DURATION
            }
            return duration
        }


    /**
     * When an admin enforces a PIN, the switch is dimmed and locked, and the allowed maximum
     * becomes the strictest duration across the eligible orgs. The shown duration is then capped
     * at that maximum.
     */
    private fun refreshPinLockState() {
        val organizations = TT.getInstance().organizationManager.organizations.values
        val pinEnabledByAdmin = PinSecurity.isPinEnabledByAdmin()
        if (pinEnabledByAdmin) {
            binding.pinLockSwitch.alpha = .3f
            binding.pinLockSwitch.isClickable = false

            var maxDefinedDuration = NO_DURATION

            // Orgs rejected by isOrganizationPending are skipped, which also ensures that PIN_LOCK
            // exists before the cast to Int.
            for (organization in organizations) {
                val settings = organization.settings

                if (isOrganizationPending(organization)) {
                    continue
                }

                val setting = settings[OrgSetting.PIN_LOCK]
                val organizationPinDuration = setting?.value as Int
                if (organizationPinDuration != NO_DURATION) {
                    if (maxDefinedDuration == NO_DURATION) {
                        maxDefinedDuration = organizationPinDuration
                    } else {
                        // Despite the variable's name, this keeps the smallest defined duration.
                        // For example, orgs with 60 and 15 give 15, which is index 3.
                        maxDefinedDuration = maxDefinedDuration.coerceAtMost(organizationPinDuration)
                    }
                }
            }
            maxPinDurationIndex = indexOfPinDuration(maxDefinedDuration)
        } else {
            // Without an admin limit, every option in the string array can be chosen.
            maxPinDurationIndex = pinDurationOptions.size - 1
            binding.pinLockSwitch.isClickable = true
            binding.pinLockSwitch.alpha = 1f
        }
        // For example, a stored 60 (index 4) with a maximum index of 3 is shown as index 3.
        setPinDurationIndex(indexOfPinDuration(currentPinDuration).coerceAtMost(maxPinDurationIndex))
    }

    /**
     * Orgs that are pending, awaiting admin approval, consumer orgs or without a PIN_LOCK setting
     * do not count toward the PIN limit.
     */
    private fun isOrganizationPending(organization: Organization): Boolean {
        val settings = organization.settings
        return (
            organization.isPending ||
            organization.isPendingAdminApproval ||
            organization.isConsumerOrganization ||
            settings[OrgSetting.PIN_LOCK] == null
            )
    }
}
