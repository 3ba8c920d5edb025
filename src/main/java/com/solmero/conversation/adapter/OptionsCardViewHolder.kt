/*
 * Binds one options card in the conversation details list to a roster entry: mute, masked calling,
 * message lifespan, delete-on-read, leave or delete, add members, save role, and team save and
 * profile rows. The adapter calls bind with the entry, the other participant and the ids of saved
 * teams and roles. Each section sets its own visibility from the entry type, the org settings or a
 * feature flag, then wires its click handlers. Results leave the holder through the adapter's
 * mMemberViewModel, through the saveTeam and unsaveTeam callbacks, or by starting another
 * activity. Switch listeners are detached while a bind sets their checked state, so a bind never
 * triggers a mute or a settings write.
 */
package com.solmero.conversation.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.SearchEvent
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel
import com.solmero.databinding.ViewOptionsCardBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.roles.RolesDataSaver
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.RosterEntryOptionsUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.search.view.MultiSearchActivity
import com.solmero.settings.activities.ProfileSettingsActivity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.roles.RoleRosterProperties
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTConstants
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.views.TTUtilsForTimes

import java.util.ArrayList
import java.util.Collections

import timber.log.Timber

/**
 * Holds the adapter so click handlers can reach its current mRosterEntry and mMemberViewModel;
 * saveTeam and unsaveTeam receive the team id, which may be null, and the entry's org id.
 */
