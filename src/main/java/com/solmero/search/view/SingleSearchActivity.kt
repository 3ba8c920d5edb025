/*
 * Drives a single-pick search screen whose mode (plain search, role assignment, auto-forward,
 * patient, schedule or PBX) comes from the view model's state and picks the theme, hints, filter
 * chips and back behaviour. onCreate wires view-model LiveData to UI handlers before inflating the
 * layout, then sets up the views, the sending-as pill, the text input and the results list. Typed
 * text and chip toggles flow into the view model, which answers through LiveData with progress,
 * allowed search types, errors, runnables and a result Intent that ends the activity. Picking a
 * patient with shared groups opens a dialog fragment whose callbacks come back here, matched by
 * request code 5.
 */
package com.solmero.search.view

import android.Manifest
import android.animation.LayoutTransition
import android.content.DialogInterface
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView.ItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.chip.Chip
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver
import com.solmero.databinding.ActivitySearchBinding
import com.solmero.roles.RolesDataSaver
import com.solmero.roles.views.adapters.SendingAsAdapter
import com.solmero.search.adapter.SearchDividerItemDecoration
import com.solmero.search.logic.DeviceContactsUtil
import com.solmero.search.viewmodel.SingleSearchViewModel
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.SearchQuery.Type
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.TTPatterns
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.StickyTopScrollBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import timber.log.Timber

@AndroidEntryPoint
class SingleSearchActivity : SelectPatientConversationFragment.ResultListener, Hilt_SingleSearchActivity() {

    /**
     * Screen modes read through viewModel.state; they select theme, hint text, which controls are
     * set up and how back is handled.
     */
    enum class State {
        SEARCH,
        ASSIGN_TO_ROLE,
        AUTO_FORWARD,
        PATIENT,
        SCHEDULE,
        PBX,
    }

    private lateinit var binding: ActivitySearchBinding
    private val viewModel: SingleSearchViewModel by viewModels()

    /**
     * Bound to the results list in setupSearchResults and unbound in onDestroy, so one instance
     * lives for the whole activity.
     */
    private val stickyTopScrollBehavior = StickyTopScrollBehavior()

    private fun isSearchState(): Boolean {
        return viewModel.state == State.SEARCH
    }

    /**
     * Delegates to the view model, so patient mode may be decided by more than the PATIENT enum
     * value.
     */
    private val isPatientState: Boolean
        get() = viewModel.isPatientState()


    /**
     * These two modes require a recipient to be chosen before the screen may close; see
     * onBackPressed.
     */
    private fun isAssignOrAutoForwardState(): Boolean {
        return viewModel.state == State.AUTO_FORWARD || viewModel.state == State.ASSIGN_TO_ROLE
    }

