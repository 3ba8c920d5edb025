/*
 * Builds the RecyclerView list for a conversation's details screen. The list has optional
 * description, options, information and members-header rows, then one row per participant, then
 * optional progress, network-retry and expire-time rows. Each optional row is switched by a flag
 * or field, and the index helpers at the bottom derive every position from those flags, so each
 * flag change is followed by a notify call at the position it computes. setRosterEntry drives the
 * top cards and the expire row, while addParticipants and clearParticipants manage the member
 * rows. The members header toggles a selection mode, and the checked participants are handed to
 * the view model for removal.
 */
package com.solmero.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.conversation.adapter.view_holders.DescriptionViewHolder
import com.solmero.conversation.adapter.view_holders.ExpireInViewHolder
import com.solmero.conversation.adapter.view_holders.InformationViewHolder
import com.solmero.conversation.adapter.view_holders.MemberHeaderViewHolder
import com.solmero.conversation.adapter.view_holders.NetworkRetryViewHolder
import com.solmero.conversation.adapter.view_holders.RowViewHolder
import com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTConstants
import com.solmero.utils.ui.livedata.SingleEvent
import kotlin.properties.Delegates

/**
 * saveTeam and unsaveTeam are only passed on to the options card holder; the view model receives
 * removal requests and is asked to reload members after a network retry.
 */
