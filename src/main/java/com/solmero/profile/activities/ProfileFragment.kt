/*
 * Shows the profile screen for a participant that is a User, a Role or a Team, and drives its
 * header, toolbar menu, tabbed pager and the role on-duty swipe control. ProfileViewModel holds
 * the state: setupViewModel observes its LiveData, and each participant emission is stored in the
 * participant field and rendered by bindParticipant, which branches on the subtype. A participant
 * that differs from the previous one also rebuilds the pager pages and applies any pager position
 * restored from saved state. Button taps go to the view model or start other activities through
 * result launchers, and several outcomes set closeProfileScreen, whose observer finishes the host
 * activity. onViewCreated runs setupToolbar first because bindParticipant reads editMenuItem,
 * which only setupToolbar initializes.
 */
package com.solmero.profile.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.FragmentProfileBinding
import com.solmero.didyouknow.DYKInboxRelatedManager
import com.solmero.profile.adapters.ProfilePageAdapter
import com.solmero.profile.viewmodels.ProfileViewModel
import com.solmero.roles.views.SwipeOptView
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.search.view.MultiSearchActivity
import com.solmero.search.view.SelectPatientConversationFragment
import com.solmero.search.view.SingleSearchActivity
import com.solmero.teams.activities.EditCreateTeamActivity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.OrganizationRole
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.SettingsManager
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.TTCallUtils.getCallButtonState
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.SolmeRoFontProvider
import com.solmero.utils.ui.views.bindOrHideIfEmpty
import com.solmero.views.AvatarView
import com.solmero.views.BottomAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import timber.log.Timber

/**
 * Hilt-injected fragment that also receives the select-conversation dialog's callbacks. Every
 * callback acts only when its request code equals CONV_REQUEST_CODE.
 */
