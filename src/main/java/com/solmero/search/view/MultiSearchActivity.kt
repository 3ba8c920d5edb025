/*
 * Drives a recipient search screen whose behaviour is chosen by a State value passed in the
 * launching intent. In that state the screen composes a new message, creates or edits a group or
 * team, or forwards messages to a picked conversation. The ViewModel owns search results, selected
 * recipients and flags, and it reports outcomes through LiveData. The observers registered in
 * observeViewModel turn those outcomes into dialogs, snackbars, toolbar changes, activity results
 * or a move to a conversation screen. SendingAreaManager holds the message composer and calls back
 * into this activity through ParentInteraction. Shared text or files waiting in ShareManager are
 * loaded into the composer at creation, and reading files first requires storage permission.
 */
package com.solmero.search.view

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.load
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.RolesSendAsLaunchedEvent
import com.solmero.analytics.events.SearchEvent
import com.solmero.analytics.logic.SuggestedMembersAnalytics
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver
import com.solmero.conversation.attachment_send.holder.AudioAttachment
import com.solmero.conversation.attachment_send.holder.FileAttachment
import com.solmero.conversation.attachment_send.holder.PictureAttachment
import com.solmero.conversation.logic.SendingAreaManager
import com.solmero.databinding.ActivitySearchCreateGroupBinding
import com.solmero.databinding.ViewForwardedToProviderBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.search.adapter.SearchDividerItemDecoration
import com.solmero.search.logic.DeviceContactsUtil
import com.solmero.search.states.CommonSRALogicUtil
import com.solmero.search.viewmodel.MultiSearchViewModel
import com.solmero.share.ShareManager
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.message.escalation.EscalationPolicy
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.TTThemeUtils
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.HideKeyboardOnScrollListener
import com.solmero.utils.ui.recyclerview.StickyTopScrollBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

/**
 * Hilt injects dependencies into this activity. It serves as the result listener for
 * SelectPatientConversationFragment, which always uses request code 123 here, and as the parent
 * that SendingAreaManager uses for sending, attachment types, lifecycle and fragments.
 */