class OptionsCardViewHolder(
  itemView: View,
  private val adapter: ConversationDetailsInfoAdapter,
  val saveTeam: (teamId: String?, orgId: String) -> Unit,
  val unsaveTeam: (teamId: String?, orgId: String) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
  /**
   * Bound once per holder, so every bind reuses and overwrites the same views.
   */
  val binding: ViewOptionsCardBinding = ViewOptionsCardBinding.bind(itemView)

  /**
   * Kept as a field so bindDeleteOnRead can detach and reattach this same instance around a
   * programmatic isChecked change.
   */
  private val deleteOnReadListener = CompoundButton.OnCheckedChangeListener { btnView, isChecked ->
    onDeleteOnReadChanged(btnView, isChecked)
  }

  /**
   * Kept as a field for the same reason; bindMute detaches and reattaches it around its isChecked
   * assignment.
   */
  private val muteListener = CompoundButton.OnCheckedChangeListener { btnView, isChecked ->
    onMuteChanged(btnView, isChecked)
  }

  /**
   * These two listeners are set once and read adapter.mRosterEntry at click time, so they act on
   * whichever entry the adapter holds then. The other rows get fresh listeners on each bind.
   */
  init {
    binding.maskedCallingArea.setOnClickListener { view -> startCall(itemView, view) }
    binding.messageLifespanArea.setOnClickListener { view ->
      openMessageLifespanSettings(itemView, view)
    }
  }

  private fun startCall(itemView: View, view: View) {
    // A click with no entry in the adapter does nothing.
    val rosterEntry = adapter.mRosterEntry ?: return
    val callOptions = TTCallUtils.getCallOptions(rosterEntry, itemView.context)
    val callIntent =
      TTIntentUtils.getCallIntent(itemView.context, rosterEntry, callOptions, "Conversation Details")
    // When no intent comes back, the click does nothing.
    if (null != callIntent) itemView.context.startActivity(callIntent)
  }

  private fun openMessageLifespanSettings(itemView: View, view: View) {
    val rosterEntry = adapter.mRosterEntry ?: return
    // The org id goes under the "org_id" key, while the search intents below use "orgId".
    val intent = Intent(itemView.context, ProfileSettingsActivity::class.java)
    intent.putExtra("org_id", rosterEntry.orgId)
    itemView.context.startActivity(intent)
  }

  /** Sends user to multi-search with the entity already added to the search */
  private fun openEditGroupSearch(entry: Group, context: Context) {
    // Uses the EDIT_GROUP state with the group id under "group.editing.key"; openNewGroupSearch
    // uses NEW_GROUP instead.
    val intent = Intent(context, MultiSearchActivity::class.java)
    intent.putExtra("state", MultiSearchActivity.State.EDIT_GROUP)
    intent.putExtra("launchedFromKey", SearchEvent.CONVERSATION)
    intent.putExtra("orgId", entry.orgId)
    intent.putExtra("group.editing.key", entry.id)
    context.startActivity(intent)

    // The transition can only be overridden on an Activity; any other context still starts the
    // search, but with the default animation.
    if (context is Activity) {
      context.overridePendingTransition(R.anim.`in`, R.anim.out)
    }
  }

  /** Sends user to multi-search with group members already added to the search */
  private fun openAddMembersSearch(richUserOrRole: RosterEntry, context: Context) {
    // A user entry seeds the search with itself and clears the last selected role. A role entry
    // seeds it with the role's user participant and stores the role's id. An entry of any other
    // kind opens nothing.
    if (richUserOrRole.isUser) {
      val participants: ArrayList<Participant> = ArrayList(1)
      participants.add(richUserOrRole as User)
      RolesDataSaver.INSTANCE.putLastSelectedRole(null)
      openNewGroupSearch(richUserOrRole, participants, context)
    } else if (richUserOrRole.isTypeRole) {
      // Called with false for the participant that seeds the search and with true for the entry
      // whose id is stored. If the first result is null or not a user, or the second is null, the
      // click opens nothing.
      val participant: Participant? = RoleUtils.getParticipantFromRoleRoster(richUserOrRole, false)
      if (participant != null && participant.participantType == Participant.TYPE_USER) {
        val participants: ArrayList<Participant> = ArrayList(1)

        participants.add(participant)

        val roleRosterEntry = RoleUtils.getParticipantFromRoleRoster(richUserOrRole, true)
        if (roleRosterEntry != null) {
          RolesDataSaver.INSTANCE.putLastSelectedRole(roleRosterEntry.id)
          openNewGroupSearch(richUserOrRole, participants, context)
        }
      }
    }
  }

  /**
   * Handles only the metaTypes "activated_team" and "intra_team"; every other entry hides both
   * team rows. For example, an "intra_team" entry whose team id is in savedTeamIds, with tagging
   * on, shows the saved icon and a view profile row for the teams tab. An "activated_team" entry
   * hides view profile.
   */
  private fun bindTeamSection(rosterEntry: RosterEntry, savedTeamIds: Set<String>) {
    // show view profile and save team rows only if the entry is team
    if (rosterEntry.metaType != "activated_team" && rosterEntry.metaType != "intra_team") {
      binding.viewProfile.isVisible = false
      binding.saveTeamRow.isVisible = false
      return
    }

    // The flag is read on every bind, so a changed flag shows up at the next bind.
    val featureFlagEnv = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }
    val isTeamsTaggingEnabled = featureFlagEnv.get(BooleanFeature.TEAMS_TAGGING)
    if (isTeamsTaggingEnabled) {
      val teamId = TeamUtils.getTeamId(rosterEntry)
      // A team id that is not in savedTeamIds, including a missing one, shows the unsaved icon.
      val isSaved = savedTeamIds.contains(teamId)
      val icon =
        if (isSaved) R.drawable.profile_saved_icon
        else R.drawable.profile_save_icon
      // A null tint lets the saved icon keep its own colours; the unsaved icon is tinted with the
      // details icon colour.
      val iconTint =
        if (isSaved) null
        else
          ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, R.color.conv_screen_details_icon_color)
          )
      binding.saveTeamRowIcon.setImageResource(icon)
      binding.saveTeamRowIcon.imageTintList = iconTint
      // isSaved is captured at bind time, so the row only changes after a rebind with an updated
      // savedTeamIds.
      binding.saveTeamRow.setOnClickListener { view -> onSaveTeamClick(rosterEntry, isSaved, view) }
      binding.saveTeamRow.isVisible = true
    } else {
      // hide save team row without any modifications if Team tagging is disabled
      binding.saveTeamRow.isVisible = false
    }

    val metaType = rosterEntry.metaType

    // TODO('activated_team' type should be made available from TeamUtils)
    if (metaType != "activated_team") {
      binding.viewProfile.isVisible = true
      val teamId = TeamUtils.getTeamId(rosterEntry)
      if (!teamId.isNullOrEmpty()) {
        bindViewProfile(
          teamId = teamId,
          orgId = rosterEntry.orgId,
          entityToViewProfileFor = "solmero:entity:team",
          tab = "teams"
        )
      } else {
        // view profile option rendered only if team id exists
        binding.viewProfile.isVisible = false
      }
    } else {
      binding.viewProfile.isVisible = false
    }
  }

  /**
   * Picks unsave or save from the bind-time snapshot; the team id is read again from the entry.
   */
  private fun onSaveTeamClick(rosterEntry: RosterEntry, isSaved: Boolean, view: View) {
    val teamId = TeamUtils.getTeamId(rosterEntry)
    if (isSaved) unsaveTeam(teamId, rosterEntry.orgId) else saveTeam(teamId, rosterEntry.orgId)
  }

  private fun onDeleteOnReadChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val rosterEntry = adapter.mRosterEntry ?: return

    // A one-entry map sends only the DOR setting; DeleteOnReadListener receives the result through
    // the member view model.
    val settings = Collections.singletonMap(OrgSetting.DOR, isChecked)
    TT.getInstance()
      .organizationManager
      .modifyOrganizationSettings(
        rosterEntry.orgId,
        settings,
        ConversationDetailsInfoViewModel.DeleteOnReadListener(adapter.mMemberViewModel)
      )
  }

  /**
   * Unchecking unmutes at once. Checking only opens a duration chooser; nothing is muted until an
   * item is picked.
   */
  private fun onMuteChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val cxt = buttonView.context
    val rosterEntry = adapter.mRosterEntry ?: return
    // Unmute the conversation
    if (!isChecked) {
      try {
        MuteProcessor.unmuteRosterEntry(
          rosterEntry,
          ConversationDetailsInfoViewModel.MuteListener(adapter.mMemberViewModel, true)
        )
        AnalyticsWrapper.trackMuteConversationOff("Conversation")
        // Resets the switch and label to unmuted with the listener detached, so this call does not
        // re-enter onMuteChanged. It is skipped when the unmute throws.
        bindMute(0)
      } catch (iae: IllegalArgumentException) {
        Timber.e(iae, "Invalid arguments for unmuteRosterEntry")
      }
    } else {
      // Mute the conversation
      val res: Resources = cxt.resources
      val alertTitleStr: String = res.getString(R.string.mute_conversation_alert_title)
      // The tapped item's index selects the MUTE_OPTIONS entry at the same index, so this array
      // and MUTE_OPTIONS must stay in the same order.
      val alertItems: Array<CharSequence> = res.getTextArray(R.array.mute_conversation_options)
      val listener = { dialog: DialogInterface, which: Int ->
        onMuteOptionSelected(rosterEntry, dialog, which)
      }
      val dialog =
        TTAlertsUtil.getBasicAlertDialogWithTitleAndItemList(
          cxt,
          alertTitleStr,
          alertItems,
          listener
        )
      // Cancelling the dialog applies no mute, so the switch is put back off.
      dialog.setOnCancelListener { onMuteDialogCancelled(it) }
      dialog.show()
    }
  }

  private fun onMuteOptionSelected(
    rosterEntry: RosterEntry,
    dialog: DialogInterface,
    which: Int
  ) {
    // which is the tapped item's index; for example, the second item uses MUTE_OPTIONS[1] as the
    // duration.
    val muteDuration: Int = TTConstants.IntegerConstants.MUTE_OPTIONS.get(which).toInt()
    try {
      MuteProcessor.muteRosterEntry(
        rosterEntry,
        muteDuration,
        ConversationDetailsInfoViewModel.MuteListener(adapter.mMemberViewModel, false)
      )
      AnalyticsWrapper.trackMuteConversationOn("Conversation", rosterEntry, muteDuration)
    } catch (iae: IllegalArgumentException) {
      Timber.e(iae, "Couldn't mute roster entry")
    }
  }

  private fun onMuteDialogCancelled(dialog: DialogInterface?) {
    // Passing 0 makes bindMute show the unmuted state whatever the current time is.
    bindMute(0)
  }

  /**
   * Sends user to multi-search with the entity + group members already added to the search
   *
   * @param entry the entry, either 1-1 or multi party
   * @param participants members of the group
   */
  private fun openNewGroupSearch(
    entry: RosterEntry,
    participants: ArrayList<Participant>?,
    context: Context
  ) {
    val intent = Intent(context, MultiSearchActivity::class.java)

    // Some conditions to call the right Multi Search State
    if (entry.isTypeRole && !participants.isNullOrEmpty()) {
      intent.putParcelableArrayListExtra(
        "search.mode.roster.entries",
        participants
      )
    } else if (entry.isGroup) {
      intent.putExtra("group.editing.key", entry.id)
    } else if (entry.isUser) {
      intent.putParcelableArrayListExtra(
        "search.mode.roster.entries",
        participants
      )
    }

    intent.putExtra("orgId", entry.orgId)
    intent.putExtra("state", MultiSearchActivity.State.NEW_GROUP)
    intent.putExtra("launchedFromKey", SearchEvent.CONVERSATION)
    context.startActivity(intent)

    // Same Activity-only transition as in openEditGroupSearch.
    val activity: Activity? = if (context is Activity) context else null
    if (activity != null) {
      activity.overridePendingTransition(R.anim.`in`, R.anim.out)
    }
  }

  /**
   * Sets the label and click target by entry kind. The User check comes first, so a User entry
   * never reaches the role branch. An entry of any other kind keeps the label and listener from an
   * earlier bind of this holder.
   */
  private fun bindAddMembers(entry: RosterEntry, participant: Participant?) {
    if (entry is User) {
      // Chat with User
      val firstName =
        if (entry.firstName.isNotEmpty()) entry.getFirstName() else entry.displayName
      binding.addMembersText.text =
        itemView.context.getString(R.string.create_group_option_conversation_details, firstName)
      binding.addMembersArea.setOnClickListener { view -> onAddMembersUserClick(entry, view) }
    } else if (entry.isTypeRole) {
      // Chatting with Role
      var displayName: String
      if (participant is User) {
        displayName =
          if (participant.getFirstName().isNotEmpty()) participant.firstName
          else participant.displayName
      } else if (participant is Role) {
        displayName = participant.displayName
      } else {
        // With no User or Role participant, the name comes from the role roster properties, and
        // isCreatorMine decides which side counts as the other.
        val props: RoleRosterProperties = entry.roleRosterProps
        val isCreatorMine = RolePropertiesHelper.isCreatorMine(props, entry.orgId)
        displayName = RolePropertiesHelper.getOtherDisplayName(entry.roleRosterProps, isCreatorMine)
      }
      binding.addMembersText.text =
        itemView.context.getString(R.string.create_group_option_conversation_details, displayName)
      binding.addMembersArea.setOnClickListener { view -> onAddMembersRoleClick(entry, view) }
    } else if (entry is Group) {
      // existing group convo
      binding.addMembersText.setText(R.string.add_members)
      binding.addMembersArea.setOnClickListener { view -> onAddMembersGroupClick(entry, view) }
    }
  }

  private fun onAddMembersGroupClick(rosterEntry: RosterEntry, view: View) {
    openEditGroupSearch(rosterEntry as Group, view.context)
  }

  private fun onAddMembersUserClick(rosterEntry: RosterEntry, view: View) {
    openAddMembersSearch(rosterEntry, view.context)
  }

  private fun onAddMembersRoleClick(rosterEntry: RosterEntry, view: View) {
    openAddMembersSearch(rosterEntry, view.context)
  }

  /**
   * A role entry is hidden when isOtherTypeRole says so. Any entry that is not a Group is shown. A
   * Group is shown only when canAddMembers allows it; for example, a group without that permission
   * gets GONE, while a User always gets the create-group row.
   */
  private fun updateAddMembersRow(entry: RosterEntry, participant: Participant?) {
    if (entry.isTypeRole) {
      val props: RoleRosterProperties = entry.roleRosterProps
      val isCreatorMine = RolePropertiesHelper.isCreatorMine(props, entry.orgId)
      val dontAllowAddingMembers =
        RolePropertiesHelper.isOtherTypeRole(entry.roleRosterProps, isCreatorMine)
      if (!dontAllowAddingMembers) {
        binding.addMembersArea.visibility = View.VISIBLE
        bindAddMembers(entry, participant)
      } else {
        binding.addMembersArea.visibility = View.GONE
      }
    } else if (entry !is Group || RosterEntryOptionsUtils.canAddMembers(entry)) {
      // Group, User, Role
      binding.addMembersArea.visibility = View.VISIBLE
      bindAddMembers(entry, participant)
    } else {
      binding.addMembersArea.visibility = View.GONE
    }
  }

  private fun bindMaskedCalling(rosterEntry: RosterEntry, participant: Participant?) {
    // The button state is GONE (row hidden), CLICKABLE (full opacity) or any other value (dimmed
    // to 0.6 and disabled).
    val buttonState = TTCallUtils.getCallButtonState(rosterEntry, itemView.context)
    if (buttonState == ButtonState.GONE) {
      binding.maskedCallingArea.visibility = View.GONE
      return
    } else {
      binding.maskedCallingArea.visibility = View.VISIBLE
    }

    // The name is the user participant's first name, the other side's name for a role entry, and
    // otherwise the entry's display name.
    var displayName: String? = null
    if (participant is User) {
      displayName = participant.firstName
    } else if (rosterEntry.isTypeRole) {
      val props: RoleRosterProperties = rosterEntry.roleRosterProps
      val isCreatorMine = RolePropertiesHelper.isCreatorMine(props, rosterEntry.orgId)
      displayName =
        RolePropertiesHelper.getOtherDisplayName(rosterEntry.roleRosterProps, isCreatorMine)
    } else {
      displayName = rosterEntry.displayName
    }

    binding.maskedCallingTitle.text =
      itemView.context.getString(R.string.masked_calling_text, displayName)

    if (buttonState == ButtonState.CLICKABLE) {
      binding.maskedCallingArea.alpha = 1.0f
      binding.maskedCallingArea.isEnabled = true
    } else {
      binding.maskedCallingArea.alpha = 0.6f
      // A disabled view gets no clicks, so the init listener's startCall cannot run while the row
      // is dimmed.
      binding.maskedCallingArea.isEnabled = false
    }
  }

  /**
   * The row is shown only for a User whose org is known and whose DOR setting exists and is
   * unlocked. When the setting is absent, the method returns without touching visibility, so the
   * previous bind's visibility stays.
   */
  private fun bindDeleteOnRead(rosterEntry: RosterEntry) {
    if (rosterEntry !is User) {
      binding.dorArea.visibility = View.GONE
    } else {
      val organization =
        TT.getInstance().organizationManager.getOrganization(rosterEntry.orgId)
      if (organization == null) {
        binding.dorArea.visibility = View.GONE
      } else {
        val dorSetting = organization.settings[OrgSetting.DOR]
        if (dorSetting == null) {
          return
        } else if (dorSetting.isLocked) {
          binding.dorArea.visibility = View.GONE
        } else {
          binding.dorArea.visibility = View.VISIBLE
          // Without detaching first, the isChecked assignment would fire onDeleteOnReadChanged and
          // send a settings write on every bind.
          binding.deleteOnReadSwitch.setOnCheckedChangeListener(null)
          // Expects the DOR setting's value to be a Boolean.
          binding.deleteOnReadSwitch.isChecked = dorSetting.value as Boolean
          binding.deleteOnReadSwitch.setOnCheckedChangeListener(deleteOnReadListener)
        }
      }
    }
  }

  private fun bindLeaveGroupRow(rosterEntry: RosterEntry) {
    // Non-groups and role-type groups get delete wording; other groups get leave wording, with
    // forum text for rooms.
    if (rosterEntry !is Group || rosterEntry.isTypeRole) {
      binding.leaveGroupRowIcon.setImageResource(R.drawable.ic_delete)
      binding.leaveGroupRowText.setText(R.string.delete_conversation_text)
    } else {
      binding.leaveGroupRowIcon.setImageResource(R.drawable.ic_round_leave)

      val textToSet: Int
      if (rosterEntry.isRoom) {
        textToSet = R.string.conversation_details_member_leave_forum_button_text
      } else {
        textToSet = R.string.conversation_details_member_leave_group_button_text
      }
      binding.leaveGroupRowText.setText(textToSet)
    }
    binding.leaveGroupRow.setOnClickListener { view -> onLeaveGroupClick(rosterEntry, view) }
  }

  private fun onLeaveGroupClick(rosterEntry: RosterEntry, view: View) {
    // Posts a one-shot event; whatever observes removeRosterEntryLiveData performs the removal.
    // LiveData's value setter must run on the main thread, which a click handler does.
    adapter.mMemberViewModel.removeRosterEntryLiveData.value =
      SingleEvent(rosterEntry)
  }

  private fun updateLeaveGroupRow(rosterEntry: RosterEntry) {
    // canLeaveOrDelete gates the whole row; the icon and text are only bound when it is shown.
    if (RosterEntryOptionsUtils.canLeaveOrDelete(rosterEntry)) {
      binding.leaveGroupRow.visibility = View.VISIBLE
      bindLeaveGroupRow(rosterEntry)
    } else {
      binding.leaveGroupRow.visibility = View.GONE
    }
  }

  private fun bindMessageLifespan(rosterEntry: RosterEntry) {
    // Uses the same gating as delete-on-read, but with the TTL setting. A missing setting again
    // leaves visibility unchanged, and a click goes through the init listener to settings.
    if (rosterEntry !is User) {
      binding.messageLifespanArea.visibility = View.GONE
    } else {
      val orgManager = TT.getInstance().organizationManager
      val organization = orgManager.getOrganization(rosterEntry.orgId)
      if (organization == null) {
        binding.messageLifespanArea.visibility = View.GONE
      } else {
        val ttlSetting = organization.settings[OrgSetting.TTL]
        if (ttlSetting == null) {
          return
        } else if (ttlSetting.isLocked) {
          binding.messageLifespanArea.visibility = View.GONE
        } else {
          binding.messageLifespanArea.visibility = View.VISIBLE
          val res = itemView.resources
          // Expects the TTL value to be an Int, which getMultiUnitDuration formats into the label.
          var settingsText: String =
            res.getString(
              R.string.settings_organization_message_lifespan_formattable,
              TTUtilsForTimes.getMultiUnitDuration(ttlSetting.value as Int, res)
            )
          binding.messageLifespanText.text = settingsText
        }
      }
    }
  }

  /**
   * The entry counts as muted only while muteExpireTime is later than now, so 0 or any past time
   * shows unmuted. For example, now + 90000 turns the switch on and shows the rounded duration of
   * 90000 ms.
   */
  private fun bindMute(muteExpireTime: Long) {
    val now = System.currentTimeMillis()
    val isMuted = muteExpireTime > now

    // Detaching stops the programmatic isChecked change from calling onMuteChanged, which would
    // otherwise unmute or open the dialog.
    binding.muteSwitch.setOnCheckedChangeListener(null)
    binding.muteSwitch.isChecked = isMuted
    binding.muteSwitch.setOnCheckedChangeListener(muteListener)

    if (isMuted) {
      binding.muteText.text =
        itemView.resources.getString(
          R.string.muted_for_string,
          TTUtilsForTimes.getRoundedDuration(itemView.resources, muteExpireTime - now)
        )
    } else {
      binding.muteText.setText(R.string.conversation_menu_item_mute)
    }
  }

  /**
   * Visibility is set by bind; this only sets the icon, the text and a click handler based on the
   * saved-state snapshot.
   */
  private fun bindSaveRole(role: Role, savedRoleIds: Set<String>) {
    val isSaved = savedRoleIds.contains(role.id)
    binding.saveRoleRowIcon.setImageResource(
      if (isSaved) R.drawable.profile_saved_icon else R.drawable.profile_save_icon
    )
    binding.saveRoleRowText.setText(if (isSaved) R.string.role_saved else R.string.save_role)
    binding.saveRoleRow.setOnClickListener { view -> onSaveRoleClick(isSaved, role, view) }
  }

  /**
   * Toggles through the view model; the row changes only after a rebind with new savedRoleIds.
   */
  private fun onSaveRoleClick(isSaved: Boolean, role: Role, view: View) {
    if (isSaved) {
      adapter.mMemberViewModel.unsaveRole(role)
    } else {
      adapter.mMemberViewModel.saveRole(role)
    }
  }

  private fun bindViewProfile(
    teamId: String,
    orgId: String,
    entityToViewProfileFor: String,
    tab: String
  ) {
    // Each bind replaces the listener, so a click always uses the latest team, org and tab.
    binding.viewProfile.setOnClickListener { view: View ->
      onViewProfileClick(
        teamId,
        orgId,
        entityToViewProfileFor,
        tab,
        view
      )
    }
  }

  private fun onViewProfileClick(
    teamId: String,
    orgId: String,
    entityToViewProfileFor: String,
    tab: String,
    view: View
  ) {
    // The profile intent carries the entity string and the tab that bindViewProfile captured.
    view.context.startActivity(
      TTUtilsForIntents.getProfileIntent(view.context, teamId, orgId, entityToViewProfileFor, tab)
    )
  }

  /**
   * Every section sets its own visibility, because a recycled holder keeps the previous entry's
   * state. bindMute runs even when the mute area is hidden, so the switch state never goes stale.
   */
  fun bind(
    rosterEntry: RosterEntry,
    otherParticipant: Participant?,
    savedTeamIds: Set<String>,
    savedRoleIds: Set<String>
  ) {
    // mute
    binding.muteArea.visibility = if (RosterEntryOptionsUtils.canMute(rosterEntry)) View.VISIBLE else View.GONE
    bindMute(rosterEntry.getMuteExpireTime())

    // masked call
    bindMaskedCalling(rosterEntry, otherParticipant)

    // message lifespan (driven by ttl org setting)
    bindMessageLifespan(rosterEntry)

    // delete on read (driven by dor org setting)
    bindDeleteOnRead(rosterEntry)

    updateLeaveGroupRow(rosterEntry)

    // add members
    updateAddMembersRow(rosterEntry, otherParticipant)

    // The save-role row is shown only when the other participant is a Role; for any other
    // participant, or none, it is hidden.
    if (otherParticipant is Role) {
      binding.saveRoleRow.visibility = View.VISIBLE
      bindSaveRole(otherParticipant, savedRoleIds)
    } else {
      binding.saveRoleRow.visibility = View.GONE
    }

    bindTeamSection(rosterEntry, savedTeamIds)
  }

  override fun toString(): String {
    // Prefixes the default ViewHolder text so log output shows which holder type this is.
    return "OptionsCard" + super.toString()
  }
}