@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment(),
    SelectPatientConversationFragment.ResultListener {
    /**
     * Assigned in onCreateView, so it may only be touched while the fragment's view exists.
     */
    private lateinit var binding: FragmentProfileBinding
    private lateinit var profilePageAdapter: ProfilePageAdapter
    /**
     * Last participant received from the view model. It is null until the first emission. Handlers
     * cast it with `as Role` or `as Team` and depend on the matching controls being visible only
     * for that subtype.
     */
    private var participant: Participant? = null
    /**
     * Initialized in setupToolbar and read at the end of every bindParticipant call.
     */
    private lateinit var editMenuItem: MenuItem
    /**
     * A value of -1 means nothing is pending. Otherwise it holds a pager page restored in
     * onViewStateRestored, which the next participant rebuild applies and then clears.
     */
    private var pendingPagerPosition = -1

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Set to true once the user confirms an opt-in, an opt-out or the assign search. The next Role
     * emission then skips setupSwipeOpt, so the swipe view keeps the state it was just moved to.
     * That emission resets the flag to false.
     */
    private var suppressSwipeOpt = false

    /**
     * Builds the opt-out bottom sheet's arguments. The last flag is true only when the role does
     * not require an owner. The method casts participant to Role, so it is only valid while a Role
     * is shown; it is called only from onTryingToOptOut.
     */
    private fun createOptOutArguments(): Bundle =
        BottomAlertDialog.getArguments(
            R.drawable.icon_role_popup,
            R.string.you_re_about_to_leave_this_role,
            R.string.would_you_like_to_assign_someone_to_take_over,
            R.string.skip,
            R.string.assign,
            !(participant as Role).isOwnerRequired,
        )

    /**
     * Hands a failed opt state from the view model back to the swipe view so it can show the
     * failure.
     */
    private fun showOptFailure(optState: Int) {
        binding.swipeView.failedTryingToOpt(optState)
    }

    /**
     * State 0 records an opt-in analytics event and state 1 an opt-out event, using the
     * participant's org and name. Any other state skips analytics. In every case the swipe view is
     * told that the opt succeeded. participant must be non-null here.
     */
    private fun onOptResult(
        optState: Int,
        eventType: String?,
    ) {
        when (optState) {
            0 -> AnalyticsWrapper.trackRoleOptInEvent(
                participant!!.orgId,
                participant!!.displayName,
                eventType,
            )

            1 -> AnalyticsWrapper.trackRoleOptOutEvent(
                participant!!.orgId,
                participant!!.displayName,
                eventType,
            )
        }
        binding.swipeView.optSuccess(optState)
    }

    /**
     * Does nothing once the fragment is detached from its activity. When scene transitions are
     * allowed, the header avatar is used as the shared element named "content".
     */
    private fun openAvatarImage(avatarUrl: String) {
        val activity = activity ?: return
        val imageIntent = TTUtilsForIntents.getViewImageUrlIntent(activity, avatarUrl)
        if ((!TTIntentUtils.isSceneTransitionAllowed())) {
            startActivity(imageIntent)
        } else {
            val avatar = binding.headerContents.avatarView
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, avatar, "content")
            ContextCompat.startActivity(activity, imageIntent, options.toBundle())
        }
    }

    /**
     * Maps a ButtonState onto a button. GONE hides it. DISABLED shows it but leaves it disabled.
     * CLICKABLE shows it and enables it.
     */
    private fun setButtonState(
        fab: FloatingActionButton,
        state: ButtonState,
    ) {
        fab.visibility = if (state == ButtonState.GONE) View.GONE else View.VISIBLE
        fab.isEnabled = state == ButtonState.CLICKABLE
    }

    /**
     * Switches the host activity's theme between the patient card background style and the default
     * card background style.
     */
    private fun setCardTheme(isPatientParticipant: Boolean) {
        requireActivity().setTheme(
            when {
                isPatientParticipant -> com.solmero.utils.ui.R.style.PatientTheme_CardBg
                else -> com.solmero.utils.ui.R.style.AppTheme_CardBg
            },
        )
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started. On RESULT_OK with extras, the chosen owner id is handed to
     * the view model and the swipe view is marked as opted out. A missing id leaves everything
     * unchanged. A cancelled search puts the swipe view back to state 1, and other result codes
     * are ignored.
     */
    private val assignSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            val extras: Bundle? = data?.extras
            if (result.resultCode == Activity.RESULT_OK && extras != null) {
                // Returns early when the result carries no owner id, so no assignment is
                // attempted.
                val selectedParticipantId: String = extras.getString("role.owner.id.key") ?: return@registerForActivityResult
                viewModel.handleAssignSomeoneElse(participant as Role, selectedParticipantId)
                binding.swipeView.acceptedToOptOut()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Restores the state in which the current user owns the role, undoing the
                // half-finished opt-out swipe.
                binding.swipeView.setInitialOptState(1)
            }
        }

    /**
     * Only a successful new-message search closes the profile; a cancelled search leaves the user
     * on this screen.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.closeProfileScreen.value = true
            }
        }

    /**
     * Closes the profile only when the edit screen reports that the team was deleted. A missing
     * "team_deleted" extra reads as false, and in that case the profile stays open.
     */
    private val editTeamLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val isDeleted = result.data?.extras?.getBoolean("team_deleted") == true
                if (isDeleted) {
                    viewModel.closeProfileScreen.value = true
                }
            }
        }

    /**
     * Wires the toolbar, the collapsing title behaviour, the edit menu item and every header
     * button. All click handlers read participant at click time, not at setup time.
     */
    private fun setupToolbar() {
        binding.headerContents.avatarView.disableHardwareBitmap = true
        binding.profileToolbar.setNavigationOnClickListener {
            viewModel.closeProfileScreen.value = true
        }

        // The edit item starts hidden, and bindParticipant later shows it only to team admins.
        binding.profileToolbar.inflateMenu(R.menu.edit)
        editMenuItem = binding.profileToolbar.menu.findItem(R.id.edit)
        TTDrawableUtils.setColor(
            editMenuItem.icon,
            ContextCompat.getColor(requireContext(), R.color.search_highlight_color),
        )
        editMenuItem.isVisible = false
        // Acts only when the current participant is a Team. It always returns true, so the click
        // is treated as consumed.
        editMenuItem.setOnMenuItemClickListener {
            (participant as? Team)?.let { team ->
                val editIntent = Intent(requireContext(), EditCreateTeamActivity::class.java).apply {
                    // Only the team's first tag is passed to the editor.
                    if (team.tags.isNotEmpty()) putExtra("tags", team.tags.first())
                    putExtra("org_id", team.orgId)
                    putExtra("team_id", team.id)
                    putExtra("team_name", team.displayName)
                    putExtra("team_description", team.description)
                    // Passing the ids through a set removes duplicates, and the ArrayList form
                    // lets them travel as a serializable extra.
                    putExtra("member_ids", ArrayList(team.memberIds.toMutableSet()))
                    putExtra("can_request_to_join", team.canRequestToJoin)
                    putExtra("can_members_leave", team.canMembersLeave)
                }
                editTeamLauncher.launch(editIntent)
            }
            true
        }

        // Setup the toolbar

        binding.profileCollapsingToolbar?.isTitleEnabled = false

        // The scrim appears once the visible height drops below this trigger. For a 56 px toolbar
        // the trigger is 57 px, so the scrim shows only when the bar has essentially collapsed
        // onto the toolbar.
        binding.profileCollapsingToolbar?.setScrimVisibleHeightTrigger(binding.profileToolbar.layoutParams.height + 1)

        // The offset is zero or negative while collapsing. The title is enabled only at full
        // collapse: with a scroll range of 300, an offset of -300 enables it, while -299 keeps it
        // disabled.
        binding.profileAppBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                binding.profileCollapsingToolbar?.isTitleEnabled = abs(offset) >= appBarLayout.getTotalScrollRange()
            },
        )

        // The same typeface is used for both title states so the font does not change while
        // collapsing.
        val fontRegular: Typeface? = SolmeRoFontProvider.getFontById(requireContext(), 2)
        binding.profileCollapsingToolbar?.setCollapsedTitleTypeface(fontRegular)
        binding.profileCollapsingToolbar?.setExpandedTitleTypeface(fontRegular)

        // Setup header buttons
        binding.headerContents.callIcon.setOnClickListener {
            viewModel.onCallClick(it)
        }
        binding.headerContents.messageIcon.setOnClickListener {
            viewModel.onSendMessageClick()
        }
        binding.headerContents.calendarIcon.setOnClickListener {
            viewModel.onCalendarClick(it)
        }

        // Setup Team action button
        binding.headerContents.activateButton.setOnClickListener {
            // This button is made visible only by bindTeamHeader, so the cast assumes a Team is
            // shown.
            val team = participant as Team
            val teamGroupId = team.groupId

            // Opens the team's group conversation only when the team has a group id and one of its
            // members belongs to the current user. Otherwise it starts a new-message search
            // prefilled with the team. For example, a member of a team that has no group id sees
            // "Message" on the button but is sent to the search.
            if (!teamGroupId.isNullOrEmpty() &&
                team.memberIds.any { RoleUtils.isMyParticipant(it, team.orgId) }
            ) {
                // Start the team group conversation
                startActivity(
                    TTUtilsForIntents.getConversationIntent(
                        requireContext(),
                        teamGroupId,
                        team.orgId,
                        "solmero:entity:group",
                        "teams",
                    ),
                )
                // Close the profile activity
                viewModel.closeProfileScreen.value = true
            } else {
                // Start multi search for new message
                val searchIntent = Intent(context, MultiSearchActivity::class.java)
                searchIntent.putExtra("orgId", this.viewModel.orgId)
                searchIntent.putExtra("state", MultiSearchActivity.State.NEW_MESSAGE)
                // The team itself is passed as the single preselected roster entry.
                searchIntent.putExtra("search.mode.roster.entries", arrayListOf(team))

                searchLauncher.launch(searchIntent)
            }
        }
        binding.headerContents.requestToJoinButton.setOnClickListener {
            // Sends the join request for the signed-in user. The `!!` throws if the account
            // manager has no user id.
            viewModel.requestToJoinTeam(participant as Team, TT.getInstance().accountManager.userId!!)
        }
    }

    /**
     * Tab titles are chosen from the adapter's item id rather than the tab position, so a page
     * that updateAdapter leaves out does not shift the labels. An id outside 0 to 2 leaves its tab
     * untitled.
     */
    private fun setupViewPager() {
        profilePageAdapter = ProfilePageAdapter(this)
        binding.profileViewPager.adapter = profilePageAdapter
        TabLayoutMediator(binding.profileSlidingTabs, binding.profileViewPager) { tab, position ->
            when (profilePageAdapter.getItemId(position).toInt()) {
                0 -> tab.setText(R.string.info)
                1 -> tab.setText(R.string.groups)
                2 -> tab.setText(R.string.page_label_attachment)
            }
        }.attach()
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The dialog reports back through onConversationSelected, onCancelled or
     * onCreateGroupSelected, each tagged with CONV_REQUEST_CODE.
     */
    private fun showSelectConversation(
        user: User,
        groups: List<Group>,
    ) {
        // Show dialog
        val dialog: SelectPatientConversationFragment = SelectPatientConversationFragment()
        dialog.setTargetFragment(this, CONV_REQUEST_CODE)
        dialog.user = user
        dialog.sharedGroups = groups
        dialog.show(parentFragmentManager, "select_conversation_fragment")
    }

    /**
     * The result of this search is handled by assignSearchLauncher, which either assigns the
     * chosen owner or resets the swipe view.
     */
    internal fun launchAssignSearch() {
        val intent = Intent(activity, SingleSearchActivity::class.java)
        intent.putExtra("orgId", this.viewModel.orgId)
        intent.putExtra("state", SingleSearchActivity.State.ASSIGN_TO_ROLE)
        assignSearchLauncher.launch(intent)
    }

    /**
     * A null shift hides the hours. Otherwise the shift range is shown and coloured as on duty
     * only when the current time is strictly inside it. For a 09:00–17:00 shift, 12:00 gets the
     * on-duty colour, while exactly 09:00 or 17:00 gets the default colour.
     */
    private fun updateOnDutyHours(shift: Shift?) {
        val context: Context = requireContext()
        if (shift != null) {
            // Update text view for current shift
            binding.headerContents.onDutyHours.text =
                TTUtilsForTimes.getDateRange(context, shift.startTime, shift.endTime)
            val now: Long = System.currentTimeMillis()
            val shiftNow: Boolean = (now > shift.startTime) && (now < shift.endTime)
            val textColor: Int = ContextCompat.getColor(
                context,
                if (shiftNow) R.color.on_duty_text_color else R.color.view_component_text_view,
            )
            binding.headerContents.onDutyHours.setTextColor(textColor)
            binding.headerContents.onDutyHours.visibility = View.VISIBLE
        } else {
            binding.headerContents.onDutyHours.visibility = View.GONE
        }
    }

    /**
     * Resets every User and Role specific view, so switching from another subtype leaves no stale
     * content. It also sets up the team's join and activate buttons.
     */
    private fun bindTeamHeader(team: Team) {
        setCardTheme(false)

        // Update views for Team's
        binding.headerContents.avatarView.setParticipantAvatar(team)

        // Hide views exclusive to User's
        binding.headerContents.patientContact.root.visibility = View.GONE
        // Only the first tag's name is shown as the team detail.
        if (team.tags.isNotEmpty()) {
            binding.headerContents.participantDetails.visibility = View.VISIBLE
            binding.headerContents.participantDetails.text = team.tags[0].name
        } else {
            binding.headerContents.participantDetails.visibility = View.GONE
        }
        binding.headerContents.phoneLabel.isVisible = false
        binding.headerContents.phoneNumber.visibility = View.GONE

        // Hide views exclusive to Role's
        binding.headerContents.roleWhiteOverlay.visibility = View.GONE
        binding.headerContents.roleAvatarView.visibility = View.GONE
        binding.headerContents.onDutyName.visibility = View.GONE

        // Hide swipe view since not exists in team profile
        binding.swipeView.visibility = View.GONE

        // Hide call, message and calendar icons on profile
        setButtonState(binding.headerContents.callIcon, ButtonState.GONE)
        setButtonState(binding.headerContents.messageIcon, ButtonState.GONE)
        setButtonState(binding.headerContents.calendarIcon, ButtonState.GONE)

        // Membership means any member id belongs to the current user in the team's org. A pending
        // request disables the join button and relabels it. The button's visibility is controlled
        // separately by the showRequestToJoin observer.
        val isMember = team.memberIds.any { RoleUtils.isMyParticipant(it, team.orgId) }
        val requestToJoinWasSent = team.pendingUserIds.contains(TT.getInstance().accountManager.userId)
        binding.headerContents.requestToJoinButton.isEnabled = !requestToJoinWasSent
        binding.headerContents.requestToJoinButton.setText(
            if (requestToJoinWasSent) R.string.request_pending else R.string.request_to_join,
        )

        // Show the activate button for the Team
        // Update activate button
        binding.headerContents.activateButton.visibility = View.VISIBLE
        // The label reflects membership only. The click handler in setupToolbar also checks for a
        // group id before it opens a conversation.
        binding.headerContents.activateButton.text = if (isMember) {
            getString(R.string.message)
        } else {
            getString(R.string.activate)
        }
    }

    /**
     * Runs on every participant emission, even when the participant is unchanged. For this reason
     * each branch sets the visibility of the views owned by the other subtypes as well as its own.
     * A null participant leaves the screen untouched.
     */
    private fun bindParticipant(participant: Participant?) {
        participant ?: return

        // Bind views for all Participant sub classes
        binding.headerContents.participantName.text = participant.displayName
        binding.profileCollapsingToolbar?.title = participant.displayName

        when (participant) {
            is User -> {
                // A User counts as a patient only when its feature service is exactly
                // "patient_messaging".
                val isPatientParticipant =
                    "patient_messaging" == participant.featureService

                if (isPatientParticipant) {
                    setCardTheme(true)

                    // Update view for patient Users
                    val metadata = participant.userPatientMetadata!!

                    // A patient contact shows its relation name; a patient shows a generic patient
                    // title.
                    binding.headerContents.participantDetails.text = if (metadata.isPatientContact) {
                        metadata.relationName
                    } else {
                        getString(R.string.patient_profile_details_title)
                    }
                    binding.headerContents.participantDetails.visibility = View.VISIBLE

                    binding.headerContents.patientContact.root.visibility = View.VISIBLE
                    binding.headerContents.patientContact.contactPatientName.text = participant.displayName

                    binding.headerContents.patientContact.contactPatientInfo.bindOrHideIfEmpty(
                        PatientUtils.getPatientInfoString(requireContext(), metadata),
                    )

                    // The phone label and number are shown only for a non-empty number, which is
                    // formatted with the application's phone number utility.
                    val phoneNumber = metadata.phoneNumber
                    if (!phoneNumber.isNullOrEmpty()) {
                        binding.headerContents.phoneLabel.isVisible = true
                        binding.headerContents.phoneNumber.visibility = View.VISIBLE
                        binding.headerContents.phoneNumber.text = PatientUtils.getPhoneNumberString(
                            phoneNumber,
                            SolmeRoApplication.app.phoneNumberUtil,
                        )
                    } else {
                        binding.headerContents.phoneLabel.isVisible = false
                        binding.headerContents.phoneNumber.visibility = View.GONE
                    }
                    // The name is drawn in the disabled colour, and the opted-out label is shown,
                    // only when the patient has opted out of SMS.
                    binding.headerContents.participantName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (metadata.smsOptedOut) {
                                R.color.patient_opt_disabled_color
                            } else {
                                R.color.conversation_bubble_msg_text_color
                            },
                        ),
                    )
                    binding.headerContents.optedOutLabel.visibility =
                        if (metadata.smsOptedOut) View.VISIBLE else View.GONE

                    // Show the call button for the User
                    setButtonState(binding.headerContents.callIcon, getCallButtonState(participant, requireContext()))
                    // Show the message button for the User
                    setButtonState(binding.headerContents.messageIcon, getCallButtonState(participant, requireContext()))
                } else {
                    setCardTheme(false)

                    // Hide all views exclusive to patient Users
                    binding.headerContents.patientContact.root.visibility = View.GONE
                    binding.headerContents.participantDetails.visibility = View.GONE
                    binding.headerContents.phoneLabel.isVisible = false
                    binding.headerContents.phoneNumber.visibility = View.GONE
                }

                // Update views for User's
                binding.headerContents.avatarView.setParticipantAvatar(participant)
                AvatarView.bindIndicator(binding.headerContents.avatarView, participant)

                // The avatar opens full screen only for a non-empty URL that AvatarUtils does not
                // blacklist. Otherwise it is made non-clickable.
                val avatarUrl = participant.avatarUrl
                if (avatarUrl.isNullOrEmpty() || AvatarUtils.isBlacklistedUrl(avatarUrl)) {
                    binding.headerContents.avatarView.isClickable = false
                } else {
                    binding.headerContents.avatarView.setOnClickListener {
                        openAvatarImage(
                            avatarUrl,
                        )
                    }
                }

                // Hide all views exclusive to Role's
                binding.headerContents.roleWhiteOverlay.visibility = View.GONE
                binding.headerContents.roleAvatarView.visibility = View.GONE
                binding.headerContents.onDutyName.visibility = View.GONE
                // Hide swipe view since not exists on User's
                binding.swipeView.visibility = View.GONE

                // Hide the calendar icon on this profile
                val isAppUser = participant.id == TT.getInstance().accountManager.userId
                setButtonState(binding.headerContents.callIcon, getCallButtonState(participant, requireContext()))
                // The message button is disabled only on the signed-in user's own profile.
                setButtonState(
                    binding.headerContents.messageIcon,
                    when {
                        isAppUser -> ButtonState.DISABLED
                        else -> ButtonState.CLICKABLE
                    },
                )
                binding.headerContents.calendarIcon.visibility = View.GONE
            }

            is Role -> {
                // A Role shows its tag as the detail text and its first owner as the on-duty
                // person, and it enables the swipe opt control.
                setCardTheme(false)

                // Hide all views exclusive to User's
                binding.headerContents.patientContact.root.visibility = View.GONE
                binding.headerContents.phoneLabel.isVisible = false
                binding.headerContents.phoneNumber.visibility = View.GONE
                // Update views for Role's
                val tag = participant.roleTag
                // An empty role tag hides the detail line instead of showing blank text.
                if (tag.isEmpty()) {
                    binding.headerContents.participantDetails.visibility = View.GONE
                } else {
                    binding.headerContents.participantDetails.visibility = View.VISIBLE
                    binding.headerContents.participantDetails.text = tag.tagName
                }

                // Only the first owner is shown. A null or empty owner list is treated as "no one
                // on duty".
                val owner = participant.owners?.firstOrNull()
                binding.headerContents.onDutyName.visibility = View.VISIBLE

                // Display correct role avatar and name if someone is on duty
                if (owner != null) {
                    // With an owner, the main avatar shows the owner and the small role avatar
                    // with its white overlay marks the role. The owner's avatar opens full screen
                    // only when the owner has a URL.
                    binding.headerContents.avatarView.setAvatar(owner)
                    val avatarUrl = owner.avatarUrl
                    if (!avatarUrl.isNullOrEmpty()) {
                        binding.headerContents.avatarView.setOnClickListener { openAvatarImage(avatarUrl) }
                    } else {
                        binding.headerContents.avatarView.isClickable = false
                    }
                    binding.headerContents.roleAvatarView.setRoleAvatar(tag)
                    binding.headerContents.roleWhiteOverlay.visibility = View.VISIBLE
                    binding.headerContents.roleAvatarView.visibility = View.VISIBLE

                    // Update text views with correct style
                    if (TT.getInstance().accountManager.userId == owner.id) {
                        // When the owner is the signed-in user, the fixed "you're on duty" text is
                        // shown in the on-duty colour instead of the owner's name.
                        binding.headerContents.onDutyName.setText(R.string.youre_on_duty)
                        binding.headerContents.onDutyName.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.on_duty_text_color),
                        )
                    } else {
                        binding.headerContents.onDutyName.text = getString(R.string.on_duty_user, owner.displayName)
                        binding.headerContents.onDutyName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.view_component_text_view,
                            ),
                        )
                    }
                } else {
                    // Display Role avatar and correct text if there is no one on duty
                    binding.headerContents.avatarView.isClickable = false
                    // Without an owner, the main avatar shows the role itself, so the small role
                    // avatar and its overlay are hidden.
                    binding.headerContents.avatarView.setRoleAvatar(tag)
                    binding.headerContents.roleWhiteOverlay.visibility = View.GONE
                    binding.headerContents.roleAvatarView.visibility = View.GONE
                    binding.headerContents.onDutyName.text = getString(R.string.no_one_is_on_duty)
                    binding.headerContents.onDutyName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.up_next_no_one_on_duty_color,
                        ),
                    )
                }
                // Update call button
                setButtonState(binding.headerContents.callIcon, getCallButtonState(owner, requireContext()))
                // Update message button
                setButtonState(binding.headerContents.messageIcon, ButtonState.CLICKABLE)
                // Show the calendar icon
                binding.headerContents.calendarIcon.visibility = View.VISIBLE
                // Update the state of the calendar button based on whether calendar is enabled or not.
                val organisation: Organization? =
                    TT.getInstance().organizationManager.organizations.get(participant.orgId)
                // The calendar button is enabled only when the role's organization is loaded and
                // has the calendar enabled. An unknown org leaves it visible but disabled.
                val isCalendarEnabled = organisation != null && organisation.isCalendarEnabled
                setButtonState(
                    binding.headerContents.calendarIcon,
                    when {
                        isCalendarEnabled -> ButtonState.CLICKABLE
                        else -> ButtonState.DISABLED
                    },
                )
                // Show swipe view since exists on Role's
                binding.swipeView.visibility = View.VISIBLE
            }

            is Team -> {
                bindTeamHeader(participant)
            }
        }

        // Show the edit button for this team profile if a team administrator
        editMenuItem.isVisible = participant is Team &&
            TT.getInstance().accountManager.hasOrgRole(
                participant.orgId,
                OrganizationRole.TEAM_ADMIN,
            )
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
     * LiveData delivers only once the view is started. For this reason the pager adapter created
     * later in onViewCreated already exists at the first delivery.
     */
    private fun setupViewModel() {
        viewModel.roleOptSuccess.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let {
                // The pair carries the opt state first and the analytics event type second.
                onOptResult(it.first, it.second)
            }
        }
        viewModel.roleOptFailure.observe(viewLifecycleOwner) { event ->
            event?.unhandledContent?.let {
                showOptFailure(it)
            }
        }
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            participant ?: return@observe
            // The first emission always rebuilds because the stored participant is still null.
            // Later emissions rebuild only when the new participant is not equal to the stored
            // one.
            val doRebuildUI = participant != this.participant
            this.participant = participant
            bindParticipant(participant)
            if (doRebuildUI) {
                // Tabs are shown only for another user's profile. Roles, teams and the signed-in
                // user's own profile hide them.
                val isUserProfile = participant is User &&
                    participant.id != TT.getInstance().accountManager.userId

                profilePageAdapter.updateAdapter(isUserProfile, isUserProfile)
                // See if we need to set the pager position
                if (pendingPagerPosition >= 0) {
                    binding.profileViewPager.setCurrentItem(pendingPagerPosition, false)
                    pendingPagerPosition = -1
                }
                binding.profileSlidingTabs.visibility = if (isUserProfile) View.VISIBLE else View.GONE
            }

            // Initialize swipe view if it is a role
            if (participant is Role) {
                val owner: User? = TTUtilsForEntity.getOwnerForRole(participant)
                // A Role re-runs setupSwipeOpt on each emission unless the user has just confirmed
                // an opt action. That single emission is skipped and the flag is cleared for the
                // next one.
                if (!suppressSwipeOpt) {
                    val accountManager = TT.getInstance().accountManager
                    val settingsManager = TT.getInstance().settingsManager
                    setupSwipeOpt(accountManager, settingsManager, participant, owner)
                }

                suppressSwipeOpt = false
            }
        }
        viewModel.showProgress.observe(viewLifecycleOwner) { setProgressVisible(it) }
        // Finishes the host activity whenever true is posted; false is ignored.
        viewModel.closeProfileScreen.observe(viewLifecycleOwner) { close ->
            if (close) requireActivity().finish()
        }
        viewModel.openConversation.observe(viewLifecycleOwner) {
            // Events already handled are ignored.
            val entry = it?.unhandledContent ?: return@observe
            // Opens the requested conversation, then closes the profile.
            TTUtilsForIntents.startConversation(requireContext(), entry)
            this.viewModel.closeProfileScreen.value = true
        }
        // Shared groups observers
        viewModel.sharedGroupsWithUserLiveData.observe(viewLifecycleOwner) {
            // The pair holds the user and the groups shared with them, which are offered in the
            // select-conversation dialog.
            it?.let { (first, second) ->
                showSelectConversation(
                    first,
                    second,
                )
            }
        }
        // Shift
        viewModel.roleShiftNowLiveData.observe(viewLifecycleOwner) { updateOnDutyHours(it) }

        // Runs a context-dependent action posted by the view model against this fragment's
        // context.
        viewModel.contextRunnableLiveData.observe(viewLifecycleOwner) { event ->
            val runnable: ContextRunnable? = event?.unhandledContent
            runnable?.run(requireContext())
        }

        viewModel.snackBarLiveData.observe(viewLifecycleOwner) { event ->
            val pair: Pair<String, Boolean> = event?.unhandledContent ?: return@observe

            // Empty messages are ignored. The boolean selects error styling.
            if (pair.first.isNotEmpty()) {
                when (pair.second) {
                    true -> TTSnackbarUtil.makeErrorSnackbar(pair.first, binding.profileToolbar).show()
                    false -> TTSnackbarUtil.makeSnackbar(pair.first, binding.profileToolbar).show()
                }
            }
        }

        // Only this observer changes the join button's visibility; bindTeamHeader sets just its
        // label and enabled state.
        viewModel.showRequestToJoin.observe(viewLifecycleOwner) { isVisible ->
            binding.headerContents.requestToJoinButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Opens the chosen conversation from the dialog and closes the profile.
     */
    override fun onConversationSelected(
        requestCode: Int,
        rosterEntry: RosterEntry,
    ) {
        if (requestCode == CONV_REQUEST_CODE) {
            startActivity(TTUtilsForIntents.getConversationIntent(requireContext(), rosterEntry))
            this.viewModel.closeProfileScreen.value = true
        }
    }

    /**
     * Tells the view model that the conversation choice was dismissed.
     */
    override fun onCancelled(requestCode: Int) {
        if (requestCode == CONV_REQUEST_CODE) {
            this.viewModel.cancelSharedGroups()
        }
    }

    /**
     * Starts a new patient group search with the selected patient preselected, in that patient's
     * org, and closes the profile.
     */
    override fun onCreateGroupSelected(
        requestCode: Int,
        user: User,
    ) {
        if (requestCode == CONV_REQUEST_CODE) {
            val intent = Intent(context, MultiSearchActivity::class.java)
            intent.putExtra("orgId", user.orgId)
            intent.putExtra("state", MultiSearchActivity.State.NEW_PATIENT_GROUP)
            intent.putExtra("launchedFromKey", 0)
            intent.putExtra("selected.patient", user)
            startActivity(intent)
            this.viewModel.closeProfileScreen.value = true
        }
    }

    /**
     * The binding is inflated without attaching to the container; the fragment manager adds the
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saves the current pager page under the key that onViewStateRestored reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("view_pager_position", binding.profileViewPager.currentItem)
    }

    /**
     * setupToolbar must come before setupViewModel so that editMenuItem is initialized before any
     * participant is bound.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupToolbar()
        setupViewModel()
        setupViewPager()
        DYKInboxRelatedManager.doNotShowPressAvatar(false)
    }

    /**
     * Runs before the view is started, so the first participant emission picks up the pending
     * position. With no saved state nothing is restored, and a saved bundle without the key yields
     * page 0.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Restore the view pager
        savedInstanceState ?: return
        pendingPagerPosition = savedInstanceState.getInt("view_pager_position")
    }

    /**
     * Shows the swipe control and computes its starting state. The later checks override the
     * earlier ones: a closed assignment beats do-not-disturb, which beats ownership. For example,
     * an owner with DND on and an open assignment gets state 2, and the same owner with a closed
     * assignment gets 3.
     */
    @VisibleForTesting
    fun setupSwipeOpt(
        accountManager: SolmeRoAccountManager,
        settingsManager: SettingsManager,
        role: Role,
        owner: User?,
    ) {
        binding.swipeView.visibility = View.VISIBLE
        val myId: String? = accountManager.userId

        // 1 when the current user owns the role, 2 while do-not-disturb is on, 3 when assignment is closed
        var initialOptState: Int = if (owner != null && owner.id == myId) 1 else 0

        try {
            // If reading the DND setting or casting it to Boolean throws, the error is logged and
            // the ownership-based state is kept.
            if (settingsManager[UserSetting.DND] as Boolean) {
                initialOptState = 2
            }
        } catch (e: Exception) {
            Timber.e(e, "Error Getting DND value")
        }

        if (!role.isOpenAssignment) {
            initialOptState = 3
        }

        binding.swipeView.setInitialOptState(initialOptState)
        binding.swipeView.setOptListener(
            object : SwipeOptView.OptListener {
                // The confirmation cannot be dismissed by tapping outside it. OK asks the view
                // model to opt in, marks the swipe as accepted and suppresses the next swipe
                // reset. Cancel returns the swipe view to state 0.
                override fun onTryingToOptIn() {
                    requireContext().let { context ->
                        TTAlertsUtil.getBlankAlertDialogBuilder(context)
                            .setCancelable(false)
                            .setIcon(R.drawable.icon_role_popup)
                            .setTitle(R.string.you_re_about_to_take_over_this_role)
                            .setMessage(R.string.current_member_on_duty_will_be_replaced_by_you)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                this@ProfileFragment.viewModel.handleTryToOptIn(participant as Role)
                                binding.swipeView.acceptedToOptIn()
                                suppressSwipeOpt = true
                                dialog.dismiss()
                            }
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                binding.swipeView.setInitialOptState(0)
                                dialog.dismiss()
                            }.show()
                    }
                }

                // The bottom sheet offers three outcomes. Assign opens the assign search. Skip
                // asks for a plain opt-out confirmation. Close returns the swipe view to state 1.
                override fun onTryingToOptOut() {
                    // ask if you want to assign someone
                    val bottomAlertDialog: BottomAlertDialog = BottomAlertDialog()
                    bottomAlertDialog.setArguments(createOptOutArguments())
                    bottomAlertDialog.setOnItemClicked(
                        object : BottomAlertDialog.BottomSheetListener {
                            override fun onPositiveClicked() {
                                // The assignment itself completes in assignSearchLauncher's
                                // callback. The flag set next keeps the following Role emission
                                // from resetting the swipe view.
                                launchAssignSearch()
                                suppressSwipeOpt = true
                            }

                            override fun onNegativeClicked() {
                                TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                                    .setCancelable(false)
                                    .setIcon(R.drawable.icon_role_popup)
                                    .setTitle(R.string.you_are_about_to_leave_role)
                                    .setMessage(R.string.remove_group_member_dialog_title)
                                    .setPositiveButton(R.string.ok) { dialog, _ ->
                                        this@ProfileFragment.viewModel.handleTryToOptOut(participant as Role)
                                        binding.swipeView.acceptedToOptOut()
                                        suppressSwipeOpt = true
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                                        binding.swipeView.setInitialOptState(1)
                                        dialog.cancel()
                                    }.show()
                            }

                            override fun onCloseClicked() {
                                binding.swipeView.setInitialOptState(1)
                            }
                        },
                    )
                    bottomAlertDialog.show(childFragmentManager, BottomAlertDialog::class.java.simpleName)
                }
            },
        )
    }

    companion object {
        /**
         * Used only to match the select-conversation dialog's callbacks to this fragment's
         * request.
         */
        private const val CONV_REQUEST_CODE = 112
    }
}