@AndroidEntryPoint
class MultiSearchActivity :
    Hilt_MultiSearchActivity(),
    SelectPatientConversationFragment.ResultListener,
    SendingAreaManager.ParentInteraction {

    private lateinit var binding: ActivitySearchCreateGroupBinding
    /**
     * Scoped to this activity through viewModels(), so the ViewModel and the adapters it holds
     * outlive configuration changes while the views here are rebuilt.
     */
    private val viewModel: MultiSearchViewModel by viewModels()

    private val stickyTopScrollBehavior = StickyTopScrollBehavior()
    /**
     * The toolbar's done menu item; its action view is replaced by checkMarkImageView in
     * setupToolbarMenu.
     */
    private lateinit var inboxSearch: MenuItem
    /**
     * Custom action view for the done item, inflated in setupViews. It must exist before
     * setupToolbarMenu and setupSendingArea run, because both of them use it.
     */
    private lateinit var checkMarkImageView: ImageView
    private lateinit var checkMarkShakeAnimation: Animation
    private lateinit var checkMarkRotationAnimation: Animation
    /**
     * Created in setupSendingArea. Many observers and handleSharedText use it, so it has to be
     * assigned before any of them run.
     */
    private lateinit var sendingAreaManager: SendingAreaManager
    /**
     * The avatar the user picked for a new group, or null if none was picked. It is passed to
     * viewModel.onDone as an absolute path and kept across recreation through
     * STATE_GROUP_AVATAR_FILE.
     */
    private var groupAvatarFile: File? = null

    /**
     * Read once when the activity object is constructed. It backs sendMessage and the attachment
     * type queries.
     */
    private val conversationManager = TT.getInstance().conversationManager

    /**
     * Activity result launchers have to be registered before the activity starts, and declaring
     * them as field initializers meets that rule. Any result other than RESULT_OK, or one with no
     * data URI, leaves the avatar unchanged.
     */
    private val avatarSelectorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val chosenImageUri = it.data?.data
            if (chosenImageUri != null) {
                // Treats the returned URI's path as a local file path, then hands that file to
                // setGroupAvatar.
                val chosenImageFile = File(chosenImageUri.path!!)
                setGroupAvatar(chosenImageFile)
            }
        }
    }

    /**
     * Runs after the READ_CONTACTS request. The outcome is stored under "contacts_match_enabled"
     * whether the user granted or denied it.
     */
    private val contactsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        val deviceDataSaverUtil = viewModel.deviceDataSaverUtil
        deviceDataSaverUtil.putBoolean("contacts_match_enabled", isGranted)
        if (isGranted) {
            viewModel.permissionToReadContactsGranted()
        } else {
            // Below Android M permissions are granted at install, so a denial is not followed by a
            // dialog there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return@registerForActivityResult
            // The denied dialog's retry action calls requestContactsPermission again, so the user
            // can be asked repeatedly until they dismiss it.
            TTAlertsUtil.getPermissionDeniedDialog(this@MultiSearchActivity, null, { _, _ ->
                requestContactsPermission()
            }).show()
        }
    }

    private fun requestContactsPermission() {
        contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Runs after the READ_EXTERNAL_STORAGE request. On grant it resets the pending share data and
     * retries handleSharedContent. On denial the first dialog action drops all pending share info
     * and the second calls checkStoragePermission again.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        AnalyticsWrapper.trackPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, isGranted)
        when (isGranted) {
            true -> {
                ShareManager.INSTANCE.resetDataToShare()
                handleSharedContent()
            }
            false -> TTAlertsUtil.getPermissionDeniedDialog(this@MultiSearchActivity,
                { _, _ -> ShareManager.INSTANCE.clearAllInfoToShare() },
                { _, _ -> checkStoragePermission() }
            ).show()
        }
    }

    /**
     * Toggles the priority flag. A null value counts as false, so the first tap sets it to true,
     * and the observer at 289 recolours the icon.
     */
    private val onPriorityClickListener = View.OnClickListener {
        viewModel.isPriorityLiveData.value = !(viewModel.isPriorityLiveData.value ?: false)
    }

    /**
     * Adds the inset divider, connects the ViewModel's concatenated adapter and attaches the
     * sticky header behaviour. onDestroy undoes the last two.
     */
    private fun setupSearchResultsList() {
        val padding = resources.getDimensionPixelOffset(R.dimen.search_divider_inset_left)
        val divider = requireNotNull(ContextCompat.getDrawable(this, R.drawable.shape_divider))
        val itemDecoration = SearchDividerItemDecoration(padding, divider)
        binding.searchResultsList.addItemDecoration(itemDecoration)

        // Contacts orgs get contact setup from the ViewModel. Only other orgs get the listener
        // that hides the keyboard on scroll in both directions.
        if (viewModel.isContactsOrg()) {
            viewModel.setupContacts()
        } else {
            binding.searchResultsList.addOnScrollListener(
                HideKeyboardOnScrollListener(HideKeyboardOnScrollListener.Direction.BOTH, resources)
            )
        }
        binding.searchResultsList.adapter = viewModel.concatAdapter

        // Sticky header behavior
        stickyTopScrollBehavior.bind(binding.searchResultsList, binding.searchResultsList.adapter!!)
    }

    /**
     * Lays recipient pills out left to right and wraps them onto new rows.
     */
    private fun setupSelectRecipientsRecycler() {
        val flexboxLayoutManager = FlexboxLayoutManager(this)
            .apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
            }
        binding.selectRecipientsRecyclerView.layoutManager = flexboxLayoutManager
        binding.selectRecipientsRecyclerView.adapter = viewModel.selectRecipientAdapter
        (binding.selectRecipientsRecyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        binding.selectRecipientsRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // When a finger lifts over empty space between or after pills, the event is consumed
            // and focus moves to the adapter's text input. Taps on a pill return false and reach
            // the pill as usual.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP) {
                    if (binding.selectRecipientsRecyclerView.findChildViewUnder(e.x, e.y) == null) {
                        viewModel.selectRecipientAdapter.requestFocus()
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * The composer is shown only in the new-message and new-group states, and in those states the
     * toolbar check mark is hidden because the send action takes its place. Every other state
     * hides the composer and keeps the check mark as the done action.
     */
    private fun setupSendingArea(savedInstanceState: Bundle?) {
        sendingAreaManager = SendingAreaManager(this, binding.root, savedInstanceState)

        when (viewModel.state) {
            State.NEW_MESSAGE,
            State.NEW_PATIENT_MESSAGE,
            State.NEW_GROUP -> {
                checkMarkImageView.visibility = View.GONE
                sendingAreaManager.hideSendingArea(false)
            }
            else -> {
                sendingAreaManager.hideSendingArea(true)
            }
        }
    }

    /**
     * The sending-as pill is set up only when role results are part of the search and the screen
     * is not editing a group, editing a team or creating a team. Each role change in the pill is
     * written into viewModel.sendingAsRole.
     */
    private fun setupSendingAsPill() {
        val isRoleSearchMode = viewModel.queryBuilderListener.types.contains(SearchQuery.Type.ROLE)
        if (isRoleSearchMode && viewModel.state != State.EDIT_GROUP && (viewModel.state != State.STATE_EDIT_TEAM) && viewModel.state != State.STATE_NEW_TEAM) {
            sendingAreaManager.sendingAsPill.setup(true, viewModel.orgId)
            sendingAreaManager.sendingAsPill.setOnSelectionChanged {
                viewModel.sendingAsRole = it.mRole
            }
            RolesSendAsLaunchedEvent.setPossibleLaunchOrigin("Select Recipients")
        }
    }

    /**
     * Reads the State extra and switches to the patient theme for patient states. onCreate calls
     * this before inflating the layout, because themed attributes are resolved during inflation.
     */
    private fun applyStateTheme() {
        val state = intent.extras?.getSerializable(STATE) as State
        if (isPatientState(state)) {
            setTheme(com.solmero.utils.ui.R.style.PatientTheme)
        }
    }

    /**
     * Registers every LiveData observer. This runs in onCreate before setupViews assigns the
     * lateinit views, which works because LiveData delivers values only once the activity is at
     * least started.
     */
    private fun observeViewModel() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setupMatchedEmailPhoneRow()
        observeSearchEvents()
        // Handles a tapped search result. It reads each SingleEvent only once, so replays after
        // recreation are ignored.
        viewModel.searchResultLiveData.observe(this) { searchResultSingleEvent: SingleEvent<SearchResult>? ->
            if (searchResultSingleEvent == null) return@observe
            val searchResult = searchResultSingleEvent.unhandledContent ?: return@observe
            AnalyticsWrapper.trackSearch(viewModel.selectRecipientAdapter.searchInputText.length, viewModel.launchedFromKey)
            // Group and distribution list results are recognised by comparing the result's type
            // string with fixed entity type values.
            val isDistributionList = "solmero:entity:distribution_list" == searchResult.type
            val isGroup = "solmero:entity:group" == searchResult.type
            when (viewModel.state) {
                State.NEW_MESSAGE,
                State.NEW_PATIENT_MESSAGE,
                State.NEW_PATIENT_GROUP,
                State.FORWARD_MESSAGE,
                State.FORWARD_FROM_PATIENT_NETWORK -> {
                    val isForwarding = viewModel.state == State.FORWARD_MESSAGE || viewModel.state == State.FORWARD_FROM_PATIENT_NETWORK
                    // Group or list path. A public forum the user has not joined stops here and
                    // shows the join dialog. Sending to a distribution list while the sending-as
                    // pill has a role (set up but not on the user) shows the warning at 601.
                    // Otherwise the result goes to routeSearchResultSelection.
                    if (isDistributionList || isGroup) {
                        if (needsForumJoin(searchResult.entity)) return@observe
                        val rosterEntry = if (isGroup) {
                            TTUtilsForEntity.getGroupFromSearchEntity(searchResult.entity)
                        } else {
                            TTUtilsForEntity.getDistListFromSearchEntity(searchResult.entity)
                        }
                        if (!isGroup) {
                            val sendingAsPill = sendingAreaManager.sendingAsPill
                            if (sendingAsPill.isSetupCompleted && !sendingAsPill.isUserSelected) {
                                val sendingAsDisplayName = sendingAsPill.sendingAsDisplayName
                                showRoleSendWarningDialog(sendingAsDisplayName, isForwarding, isGroup, searchResult, rosterEntry)
                                return@observe
                            }
                        }
                        // The group takes the isPublic flag of the search result
                        if (rosterEntry is Group) {
                            rosterEntry.setIsPublic(searchResult.entity.isPublic)
                        }
                        routeSearchResultSelection(isGroup, isForwarding, searchResult, rosterEntry)
                    } else if (searchResult.entity.isPatientMessaging) {
                        viewModel.selectedPatientLiveData.value = TTUtilsForEntity.getUserFromSearchEntity(searchResult.entity)
                    } else {
                        viewModel.handleBasicSearchResultClicked(searchResult)
                    }
                }
                else -> viewModel.handleBasicSearchResultClicked(searchResult)
            }
        }
        viewModel.normalSnackBarLiveData.observe(this) { messageSingleEvent: SingleEvent<String>? ->
            val message = messageSingleEvent?.unhandledContent ?: return@observe
            TTSnackbarUtil.makeSnackbar(message, binding.activitySearchCreateGroupContainer).show()
        }
        // Any non-null pair becomes this activity's result code and data, and the screen then
        // closes.
        viewModel.resultIntentLiveData.observe(this) { resultIntent: Pair<Int, Intent?>? ->
            resultIntent ?: return@observe
            setResult(resultIntent.first, resultIntent.second)
            finish()
        }
        viewModel.toolbarTitleSubtitleLiveData.observe(this) { titleSubtitle: Pair<String, String?> ->
            binding.toolbar.title = titleSubtitle.first
            binding.toolbar.subtitle = titleSubtitle.second
        }
        viewModel.showCheckMarkLiveData.observe(this) { shouldShow: Boolean? -> updateCheckMarkState(shouldShow == true) }
        // The priority icon is red while the priority toggle is on and grey while it is off.
        viewModel.isPriorityLiveData.observe(this) { shouldShow: Boolean ->
            binding.priorityMessageIconHolder.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (shouldShow) com.solmero.utils.ui.R.color.tt_red else com.solmero.utils.ui.R.color.icons_gray_color
                )
            )
        }
        // The pair holds the group name hint and whether the avatar picker is shown. The avatar
        // and the "enter group name" label are never visible together, and null hides the whole
        // name area.
        viewModel.showEnterGroupNameLiveData.observe(this) { data: Pair<String, Boolean>? ->
            if (data != null) {
                binding.groupNameArea.visibility = View.VISIBLE
                binding.enterGroupName.hint = data.first
                binding.groupAvatar.visibility = if (data.second) View.VISIBLE else View.GONE
                binding.enterGroupNameLabel.visibility = if (data.second) View.GONE else View.VISIBLE
                binding.groupAreaDivider.visibility = View.VISIBLE
            } else {
                binding.groupNameArea.visibility = View.GONE
                binding.groupAreaDivider.visibility = View.GONE
            }
        }
        viewModel.progressBarLiveData.observe(this) { visible: Boolean? ->
            binding.progress.visibility = if (visible == true) View.VISIBLE else View.GONE
            // Example: with results on screen the placeholder is null. With no results and the
            // spinner visible it reads "searching". With no results after the spinner stops it
            // reads "no results found".
            val searchingText: String? = when {
                !viewModel.isEmpty -> null
                visible == true -> getString(R.string.searching)
                else -> getString(R.string.search_no_results_found_text)
            }
            viewModel.setSearchingText(searchingText)
        }
        // Acts on the recipient chosen by the ViewModel or by forwardSearchResult, depending on
        // the state.
        viewModel.onRosterEntrySelectedLiveData.observe(this) { selectedEntry: RosterEntry? ->
            if (selectedEntry == null) return@observe
            when (viewModel.state) {
                State.FORWARD_MESSAGE -> {
                    // When forward metadata is present it is cleared before forwarding, so a later
                    // selection opens a conversation instead of forwarding a second time.
                    val forwardCreationMetadata = viewModel.forwardCreationMetadata
                    if (forwardCreationMetadata == null) {
                        openConversation(selectedEntry)
                    } else {
                        viewModel.forwardCreationMetadata = null
                        viewModel.forwardMessages(selectedEntry, forwardCreationMetadata)
                    }
                }
                // Forwarding from the patient network uses the current metadata and does not clear
                // it.
                State.FORWARD_FROM_PATIENT_NETWORK -> viewModel.forwardMessages(selectedEntry, viewModel.forwardCreationMetadata!!)
                State.NEW_MESSAGE,
                State.NEW_PATIENT_MESSAGE,
                State.NEW_GROUP -> {
                    // Without the selected entry's organization or these settings, TTL is 0 and DOR
                    // is off.
                    val ttl = TT.getInstance().organizationManager.organizations[selectedEntry.orgId]
                        ?.settings?.get(OrgSetting.TTL)?.value as? Int ?: 0
                    val disappearOnRecipientResponds = TT.getInstance().organizationManager.organizations[selectedEntry.orgId]
                        ?.settings?.get(OrgSetting.DOR)?.value as? Boolean ?: false
                    // In the compose states the composer builds messages for the chosen entry with
                    // that organization's time-to-live and DOR values, and it reports back through
                    // onMessagesSent.
                    sendingAreaManager.generateMessages(selectedEntry, disappearOnRecipientResponds, ttl)
                }
                else -> openConversation(selectedEntry)
            }
        }
        viewModel.errorSnackBarLiveData.observe(this) { errorMessageSingleEvent: SingleEvent<String>? ->
            if (errorMessageSingleEvent == null) return@observe
            val message = errorMessageSingleEvent.unhandledContent ?: return@observe
            TTSnackbarUtil.makeErrorSnackbar(message, binding.root).show()
        }
        // Returns the chosen member ids as RESULT_OK data under "member_ids" and closes. The list
        // is copied into an ArrayList so it can be put into the intent.
        viewModel.savedMembersLiveData.observe(this) { membersSingleEvent: SingleEvent<List<String>>? ->
            if (membersSingleEvent == null) return@observe
            val members = membersSingleEvent.unhandledContent ?: return@observe
            val data = Intent().apply {
                putExtra("member_ids", ArrayList(members))
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // A non-null provider name shows the forwarded success card, which closes the screen when
        // it is dismissed.
        viewModel.successCardLiveData.observe(this) { it?.let { showForwardedToProviderDialog(it) } }
        viewModel.selectedPatientLiveData.observe(this) {
            viewModel.addRelationRecipient(it)
        }
        viewModel.sharedGroupsWithUserLiveData.observe(this) { patientAndGroups ->
            if (patientAndGroups != null) {
                showSelectConversationFragment(patientAndGroups.first, patientAndGroups.second)
            }
        }
        // Runs the queued action once, passing this activity as its argument.
        viewModel.contextRunnableLiveData.observe(this) { singleEvent ->
            singleEvent?.unhandledContent?.run(this)
        }
        // When the composer is shown, the organization's settings are applied first so its buttons
        // match the org. The directory list uses INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        viewModel.showSendingArea.observe(this) {
            if (it) {
                TT.getInstance().organizationManager.organizations[viewModel.orgId]?.let { organization -> applyOrganizationSettings(organization) }
            }
            sendingAreaManager.hideSendingArea(!it)
            binding.searchResultsList.visibility = if (viewModel.shouldHideDirectory()) View.INVISIBLE else View.VISIBLE
        }
        viewModel.teamsMemberCount.observe(this) {
            // The member banner appears only when the TEAMS_TAGGING flag is on and the count is
            // above the ViewModel's hide limit. The count text turns red once it exceeds
            // TeamUtils.TEAM_MAX_MEMBERS_V2.
            val isFlagActive = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.get(BooleanFeature.TEAMS_TAGGING)

            // The member count is shown above 20 members and turns red past 98
            if (isFlagActive && it > MultiSearchViewModel.TEAM_BANNER_HIDE_LIMIT) {
                binding.dynamicLimitModule.visibility = View.VISIBLE
                binding.memberCount.text = getString(R.string.limit_members, it, TeamUtils.TEAM_MAX_MEMBERS_V2)
                binding.memberCount.setTextColor(ContextCompat.getColor(this,
                    if (it > TeamUtils.TEAM_MAX_MEMBERS_V2) com.solmero.utils.ui.R.color.tt_red else com.solmero.utils.ui.R.color.new_title_gray))
            } else { binding.dynamicLimitModule.visibility = View.GONE }
        }
    }

    /**
     * Tapping the "matched email or phone" row sends the typed text to the ViewModel as a contact
     * lookup, then hides the row.
     */
    private fun setupMatchedEmailPhoneRow() {
        binding.matchedEmailPhoneRow.root.setOnClickListener {
            var phoneOrEmail: String? = viewModel.selectRecipientAdapter.searchInputText.trim()

            // Handle consuming Phone Number information
            if (Patterns.PHONE.matcher(phoneOrEmail).matches()) {
                phoneOrEmail = DeviceContactsUtil.getNumberAsE164(phoneOrEmail!!, viewModel.phoneNumberUtil)
                if (phoneOrEmail.isNullOrEmpty()) {
                    TTAlertsUtil.getBlankAlertDialogBuilder(this)
                        .setTitle(R.string.invalid_phone_number_title)
                        .setMessage(R.string.invalid_phone_number_message)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            viewModel.selectRecipientAdapter.setSearchSelection(0)
                            viewModel.selectRecipientAdapter.requestFocus()
                        }.show()
                    return@setOnClickListener
                }
            }

            val contactLookup = ContactLookup(phoneOrEmail!!, "UpM28mnfW65vJkbqEATtKvxm", phoneOrEmail, "")
            viewModel.onEntityClicked(contactLookup)
            binding.matchedEmailPhoneRow.root.visibility = View.GONE
        }
    }

    /**
     * Tapping the member count banner opens an explanation dialog with a single OK button that
     * closes it.
     */
    private fun setupDynamicLimitModule() {
        binding.dynamicLimitModule.setOnClickListener { view: View ->
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(R.string.member_spaces)
                .setMessage(R.string.member_spaces_message)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * Shows or hides the matched row and asks for contacts permission whenever the ViewModel
     * requests it.
     */
    private fun observeSearchEvents() {
        viewModel.updateEmailOrPhoneMatched.observe(this) { updateEmailOrPhoneMatchedState(it) }
        viewModel.showMatchedEmailPhoneRow.observe(this) {
            binding.matchedEmailPhoneRow.root.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        viewModel.askForContactsPermission.observe(this) {
            if (it) requestContactsPermission()
        }
    }

    /**
     * Passes the matched text, the selected recipients and the current input to the shared helper,
     * which updates the row's icon and display name.
     */
    private fun updateEmailOrPhoneMatchedState(email: String) {
        CommonSRALogicUtil.updateEmailOrPhoneMatched(
            email,
            binding.matchedEmailPhoneRow.root,
            viewModel.selectedRecipients,
            viewModel.selectRecipientAdapter.searchInputText,
            binding.matchedEmailPhoneRow.rightIconHolder,
            binding.matchedEmailPhoneRow.displayName
        )
    }

    private fun setupGroupAvatarClick() {
        // Stops layout transitions in the group name area from animating its parent views as well.
        binding.groupNameArea.layoutTransition?.setAnimateParentHierarchy(false)
        binding.groupAvatar.setOnClickListener { avatarSelectorLauncher.launch(Intent(this, AvatarSelectorActivity::class.java)) }
    }

    /**
     * The analytics origin is "Team Card" when the screen was launched from teams and "Compose"
     * otherwise.
     */
    private fun getConversationOrigin(): String {
        return if (viewModel.launchedFromKey == SearchEvent.TEAMS) "Team Card" else "Compose"
    }

    /**
     * Saves the avatar path, or null when no avatar was picked, together with the composer's own
     * state. onRestoreInstanceState reads the path back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val chosenAvatarFile = groupAvatarFile
        outState.putString(
            STATE_GROUP_AVATAR_FILE,
            chosenAvatarFile?.absolutePath
        )
        sendingAreaManager.saveInstanceState(outState)
    }

    /**
     * Order matters here. The theme is applied before inflation, observers are registered before
     * views exist, and shared text is handled last because it needs sendingAreaManager from
     * setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStateTheme()
        binding = ActivitySearchCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeViewModel()
        setupViews(savedInstanceState)
        setupSearchResultsList()
        handleSharedText()

        val callingActivity = callingActivity
        if (callingActivity == null) {
            Timber.w("Calling activity is null")
        }
    }

    /**
     * Does nothing when the same file is passed again. Passing null clears the field but leaves
     * the image already shown. A new file removes the placeholder padding and fills the view with
     * a center crop.
     */
    private fun setGroupAvatar(chosenAvatar: File?) {
        if (groupAvatarFile != chosenAvatar) {
            groupAvatarFile = chosenAvatar
            if (chosenAvatar != null) {
                binding.groupAvatar.setPadding(0, 0, 0, 0)
                binding.groupAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.groupAvatar.load(groupAvatarFile)
            }
        }
    }

    override fun shouldStackPills(): Boolean = true

    /**
     * When enabled, the icon takes the theme's secondary colour. It shakes if it was already
     * enabled, which with repeatCount 1 plays twice, and rotates if it has just become enabled.
     * When disabled, the colour depends on whether the state is a patient state.
     */
    private fun updateCheckMarkState(show: Boolean) {
        if (show) {
            checkMarkImageView.setColorFilter(
                TTThemeUtils.getAttrColor(checkMarkImageView.context, androidx.navigation.ui.R.attr.colorSecondary)
            )
            val wasEnabled = checkMarkImageView.isEnabled
            checkMarkImageView.isEnabled = true
            if (wasEnabled) {
                checkMarkImageView.startAnimation(checkMarkShakeAnimation)
            } else {
                checkMarkImageView.startAnimation(checkMarkRotationAnimation)
            }
        } else {
            checkMarkImageView.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (isPatientState(viewModel.state)) R.color.profile_headline_text else com.solmero.utils.ui.R.color.icons_gray_color_disabled
                )
            )
            checkMarkImageView.isEnabled = false
        }
    }

    /**
     * The only patient states are NEW_PATIENT_GROUP, NEW_PATIENT_MESSAGE and
     * FORWARD_FROM_PATIENT_NETWORK. They drive the theme, the check mark colour and the
     * organization settings.
     */
    private fun isPatientState(state: State): Boolean = when (state) {
        State.NEW_PATIENT_GROUP,
        State.NEW_PATIENT_MESSAGE,
        State.FORWARD_FROM_PATIENT_NETWORK -> true
        else -> false
    }

    /**
     * Sets the custom check mark view as the action view of the done item, so taps go to its own
     * click listener rather than to menu item handling. It starts enabled or disabled based on the
     * ViewModel.
     */
    private fun setupToolbarMenu() {
        binding.toolbar.inflateMenu(R.menu.menu_activity_search)
        inboxSearch = binding.toolbar.menu.findItem(R.id.search_done)!!
        inboxSearch.isVisible = true
        val checkMarkActionViewIcon = inboxSearch.icon
        inboxSearch.actionView = checkMarkImageView
        checkMarkImageView.setImageResource(R.drawable.ic_check)
        updateCheckMarkState(viewModel.isDoneCheckMarkEnabled())
    }

    /**
     * Builds the views in dependency order. The check mark is created before the toolbar menu and
     * the sending area, and the sending area before the sending-as pill.
     */
    private fun setupViews(savedInstanceState: Bundle?) {
        setupSelectRecipientsRecycler()
        lifecycle.addObserver(
            ConnectionSnackbarLifecycleObserver(
                binding.root
            )
        )

        // the Checkmark
        checkMarkImageView = LayoutInflater.from(binding.toolbar.context).inflate(R.layout.checkmark_action, null) as ImageView
        checkMarkImageView.setOnClickListener { v: View? -> onCheckMarkClicked() }
        checkMarkShakeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake).apply {
            repeatCount = 1
        }
        checkMarkRotationAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate)

        setupToolbarMenu()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // When priority is allowed, the icon is shown and the recipients area gets extra right
        // padding so pills do not run under it.
        val isPriorityAllowed = viewModel.isPriorityAllowed()
        binding.priorityMessageIconHolder.visibility = if (isPriorityAllowed) View.VISIBLE else View.GONE
        if (isPriorityAllowed) {
            binding.selectRecipientsRecyclerView.setPadding(
                binding.selectRecipientsRecyclerView.paddingLeft,
                binding.selectRecipientsRecyclerView.paddingTop,
                resources.getDimensionPixelOffset(R.dimen.recipients_area_padding_right),
                binding.selectRecipientsRecyclerView.paddingBottom
            )
        }
        binding.priorityMessageIconHolder.setOnClickListener(onPriorityClickListener)
        setupSendingArea(savedInstanceState)
        setupSendingAsPill()
        setupGroupAvatarClick()
        // Relies on the root layout already having a LayoutTransition. With CHANGING enabled, size
        // changes of children are animated and not only appearing or disappearing views.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        (binding.searchResultsList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        setupDynamicLimitModule()
    }

    /**
     * Forwarding asks for confirmation first. Otherwise the conversation opens straight away with
     * the current priority setting.
     */
    private fun routeSearchResultSelection(isGroup: Boolean, isForwarding: Boolean, result: SearchResult, entry: RosterEntry) {
        if (isForwarding) {
            showForwardConfirmDialog(isGroup, result, result.entity)
        } else {
            showConversationOrForward(entry, isPriorityEnabled)
        }
    }

    /**
     * Sets RESULT_OK, finishes, then starts the conversation. For User entries it also sets
     * "force_user_update".
     */
    private fun openConversation(entry: RosterEntry) {
        MessageSentEvent.setConversationPossibleOrigin(getConversationOrigin())
        setResult(Activity.RESULT_OK)
        finish()
        startActivity(
            TTUtilsForIntents.getConversationIntent(this, entry)
                .putExtra("enable_priority_message", isPriorityEnabled)
                .putExtra("force_user_update", entry is User)
        )
    }

    /**
     * Warns that the selected role cannot send to this recipient, using "forward" or "send" in
     * lower case. Yes continues with routeSearchResultSelection, and Don't send does nothing.
     */
    private fun showRoleSendWarningDialog(
        selectedRoleName: String,
        isForwarding: Boolean,
        isGroup: Boolean,
        result: SearchResult,
        rosterEntry: RosterEntry
    ) {
        TTAlertsUtil
            .getBlankAlertDialogBuilder(this)
            .setMessage(
                getString(
                    R.string.we_cant_send_to_broadcast_from_role,
                    selectedRoleName,
                    getString(if (isForwarding) R.string.forward else R.string.send).lowercase(Locale.getDefault())
                )
            )
            .setNegativeButton(R.string.dont_send, null)
            .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                routeSearchResultSelection(isGroup, isForwarding, result, rosterEntry)
            }.show()
    }

    /**
     * Like openConversation, but it starts the conversation before calling finish and does not set
     * the user update extra.
     */
    private fun showConversationOrForward(entry: RosterEntry, isPriority: Boolean) {
        setResult(Activity.RESULT_OK)
        MessageSentEvent.setConversationPossibleOrigin(getConversationOrigin())
        startActivity(
            TTUtilsForIntents.getConversationIntent(this, entry)
                .putExtra("enable_priority_message", isPriority)
        )
        finish()
    }

    /**
     * True only when the priority icon is visible and its toggle is on. A hidden icon therefore
     * turns priority off even if the toggle is set.
     */
    private val isPriorityEnabled: Boolean
        get() = binding.priorityMessageIconHolder.visibility == View.VISIBLE &&
            viewModel.isPriorityLiveData.value == true

    /**
     * The message names the target as a forum (public group), a group or a broadcast list. When
     * priority is allowed there are three choices (Cancel, Forward and Forward as PM) and the
     * dialog cannot be cancelled from outside.
     */
    private fun showForwardConfirmDialog(
        isGroup: Boolean,
        result: SearchResult,
        entity: SearchResultEntity
    ) {
        val recipientName = entity.displayName
        val message = getString(
            R.string.forward_this_message_to,
            if (isGroup) {
                if (entity.isPublic) getString(R.string.forum) else getString(R.string.group)
            } else {
                getString(R.string.broadcast)
            },
            recipientName
        )

        if (viewModel.isPriorityAllowed()) {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton(R.string.cancel, null)
                .setNegativeButton(R.string.forward) { _: DialogInterface?, _: Int ->
                    onForwardConfirmed(result, isGroup)
                }
                .setNeutralButton(R.string.forward_as_pm) { _: DialogInterface?, _: Int ->
                    onForwardAsPmConfirmed(result, isGroup)
                }
                .setCancelable(false)
                .show()
        } else {
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.forward) { _: DialogInterface?, _: Int ->
                    onBroadcastForwardConfirmed(result, isGroup)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    /**
     * Returns true when the user still has to join a public room: it is public and the user's id
     * is not in its member set, and a null member set counts as not a member. The caller then
     * stops handling the tap and the join dialog is shown instead.
     */
    private fun needsForumJoin(resultEntity: SearchResultEntity): Boolean {
        if (resultEntity.isPublic && resultEntity.memberSet?.contains(TT.getInstance().accountManager.userId) != true) {
            showJoinRoomDialog(resultEntity)
            return true
        }
        return false
    }

    /**
     * The message mentions forwarding only in FORWARD_MESSAGE. Yes asks the ViewModel to join the
     * forum by id and organization.
     */
    private fun showJoinRoomDialog(resultEntity: SearchResultEntity) {
        val isForwarding = viewModel.state == State.FORWARD_MESSAGE
        TTAlertsUtil
            .getBlankAlertDialogBuilder(this)
            .setMessage(
                if (isForwarding) {
                    R.string.join_this_room_then_forward
                } else {
                    R.string.join_this_room
                }
            )
            .setNegativeButton(R.string.no, null)
            .setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
                viewModel.joinForum(resultEntity.id, resultEntity.orgId)
            }.show()
    }

    /**
     * Each forward confirmation ends in forwardSearchResult, and only the PM choice sets the third
     * argument.
     */
    private fun onForwardConfirmed(result: SearchResult, isGroup: Boolean) {
        forwardSearchResult(result, isGroup)
    }

    private fun onForwardAsPmConfirmed(result: SearchResult, isGroup: Boolean) {
        forwardSearchResult(result, isGroup, true)
    }

    private fun onBroadcastForwardConfirmed(result: SearchResult, isGroup: Boolean) {
        forwardSearchResult(result, isGroup)
    }

    /**
     * Example: with the priority icon visible and on, or with Forward as PM chosen, priority is 1,
     * and otherwise it is 0. Writing it into a copy of the metadata and then setting the selected
     * entry starts the observer at 318, which forwards using that priority.
     */
    private fun forwardSearchResult(result: SearchResult, isGroup: Boolean, forScheduledMessage: Boolean = false) {
        val entry = if (isGroup) {
            TTUtilsForEntity.getGroupFromSearchEntity(result.entity)
        } else {
            TTUtilsForEntity.getDistListFromSearchEntity(result.entity)
        }
        val priority = if (isPriorityEnabled || forScheduledMessage) 1 else 0
        viewModel.forwardCreationMetadata = viewModel.forwardCreationMetadata!!.copy(priority = priority)
        viewModel.onRosterEntrySelectedLiveData.value = entry
    }

    /**
     * The check mark and the composer's send button both call onDone with the trimmed group name
     * and the avatar path, or null when there is no avatar.
     */
    private fun onCheckMarkClicked() {
        val groupAvatar = groupAvatarFile?.absolutePath
        viewModel.onDone(binding.enterGroupName.text.toString().trim(), groupAvatar)
    }

    /**
     * Shared text goes into the composer and all share info is cleared, so a file shared along
     * with the text is dropped. With no URI and no file pending the info is just cleared, and
     * otherwise loading waits for the storage permission check.
     */
    private fun handleSharedText() {
        val messageText = ShareManager.INSTANCE.textToShare
        if (!messageText.isNullOrEmpty()) {
            sendingAreaManager.setText(messageText)
            ShareManager.INSTANCE.clearAllInfoToShare()
            return
        }
        if (ShareManager.INSTANCE.uriToShare == null && !ShareManager.INSTANCE.isTryingToShareAFile) {
            ShareManager.INSTANCE.clearAllInfoToShare()
        } else {
            checkStoragePermission()
        }
    }

    /**
     * sharedType is declared outside the try so the failure analytics can report it. The finally
     * block clears share info whether loading works or fails, so the same content is never
     * processed twice.
     */
    private fun handleSharedContent() {
        var sharedType: String? = null
        try {
            sharedType = ShareManager.INSTANCE.type
            val uriToShare = ShareManager.INSTANCE.uriToShare
            // file: URIs become attachments chosen by MIME prefix: image, then audio, then a
            // generic file, with the image attachment labelled as "Camera". Other schemes go to
            // the composer's own URI processing.
            val isFile = "file" == uriToShare.scheme
            if (isFile) {
                val file = File(uriToShare.path!!)
                val isTempFile = TTTempFileUtil.isTempFile(this, file)
                if (sharedType != null && sharedType.startsWith("image")) {
                    sendingAreaManager.addAttachment(
                        PictureAttachment(
                            uriToShare,
                            sharedType,
                            isTempFile,
                            "Camera",
                            false
                        )
                    )
                } else if (sharedType != null && sharedType.startsWith("audio")) {
                    sendingAreaManager.addAttachment(AudioAttachment(uriToShare, sharedType, isTempFile))
                } else {
                    sendingAreaManager.addAttachment(FileAttachment(uriToShare, sharedType, isTempFile))
                }
            } else {
                sendingAreaManager.processFileAttachment(uriToShare)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed loading media content")
            val failedString = getString(R.string.image_attachment_failed)
            TTSnackbarUtil.makeErrorSnackbar(failedString, binding.root).show()
            AnalyticsWrapper.trackShareFailed(sharedType)
        } finally {
            ShareManager.INSTANCE.clearAllInfoToShare()
        }
    }

    /**
     * Shows the provider's name on a success card. Dismissing the card, either by hand or by the
     * 1500 ms timer, sets RESULT_OK and closes the screen if the activity is still alive.
     */
    private fun showForwardedToProviderDialog(provider: String) {
        val successDialog = MaterialAlertDialogBuilder(this, com.solmero.utils.ui.R.style.ThemeOverlay_TC_Dialog_Alert_Success)
        val successCardBinding = ViewForwardedToProviderBinding.inflate(
            LayoutInflater.from(successDialog.context)
        )
        val dialog = successDialog.setView(successCardBinding.root)
            .setCancelable(true)
            .setOnDismissListener {
                if (isAlive()) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
            .show()
        dialog.window?.decorView?.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.conversation_incoming_message_box_background))
        dialog.window?.decorView?.alpha = 0.9411765f
        successCardBinding.forwardedToProviderText.text = provider
        // The timer dismisses the card only if the activity is alive and the dialog is still
        // showing, so a card that was already dismissed is not dismissed twice.
        successCardBinding.forwardedToProviderText.postDelayed({
            if (TTUtils.isActivityAlive(this) && dialog.isShowing) {
                dialog.dismiss()
            }
        }, 1500)
    }

    /**
     * Loads the shared content right away when storage access is already granted. Otherwise it
     * waits for the launcher result at 134.
     */
    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            handleSharedContent()
        } else {
            storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Priority messaging needs the org setting to be on and a non-patient state. Gallery and file
     * permissions come from the patient or the staff flags depending on the state. The manager
     * expects hide flags, so each value is negated.
     */
    private fun applyOrganizationSettings(organization: Organization) {
        val isPatientState = isPatientState(viewModel.state)
        val priorityEnabled = TTUtils.getBooleanOrgSetting(
            organization,
            OrgSetting.PRIORITY_MESSAGING,
            false
        ) && !isPatientState

        val galleryAllowed = if (isPatientState) !organization.isPatientGalleryAttachmentsDisabled else !organization.isGalleryAttachmentsDisabled
        val escalationPolicy = getEscalationPolicy(organization)
        val fileAllowed = if (isPatientState) !organization.isPatientFileAttachmentsDisabled else !organization.isFileAttachmentsDisabled
        sendingAreaManager.updateButtonsVisibility(!priorityEnabled, escalationPolicy, !galleryAllowed, !fileAllowed)
        // Quick replies get the organization token only in patient states, and null otherwise.
        val quickReplyToken = if (isPatientState) organization.token else null
        sendingAreaManager.updateQuickReply(quickReplyToken)
    }

    /**
     * Returns the escalation policy only when the org has role escalation on and exactly one
     * recipient is selected and that recipient is a Role. Otherwise it returns null.
     */
    private fun getEscalationPolicy(organization: Organization): EscalationPolicy? {
        val rolesEscalationPolicyEnabled = organization.isRolesEscalationEnabled
        var escalationPolicy: EscalationPolicy? = null
        if (viewModel.selectedRecipients.size == 1 && rolesEscalationPolicyEnabled) {
            // Escalation Policy is only allowed if there is only 1 recipient
            val selectedRecipient = viewModel.selectedRecipients.values.firstOrNull()
            if (selectedRecipient is Role) {
                escalationPolicy = selectedRecipient.escalationPolicy
            }
        }
        return escalationPolicy
    }

    override fun onTextChanged(messageText: CharSequence?) {}

    /**
     * The adapter lives in the ViewModel, which can outlive this activity, so it is detached from
     * the list here along with the sticky header.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuggestedMembersAnalytics.Singleton.reset()
        binding.searchResultsList.adapter = null
        stickyTopScrollBehavior.unbind()
    }

    /**
     * Passes composer sends straight to the conversation manager and returns the Message it
     * creates.
     */
    override fun sendMessage(rosterEntry: RosterEntry, messageContent: MessageContent): Message {
        return conversationManager.sendMessage(rosterEntry, messageContent)
    }

    /**
     * Returns the same supported attachment types as an array or as a set, whichever the caller
     * needs.
     */
    override fun getSupportedAttachmentTypes(): Array<String> {
        return conversationManager.getSupportedAttachmentTypes().toTypedArray<String>()
    }

    override fun getSupportedAttachmentTypesAsSet(): Set<String> {
        return conversationManager.getSupportedAttachmentTypes()
    }

    /**
     * Lets the composer and the success dialog check whether the activity is still usable before
     * they touch it.
     */
    override fun isAlive(): Boolean {
        return TTUtils.isActivityAlive(this)
    }

    /**
     * The activity acts as the lifecycle owner and fragment host that SendingAreaManager expects
     * from its parent.
     */
    override fun getViewLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getChildFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    override fun onSendClicked() {
        val chosenAvatar = groupAvatarFile?.absolutePath
        viewModel.onDone(
            binding.enterGroupName.text.toString().trim(),
            chosenAvatar
        )
    }

    /**
     * After the composer has sent its messages, the conversation with that entry opens.
     */
    override fun onMessagesSent(rosterEntry: RosterEntry) {
        openConversation(rosterEntry)
    }

    /**
     * When the patient picker asks for a new group, this screen restarts in NEW_PATIENT_GROUP with
     * the same org, origin and patient, and the current instance closes.
     */
    override fun onCreateGroupSelected(requestCode: Int, user: User) {
        if (requestCode == 123) {
            val createGroupIntent = Intent(this, MultiSearchActivity::class.java).apply {
                putExtra(ORG_ID, viewModel.orgId)
                putExtra(STATE, State.NEW_PATIENT_GROUP)
                putExtra(LAUNCHED_FROM_KEY, viewModel.launchedFromKey)
                putExtra(EXTRA_SELECTED_PATIENT, user as Serializable)
            }
            startActivity(createGroupIntent)
            finish()
        }
    }

    /**
     * Callbacks from the picker act only on request code 123, the code put into its arguments at
     * 916.
     */
    override fun onConversationSelected(requestCode: Int, rosterEntry: RosterEntry) {
        if (requestCode == 123) {
            openConversation(rosterEntry)
        }
    }

    override fun onCancelled(requestCode: Int) {
        if (requestCode == 123) {
            viewModel.cancelSharedGroups()
        }
    }

    /**
     * Shows the picker with the patient and the groups they share, and tags request code 123 so
     * its callbacks can be matched.
     */
    private fun showSelectConversationFragment(patient: User, sharedGroups: List<Group>) {
        val dialogFragment = SelectPatientConversationFragment()
        val bundle = Bundle(1)
        bundle.putInt("activity_request_code", 123)
        dialogFragment.arguments = bundle
        dialogFragment.user = patient
        dialogFragment.sharedGroups = sharedGroups
        dialogFragment.show(supportFragmentManager, "select_conversation_fragment")
    }

    /**
     * Restores the avatar only if the saved path still points to an existing file. A missing path
     * or file passes null, which keeps the field unchanged.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val filePath = savedInstanceState.getString(STATE_GROUP_AVATAR_FILE)
        setGroupAvatar(filePath?.let { File(it) }?.takeIf { it.isFile })
    }

    /**
     * Passed in under the STATE extra. It decides the theme, the visibility of the composer and
     * check mark, what a tapped result does and what the selected entry observer does.
     */
    enum class State {
        FORWARD_MESSAGE,
        FORWARD_FROM_PATIENT_NETWORK,
        EDIT_GROUP,
        NEW_GROUP,
        NEW_PATIENT_GROUP,
        NEW_MESSAGE,
        NEW_PATIENT_MESSAGE,
        STATE_NEW_TEAM,
        STATE_EDIT_TEAM
    }

    /**
     * Intent extra and saved-state keys. Only STATE_GROUP_AVATAR_FILE is private, since it is used
     * solely for this activity's saved state.
     */
    companion object {
        private const val STATE_GROUP_AVATAR_FILE = "saved:image_file"
        const val EXTRA_FORWARD_METADATA = "forward.data"
        const val EXTRA_SELECTED_PATIENT = "selected.patient"
        const val EXTRA_TEAM_DATA = "team.data"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
        const val CREATE_GROUP_ROSTER_ENTRIES_IDS_KEY = "create.group.entries.ids.key"
        const val CREATE_GROUP_NAME = "create.group.name"
        const val CREATE_GROUP_TO_CONVERSATION_DETAILS = "create.group.to.conversation.details.key"
        const val PHONE_NUMBER_KEY = "search.phone.key"
        const val GROUP_ID_KEY = "group.editing.key"
        const val STATE = "state"
        const val LAUNCHED_FROM_KEY = "launchedFromKey"
        const val ORG_ID = "orgId"
        const val WITH_PRIORITY_KEY = "withPriorityKey"
    }
}
