/*
 * Shows the details screen for one conversation: a collapsing header with avatar, title and role,
 * team or patient details, above a tabbed ViewPager2 whose first tab is info and whose other tabs
 * are attachments. The roster entry comes from the parent fragment's ConversationViewModel;
 * onRosterEntryChanged copies each new value into the fragment's own ConversationDetailViewModel
 * and redraws the header. Group edits come back from the edit dialog as a fragment result, or from
 * AvatarSelectorActivity as an activity result, and both go to detailViewModel.updateGroup, whose
 * outcomes come back as one-shot snackbar events. A back-press callback is enabled only while the
 * fragment is resumed and a tab other than the first is selected.
 */
package com.solmero.conversation.fragment.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.connectivity.ConnectionSnackbarLifecycleObserver
import com.solmero.conversation.adapter.ConversationDetailsPagerAdapter
import com.solmero.conversation.viewmodel.ConversationDetailViewModel
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.FragmentConversationDetailBinding
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RosterEntryOptionsUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.utils.ui.views.SolmeRoFontProvider
import com.solmero.views.AvatarView.Companion.bindIndicator
import com.solmero.views.AvatarView.Companion.unbindIndicator
import java.io.File
import kotlin.math.abs

class ConversationDetailFragment : Fragment(), MenuItem.OnMenuItemClickListener {
    /**
     * Scoped to the parent fragment so that it shares the conversation state the parent holds;
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    private val conversationViewModel by viewModels<ConversationViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to this fragment; it holds a copy of the current roster entry, the on-duty name and
     * the snackbar events, and it performs group updates.
     */
    private val detailViewModel by viewModels<ConversationDetailViewModel>()

    /**
     * Assigned in onCreateView; every later method reads it, so none may run before the view
     * exists.
     */
    private lateinit var binding: FragmentConversationDetailBinding

    /**
     * Initialised in setupToolbar; hideEditButtonAndAddAvatar reads it, so setupToolbar must run
     * before the pager callback or the roster observer can fire.
     */
    private lateinit var saveGroupNameMenuItem: MenuItem