class ConversationDetailsInfoAdapter(
    val mMemberViewModel: ConversationDetailsInfoViewModel,
    val saveTeam: (String?, String) -> Unit,
    val unsaveTeam: (String?, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Participant i is shown at adapter position getMembersStartIndex() + i.
     */
    internal val participants = mutableListOf<Participant>()
    /**
     * Holds the checked participants while selection mode is on and is cleared whenever the mode
     * toggles. add and remove report whether the set changed, and onParticipantChecked relies on
     * that so repeated checks don't skew the counts.
     */
    private val selectedParticipants = ArraySet<Participant>()
    private val savedRoleIds = mutableSetOf<String>()
    private val savedTeamIds = mutableSetOf<String>()
    /**
     * Sent to the previously last member row when rows are appended, so that row only refreshes
     * its last-position flag.
     */
    private val changePayload = TTConstants.ObjectConstants.CORNERS_CHANGED
    /**
     * Compared by identity: the header runs its animation only when this exact object is among the
     * payloads.
     */
    private val animationPayload = Any()

    private var hasDescription = false
    private var hasRoleCard = false
    private var hasMembersHeader = false
    private var selectionMode = false
    /**
     * Number of participants for which PatientUtils.isPatientMessaging is true;
     * selectedPatientCount is the same count among selected participants.
     */
    private var patientCount = 0
    private var selectedPatientCount = 0

    var mRosterEntry: RosterEntry? = null

    /**
     * The options card is notified first because its index depends only on hasDescription, which
     * has not changed yet at that point. Null replacing null sends no notification for that card.
     */
    fun setRosterEntry(rosterEntry: RosterEntry?) {
        val oldValue = mRosterEntry
        mRosterEntry = rosterEntry

        if (oldValue != null && rosterEntry == null) {
            notifyItemRemoved(getOptionsCardIndex())
        } else if (oldValue == null && rosterEntry != null) {
            notifyItemInserted(getOptionsCardIndex())
        } else if (oldValue != null) {
            notifyItemChanged(getOptionsCardIndex())
        }

        updateRoleCardVisibility(rosterEntry)

        // Role groups and non-group entries get no members header.
        val hasMembers = rosterEntry is Group && !rosterEntry.isTypeRole
        updateHeaderVisibility(hasMembers)

        val hasDescription = rosterEntry != null && (rosterEntry.isRoom || rosterEntry is User)
        setDescriptionVisible(hasDescription)

        // Non-group entries use 0, which hides the expire row.
        val expireTime = if (rosterEntry is Group) rosterEntry.expireTime else 0
        setExpireTime(expireTime)
    }
    /**
     * The progress row sits directly after the last member, so toggling this inserts or removes
     * that single position.
     */
    var showProgress by Delegates.observable<Boolean>(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                notifyItemInserted(getMembersStartIndex() + participants.size)
            } else {
                notifyItemRemoved(getMembersStartIndex() + participants.size)
            }
        }
    }
    /**
     * The retry row sits just after the members and any progress row, ahead of the expire-time
     * row.
     */
    var networkErrorOccurred by Delegates.observable<Boolean>(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                notifyItemInserted(getMembersStartIndex() + participants.size + (if (showProgress) 1 else 0))
            } else {
                notifyItemRemoved(getMembersStartIndex() + participants.size + (if (showProgress) 1 else 0))
            }
        }
    }
    /**
     * Zero means no expire row; any other value adds one row at the very end of the list.
     */
    private var expireTime: Long = 0

    /**
     * Example: description, options, info and header shown (4), 3 participants, progress on, no
     * network error and an expire time set give 4 + 3 + 1 + 0 + 1 = 9.
     */
    override fun getItemCount(): Int {
        return getMembersStartIndex() + participants.size +
                (if (showProgress) 1 else 0) +
                        (if (networkErrorOccurred) 1 else 0) +
                                (if (expireTime != 0L) 1 else 0)
    }

    /**
     * The view type is the layout resource ID itself, so onCreateViewHolder can inflate it
     * directly. Checks run in order, and the progress and retry rows test the same position, so
     * progress takes it when both flags are set.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            hasDescription && position == getDescriptionIndex() -> R.layout.view_description_card
            mRosterEntry != null && position == getOptionsCardIndex() -> R.layout.view_options_card
            hasRoleCard && position == getInfoCardIndex() -> R.layout.view_card_information
            hasMembersHeader && position == getHeaderIndex() -> R.layout.view_header_members
            position < getMembersStartIndex() + participants.size -> R.layout.conversation_details_member_row
            showProgress && position == getMembersStartIndex() + participants.size -> R.layout.list_progress_bar
            networkErrorOccurred && position == getMembersStartIndex() + participants.size -> R.layout.list_progress_bar_network_retry
            expireTime != 0L && position == itemCount - 1 -> R.layout.view_conversation_expire_time
            else -> throw IllegalArgumentException("Unexpected position: $position")
        }
    }

    /**
     * RecyclerView binds through the payload overload below, which does all the work, so this
     * overload is left empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (holder.itemViewType) {
            R.layout.conversation_details_member_row -> {
                val viewHolder = holder as RowViewHolder
                val participantPosition = position - getMembersStartIndex()
                val participant = participants[participantPosition]
                // A non-empty payload, such as changePayload, skips the full bind and only updates
                // the last-position flag.
                if (payloads.isEmpty()) {
                    // The checkbox is offered only in selection mode and only when canSelect
                    // allows it.
                    viewHolder.bind(participant, selectionMode && participant.canSelect(), selectedParticipants.contains(participant))
                }
                // True only for the final participant.
                viewHolder.bindPosition(participantPosition >= participants.size - 1)
            }
            R.layout.view_description_card -> {
                val viewHolder = holder as DescriptionViewHolder
                // This row exists only when setRosterEntry saw a non-null room or User, so
                // mRosterEntry is set here.
                viewHolder.bind(mRosterEntry!!)
            }
            R.layout.view_options_card -> {
                val viewHolder = holder as OptionsCardViewHolder
                val item = mRosterEntry ?: return
                // Role entries also pass the participant taken from the role roster; other entries
                // pass null.
                val user = if (item.isTypeRole) RoleUtils.getParticipantFromRoleRoster(item, false) else null
                viewHolder.bind(item, user, savedTeamIds, savedRoleIds)
            }
            R.layout.view_card_information -> {
                val viewHolder = holder as InformationViewHolder
                val user = mRosterEntry
                when {
                    user is User -> {
                        viewHolder.bind(user)
                    }
                    user!= null && user.isTypeRole -> {
                        val roleParticipant = RoleUtils.getParticipantFromRoleRoster(mRosterEntry, false)
                        viewHolder.bind(if (roleParticipant is User) { roleParticipant} else { null })
                    }
                    else -> viewHolder.bind(null)
                }
            }
            R.layout.view_header_members -> {
                val viewHolder = holder as MemberHeaderViewHolder
                val memberCount: Int
                // Rooms show the group's own member count; other entries show how many
                // participants are loaded.
                if (mRosterEntry != null && mRosterEntry!!.isRoom) {
                    memberCount = (mRosterEntry as Group).memberCount
                } else {
                    memberCount = getMemberCount()
                }
                viewHolder.bind(
                        memberCount,
                        selectionMode,
                        mRosterEntry
                )
                // Only refreshMembersHeader sends animationPayload, so the animation plays on
                // selection changes and not on plain rebinds.
                if (payloads.contains(animationPayload)) {
                    viewHolder.runAnimation()
                }
            }
            R.layout.view_conversation_expire_time -> {
                val viewHolder = holder as ExpireInViewHolder
                viewHolder.bindTime(expireTime)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        when (viewType) {
            R.layout.view_description_card -> return DescriptionViewHolder(view)
            R.layout.view_options_card -> return OptionsCardViewHolder(
                view,
                this,
                saveTeam,
                unsaveTeam
            )
            R.layout.view_card_information -> return InformationViewHolder(view)
            // The first press enters selection mode; the next press hands over the selection and
            // leaves the mode.
            R.layout.view_header_members -> return MemberHeaderViewHolder(view) {
                if (selectionMode) {
                    removeSelectedMembers()
                } else {
                    setSelectionMode(true)
                }

        }
            R.layout.conversation_details_member_row -> return RowViewHolder(
                    view,
                    ::onParticipantChecked
            )
            // The progress row needs no binding, so a bare holder is used.
            R.layout.list_progress_bar -> return object : RecyclerView.ViewHolder(view) {}
            R.layout.list_progress_bar_network_retry -> return NetworkRetryViewHolder(
                view
            ) {
                // Progress is inserted at the end of the members before the retry row is removed,
                // because the retry row's index counts the progress row. Then the view model
                // reloads the members.
                showProgress = true
                networkErrorOccurred = false
                mMemberViewModel.updateMembersList()
            }
            R.layout.view_conversation_expire_time -> return ExpireInViewHolder(view)
        }
        // Reached for any layout ID not handled above.
        throw IllegalStateException("Unexpected view type: $viewType")
    }

    /**
     * Only notifies when a roster entry exists, because only then is the options card in the list.
     */
    fun rebindOptionsCard() {
        mRosterEntry?.let {
            notifyItemChanged(getOptionsCardIndex())
        }
    }


    /**
     * Replaces the whole set, then rebinds the options card if it is shown.
     */
    fun setSavedRoleIds(roleIds: Set<String>) {
        savedRoleIds.clear()
        savedRoleIds += roleIds
        mRosterEntry?.let {
            notifyItemChanged(getOptionsCardIndex())
        }
    }

    fun setSavedTeamIds(teamIds: Set<String>) {
        savedTeamIds.clear()
        savedTeamIds += teamIds
        mRosterEntry?.let {
            notifyItemChanged(getOptionsCardIndex())
        }
    }

    /**
     * indexOf matches by equals, so the stored element is replaced by the new instance and fully
     * rebound. Returns false and notifies nothing when the participant isn't in the list.
     */
    fun updateParticipant(participant: Participant): Boolean {
        val index = participants.indexOf(participant)
        if (index >= 0) {
            participants[index] = participant
            notifyItemChanged(getMembersStartIndex() + index)
        }
        return index >= 0
    }

    /**
     * Example: with patientCount 3 and selectedPatientCount 2, areAllOtherPatientsSelected is
     * true, so the one unselected patient is not selectable, while selected patients and
     * non-patients still are. The current account's user is never selectable.
     */
    private fun Participant.canSelect() = (!areAllOtherPatientsSelected() || !PatientUtils.isPatientMessaging(this) || selectedParticipants.contains(this)) && TT.getInstance().accountManager.userId != id

    /**
     * Rebinds unselected patients so their checkboxes reflect the changed canSelect result.
     */
    private fun updateSelectablePatients() {
        participants.forEach {
            if (!selectedParticipants.contains(it) && PatientUtils.isPatientMessaging(it)) {
                updateParticipant(it)
            }
        }
    }

    /**
     * On check, the unselected patients are rebound only once the threshold is reached. On uncheck
     * they are always rebound, because the count may have dropped below the threshold.
     */
    internal fun onParticipantChecked(participant: Participant, checked: Boolean) {
        if (checked) {
            if (selectedParticipants.add(participant)) {
                if (PatientUtils.isPatientMessaging(participant)) {
                    selectedPatientCount++
                    if (areAllOtherPatientsSelected()) {
                        updateSelectablePatients()
                    }
                }
                refreshMembersHeader()
            }
        } else {
            if (selectedParticipants.remove(participant)) {
                if (PatientUtils.isPatientMessaging(participant)) {
                    selectedPatientCount--
                    updateSelectablePatients()
                }
                refreshMembersHeader()
            }
        }
    }

    /**
     * Example: with one patient, 0 == 1 - 1 holds from the start, so that patient can never be
     * selected. With no patients, 0 == -1 never holds.
     */
    private fun areAllOtherPatientsSelected() =
            selectedPatientCount == patientCount - 1

    private fun recountPatients() {
        patientCount = 0
        participants.forEach {
            if (PatientUtils.isPatientMessaging(it)) {
                patientCount++
            }
        }
    }

    private fun resetSelectionCounts() {
        selectedPatientCount = 0
        recountPatients()
    }

    /**
     * The set is copied before being sent, because setSelectionMode clears it right afterwards.
     */
    private fun removeSelectedMembers() {
        if (selectedParticipants.isNotEmpty()) {
            mMemberViewModel.removeMembersSetLiveData.value = SingleEvent(ArraySet(selectedParticipants))
        }
        setSelectionMode(false)
    }

    private fun setSelectionMode(enabled: Boolean) {
        // Returning early keeps the current selection when the mode doesn't change.
        if (selectionMode == enabled) return
        selectionMode = enabled
        selectedParticipants.clear()
        resetSelectionCounts()
        if (hasMembersHeader) {
            // The range covers the header plus every member row, so all checkboxes appear or
            // disappear together.
            notifyItemRangeChanged(getHeaderIndex(), participants.size + 1)
        }
    }

    /**
     * The description is always at index 0, so inserting or removing it shifts every later row by
     * one.
     */
    private fun setDescriptionVisible(visible: Boolean) {
        val oldValue = hasDescription
        hasDescription = visible
        if (!oldValue && visible) {
            notifyItemInserted(getDescriptionIndex())
        } else if (oldValue && !visible) {
            notifyItemRemoved(getDescriptionIndex())
        } else if (oldValue) {
            notifyItemChanged(getDescriptionIndex())
        }
    }

    private fun updateRoleCardVisibility(rosterEntry: RosterEntry?) {
        // Users always get the card. Role entries get it unless RolePropertiesHelper classifies
        // them as another type of role. Every other entry gets none.
        val hasRole = when {
            rosterEntry is User -> true
            rosterEntry == null || !rosterEntry.isTypeRole -> false
            rosterEntry.isTypeRole -> !RolePropertiesHelper.isOtherTypeRole(rosterEntry.roleRosterProps, RolePropertiesHelper.isCreatorMine(rosterEntry.roleRosterProps, rosterEntry.orgId))
            else -> false
        }
        val hasOldRole = hasRoleCard
        hasRoleCard = hasRole
        if (!hasOldRole && hasRole) {
            notifyItemInserted(getInfoCardIndex())
        } else if (hasOldRole && !hasRole) {
            notifyItemRemoved(getInfoCardIndex())
        } else if (hasOldRole) {
            notifyItemChanged(getInfoCardIndex())
        }
    }

    private fun refreshMembersHeader() {
        if (hasMembersHeader) {
            notifyItemChanged(getHeaderIndex(), animationPayload)
        }
    }

    /**
     * Example: with N rows and the expire row at N - 1, setting 0 makes itemCount N - 1, which
     * equals the old last position being removed. Inserting uses the new itemCount - 1, which is
     * the new last position.
     */
    private fun setExpireTime(newValue: Long) {
        if (expireTime == newValue) return
        val showExpireTime = expireTime != 0L
        expireTime = newValue
        if (showExpireTime && newValue != 0L) {
            notifyItemChanged(itemCount - 1)
        } else if (showExpireTime) {
            notifyItemRemoved(itemCount)
        } else {
            notifyItemInserted(itemCount - 1)
        }
    }

    private fun updateHeaderVisibility(hasMembers: Boolean) {
        val oldValue = hasMembersHeader
        hasMembersHeader = hasMembers
        if (!oldValue && hasMembers) {
            notifyItemInserted(getHeaderIndex())
        } else if (oldValue && !hasMembers) {
            notifyItemRemoved(getHeaderIndex())
            // The header flag is already false here, so clearParticipants computes member
            // positions from the shifted start index.
            clearParticipants()
        } else if (oldValue) {
            notifyItemChanged(getHeaderIndex())
        }
    }

    /**
     * Patients are recounted over the whole list, and the header is rebound for its count. The row
     * that was last before the append gets changePayload because it is no longer last.
     */
    fun addParticipants(participants: Collection<Participant>) {
        val currentSize = this.participants.size
        this.participants.addAll(participants)
        recountPatients()
        notifyItemRangeInserted(getMembersStartIndex() + currentSize, participants.size)
        if (hasMembersHeader) {
            notifyItemChanged(getHeaderIndex())
        }
        if (currentSize > 0) {
            notifyItemChanged(getMembersStartIndex() + currentSize - 1, changePayload)
        }
    }

    /**
     * Selection state and patientCount are left unchanged.
     */
    fun clearParticipants() {
        val size = this.participants.size
        if (size > 0) {
            this.participants.clear()
            notifyItemRangeRemoved(getMembersStartIndex(), size)
            if (hasMembersHeader) {
                notifyItemChanged(getHeaderIndex())
            }
        }
    }

    // Rows in order: description, options card, info card, members header, members
    private fun getDescriptionIndex() = 0
    /**
     * Each index is the previous one plus 1 when that earlier row is shown. Example: description
     * shown, entry set, no role card, header shown gives options 1, info 2, header 2 and members
     * start 3.
     */
    private fun getOptionsCardIndex() = getDescriptionIndex() + if (hasDescription) 1 else 0
    private fun getInfoCardIndex() = getOptionsCardIndex() + if (mRosterEntry != null) 1 else 0
    private fun getHeaderIndex() = getInfoCardIndex() + if (hasRoleCard) 1 else 0
    internal fun getMembersStartIndex() = getHeaderIndex() + if (hasMembersHeader) 1 else 0
    private fun getMemberCount() = participants.size

    companion object
}