    private fun onRoleChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.ROLE, isChecked)
    }

    private fun onNavigationClicked(view: View) {
        onBackPressed()
    }

    /**
     * One Broadcast chip serves both list kinds: in patient mode it toggles
     * PATIENT_DISTRIBUTION_LIST, otherwise DISTRIBUTION_LIST.
     */
    private fun onBroadcastChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(if (isPatientState) Type.PATIENT_DISTRIBUTION_LIST else Type.DISTRIBUTION_LIST, isChecked)
    }

    private fun onForumChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.PUBLIC_GROUP, isChecked)
    }

    private fun onGroupChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.GROUP, isChecked)
    }

    private fun onTeamChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.TEAM, isChecked)
    }

    private fun onPatientChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.PATIENT_ACCOUNT, isChecked)
    }

    private fun onAccountChipChecked(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.updateSearchTypeSet(Type.ACCOUNT, isChecked)
    }

    /**
     * A null pair means nothing to show, so the dialog opens only when a user and their group list
     * arrive together.
     */
    private fun onSharedGroupsLoaded(sharedGroupsWithUser: Pair<User, List<Group>>?) {
        if (sharedGroupsWithUser != null) {
            showSelectPatientConversationDialog(sharedGroupsWithUser.first, sharedGroupsWithUser.second)
        }
    }

    /**
     * The view model supplies result code and data as a pair; any non-null value closes the screen
     * with that result.
     */
    private fun onResultIntent(resultIntent: Pair<Int, Intent?>?) {
        if (resultIntent == null) return
        setResult(resultIntent.first, resultIntent.second)
        finish()
    }

    /**
     * unhandledContent lets each runnable run once, so re-observing after a configuration change
     * does not repeat it.
     */
    private fun runContextRunnable(contextRunnableEvent: SingleEvent<ContextRunnable>?) {
        contextRunnableEvent?.unhandledContent?.run(this)
    }

    private fun onAskContactsPermission(isOk: Boolean?) {
        if (isOk == true) {
            requestContactsPermission()
        }
    }

    private fun showErrorSnackbar(errorEvent: SingleEvent<String?>?) {
        val errMsg = errorEvent?.unhandledContent ?: return
        TTSnackbarUtil.makeErrorSnackbar(errMsg, binding.progress).show()
    }

    private fun onProgressChanged(isLoggedIn: Boolean?) {
        binding.progress.visibility = if (isLoggedIn == true) VISIBLE else GONE
        val isEmpty = viewModel.isEmpty()
        val searchText = binding.searchInputText.text.toString().trim()
        val isEmail = viewModel.isContactsOrg() && TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(searchText).matches() && viewModel.state != State.PBX
        val isPhone = viewModel.isContactsOrg() && Patterns.PHONE.matcher(searchText).matches() && viewModel.state != State.PBX
        viewModel.loadingIndicatorAdapter.searchingText =
            if (!isEmpty || isEmail || isPhone) null else if (isLoggedIn == true) getString(R.string.searching) else getString(R.string.search_no_results_found_text)
        if (isEmail || isPhone) {
            showMatchedEmailPhone(searchText)
        } else {
            hideMatchedEmailPhoneRow()
        }
    }

    /**
     * Chips for disallowed types are hidden and unchecked. ROLE is also removed from the search
     * set directly, so it is dropped even if its chip was already unchecked and no listener fires.
     */
    private fun updateChipVisibility(allowedSearchTypes: Set<Type?>?) {
        allowedSearchTypes ?: return
        setChipVisibility(binding.chipRoles, allowedSearchTypes.contains(Type.ROLE))
        setChipVisibility(binding.chipPeople, allowedSearchTypes.contains(Type.ACCOUNT))
        if (!allowedSearchTypes.contains(Type.ROLE)) {
            viewModel.updateSearchTypeSet(Type.ROLE, false)
        }
        setChipVisibility(binding.chipGroups, allowedSearchTypes.contains(Type.GROUP))
        setChipVisibility(binding.chipForums, allowedSearchTypes.contains(Type.PUBLIC_GROUP))
        setChipVisibility(binding.chipTeams, allowedSearchTypes.contains(Type.TEAM))
        setChipVisibility(binding.chipPatients, allowedSearchTypes.contains(Type.PATIENT_ACCOUNT))
        setChipVisibility(
            binding.chipBroadcast,
            allowedSearchTypes.contains(Type.DISTRIBUTION_LIST) || allowedSearchTypes.contains(Type.PATIENT_DISTRIBUTION_LIST)
        )
        // Runs after every chip's visibility is set, since hasMultipleFilterChips counts the
        // visible chips.
        binding.filterArea.visibility = if (!hasMultipleFilterChips()) GONE else VISIBLE
    }

    /**
     * Must run before setContentView so the chosen theme applies to the inflated views. Search
     * mode gets a translucent theme and no transition so the circular reveal can play; patient
     * mode then overrides the theme set earlier.
     */
    private fun applyThemeAndTransition() {
        if (isSearchState()) {
            setTheme(com.solmero.utils.ui.R.style.AppTheme_Base_Translucent)

            // Keep the keyboard hidden when the search screen opens
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            overridePendingTransition(R.anim.do_not_move, R.anim.do_not_move)
        } else {
            overridePendingTransition(R.anim.top_to_bottom, R.anim.fade_out)
        }
        if (isPatientState) {
            setTheme(com.solmero.utils.ui.R.style.PatientTheme)
        }
    }

    /**
     * The concat adapter belongs to the view model and so outlives this activity across
     * configuration changes.
     */
    private fun setupSearchResults() {
        binding.searchResultsList.adapter = viewModel.concatAdapter

        // Attach the sticky top scroll behavior to the results list
        stickyTopScrollBehavior.bind(binding.searchResultsList, binding.searchResultsList.adapter!!)
    }

    /**
     * Only plain modes show the pill. The last selected role is cleared first so each visit starts
     * without one, and every later pick is stored as viewModel.sendingAsRole.
     */
    private fun setupSendingAsPill() {
        if (viewModel.state != State.ASSIGN_TO_ROLE && viewModel.state != State.AUTO_FORWARD && !isPatientState) {
            RolesDataSaver.INSTANCE.putLastSelectedRole(null)
            binding.sendingAsPill.setup(true, viewModel.getOrgId())
            binding.sendingAsPill.setOnSelectionChanged {
                onSendingAsSelected(it)
            }
        }
    }

    private fun onSendingAsSelected(sendingAsData: SendingAsAdapter.SendingAsData) {
        viewModel.sendingAsRole = sendingAsData.mRole
    }

    /**
     * In patient mode the special hint is used only when the org's PF_BROADCAST setting is a
     * Boolean true; a missing org, setting or non-Boolean value leaves the layout's default hint.
     */
    private fun setupSearchInput() {
        ViewCompat.setTooltipText(binding.clearText, getString(R.string.clear))
        if (isPatientState) {
            val isPrivateFieldBroadcastEnabled = viewModel.organizationLiveData.value?.settings
                ?.let { it[OrgSetting.PF_BROADCAST] }
                ?.value as? Boolean

            if (isPrivateFieldBroadcastEnabled == true) {
                binding.searchInputText.setHint(R.string.patient_search_hint)
            }
        } else if (viewModel.state == State.SCHEDULE) {
            binding.searchInputText.setHint(R.string.enter_patient_name_or_broadcast_list)
        }
        binding.clearText.setOnClickListener { clearSearchText(it) }
        binding.searchInputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Every edit is pushed to the view model, which runs the search; the clear button is
            // shown only while there is text.
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString() ?: ""
                viewModel.searchText = text
                binding.clearText.visibility = if (text.isEmpty()) GONE else VISIBLE
            }
        })
    }

    private fun clearSearchText(view: View) {
        binding.searchInputText.setText("")
    }

    /**
     * A contacts org never shows the filter area, whatever the chip count; otherwise at least two
     * visible chips are needed.
     */
    private fun hasMultipleFilterChips(): Boolean {
        val chipCount = binding.filterChipGroup.children.filter { it.visibility == VISIBLE }.count()
        return chipCount > 1 && !viewModel.isContactsOrg()
    }

    /**
     * Unchecking a hidden chip fires its checked listener when its state changes, so the type also
     * leaves the view model's search set.
     */
    private fun setChipVisibility(chip: Chip, isVisible: Boolean) {
        chip.visibility = if (isVisible) VISIBLE else GONE
        if (!isVisible) {
            chip.isChecked = false
        }
    }

    /**
     * Turns the typed email or phone into a lookup for the view model. Phone input is converted to
     * E.164 first; if that yields null or empty an alert is shown and nothing is sent. Email input
     * is passed on trimmed as typed.
     */
    private val matchedRowClickListener = View.OnClickListener {
        val searchText = binding.searchInputText.text.toString().trim()
        var id: String? = searchText

        if (Patterns.PHONE.matcher(searchText).matches()) {
            id = DeviceContactsUtil.getNumberAsE164(searchText, SolmeRoApplication.app.phoneNumberUtil)
            if (id == null || id.isEmpty()) {
                TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setTitle(R.string.invalid_phone_number_title)
                    .setMessage(R.string.invalid_phone_number_message)
                    .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> onInvalidPhoneDismissed() }
                    .show()
                return@OnClickListener
            }
        }

        // id cannot be null here: it starts as the trimmed text and the phone branch returns
        // before a null value reaches this point.
        val lookup = ContactLookup(
            id!!,
            "UpM28mnfW65vJkbqEATtKvxm",
            id,
            ""
        )
        viewModel.onEntityClicked(lookup)
    }

    /**
     * After the invalid-number alert, focus and the cursor return to the input so the user can
     * correct the number.
     */
    private fun onInvalidPhoneDismissed() {
        binding.searchInputText.setSelection(0)
        binding.searchInputText.requestFocus()
    }

    /**
     * Only shown when onProgressChanged found an email or phone match; the row text is rebuilt on
     * each progress update.
     */
    private fun showMatchedEmailPhone(searchText: String) {
        if (binding.matchedEmailPhoneRow.root.visibility != VISIBLE) {
            binding.matchedEmailPhoneRow.root.visibility = VISIBLE
        }
        binding.matchedEmailPhoneRow.displayName.text = getString(R.string.send_to_string, searchText)
    }

    /**
     * The row is only set up for contacts orgs, so only there is it hidden.
     */
    private fun hideMatchedEmailPhoneRow() {
        if (viewModel.isContactsOrg()) {
            binding.matchedEmailPhoneRow.root.visibility = GONE
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        onContactsPermissionResult(isGranted)
    }

    private fun requestContactsPermission() {
        contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * The grant result is stored each time, so a later denial turns contact matching back off. The
     * denied dialog is limited to API 23 and up, where runtime permissions exist; its retry button
     * requests again.
     */
    private fun onContactsPermissionResult(isGranted: Boolean) {
        viewModel.deviceDataSaverUtil.putBoolean("contacts_match_enabled", isGranted)
        if (isGranted) {
            viewModel.permissionToReadContactsGranted()
        } else if (SDK_INT >= M) {
            TTAlertsUtil.getPermissionDeniedDialog(this, null) { dialog: DialogInterface?, which: Int -> onPermissionDeniedRetry(dialog, which) }
                .show()
        }
    }

    private fun onPermissionDeniedRetry(dialog: DialogInterface?, which: Int) {
        requestContactsPermission()
    }

    /**
     * Runs only on first creation, so recreating after rotation does not replay it. The container
     * stays invisible until the first layout gives it a size, then reveals from a point
     * rightOffset in from the right edge and topOffset down. The radius is twice the larger side,
     * for example 1080 by 1920 gives 3840, so the circle covers the whole view. The listener
     * removes itself so the reveal runs once.
     */
    private fun setupRevealAnimation(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            binding.activitySearchContainer.visibility = INVISIBLE
            val viewTreeObserver = binding.activitySearchContainer.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val right = binding.activitySearchContainer.width
                        val bottom = binding.activitySearchContainer.height
                        val maxRadius = (2 * max(right, bottom)).toFloat()
                        val rightOffset = resources.getDimension(R.dimen.search_reveal_anim_right_offset).toInt()
                        val topOffset = resources.getDimension(R.dimen.search_reveal_anim_top_offset).toInt()
                        val animator = ViewAnimationUtils.createCircularReveal(binding.activitySearchContainer, binding.activitySearchContainer.width - rightOffset, topOffset, 0f, maxRadius)
                        animator.duration = 600
                        animator.start()
                        binding.activitySearchContainer.visibility = VISIBLE
                        binding.activitySearchContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            }
        }
    }

    /**
     * Called before the binding is inflated; this works because LiveData only delivers to
     * observers once the lifecycle is started, by which time onCreate has set binding.
     */
    private fun setupViewModel() {
        viewModel.allowedSearchTypes.observe(this) { value: Set<Type?>? -> updateChipVisibility(value) }
        viewModel.progressLiveData.observe(this) { isLoggedIn: Boolean? -> onProgressChanged(isLoggedIn) }
        viewModel.getErrorSnackbarLiveData().observe(this) { errorEvent: SingleEvent<String?>? -> showErrorSnackbar(errorEvent) }
        viewModel.askForContactsPermission.observe(this) { isOk: Boolean? -> onAskContactsPermission(isOk) }
        viewModel.contextRunnableLiveData.observe(this) { contextRunnable: SingleEvent<ContextRunnable>? ->
            runContextRunnable(contextRunnable)
        }
        viewModel.resultIntentLiveData.observe(this) { resultIntent: Pair<Int, Intent?>? -> onResultIntent(resultIntent) }
        viewModel.sharedGroupsWithUserLiveData.observe(this) { sharedGroupsWithUser: Pair<User, List<Group>>? -> onSharedGroupsLoaded(sharedGroupsWithUser) }
    }

    private fun setupViews() {
        binding.activitySearchToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.activitySearchToolbar.setNavigationOnClickListener { view: View -> onNavigationClicked(view) }

        // Setup clicking matched row
        if (viewModel.isContactsOrg()) {
            // The matched email/phone row is only clickable and styled in contacts orgs, matching
            // where onProgressChanged can show it.
            binding.matchedEmailPhoneRow.root.setOnClickListener(matchedRowClickListener)
            binding.matchedEmailPhoneRow.avatarHolder.setNoAvatarAvailable("##", "solmero:entity:account", false)
            binding.matchedEmailPhoneRow.rightIconHolder.visibility = INVISIBLE
        }

        // Disable change animations of the result rows
        val itemAnimator: ItemAnimator? = binding.searchResultsList.itemAnimator
        // Change animations are turned off only when the animator is a SimpleItemAnimator, since
        // the flag exists only there.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        val dividerLeftPadding = resources.getDimensionPixelOffset(R.dimen.search_divider_inset_left)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider)!!
        val dividerDecoration = SearchDividerItemDecoration(dividerLeftPadding, dividerDrawable)
        binding.searchResultsList.addItemDecoration(dividerDecoration)


        // Animate layout changes of the chip group
        binding.filterChipGroup.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        // Each chip maps to one search type; toggling adds or removes it in the view model's type
        // set.
        binding.chipRoles.setOnCheckedChangeListener { buttonView, isChecked -> onRoleChipChecked(buttonView, isChecked) }
        binding.chipPeople.setOnCheckedChangeListener { buttonView, isChecked -> onAccountChipChecked(buttonView, isChecked) }
        binding.chipPatients.setOnCheckedChangeListener { buttonView, isChecked -> onPatientChipChecked(buttonView, isChecked) }
        binding.chipTeams.setOnCheckedChangeListener { buttonView, isChecked -> onTeamChipChecked(buttonView, isChecked) }
        binding.chipGroups.setOnCheckedChangeListener { buttonView, isChecked -> onGroupChipChecked(buttonView, isChecked) }
        binding.chipForums.setOnCheckedChangeListener { buttonView, isChecked -> onForumChipChecked(buttonView, isChecked) }
        binding.chipBroadcast.setOnCheckedChangeListener { buttonView, isChecked -> onBroadcastChipChecked(buttonView, isChecked) }
    }

    /**
     * In assign or auto-forward mode, back leaves normally only when the org already has a
     * non-empty DND auto-forward receiver. A missing org or settings throws inside the try, is
     * logged, and falls through to the prompt. Online, the user is asked to pick a recipient: the
     * positive button only dismisses, the negative one cancels. Offline, the screen cancels at
     * once, returning the org ID.
     */
    override fun onBackPressed() {
        if (isAssignOrAutoForwardState()) {
            try {
                val currentOrg = TT.getInstance().organizationManager.organizations[viewModel.getOrgId()]
                val autoForwardingTo = currentOrg!!.settings!![OrgSetting.DND_AUTO_FORWARD_RECEIVER]
                val autoForwardingToValue = autoForwardingTo?.value as String?
                val hasAutoForwardEnabled = autoForwardingToValue != null && autoForwardingToValue.isNotEmpty()
                if (hasAutoForwardEnabled) {
                    super.onBackPressed()
                    return
                }
            } catch (e: Exception) {
                Timber.e(e, "Exception while getting autoForwardingTo")
            }
            val isConnected = TTUtils.isNetworkAvailable(this)
            if (isConnected) {
                TTAlertsUtil.getBlankAlertDialogBuilder(this)
                    .setMessage(if (viewModel.state == State.ASSIGN_TO_ROLE) R.string.select_role_recipient_message else R.string.select_af_recipient_message)
                    .setPositiveButton(R.string.select_a_recipient, null)
                    .setNegativeButton(R.string.cancel) { dialog: DialogInterface?, which: Int -> cancelAndFinish(dialog, which) }
                    .show()
            } else {
                val data = Intent()
                data.putExtra(AUTO_FORWARD_CURRENT_ORG, viewModel.getOrgId())
                setResult(RESULT_CANCELED, data)
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Same cancel result as the offline path in onBackPressed, carrying the org ID so the caller
     * knows which org was left without a recipient.
     */
    private fun cancelAndFinish(dialog: DialogInterface?, which: Int) {
        val data = Intent()
        data.putExtra(AUTO_FORWARD_CURRENT_ORG, viewModel.getOrgId())
        setResult(RESULT_CANCELED, data)
        finish()
    }

    /**
     * Request code 5 goes into the fragment arguments; the three callbacks below ignore any other
     * code.
     */
    private fun showSelectPatientConversationDialog(patient: User, sharedGroups: List<Group>) {
        val frag = SelectPatientConversationFragment()
        val args = Bundle(1)
        args.putInt("activity_request_code", 5)
        frag.arguments = args
        frag.user = patient
        frag.sharedGroups = sharedGroups
        frag.show(supportFragmentManager, "select_patient_conversation_dialog_frag_tag")
    }

    /**
     * setupViewModel must come before applyThemeAndTransition only in being ready to receive; the
     * theme must be applied before inflation, and the reveal only runs in plain search mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        applyThemeAndTransition()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupSendingAsPill()
        setupSearchInput()
        val lifecycleObserver = ConnectionSnackbarLifecycleObserver(binding.activitySearchContainer)
        lifecycle.addObserver(lifecycleObserver)
        setupSearchResults()

        if (isSearchState()) {
            setupRevealAnimation(savedInstanceState)
        }
    }

    /**
     * The adapter lives in the view model, so detaching it stops it from keeping a link to this
     * destroyed RecyclerView.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Clean up adapter reference from the RecyclerView
        binding.searchResultsList.adapter = null

        // Release the sticky top scroll behavior
        stickyTopScrollBehavior.unbind()
    }

    override fun onConversationSelected(requestCode: Int, rosterEntry: RosterEntry) {
        if (requestCode == 5) {
            returnRosterEntry(rosterEntry)
        }
    }

    /**
     * Returns the chosen conversation as RESULT_OK under SEARCH_ROSTER_ENTRY and closes the
     * screen.
     */
    private fun returnRosterEntry(rosterEntry: RosterEntry) {
        val intent = Intent()
        intent.putExtra(SEARCH_ROSTER_ENTRY, rosterEntry)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Hands off to a multi-pick search that creates a new patient group for this user and org,
     * then closes this screen instead of returning a result.
     */
    override fun onCreateGroupSelected(requestCode: Int, user: User) {
        if (requestCode == 5) {
            val intent = Intent(this, MultiSearchActivity::class.java)
            intent.putExtra(ORG_ID, viewModel.getOrgId())
            intent.putExtra(STATE, MultiSearchActivity.State.NEW_PATIENT_GROUP)
            intent.putExtra(LAUNCHED_FROM_KEY, 0)
            intent.putExtra("selected.patient", user)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Lets the view model clear the pending shared-groups data once the dialog is dismissed
     * without a choice.
     */
    override fun onCancelled(requestCode: Int) {
        if (requestCode == 5) {
            viewModel.cancelSharedGroups()
        }
    }

    /**
     * Intent extra keys used for this screen's input and result and for the MultiSearchActivity
     * launch.
     */
    companion object {
        const val SEARCH_ROSTER_ENTRY = "search.roster.entry"
        const val LAUNCHED_FROM_KEY = "launchedFromKey"
        const val STATE = "state"
        const val AUTO_FORWARD_CURRENT_ORG = "auto.forward.current.org"
        const val ORG_ID = "orgId"
    }
}