    // Check return data from Avatar Selector Activity, if update group
    private val avatarSelectorLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleAvatarResult(result)
        }

    /**
     * Returns to the first tab on back press while another tab is shown
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Starts disabled (constructor argument false); onResume, onPause and onPageSelected turn
        // it on only away from tab 0, so a back press on the first tab falls through to the
        // default handling.
        override fun handleOnBackPressed() {
            binding.conversationDetailsViewPager.currentItem = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentConversationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first because setupViewPager and observeViewModels can both lead to
        // hideEditButtonAndAddAvatar, which needs saveGroupNameMenuItem.
        setupToolbar()

        // Bound to the view lifecycle, so the connection snackbar observer goes away with the view
        // rather than with the fragment.
        viewLifecycleOwner.lifecycle.addObserver(ConnectionSnackbarLifecycleObserver(requireView()))

        setupViewPager()

        observeViewModels()

        // This extension listens on parentFragmentManager, the same manager showEditGroupDialog
        // uses to show EditGroupFragment, so results set there under this key arrive here.
        setFragmentResultListener("request_key_edit_group") { _, result ->
            val newName = result.getString("return_extra_display_name")
            val newDescription = result.getString("return_extra_description")
            // A null or empty name skips the update. The description may be null, and the avatar
            // file is always passed as null here. The !! calls assume a roster entry has already
            // reached detailViewModel.
            if (!newName.isNullOrEmpty()) {
                detailViewModel.updateGroup(
                    detailViewModel.rosterEntry.value!!.id,
                    newName,
                    null,
                    newDescription,
                    detailViewModel.rosterEntry.value!!.isRoom
                )
            }
        }

        // Registered with viewLifecycleOwner, so the callback is removed from the dispatcher when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onResume() {
        super.onResume()

        // Restores the state lost in onPause; for example, resuming on the attachments tab (item
        // 1) enables the callback.
        backPressedCallback.isEnabled = binding.conversationDetailsViewPager.currentItem != 0
    }

    override fun onPause() {
        super.onPause()

        // Together with the isResumed check in onPageSelected, this keeps the callback from
        // consuming back presses while the fragment is not resumed.
        backPressedCallback.isEnabled = false
    }

    private fun setupToolbar() {
        saveGroupNameMenuItem = binding.conversationDetailsToolbar.menu.findItem(R.id.edit_group_menu_button)
        saveGroupNameMenuItem.setIcon(R.drawable.ic_edit)
        // Tints the edit icon drawable in place with the highlight colour.
        TTDrawableUtils.setColor(saveGroupNameMenuItem.icon, ContextCompat.getColor(requireContext(), R.color.search_highlight_color))
        saveGroupNameMenuItem.setOnMenuItemClickListener(this)

        // Navigation clicks go through onNavigationClick to the activity's back handling.
        binding.conversationDetailsToolbar.setNavigationOnClickListener(this::onNavigationClick)
        ViewCompat.setBackground(binding.headerContents.addAvatar, ContextCompat.getDrawable(requireContext(), R.drawable.ic_semicircle))
        binding.headerContents.addAvatar.setOnClickListener(this::launchAvatarSelector)
        configureAppBar()
    }

    private fun onNavigationClick(view: View) {
        // Goes through the activity's back dispatch, so on a non-first tab the toolbar arrow also
        // returns to tab 0 instead of leaving.
        activity?.onBackPressed()
    }

    private fun launchAvatarSelector(view: View) {
        val intent = Intent(context, AvatarSelectorActivity::class.java)
        avatarSelectorLauncher.launch(intent)
    }

    private fun observeViewModels() {
        // When the detail observer is active, setting its value at onRosterEntryChanged calls
        // setTitleFromEntry at once, before updateHeader runs, so updateHeader's title (the
        // network name for roles) replaces the display name.
        detailViewModel.rosterEntry.observe(viewLifecycleOwner, this::setTitleFromEntry)
        conversationViewModel.rosterEntry.observe(viewLifecycleOwner, this::onRosterEntryChanged)
        detailViewModel.onDuty.observe(viewLifecycleOwner, this::showOnDutyName)
        detailViewModel.successSnackBarLiveData.observe(viewLifecycleOwner, this::showSuccessSnackbar)
        detailViewModel.errorSnackBarLiveData.observe(viewLifecycleOwner, this::showErrorSnackbar)
    }

    private fun showErrorSnackbar(event: SingleEvent<*>?) {
        // unhandledContent yields the payload only once, so a redelivered event after a
        // configuration change shows no second snackbar; the payload must be a String or the cast
        // throws.
        event?.unhandledContent?.run {
            TTSnackbarUtil
                .makeErrorSnackbar(this as String, binding.root)
                .show()
        }
    }

    private fun showSuccessSnackbar(event: SingleEvent<*>?) {
        // Same one-shot rule as the error path, but it uses the normal snackbar style.
        event?.unhandledContent?.run {
            TTSnackbarUtil
                .makeSnackbar(this as String, binding.root)
                .show()
        }
    }

    private fun showOnDutyName(displayName: String?) {
        binding.headerContents.onDutyName.text = getString(R.string.on_duty_user, displayName)
    }

    private fun setTitleFromEntry(entry: RosterEntry?) {
        // Null values are ignored, leaving the previous title in place.
        entry ?: return
        setTitle(entry.displayName)
    }

    private fun onRosterEntryChanged(rosterEntry: RosterEntry?) {
        rosterEntry ?: return
        // Copies the shared entry into the detail view model before redrawing, so updateGroup
        // calls in the result handlers can read it from detailViewModel.
        detailViewModel.rosterEntry.value = rosterEntry
        updateHeader(rosterEntry)
    }

    private fun configureAppBar() {
        // The title starts disabled; onAppBarOffsetChanged enables it only when the bar is fully
        // collapsed.
        binding.conversationDetailsCollapsingToolbar?.isTitleEnabled = false

        // The collapsing toolbar and app bar are nullable bindings, so every access is a safe call
        // and does nothing when the view is absent from the inflated layout.
        binding.conversationDetailsCollapsingToolbar
            ?.scrimVisibleHeightTrigger = binding.conversationDetailsToolbar.layoutParams.height + 1

        binding.conversationDetailsAppBar
            ?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            })

        val typeface = SolmeRoFontProvider.getFontById(requireContext(), 2)
        binding.conversationDetailsCollapsingToolbar?.setCollapsedTitleTypeface(typeface)
        binding.conversationDetailsCollapsingToolbar?.setExpandedTitleTypeface(typeface)
    }

    // Show the collapsed title only once the app bar is fully collapsed
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when expanded and grows negative while collapsing; with a
        // totalScrollRange of 300, an offset of -300 enables the title and -299 keeps it off.
        binding.conversationDetailsCollapsingToolbar
            ?.isTitleEnabled = abs(verticalOffset) >= appBarLayout.totalScrollRange
    }

    private fun setupViewPager() {
        // The adapter is given this fragment as its host.
        val adapter = ConversationDetailsPagerAdapter(this)
        binding.conversationDetailsViewPager.adapter = adapter
        binding.conversationDetailsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 1 is the attachments tab; there the edit button is hidden.
                hideEditButtonAndAddAvatar(position == 1)
                // isResumed keeps a page change during pause from enabling the back callback.
                backPressedCallback.isEnabled = isResumed && position != 0
            }
        })
        // attach builds the tabs from the pager adapter and calls configureTab for each position.
        TabLayoutMediator(
            binding.conversationDetailsSlidingTabs, binding.conversationDetailsViewPager
        ) { tab, position -> configureTab(tab, position) }
            .attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Only position 0 is labelled info; every other position is labelled as attachments.
        if (position == 0) {
            tab.setText(R.string.info)
        } else {
            tab.setText(R.string.page_label_attachment)
        }
    }

    fun hideEditButtonAndAddAvatar(hide: Boolean) {
        val rosterEntry = conversationViewModel.rosterEntry.value
        // Both controls depend on the entry being editable; a null entry is passed through to
        // isEditable as it is.
        val editable = RosterEntryOptionsUtils.isEditable(rosterEntry)
        // should only show save button in detail page
        saveGroupNameMenuItem.isVisible = !hide && editable

        // The add-avatar button ignores hide and depends only on editability and the meta type; a
        // null metaType is checked as an empty string.
        binding.headerContents.addAvatar.visibility = if (editable &&
            RosterEntryOptionsUtils.canChangeAvatar(rosterEntry?.metaType.orEmpty())
        ) View.VISIBLE else View.GONE
    }

    private fun showEditGroupDialog() {
        val editDialogFragment = EditGroupFragment()
        // Throws ClassCastException unless the current entry is a Group; the keys below must match
        // those EditGroupFragment reads.
        val group = conversationViewModel.rosterEntry.value as Group
        val args = Bundle(1)
        args.putString("description", group.description)
        args.putBoolean("is_room", conversationViewModel.rosterEntry.value?.isRoom == true)
        args.putString("display_name", group.displayName)
        editDialogFragment.arguments = args
        editDialogFragment.show(parentFragmentManager, "edit_group_name")
    }

     private fun setTitle(title: String?) {
        // The collapsing toolbar title is shown only when collapsed, while the header text shows
        // it when expanded.
        binding.conversationDetailsCollapsingToolbar?.title = title
        binding.headerContents.conversationName.text = title
    }

    private fun updateHeader(rosterEntry: RosterEntry) {
        // Re-applies button visibility for the current page, because editability may change with
        // each new entry.
        hideEditButtonAndAddAvatar(binding.conversationDetailsViewPager.currentItem == 1)
        // Role conversations show the counterpart side of the role pair: isMyRole picks which side
        // counts as the other one for the name, tag and id lookups.
        if (rosterEntry.isTypeRole) {
            applyTabColors(false)
            val roleRosterProps = rosterEntry.roleRosterProps
            val currentOrgId = rosterEntry.orgId
            val isMyRole = RolePropertiesHelper.isCreatorMine(roleRosterProps, currentOrgId)
            val networkName = RolePropertiesHelper.getOtherDisplayName(roleRosterProps, isMyRole)
            setTitle(networkName)
            // When the other side is a role, the header shows its tag and an on-duty line;
            // otherwise the other side is shown as a plain user.
            if (RolePropertiesHelper.isOtherTypeRole(roleRosterProps, isMyRole)) {
                val otherTag: RoleTag? = RolePropertiesHelper.getOtherTag(roleRosterProps, isMyRole)
                // The !! assumes a role counterpart always has a tag; the text is hidden when the
                // tag is empty.
                binding.headerContents.conversationHeaderDetailsText.text = otherTag!!.tagName
                binding.headerContents.conversationHeaderDetailsText.visibility =
                    if (otherTag.isEmpty()) View.GONE else View.VISIBLE

                binding.headerContents.onDutyName.visibility = View.VISIBLE
                val otherUserId: String? = RolePropertiesHelper.getOtherId(roleRosterProps, isMyRole)
                // Requires a Group; proxyToUserMap maps the role id to the user currently on duty,
                // and a missing entry means no one is on duty.
                val onDutyUserId = (rosterEntry as Group).proxyToUserMap[otherUserId]
                if (onDutyUserId.isNullOrEmpty()) {
                    // With no one on duty, the main avatar shows the role itself and opens the
                    // role profile; the small role overlay is hidden.
                    binding.headerContents.avatarView.setRoleAvatar(otherTag)
                    binding.headerContents.avatarView.addLaunchRoleProfileOnClickListener(otherUserId, currentOrgId, networkName, ProfileLaunched.From.CONVERSATION_DETAILS)
                    binding.headerContents.roleAvatarView.visibility = View.GONE
                    binding.headerContents.roleWhiteOverlay.visibility = View.GONE
                    binding.headerContents.onDutyName.setText(R.string.no_one_is_on_duty)
                    binding.headerContents.onDutyName.setTextColor(ContextCompat.getColor(requireContext(), R.color.up_next_no_one_on_duty_color))
                } else {
                    // With someone on duty, the small overlay shows the role and the main avatar
                    // shows the on-duty user.
                    binding.headerContents.roleAvatarView.visibility = View.VISIBLE
                    binding.headerContents.roleWhiteOverlay.visibility = View.VISIBLE
                    binding.headerContents.roleAvatarView.setRoleAvatar(otherTag)
                    binding.headerContents.roleAvatarView.addLaunchRoleProfileOnClickListener(
                        otherUserId,
                        currentOrgId,
                        networkName,
                        ProfileLaunched.From.CONVERSATION_DETAILS
                    )
                    // Only the local user store is consulted; an unknown user gets a placeholder
                    // avatar and an empty name, but the click still opens the profile by id.
                    val user = TT.getInstance().userManager.getUserLocally(onDutyUserId, currentOrgId)
                    binding.headerContents.onDutyName.text = getString(
                        R.string.on_duty_user,
                        user?.displayName.orEmpty()
                    )
                    if (user != null) {
                        binding.headerContents.avatarView.setAvatar(user)
                        binding.headerContents.avatarView.bindIndicator(user)
                    } else {
                        binding.headerContents.avatarView.setUnknownUserAvatar(null)
                        binding.headerContents.avatarView.unbindIndicator()
                    }
                    binding.headerContents.avatarView.addLaunchProfileOnClickListener(
                        onDutyUserId,
                        currentOrgId,
                        "solmero:entity:account",
                        null,
                        ProfileLaunched.From.CONVERSATION_DETAILS
                    )
                    binding.headerContents.onDutyName.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.view_component_text_view)
                    )
                }
            } else {
                binding.headerContents.roleAvatarView.visibility = View.GONE
                binding.headerContents.roleWhiteOverlay.visibility = View.GONE
                binding.headerContents.conversationHeaderDetailsText.visibility = View.GONE
                binding.headerContents.onDutyName.visibility = View.GONE
                // The !! assumes a non-role counterpart always has an id.
                val otherUserId: String = RolePropertiesHelper.getOtherId(roleRosterProps, isMyRole)!!
                val user = TT.getInstance().userManager.getUserLocally(otherUserId, currentOrgId)
                // A locally known user launches its profile from the object; otherwise the profile
                // is opened by id, org and entity type.
                if (user != null) {
                    binding.headerContents.avatarView.setAvatar(user)
                    binding.headerContents.avatarView.bindIndicator(user)
                    binding.headerContents.avatarView.addLaunchProfileOnClickListener(
                        user,
                        ProfileLaunched.From.CONVERSATION_DETAILS
                    )
                } else {
                    binding.headerContents.avatarView.setUnknownUserAvatar(null)
                    binding.headerContents.avatarView.unbindIndicator()
                    binding.headerContents.avatarView.addLaunchProfileOnClickListener(
                        otherUserId,
                        currentOrgId,
                        "solmero:entity:account",
                        null,
                        ProfileLaunched.From.CONVERSATION_DETAILS
                    )
                }
            }
        } else {
            // Runs first, so the patient_care branch below can overwrite the same details text.
            updateTeamTagHeader(rosterEntry)
            binding.headerContents.roleAvatarView.visibility = View.GONE
            binding.headerContents.roleWhiteOverlay.visibility = View.GONE
            binding.headerContents.onDutyName.visibility = View.GONE
            setTitle(rosterEntry.displayName)
            val featureService: String = rosterEntry.featureService

            // Shows the patient summary, or hides the text when the summary is empty.
            if (featureService == "patient_care") {
                TTViewUtils.bindOrHideIfEmpty(
                    binding.headerContents.conversationHeaderDetailsText,
                    PatientUtils.getPatientInfoString(requireContext(), rosterEntry.patientInfo))
            }

            // Only a Group in patient messaging gets patient-coloured tabs and the contact card;
            // the details text is hidden in favour of that card.
            if (rosterEntry is Group && featureService == "patient_messaging") {
                val groupPatientInfo = rosterEntry.groupPatientInfo
                applyTabColors(true)
                binding.headerContents.conversationHeaderDetailsText.visibility = View.GONE
                // Without patient info the contact card is hidden.
                if (groupPatientInfo != null) {
                    binding.headerContents.patientContact.root.isVisible = true
                    binding.headerContents.patientContact.root.setOnClickListener {
                        openPatientProfile(groupPatientInfo, rosterEntry, it)
                    }
                    binding.headerContents.patientContact.contactPatientName.text = groupPatientInfo.patientName
                    binding.headerContents.patientContact.contactPatientInfo.text =
                        PatientUtils.getPatientInfoString(requireContext(), groupPatientInfo)
                } else {
                    binding.headerContents.patientContact.root.isVisible = false
                }
            } else {
                applyTabColors(false)
                TextViewCompat.setTextAppearance(binding.headerContents.conversationHeaderDetailsText, R.style.textAppearance_description)
            }
            binding.headerContents.avatarView.setAvatar(rosterEntry)
            binding.headerContents.avatarView.bindIndicator(rosterEntry)
            binding.headerContents.avatarView.addLaunchProfileOnClickListener(rosterEntry, ProfileLaunched.From.CONVERSATION_DETAILS)
        }
    }

    private fun openPatientProfile(groupPatientInfo: GroupPatientInfo, rosterEntry: RosterEntry, view: View) {
        // Without a patient id the tap does nothing.
        val patientId = groupPatientInfo.patientId ?: return
        val intent = TTUtilsForIntents.getProfileIntent(
            requireContext(),
            patientId,
            rosterEntry.orgId,
            "solmero:entity:account",
            "patient_messaging"
        )
        TTUtilsForIntents.launchProfileScreen(requireContext(), intent, ProfileLaunched.From.CONVERSATION_DETAILS)
    }

    private fun applyTabColors(isPatientPrimary: Boolean) {
        // Patient messaging uses the patient network colour; all other entries use the primary
        // colour.
        val tabColor = ContextCompat.getColor(
            requireContext(),
            if (isPatientPrimary) com.solmero.utils.ui.R.color.patient_network_primary else com.solmero.utils.ui.R.color.colorPrimary
        )
        binding.conversationDetailsSlidingTabs.setSelectedTabIndicatorColor(tabColor)
        // Keeps the default unselected text colour and changes only the selected colour; the !!
        // assumes the tab layout has text colours set.
        binding.conversationDetailsSlidingTabs.setTabTextColors(
            binding.conversationDetailsSlidingTabs.tabTextColors!!.defaultColor,
            tabColor
        )
    }

    private fun updateTeamTagHeader(rosterEntry: RosterEntry) {
        // Only these two meta types show a team tag; the tag name may be null.
        if (rosterEntry.metaType == "activated_team" || rosterEntry.metaType == "intra_team") {
            binding.headerContents.conversationHeaderDetailsText.visibility = View.VISIBLE
            binding.headerContents.conversationHeaderDetailsText.text =
                TeamUtils.getTeamTag(rosterEntry)?.name
        } else {
            binding.headerContents.conversationHeaderDetailsText.visibility = View.GONE
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true to mark the edit click as consumed; any other item falls through.
        return if (item.itemId == R.id.edit_group_menu_button) {
            showEditGroupDialog()
            true
        } else false
    }

    companion object

    private fun handleAvatarResult(result: ActivityResult) {
        // Cancelled or failed picks are ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val imgUri = data?.data
            val imgFile = File(imgUri?.path)

            val conversation = conversationViewModel.rosterEntry.value

            // Only Group conversations are updated; the name and description are passed as null
            // and only the image file is sent.
            if (conversation is Group) {
                detailViewModel.updateGroup(
                    conversation.id,
                    null,
                    imgFile,
                    null,
                    conversation.isRoom
                )
            }
        }
    }
}
