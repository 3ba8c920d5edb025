/*
 * Drives a screen for picking message, group or team recipients. It reads the mode, org and launch
 * source from saved state. It builds one search section per entity kind (patients, roles,
 * accounts, teams, groups, forums and broadcast lists), plus related, suggested, recent and
 * device-contact sections, and joins their adapters into a single ConcatAdapter for the list. Taps
 * from those adapters come back through the listener overrides, which update the
 * selectedRecipients map and the pill adapter and then call refreshUiState, so the toolbar, check
 * mark, hints and sending-area LiveData follow the selection. queryBuilderListener works out from
 * the mode, the chosen patient and the org settings which sections may run. onDone then branches
 * by mode: it saves team members, applies a group membership diff, or opens an existing or new
 * conversation.
 */
package com.solmero.search.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.ArrayAdapter
import androidx.annotation.VisibleForTesting
import androidx.collection.ArraySet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.analytics.events.SearchEvent
import com.solmero.analytics.logic.SuggestedMembersAnalytics
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions.currentEnv
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.invite.logic.InviteLogic
import com.solmero.search.adapter.ConnectWithPeopleRowAdapter
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.SelectRecipientAdapter
import com.solmero.search.logic.SearchQueryProvider
import com.solmero.search.states.data.ForwardCreationMetadata
import com.solmero.search.states.data.GroupCreationMetadata
import com.solmero.search.view.MultiSearchActivity.State
import com.solmero.search.viewmodel.SearchSubViewModel.Companion.applyText
import com.solmero.search.viewmodel.SearchSubViewModel.QueryInfo
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.team.Team
import com.solmero.ttandroid.user.OrgCapability
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.TTConstants
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.TTPatterns
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.MediatorLiveDataExtensions.or
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * View Model for the Multi Search Activity
 */
@HiltViewModel
class MultiSearchViewModel @Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    internal val accountManager: SolmeRoAccountManager,
    searchManager: SolmeRoSearchManager,
    internal val tt: TT,
    internal val dispatcherProvider: DispatcherProvider,
    internal val errorReporter: ErrorReporter,
    val ttDataSaverUtil: TTDataSaverUtil,
    val deviceDataSaverUtil: DeviceDataSaverUtil,
    val phoneNumberUtil: PhoneNumberUtil,
) : AndroidViewModel(app), EntryRowListener, SelectRecipientAdapter.Listener {
    /**
     * The state and orgId keys must be present in the saved state, because the !! makes
     * construction throw without them. A missing launchedFromKey falls back to 0.
     */
    val state: State = savedStateHandle.get<State>("state")!!
    val orgId: String = savedStateHandle.get<String>("orgId")!!
    val launchedFromKey: Int = savedStateHandle.get<Int>("launchedFromKey") ?: 0

    /**
     * Assigning a new id loads that group from the roster and stores it as currentGroup. It then
     * fetches the other members asynchronously, and GroupParticipantsListener adds them as
     * recipients. Assigning the same id again does nothing. If the roster has no such entry, the
     * field still changes, but currentGroup stays as it was and nothing is fetched.
     */
    internal var groupId: String = ""
        set(value) {
            if (field != value) {
                field = value
                val groupEntry = tt.rosterManager.getGroupEntry(value) ?: return
                currentGroup = groupEntry

                val participantIds = TTUtilsForEntity.getUniqueMemberIdsSet(groupEntry)
                // The current user is dropped so they never get a pill of their own. If the user
                // was the only member, the set is empty and no fetch starts.
                participantIds.remove(accountManager.userId)
                if (participantIds.isNotEmpty()) {
                    tt.userManager.getParticipantsAsync(participantIds, orgId, GroupParticipantsListener(this))
                }
            }
        }
    /**
     * Read by isRoleAllowed and searchOrgCapabilities. A room or a patient_messaging group changes
     * which sections and capabilities the search uses.
     */
    private var currentGroup: Group? = null
    /**
     * Built in onDone from the name and image entered. It is read when creating a group and when
     * checking whether an existing group's name matches.
     */
    private var groupCreationMetadata: GroupCreationMetadata? = null

    /**
     * Set only by adds and removes the user makes. Members prefilled through addRecipients pass
     * skipUiUpdates, so in EDIT_GROUP the check mark stays off until something actually changes.
     */
    private var membersChanged = false
    /**
     * When set, single conversations start through StartRoleConversation, and new groups include
     * this role's id with the creator excluded. Forum search is also turned off, and the
     * existing-conversation match expects the role id in place of the user's id.
     */
    var sendingAsRole: Role? = null

    /**
     * Both actions hide the sync-contacts row. Sync asks the activity for the contacts permission
     * through askForContactsPermission, while close records the dismissal for this org through
     * InviteLogic.
     */
    private val connectWithPeopleListener = object : ConnectWithPeopleRowAdapter.ConnectWithPeopleViewListener {
        override fun onSyncContactsClick() {
            connectWithPeopleRowAdapter.show = false
            AnalyticsWrapper.trackAddressBook(true, "CTA - Android")
            askForContactsPermission.value = true
        }

        override fun onCloseClick() {
            connectWithPeopleRowAdapter.show = false
            InviteLogic.onShowSyncContactsCloseClicked(orgId, ttDataSaverUtil)
        }
    }

    /**
     * Holds the pills and the search input. Its searchInputText is read once into every QueryInfo
     * below as the starting text, and it is reset to empty after most selections.
     */
    val selectRecipientAdapter = SelectRecipientAdapter(this)

    /**
     * Each contact-area sub view model gets this view model as its listener, so its taps arrive at
     * the overrides further down.
     */
    private val relatedContactsViewModel = RelatedContactsSubViewModel(app, this)
    private val suggestedMembersViewModel = SuggestedMembersSubViewModel(app, this, orgId, errorReporter, tt)
    private val recentConversationsViewModel = RecentConversationsSubViewModel(app, this)
    private val deviceContactsViewModel = DeviceContactsSubViewModel(app, this, orgId, false)
    private val searchStatusAdapter = SearchStatusAdapter()
    private val connectWithPeopleRowAdapter: ConnectWithPeopleRowAdapter = ConnectWithPeopleRowAdapter(connectWithPeopleListener)

    /**
     * Searches patient accounts only. updateSearchSubViewModels starts or stops it depending on
     * whether PATIENT_ACCOUNT is among the allowed types.
     */
    private val patientSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.PATIENT_ACCOUNT)),
            SearchQueryProvider.getFilterFields(), true, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.search_individuals_header_title),
        searchManager, dispatcherProvider, errorReporter, null
    )

    /**
     * A result filter used by the role section. Outside EDIT_GROUP it drops any role whose
     * roleOwners include the current user, so a user on duty for role R does not see R. Roles with
     * null owners are kept, and in EDIT_GROUP every role is kept.
     */
    private val accountsFilter: Function1<SearchResult, Boolean> = { searchResult ->
        if (state != State.EDIT_GROUP) {
            val roleOwners = searchResult.entity.roleOwners
            !(roleOwners != null && roleOwners.any { it.id == accountManager.userId })
        } else {
            true
        }
    }

    /**
     * Role search, filtered by accountsFilter so the user's own roles are hidden outside group
     * editing.
     */
    private val roleSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.ROLE)),
            SearchQueryProvider.getFilterFields(), false, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.roles),
        searchManager, dispatcherProvider, errorReporter, accountsFilter
    )

    /**
     * The header reads providers in patient modes and individuals otherwise. isPatientState is a
     * getter over state, which is already set at this point. The filter comes from
     * getAccountsFilter for the current mode.
     */
    private val accountSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getUserBuilder(orgId),
            SearchQueryProvider.getFilterFields(), false, selectRecipientAdapter.searchInputText
        ),
        this,
        app.getString(if (isPatientState) R.string.providers else R.string.search_individuals_header_title),
        searchManager, dispatcherProvider, errorReporter, getAccountsFilter(state)
    )

    private val teamSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getTeamBuilder(orgId)
                .type(listOf(SearchQuery.Type.TEAM)),
            SearchQueryProvider.getFilterFields(), false, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.teams),
        searchManager, dispatcherProvider, errorReporter, null
    )

    private val groupSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.GROUP)),
            SearchQueryProvider.getFilterFields(), false, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.groups),
        searchManager, dispatcherProvider, errorReporter, null
    )

    private val forumSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.PUBLIC_GROUP)),
            SearchQueryProvider.getFilterFields(), false, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.forums),
        searchManager, dispatcherProvider, errorReporter, null
    )

    /**
     * In patient modes it searches patient broadcast lists, and otherwise regular ones. Results
     * are sorted by name, and the patient flag is also passed as the third QueryInfo argument.
     */
    private val distributionListSearchViewModel = SearchSubViewModel(
        QueryInfo(
            SearchQueryProvider.getOrgCommonBuilder(orgId).type(
                listOf(
                    if (isPatientState)
                        SearchQuery.Type.PATIENT_DISTRIBUTION_LIST
                    else
                        SearchQuery.Type.DISTRIBUTION_LIST
                )
            )
                .sort(listOf(ReturnField2.NAME)),
            SearchQueryProvider.getFilterFields(), isPatientState, selectRecipientAdapter.searchInputText
        ),
        this, app.getString(R.string.broadcasts),
        searchManager, dispatcherProvider, errorReporter, null
    )

    /**
     * The members present when group editing began. removeMembersFromGroup diffs the final
     * selection against this set.
     */
    private val previouslyAddedIds: MutableSet<String> = HashSet()

    /**
     * The source of truth for the selection, keyed by participant id. The pill adapter is updated
     * alongside it on every add and remove.
     */
    override val selectedRecipients: MutableMap<String, Participant> = HashMap()
    /**
     * Maps a contact lookup id, and the lookup's email and phone, to the resolved user id. This
     * lets a pill be removed starting from either the lookup side or the user side.
     */
    override val selectedContactLookups: MutableMap<String, String> = HashMap()
    private val selectedUsers: MutableMap<String, User> = HashMap()

    /**
     * State Events and Data
     */
    val onRosterEntrySelectedLiveData = MutableLiveData<RosterEntry>()
    val toolbarTitleSubtitleLiveData = MutableLiveData<Pair<String, String?>>()
    val showEnterGroupNameLiveData = MutableLiveData<Pair<String, Boolean>>()
    val showCheckMarkLiveData = MutableLiveData<Boolean>()
    /**
     * Backed by saved state, so the priority toggle survives process recreation. It defaults to
     * false.
     */
    val isPriorityLiveData = savedStateHandle.getLiveData("withPriorityKey", false)
    /**
     * One-shot events are wrapped in SingleEvent so the activity acts on each one once, even after
     * re-observing.
     */
    val searchResultLiveData = MutableLiveData<SingleEvent<SearchResult>>()
    val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
    val normalSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
    /**
     * A result code and optional intent that the activity finishes with, posted after group
     * editing completes.
     */
    val resultIntentLiveData = MutableLiveData<Pair<Int, Intent?>>()
    val successCardLiveData = MutableLiveData<String>()
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    /**
     * Backed by saved state under selected.patient. The init block observes it to recompute
     * sections and UI whenever the patient changes.
     */
    val selectedPatientLiveData = savedStateHandle.getLiveData<User>("selected.patient")
    val sharedGroupsWithUserLiveData = MutableLiveData<Pair<User, List<Group>>>()
    val showMatchedEmailPhoneRow = MutableLiveData<Boolean>()
    val updateEmailOrPhoneMatched = MutableLiveData<String>()
    /**
     * Computed once at construction, before init restores any recipients. refreshUiState and
     * searchTextChanged recompute it afterwards.
     */
    val showSendingArea = MutableLiveData(shouldShowSendingArea())
    val teamsMemberCount = MutableLiveData(0)
    val askForContactsPermission = MutableLiveData(false)
    val savedMembersLiveData = MutableLiveData<SingleEvent<List<String>>>()

    /**
     * The order of adapters here is the order of sections on screen. With isolated view types
     * turned off, child adapters that report the same view type int share one view-holder pool.
     * searchStatusAdapter is appended at the end by attachStatusAdapter.
     */
    val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        relatedContactsViewModel.relatedContactsHeaderAdapter,
        relatedContactsViewModel.relatedContactsAdapter,
        suggestedMembersViewModel.suggestedHeaderAdapter,
        suggestedMembersViewModel.suggestedAreaAdapter,
        connectWithPeopleRowAdapter,
        recentConversationsViewModel.recentConversationsHeaderAdapter,
        recentConversationsViewModel.recentConversationsAdapter,
        deviceContactsViewModel.deviceContactsHeaderAdapter,
        deviceContactsViewModel.searchingStatusAdapter,
        deviceContactsViewModel.contactLookupAdapter,
        patientSearchViewModel.concatAdapter,
        roleSearchViewModel.concatAdapter,
        accountSearchViewModel.concatAdapter,
        teamSearchViewModel.concatAdapter,
        groupSearchViewModel.concatAdapter,
        forumSearchViewModel.concatAdapter,
        distributionListSearchViewModel.concatAdapter
    )

    /**
     * Combines the loading flags of the related-contacts section and the seven search sections
     * through the or extension. The async actions below also set it directly to show or hide the
     * spinner, and onDoneClicked reads it to ignore taps while busy.
     */
    val progressBarLiveData = MediatorLiveData<Boolean>().or(
        listOf(
            relatedContactsViewModel.isLoading, patientSearchViewModel.isLoading,
            roleSearchViewModel.isLoading, accountSearchViewModel.isLoading,
            teamSearchViewModel.isLoading, groupSearchViewModel.isLoading,
            forumSearchViewModel.isLoading, distributionListSearchViewModel.isLoading
        )
    )

    /**
     * The types are recomputed on every read from the current mode, the patient, the selection,
     * the sending role, the current group and the org settings. For example, NEW_PATIENT_MESSAGE
     * before a patient is chosen yields PATIENT_ACCOUNT, plus PATIENT_DISTRIBUTION_LIST if the org
     * enables PF_BROADCAST. Once a patient is chosen, it yields only ACCOUNT.
     */
    val queryBuilderListener: QueryBuilderListener = object : QueryBuilderListener {
        override val types: Set<SearchQuery.Type>
            get() {
                // An empty set makes updateSearchSubViewModels shut down every search section.
                if (isContactsOrg()) {
                    return emptySet() // we are using the search directly on contacts
                }

                val queryTypeHashSet: MutableSet<SearchQuery.Type> = mutableSetOf()

                if (isAccountAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.ACCOUNT)
                }
                if (isRoleAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.ROLE)
                }
                // Until a patient is chosen in the patient modes, only patient accounts (and
                // possibly patient broadcast lists) are searchable.
                if (isPatientSelectionMissing) {
                    queryTypeHashSet.add(SearchQuery.Type.PATIENT_ACCOUNT)
                }
                if (isGroupAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.GROUP)
                }
                if (isPublicGroupAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.PUBLIC_GROUP)
                }
                // Plain broadcast lists are offered in the new-message and forward modes.
                if (isNewMessageState) {
                    queryTypeHashSet.add(SearchQuery.Type.DISTRIBUTION_LIST)
                }
                if (isDistributionListAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.PATIENT_DISTRIBUTION_LIST)
                }
                if (isTeamAllowed) {
                    queryTypeHashSet.add(SearchQuery.Type.TEAM)
                }
                return queryTypeHashSet
            }

        private val isAccountAllowed: Boolean
            get() = !isPatientSelectionMissing

        // Groups are offered only before any recipient is picked, in the new-message or forward
        // modes, and never while a patient is still missing.
        private val isGroupAllowed: Boolean
            get() = !isPatientSelectionMissing && selectedRecipients.isEmpty() &&
                (state === State.NEW_MESSAGE || state === State.FORWARD_MESSAGE || state === State.FORWARD_FROM_PATIENT_NETWORK)

        // Forums are also hidden while sending as a role.
        private val isPublicGroupAllowed: Boolean
            get() = isGroupAllowed && sendingAsRole == null

        // Roles are excluded while a patient is missing, inside a room, inside a patient_messaging
        // group and in both patient modes. In every other case they are allowed.
        private val isRoleAllowed: Boolean
            get() {
                if (isPatientSelectionMissing) return false
                return if (currentGroup != null && currentGroup!!.isRoom) {
                    false
                } else {
                    currentGroup?.featureService != "patient_messaging" &&
                        state !== State.NEW_PATIENT_MESSAGE && state !== State.NEW_PATIENT_GROUP
                }
            }

        // Teams need roles to be allowed, must not be in a team-editing mode, and need the org's
        // TEAMS setting to be true. An unknown org gives false.
        private val isTeamAllowed: Boolean
            get() {
                if (!isRoleAllowed || state === State.STATE_NEW_TEAM || state === State.STATE_EDIT_TEAM) return false
                val org = tt.organizationManager.organizations[orgId]
                return org != null && TTUtils.getBooleanOrgSetting(
                    org,
                    OrgSetting.TEAMS,
                    false
                )
            }

        // Patient broadcast lists are offered only in NEW_PATIENT_MESSAGE before a patient is
        // chosen, and only when the org exists with PF_BROADCAST set to true.
        private val isDistributionListAllowed: Boolean
            get() {
                if (state !== State.NEW_PATIENT_MESSAGE || selectedPatientLiveData.value != null) return false
                val orgSetting = tt.organizationManager.organizations[orgId]
                return !(orgSetting == null || !TTUtils.getBooleanOrgSetting(
                    orgSetting,
                    OrgSetting.PF_BROADCAST,
                    false
                ))
            }

        // True in NEW_PATIENT_GROUP or NEW_PATIENT_MESSAGE while no patient has been chosen.
        private val isPatientSelectionMissing: Boolean
            get() = (
                state === State.NEW_PATIENT_GROUP && selectedPatientLiveData.value == null ||
                    state === State.NEW_PATIENT_MESSAGE && selectedPatientLiveData.value == null
                )

        private val isNewMessageState: Boolean
            get() = when (state) {
                State.NEW_MESSAGE,
                State.FORWARD_MESSAGE,
                State.FORWARD_FROM_PATIENT_NETWORK,
                -> true
                else -> false
            }
    }

    /**
     * The status row is attached first so it sits after all sections. Recipients are restored
     * before the patient observer is registered. Because observeForever delivers any current value
     * at once, a patient already in saved state triggers onUserChanged during init.
     */
    init {
        attachStatusAdapter()

        // if there were previously selected members, add them to the selected recipients
        val selectedEntries = savedStateHandle.get<ArrayList<Participant>>("search.mode.roster.entries")
        // Restored entries go through addRecipients, so membersChanged stays false. In EDIT_GROUP
        // they also become the baseline for the membership diff.
        if (!selectedEntries.isNullOrEmpty()) addRecipients(selectedEntries)

        // refresh the UI and the search categories whenever the selected patient changes
        selectedPatientLiveData.observeForever {
            onUserChanged(it)
        }

        when (state) {
            State.STATE_EDIT_TEAM,
            State.STATE_NEW_TEAM,
            -> {
                // if there are any pending team members load them from the remote
                val data = savedStateHandle.get<Bundle>("team.data")!!
                val ids = data.getStringArrayList("member_ids")
                if (!ids.isNullOrEmpty()) {
                    tt.userManager.getParticipantsAsync(ids, orgId, GroupParticipantsListener(this))
                }
            }
            State.EDIT_GROUP,
            -> {
                // Goes through the groupId setter, which loads the group and fetches its members.
                groupId = savedStateHandle.get<String>("group.editing.key")!!
            }
            else -> {
            }
        }

        // A preset search value is placed into the input before the sections are configured, so
        // the first query can use it.
        if (savedStateHandle.contains("search.phone.key")) {
            val s: String? = savedStateHandle["search.phone.key"]
            selectRecipientAdapter.searchInputText = s ?: ""
        }

        // These run last so that the label, the active sections, the toolbar/check-mark state and
        // the suggestions all reflect the restored recipients, group, patient and text.
        updateSearchLabel()
        updateSearchSubViewModels()
        refreshUiState()
        refreshSuggestedMembers()
    }

    /* EVENT HANDLERS */

    override fun onEntityClicked(entity: TCEntity) {
        // A Group opens directly. A ContactLookup toggles a lookup selection, and a User toggles a
        // participant. Any other entity type throws.
        when (entity) {
            is Group -> onRosterEntrySelectedLiveData.value = entity
            is ContactLookup -> toggleLookup(entity)
            is User -> addEntityParticipant(entity)
            else -> throw IllegalArgumentException("Unexpected entity type")
        }
    }

    /**
     * In the contacts org a pill may be keyed by a lookup id, email or phone as well as a user id,
     * so the lookup-aware removal is used there.
     */
    override fun onPillClick(id: String) {
        if (isContactsOrg()) {
            removeRecipientByIdOrValue(id)
        } else {
            removeRecipient(id)
        }
    }

    /**
     * The contacts org filters local contacts in place of running directory queries. Otherwise the
     * active section set is refreshed first, and the text goes to each section. The account
     * section gets a full apply that also carries the org capabilities, because those depend on
     * the patient and the group.
     */
    override fun searchTextChanged(searchText: String) {
        if (isContactsOrg()) {
            filterContacts(searchText)
        } else {
            updateSearchSubViewModels()
            patientSearchViewModel.applyText(searchText)
            roleSearchViewModel.applyText(searchText)
            val query = accountSearchViewModel.queryInfo
            accountSearchViewModel.apply(
                query.copy(searchText = searchText, orgCapabilities = searchOrgCapabilities()),
                true
            )
            teamSearchViewModel.applyText(searchText)
            groupSearchViewModel.applyText(searchText)
            forumSearchViewModel.applyText(searchText)
            distributionListSearchViewModel.applyText(searchText)
        }
        showSendingArea.value = shouldShowSendingArea()
    }

    /**
     * The allowed types depend on the chosen patient, so a patient change clears the input and
     * restarts the matching sections.
     */
    private fun onUserChanged(user: User?) {
        refreshUiState()
        selectRecipientAdapter.searchInputText = ""
        updateSearchSubViewModels()
    }

    /**
     * A result for a user who opted out of SMS shows the opt-out alert and stops, whatever the
     * mode.
     */
    override fun onSearchItemClicked(searchResult: SearchResult) {
        val userPatientMetadata = TTUtilsForEntity.getUserFromSearchEntity(searchResult.entity).userPatientMetadata
        if (userPatientMetadata?.smsOptedOut == true) {
            contextRunnableLiveData.value = SingleEvent(PatientOptOutAlert)
            return
        }
        when (state) {
            // In this mode the first pick is the patient. Broadcast lists, and any pick after a
            // patient exists, are passed on as a result. A first patient pick is checked for
            // shared groups before it is accepted.
            State.NEW_PATIENT_MESSAGE -> {
                if (searchResult.type == "solmero:entity:distribution_list" || selectedPatientLiveData.value != null) {
                    searchResultLiveData.value = SingleEvent(searchResult)
                } else {
                    findSharedGroupsWithUser(TTUtilsForEntity.getParticipantFromSearchEntity(searchResult) as User)
                }
            }
            State.EDIT_GROUP -> {
                selectSearchResultInEdit(searchResult)
            }
            else -> {
                searchResultLiveData.value = SingleEvent(searchResult)
            }
        }
    }

    /**
     * Patient data from the search result is copied into the contact's metadata before the contact
     * is handled as a patient.
     */
    override fun onPatientContactClicked(contact: User, patient: SearchResult?) {
        if (contact.userPatientMetadata?.smsOptedOut == true) {
            contextRunnableLiveData.value = SingleEvent(PatientOptOutAlert)
        } else {
            patient?.entity?.let {
                PatientUtils.injectPatientDataIntoContactMetadata(it, contact)
            }
            handlePatientSelected(contact)
        }
    }

    /**
     * EDIT_GROUP toggles through the pill path. Other modes use addSuggestedMember, which removes
     * or adds the member depending on whether it is already selected.
     */
    override fun onSuggestedMemberClicked(participant: Participant) {
        when (state) {
            State.EDIT_GROUP -> {
                toggleSuggestedMember(participant)
            }
            else -> {
                addSuggestedMember(participant)
            }
        }

        // Need to update the directory selection state
        suggestedMembersViewModel.suggestedMembersAdapter.updateSelectedParticipant(participant.id)
        updateSelectedAcrossAdapters(participant.id)
    }

    /**
     * In the patient modes the chosen patient's pill cannot be removed. With no patient chosen,
     * every pill is removable.
     */
    override fun allowRemoval(recipient: Participant) = when (state) {
        State.NEW_PATIENT_MESSAGE, State.NEW_PATIENT_GROUP -> {
            recipient.id != selectedPatientLiveData.value?.id
        }
        else -> {
            true
        }
    }

    override val isSingleSearch: Boolean
        get() = false

    override val profileLaunchSource: ProfileLaunched.From
        get() = when (state) {
            State.NEW_MESSAGE -> ProfileLaunched.From.COMPOSE
            else -> ProfileLaunched.From.SEARCH
        }

    /**
     * Joins the forum off the main thread, mutes it for 24 hours and then opens it. Failures are
     * only logged, and the finally block always clears the spinner.
     */
    fun joinForum(groupId: String, orgId: String) {
        viewModelScope.launch {
            try {
                progressBarLiveData.value = true
                val joinedEntry = withContext(dispatcherProvider.io) {
                    JoinRoomEntry(
                        this@MultiSearchViewModel,
                        groupId,
                        orgId
                    )()
                }
                MuteProcessor.muteRosterEntry(joinedEntry, TTConstants.IntegerConstants.MUTE_24_HOURS, null) // mute for 24 hours
                onRosterEntrySelectedLiveData.value = joinedEntry
            } catch (e: Exception) {
                Timber.e(e, "Error joining forum")
            } finally {
                progressBarLiveData.value = false
            }
        }
    }

    /**
     * Change the UI on user selected
     */
    private fun updateSelectedAcrossAdapters(selectedId: String) {
        // Need to update the directory selection state
        searchSubViewModelsForUpdate().forEach {
            // Refreshes the selected mark for this id in each of the seven search sections.
            it.adapter.updateSelectedParticipant(selectedId)
        }
    }

    /**
     * The default argument reads queryBuilderListener.types at call time, so each call reflects
     * the current mode and selection.
     */
    private fun updateSearchSubViewModels(queryTypes: Set<SearchQuery.Type> = queryBuilderListener.types) {
        // Hide and clear categories that are not part of the search
        if (queryTypes.contains(SearchQuery.Type.PATIENT_ACCOUNT)) {
            patientSearchViewModel.startUp()
        } else {
            patientSearchViewModel.shutDown()
        }

        if (queryTypes.contains(SearchQuery.Type.ROLE)) {
            roleSearchViewModel.startUp()
        } else {
            roleSearchViewModel.shutDown()
        }

        if (queryTypes.contains(SearchQuery.Type.ACCOUNT)) {
            accountSearchViewModel.startUp()
        } else {
            accountSearchViewModel.shutDown()
        }

        if (queryTypes.contains(SearchQuery.Type.TEAM)) {
            teamSearchViewModel.startUp()
        } else {
            teamSearchViewModel.shutDown()
        }

        if (queryTypes.contains(SearchQuery.Type.GROUP)) {
            groupSearchViewModel.startUp()
        } else {
            groupSearchViewModel.shutDown()
        }

        if (queryTypes.contains(SearchQuery.Type.PUBLIC_GROUP)) {
            forumSearchViewModel.startUp()
        } else {
            forumSearchViewModel.shutDown()
        }

        // Regular and patient broadcast lists share one section, which runs if either type is
        // allowed.
        if (queryTypes.contains(SearchQuery.Type.DISTRIBUTION_LIST) ||
            queryTypes.contains(SearchQuery.Type.PATIENT_DISTRIBUTION_LIST)
        ) {
            distributionListSearchViewModel.startUp()
        } else {
            distributionListSearchViewModel.shutDown()
        }
    }

    /**
     * Remove the internal participant data plus the view tags and pill view
     */
    private fun removeRecipient(id: String, isSuggestedMember: Boolean = false): Boolean {
        // Returns false when the id is not selected, which callers use as a toggle: try to remove,
        // and add if that fails. Suggested-member removals only record analytics here. The caller
        // refreshes the suggested and section adapters itself.
        return if (selectedRecipients.containsKey(id)) {
            selectRecipientAdapter.searchInputText = ""
            selectRecipientAdapter.removeRecipientById(id)

            selectedRecipients.remove(id)
            selectedContactLookups.remove(id)
            selectedUsers.remove(id)

            if (isSuggestedMember) {
                SuggestedMembersAnalytics.participantRemoved(id, false)
            } else {
                // This might have been a relation so need to signal the adapter
                relatedContactsViewModel.relatedContactsAdapter.notifyRelationChanged(id)

                suggestedMembersViewModel.suggestedMembersAdapter.updateSelectedParticipant(id)
                updateSelectedAcrossAdapters(id)
                deviceContactsViewModel.contactLookupAdapter.updateSelectedParticipant(id)
            }

            membersChanged = true
            refreshUiState()

            true
        } else {
            false
        }
    }

    /**
     * Key branch: the argument is a lookup id, email or phone, so the mapped user's pill is
     * removed and only that key is dropped. Value branch: the argument is a user id, and one
     * matching lookup key is dropped. Anything else falls back to removeRecipient.
     */
    private fun removeRecipientByIdOrValue(idOrValue: String): Boolean {
        selectRecipientAdapter.searchInputText = ""
        if (selectedContactLookups.containsKey(idOrValue)) {
            val id = selectedContactLookups[idOrValue]!!
            selectRecipientAdapter.removeRecipientById(id)
            selectedRecipients.remove(id)
            selectedContactLookups.remove(idOrValue)
            deviceContactsViewModel.contactLookupAdapter.updateSelectedParticipant(idOrValue)
            refreshUiState()
            return true
        } else if (selectedContactLookups.containsValue(idOrValue)) {
            val map = mutableMapOf<String, String>()
            for (key: String in selectedContactLookups.keys) {
                if (selectedContactLookups[key] == idOrValue) {
                    map[key] = selectedContactLookups[key]!!
                }
            }
            // Will just grab the first entry in case there are others
            val value = map.keys.iterator().next()

            selectRecipientAdapter.removeRecipientById(idOrValue)
            selectedRecipients.remove(idOrValue)
            selectedContactLookups.remove(value)
            deviceContactsViewModel.contactLookupAdapter.updateSelectedParticipant(value)
            refreshUiState()
            return true
        } else {
            return removeRecipient(idOrValue)
        }
    }

    /**
     * In group editing, tapping a selected result removes it and tapping an unselected one adds
     * it. Only additions clear the search text and refresh the selected marks here.
     */
    private fun selectSearchResultInEdit(item: SearchResult) {
        val id = item.entity.id
        if (selectedRecipients.containsKey(id)) {
            removeRecipient(id)
        } else {
            val recipient = TTUtilsForEntity.getParticipantFromSearchEntity(item)
            addParticipant(recipient)

            // Need to update the directory selection state
            suggestedMembersViewModel.suggestedMembersAdapter.updateSelectedParticipant(id)
            updateSelectedAcrossAdapters(id)

            selectRecipientAdapter.searchInputText = ""
        }
    }

    /**
     * Removal is tried first with the suggested flag, so a second tap on a suggested member
     * deselects it. Either way, the search input is cleared.
     */
    private fun addSuggestedMember(participant: Participant) {
        val participantId = participant.id
        AnalyticsWrapper.trackSuggestedMemberTapped(participantId)
        if (!removeRecipient(participantId, true)) {
            addParticipant(participant)
            SuggestedMembersAnalytics.participantAdded(participantId)
        }

        selectRecipientAdapter.searchInputText = ""
    }

    /**
     * Removal goes through onPillClick so that contacts-org lookup keys are handled too.
     */
    private fun toggleSuggestedMember(participant: Participant) {
        val participantId = participant.id
        AnalyticsWrapper.trackSuggestedMemberTapped(participantId)
        if (selectedRecipients.containsKey(participantId)) {
            onPillClick(participantId)
            SuggestedMembersAnalytics.participantRemoved(participantId, true)
        } else {
            addParticipant(participant)
            selectRecipientAdapter.searchInputText = ""
            SuggestedMembersAnalytics.participantAdded(participantId)
        }
    }

    /**
     * A toggle: if the participant is already selected it is removed, otherwise it is added and
     * the selected marks are refreshed.
     */
    private fun addEntityParticipant(participant: Participant) {
        if (!removeRecipient(participant.id)) {
            addParticipant(participant)
            selectRecipientAdapter.searchInputText = ""
            suggestedMembersViewModel.suggestedMembersAdapter.updateSelectedParticipant(participant.id)
            updateSelectedAcrossAdapters(participant.id)
        }
    }

    /**
     * A lookup that is already selected, by its id or by a user it resolved to, is removed.
     * Otherwise it is resolved.
     */
    private fun toggleLookup(lookup: ContactLookup) {
        if (!removeRecipientByIdOrValue(lookup.id)) {
            handleContactLookup(lookup)
        }
    }

    /**
     * With one phone and one email (2 choices) a picker is shown. With a single phone, or no
     * phones or emails at all, the lookup is resolved directly.
     */
    private fun handleContactLookup(lookup: ContactLookup) {
        val choicesSize = lookup.phones.size + lookup.emails.size
        if (choicesSize > 1) {
            showLookupChoiceDialog(lookup)
        } else {
            resolveLookupUser(lookup)
        }
    }

    /**
     * With no patient yet, NEW_PATIENT_GROUP takes the pick as the patient straight away, while
     * other modes check shared groups first. Once a patient exists, picks in the patient modes
     * toggle as recipients, and other modes ignore them.
     */
    private fun handlePatientSelected(patient: User) {
        if (selectedPatientLiveData.value == null) {
            if (state === State.NEW_PATIENT_GROUP) {
                selectedPatientLiveData.value = patient
            } else {
                findSharedGroupsWithUser(patient)
            }
        } else {
            when (state) {
                State.NEW_PATIENT_MESSAGE, State.NEW_PATIENT_GROUP -> {
                    if (selectedRecipients.containsKey(patient.id)) {
                        removeRecipient(patient.id)
                    } else {
                        addParticipant(patient)
                    }
                    relatedContactsViewModel.relatedContactsAdapter.notifyRelationChanged(patient.id)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Taps are ignored while the spinner shows, and nothing happens when the member limit is
     * exceeded.
     */
    private fun onDoneClicked() {
        if (progressBarLiveData.value == true) {
            return // an operation is already in progress
        }
        val selectedParticipantCount = selectedRecipients.size
        if (isOverMemberLimit()) return

        // A single-recipient path is taken for at most one recipient, outside NEW_GROUP and the
        // patient modes, and not for a lone Team. For example, NEW_MESSAGE with one User opens
        // that user, and with one Role it starts a role conversation.
        val isSingleSearch = selectedParticipantCount <= 1 &&
            state !== State.NEW_GROUP &&
            state !== State.NEW_PATIENT_MESSAGE &&
            state !== State.NEW_PATIENT_GROUP &&
            !(selectedParticipantCount == 1 && selectedRecipients.values.first() is Team)
        if (isSingleSearch) {
            setConversationOrigin()
            val participant = selectedRecipients.values.first()
            if (needsRoleGroup(participant)) {
                // The conversation is started as the sending role when one is set, and otherwise
                // as the current user.
                val roleId = sendingAsRole?.id ?: accountManager.userId!!

                viewModelScope.launch {
                    progressBarLiveData.value = true
                    try {
                        val newGroup = withContext(dispatcherProvider.io) {
                            StartRoleConversation(
                                this@MultiSearchViewModel,
                                participant,
                                roleId
                            )()
                        }
                        onRosterEntrySelectedLiveData.value = newGroup
                    } catch (e: Exception) {
                        Timber.e(e, "Error creating role group")
                        errorSnackBarLiveData.value =
                            SingleEvent(getApplication<Application>().getString(R.string.create_conversation_with_role_error))
                    }
                    // Runs after both success and failure, since the catch does not rethrow.
                    progressBarLiveData.value = false
                }
            } else {
                onRosterEntrySelectedLiveData.value = participant as User
            }
        } else {
            // In these modes an existing conversation with exactly the same members is reused
            // before a new group is created. NEW_GROUP looks for one only when a name was entered,
            // and without a name it always creates.
            if (state === State.FORWARD_FROM_PATIENT_NETWORK ||
                state === State.FORWARD_MESSAGE ||
                state === State.NEW_MESSAGE ||
                (
                    state === State.NEW_GROUP &&
                        !groupCreationMetadata?.mGroupName.isNullOrEmpty()
                    )
            ) {
                viewModelScope.launch {
                    try {
                        val existingEntry = withContext(dispatcherProvider.io) {
                            findExistingConversation()
                        }
                        if (existingEntry != null) {
                            onRosterEntrySelectedLiveData.value = existingEntry
                        } else {
                            createGroupWithSelected()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error finding existing conversation")
                    }
                }
            } else {
                createGroupWithSelected()
            }
        }
    }

    /**
     * A role conversation is needed when sending as a role or when the recipient is itself a role.
     */
    private fun needsRoleGroup(participant: Participant): Boolean {
        return sendingAsRole != null || participant is Role
    }

    /**
     * Builds the member id list: the recipients, then the sending role (with the creator
     * excluded), then the chosen patient. For example, recipients A and B with role R and patient
     * P give [A, B, R, P].
     */
    private fun createGroupWithSelected() {
        val participantIds = ArrayList(selectedRecipients.values.map { it.id })
        progressBarLiveData.value = true
        sendingAsRole?.let {
            participantIds.add(it.id)
            groupCreationMetadata?.mExcludeCreator = true
        }
        selectedPatientLiveData.value?.let {
            participantIds.add(it.id)
        }

        createGroup(
            orgId,
            participantIds,
            groupCreationMetadata
        )
    }

    /**
     * In team modes the selected ids are handed back to the caller, and no group is created here.
     */
    private fun sendSavedMembers() {
        val selectedMemberIds: List<String> = ArrayList(selectedRecipients.keys)
        savedMembersLiveData.value = SingleEvent(selectedMemberIds)
    }

    /**
     * In the message and forward modes this is true only once at least one recipient is selected.
     * All other modes allow adding at any time.
     */
    private fun canAddRecipients() = when (state) {
        State.NEW_MESSAGE, State.FORWARD_MESSAGE, State.FORWARD_FROM_PATIENT_NETWORK -> {
            selectedRecipients.size >= 1
        }
        else -> {
            true
        }
    }

    /**
     * Also read during field initialization, which works because state is assigned before the
     * search sections are built.
     */
    private val isPatientState
        get() = state === State.NEW_PATIENT_MESSAGE || state === State.NEW_PATIENT_GROUP

    /**
     * Suggestions require account search to be allowed and the org not to be the contacts org
     * checked in isContactsOrg.
     */
    private val isAccountSearchEnabled
        get() = queryBuilderListener.types.contains(SearchQuery.Type.ACCOUNT) && orgId != "UpM28mnfW65vJkbqEATtKvxm"

    /* ACTIONS */

    private fun searchSubViewModelsForUpdate() = listOf(
        patientSearchViewModel,
        roleSearchViewModel,
        accountSearchViewModel,
        teamSearchViewModel,
        groupSearchViewModel,
        forumSearchViewModel,
        distributionListSearchViewModel
    )

    /**
     * Stops the seven search sections and the recent, device-contact and suggested sections.
     */
    override fun onCleared() {
        patientSearchViewModel.shutDown()
        roleSearchViewModel.shutDown()
        accountSearchViewModel.shutDown()
        teamSearchViewModel.shutDown()
        groupSearchViewModel.shutDown()
        forumSearchViewModel.shutDown()
        distributionListSearchViewModel.shutDown()
        recentConversationsViewModel.shutDown()
        deviceContactsViewModel.shutDown()
        suggestedMembersViewModel.shutDown()
    }

    /**
     * The patient is added only if missing, but it always becomes the related-contacts relation.
     */
    fun addRelationRecipient(patient: User) {
        if (!selectedRecipients.containsKey(patient.id)) {
            addParticipant(patient)
        }
        relatedContactsViewModel.relation = patient
    }

    /**
     * Adds without marking a change. In EDIT_GROUP it also records the ids as the baseline, which
     * covers both restored members and members fetched through the groupId setter.
     */
    fun addRecipients(entries: List<Participant>) {
        val ids: MutableList<String> = ArrayList()
        for (recipient in entries) {
            val id: String = recipient.id
            addParticipant(recipient, true)
            ids.add(id)
        }
        if (state === State.EDIT_GROUP) {
            previouslyAddedIds.addAll(ids)
        }
    }

    /**
     * Adding an existing id replaces that entry. skipUiUpdates only suppresses the change flag,
     * and the UI state is still refreshed.
     */
    private fun addParticipant(recipient: Participant, skipUiUpdates: Boolean = false) {
        selectRecipientAdapter.addRecipient(recipient)
        selectedRecipients[recipient.id] = recipient

        if (!skipUiUpdates) {
            membersChanged = true
        }

        refreshUiState()
    }

    /**
     * A toggle on the result's entity id; a result without an entity throws at the !!.
     */
    fun handleBasicSearchResultClicked(searchResult: SearchResult) {
        val id = searchResult.entity?.id!!
        if (!removeRecipient(id)) {
            addParticipant(TTUtilsForEntity.getParticipantFromSearchEntity(searchResult))
            selectRecipientAdapter.searchInputText = ""
            suggestedMembersViewModel.suggestedMembersAdapter.updateSelectedParticipant(id)
            updateSelectedAcrossAdapters(id)
        }
    }

    /**
     * An empty name becomes null, so later name checks treat it as unnamed. The metadata is stored
     * before routing, because the group and message paths read it.
     */
    fun onDone(groupName: String, imageFile: String?) {
        val name = if (groupName.isNotEmpty()) groupName else null
        groupCreationMetadata = GroupCreationMetadata(name, imageFile)
        when (state) {
            State.STATE_EDIT_TEAM, State.STATE_NEW_TEAM -> {
                sendSavedMembers()
            }
            State.EDIT_GROUP -> {
                removeMembersFromGroup()
            }
            else -> {
                onDoneClicked()
            }
        }
    }

    /**
     * Starts the device-contact section with an empty filter, but only when contact matching is
     * enabled on the device. The directory's add ability follows canAddRecipients.
     */
    fun permissionToReadContactsGranted() {
        if (InviteLogic.isContactsMatchEnabled(deviceDataSaverUtil, getApplication<Application>())) {
            deviceContactsViewModel.filterText = ""
            deviceContactsViewModel.startUp()
            deviceContactsViewModel.showDirectory(canAddRecipients())
        }
    }

    /**
     * Only FORWARD_MESSAGE can allow priority. A missing org, missing settings or a missing
     * PRIORITY_MESSAGING entry all give false.
     */
    fun isPriorityAllowed(): Boolean {
        if (state !== State.FORWARD_MESSAGE) return false
        val organization = tt.organizationManager.organizations[orgId] ?: return false
        val settings = organization.settings ?: return false
        val prioritySetting = settings[OrgSetting.PRIORITY_MESSAGING] ?: return false
        return prioritySetting.value == true
    }

    /**
     * In NEW_MESSAGE the directory hides whenever the sending area is shown.
     */
    fun shouldHideDirectory() = shouldShowSendingArea() && state === State.NEW_MESSAGE

    /**
     * The plus action is hidden in the patient modes and when forwarding from the patient network.
     */
    override fun shouldShowPlus() = when (state) {
        State.NEW_PATIENT_GROUP, State.NEW_PATIENT_MESSAGE, State.FORWARD_FROM_PATIENT_NETWORK -> {
            false
        }
        else -> {
            true
        }
    }

    /**
     * Shows in NEW_PATIENT_MESSAGE once a patient is chosen. In NEW_MESSAGE and NEW_GROUP it shows
     * when there are recipients and the search text is empty, so typing hides it. All other modes
     * never show it.
     */
    @VisibleForTesting
    fun shouldShowSendingArea(): Boolean {
        // If we're creating a new group/message, show the sending area if there are participants
        // that will be part of the group, and we're not currently showing search results.
        return when (state) {
            State.NEW_PATIENT_MESSAGE -> {
                selectedPatientLiveData.value != null
            }
            State.NEW_MESSAGE, State.NEW_GROUP -> {
                // if there are things in the selected collection and the search filter is empty
                selectedRecipients.isNotEmpty() && selectRecipientAdapter.searchInputText.isEmpty()
            }
            else -> {
                false // only visible when creating a new group/message
            }
        }
    }

    /**
     * Team modes get no filter, so the current user's own account can appear. Every other mode
     * drops the result whose entity id equals the current user id.
     */
    @VisibleForTesting
    fun getAccountsFilter(state: State): Function1<SearchResult, Boolean>? {
        return when (state) {
            State.STATE_EDIT_TEAM, State.STATE_NEW_TEAM -> {
                null
            }
            else -> {
                { searchResult: SearchResult ->
                    val userId = searchResult.entity.id
                    userId != accountManager.userId
                }
            }
        }
    }

    /**
     * Outside the contacts org, both contact sections are stopped and nothing else happens. Inside
     * it, NEW_MESSAGE loads recent conversations.
     */
    fun setupContacts() {
        if (!isContactsOrg()) {
            deviceContactsViewModel.shutDown()
            recentConversationsViewModel.shutDown()
            return
        }

        // load recent contacts when creating new conversation in contacts org
        if (state == State.NEW_MESSAGE) {
            recentConversationsViewModel.filterText = ""
            recentConversationsViewModel.startUp()
        }

        // Either the sync-contacts row is shown, or the activity is asked to request the contacts
        // permission right away.
        if (shouldShowSyncContacts()) { // show sync contacts header
            connectWithPeopleRowAdapter.show = true
        } else {
            askForContactsPermission.value = true
        }
    }

    /**
     * The text shown by the status row appended in attachStatusAdapter.
     */
    fun setSearchingText(searchingText: String?) {
        searchStatusAdapter.searchingText = searchingText
    }

    /* HELPER METHODS */

    private fun updateSearchLabel() {
        // Group modes label the input as members, and all other modes label it as recipients.
        val label = when (state) {
            State.EDIT_GROUP, State.NEW_GROUP ->
                getApplication<Application>().getString(R.string.members_search_label)
            else ->
                getApplication<Application>().getString(R.string.to_search_label)
        }
        selectRecipientAdapter.label = label
    }

    /**
     * Phones are listed before emails. The alert is posted as a SingleEvent so the activity runs
     * it once with a Context.
     */
    private fun showLookupChoiceDialog(lookup: ContactLookup) {
        val items = ArrayAdapter<String>(
            getApplication<Application>(),
            android.R.layout.select_dialog_singlechoice
        )
        items.addAll(lookup.phones)
        items.addAll(lookup.emails)
        contextRunnableLiveData.value = SingleEvent(
            ContactPickerAlert(
                items, lookup, this
            )
        )
    }

    /**
     * Fetches the user off the main thread, then links the lookup on the main thread. Any failure
     * shows an invalid-lookup snackbar.
     */
    internal fun resolveLookupUser(lookup: ContactLookup) {
        viewModelScope.launch {
            try {
                val lookupUser: User = withContext(dispatcherProvider.io) {
                    userLookupFetcher(this@MultiSearchViewModel, lookup)
                }
                linkLookupToUser(lookup, lookupUser)
            } catch (e: Exception) {
                errorSnackBarLiveData.value =
                    SingleEvent(getApplication<Application>().getString(R.string.select_contact_with_valid_lookup_key))
                Timber.e(e, "Error looking up user")
            }
        }
    }

    /**
     * The user is added first, then the lookup id, and the email and phone when non-empty, are
     * mapped to the user id. This is what lets removeRecipientByIdOrValue find the pill from
     * either side.
     */
    private fun linkLookupToUser(lookup: ContactLookup, contactUser: User) {
        addParticipant(contactUser)

        // associate the looked-up email and phone with the user, not only the lookup id
        selectedContactLookups[lookup.id] = contactUser.id // lookupId => userId
        val email: String? = lookup.email
        if (email != null && !email.isEmpty()) {
            selectedContactLookups[email] = contactUser.id // email => userId
        }

        val phone: String? = lookup.phone
        if (phone != null && !phone.isEmpty()) {
            selectedContactLookups[phone] = contactUser.id // phone => userId
        }

        deviceContactsViewModel.contactLookupAdapter.updateSelectedParticipant(lookup.id)
    }

    /**
     * Records where a conversation was started, for message-sent analytics. Other modes record
     * nothing.
     */
    private fun setConversationOrigin() {
        when (state) {
            State.NEW_MESSAGE -> {
                MessageSentEvent.setConversationPossibleOrigin("Compose")
            }
            State.FORWARD_MESSAGE -> {
                MessageSentEvent.setConversationPossibleOrigin("Search")
            }
            State.EDIT_GROUP, State.NEW_GROUP -> {
                MessageSentEvent.setConversationPossibleOrigin("Groups Tab")
            }
            else -> {
            }
        }
    }

    /**
     * Only groups with an empty feature service count as plain conversations for reuse.
     */
    private fun isGroupWithoutFeatureService(matchingGroup: Group): Boolean {
        return matchingGroup.featureService.isEmpty()
    }

    /**
     * With no name entered, any group name matches. Otherwise the display name must be equal to
     * the entered name.
     */
    private fun isSameGroupName(matchingGroup: Group): Boolean {
        val groupName = groupCreationMetadata?.mGroupName
        return if (groupName.isNullOrEmpty()) {
            true
        } else {
            groupName == matchingGroup.displayName
        }
    }

    /**
     * Looks for a plain group whose members are exactly the selected recipients plus the sender
     */
    internal fun findExistingConversation(): RosterEntry? {
        // Candidates are the groups shared with the first recipient, in inbox order. A group
        // matches when its member ids equal the recipient ids plus the sender. For example,
        // recipients A and B with user U expect {A, B, U}, so a group {A, B, U, C} is skipped.
        // There must be at least one recipient.
        val sharedGroups = tt.rosterManager
            .getSharedGroupsWithUser(selectedRecipients.values.first().id, orgId)
            .sortedWith(InboxAdapterUtils.rosterEntryComparator)
        for (group in sharedGroups) {
            val memberIds = TTUtilsForEntity.getUniqueMemberIdsSet(group)
            val expectedIds = ArraySet<String>(selectedRecipients.keys)
            expectedIds.add(sendingAsRole?.id ?: accountManager.userId!!)
            if (memberIds == expectedIds && isGroupWithoutFeatureService(group) && isSameGroupName(group)) {
                return group
            }
        }
        return null
    }

    /**
     * Restricts account search to patient-network accounts in two cases: once a patient group has
     * its patient, or while editing a patient_messaging group. Otherwise it returns null.
     */
    private fun searchOrgCapabilities(): Set<OrgCapability>? {
        if (state === State.NEW_PATIENT_GROUP && selectedPatientLiveData.value != null) {
            return setOf(OrgCapability.patient_network)
        }
        if (state === State.EDIT_GROUP && currentGroup?.featureService == "patient_messaging") {
            return setOf(OrgCapability.patient_network)
        }
        return null
    }

    /**
     * The contacts org shows no status row.
     */
    private fun attachStatusAdapter() {
        // The following adapters have an isEmpty flag and are filterable, hence those will be used to populate the status text
        if (!isContactsOrg()) {
            concatAdapter.addAdapter(searchStatusAdapter)
        }
    }

    /**
     * Allows up to 99 recipients. For example, 105 selected gives an excess of 6, which is
     * inserted into the error message, and the action stops.
     */
    private fun isOverMemberLimit(): Boolean {
        val maxGroupMembers = 99
        val numMembers = selectedRecipients.size
        if (numMembers > maxGroupMembers) {
            val limit = numMembers - maxGroupMembers
            val reachedLimitStr: String =
                getApplication<Application>().getString(R.string.max_members_group_reached, limit)
            errorSnackBarLiveData.value = SingleEvent(reachedLimitStr)
            return true
        }
        return false
    }

    /**
     * Roles are hidden among the suggestions whenever role search is not allowed in the current
     * mode.
     */
    private fun refreshSuggestedMembers() {
        if (isAccountSearchEnabled) {
            suggestedMembersViewModel.hideRoles = !queryBuilderListener.types.contains(SearchQuery.Type.ROLE)
            suggestedMembersViewModel.startUp()
        }
    }

    /**
     * Records the pending suggested-member analytics, then runs the creation and notification in
     * viewModelScope.
     */
    private fun createGroup(
        newParticipantId: String,
        newParticipantIds: List<String>,
        groupCreationMetadata: GroupCreationMetadata?
    ) {
        SuggestedMembersAnalytics.trackAddedElementsIfAvailable()
        viewModelScope.launch {
            createGroupAndNotify(
                groupCreationMetadata,
                this@MultiSearchViewModel,
                newParticipantIds,
                newParticipantId
            )
        }
    }

    /**
     * If the patient already shares groups with the user, they are posted for the activity to
     * offer. With none, the patient is selected directly. Failures are only logged.
     */
    private fun findSharedGroupsWithUser(patient: User) {
        viewModelScope.launch {
            try {
                val userGroups = withContext(dispatcherProvider.io) {
                    sharedGroupsFetcher(this@MultiSearchViewModel, patient)
                }
                if (userGroups.isNotEmpty()) {
                    sharedGroupsWithUserLiveData.value = Pair(patient, userGroups)
                } else {
                    selectedPatientLiveData.value = patient
                }
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving shared groups with user")
            }
        }
    }

    private fun showEmailMatch(email: String) {
        setMatchedEmailOrPhone(email)
        progressBarLiveData.value = false
    }

    private fun showPhoneMatch(phone: String) {
        setMatchedEmailOrPhone(phone)
        progressBarLiveData.value = false
    }

    private fun filterContacts(searchText: String?) {
        deviceContactsViewModel.filterText = searchText ?: ""
        recentConversationsViewModel.filterText = searchText ?: ""
        connectWithPeopleRowAdapter.show =
            searchText.isNullOrEmpty() && shouldShowSyncContacts()

        if (deviceContactsViewModel.contactLookupAdapter.isEmpty() && !searchText.isNullOrEmpty()) {
            val lookupTerm = searchText.trim()
            if (TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(lookupTerm).matches()) {
                showEmailMatch(lookupTerm)
            } else if (Patterns.PHONE.matcher(lookupTerm).matches()) {
                showPhoneMatch(lookupTerm)
            } else {
                showMatchedEmailPhoneRow.value = false
            }
        }
    }

    /**
     * Called after every selection change. It recomputes the check mark, the toolbar, the
     * group-name hint and the sending area, then sets the mode-specific count or input hint.
     */
    private fun refreshUiState() {
        showCheckMarkLiveData.value = isDoneCheckMarkEnabled()
        toolbarTitleSubtitleLiveData.value = computeToolbarTitleSubtitle()
        showEnterGroupNameLiveData.value = computeGroupNameHint()
        showSendingArea.value = shouldShowSendingArea()

        when (state) {
            State.STATE_EDIT_TEAM, State.STATE_NEW_TEAM -> {
                // The member count depends on whether team tagging is enabled.
                teamsMemberCount.value = TeamUtils.getMemberCount(
                    FeatureFlagManager.currentEnv().get(BooleanFeature.TEAMS_TAGGING),
                    selectedRecipients.values
                )
            }
            State.NEW_PATIENT_MESSAGE, State.NEW_PATIENT_GROUP -> {
                // Patient modes prompt for a patient first, then for a provider until one is
                // picked. After that the hint is cleared.
                var searchHintText: String? = null
                if (selectedPatientLiveData.value == null) {
                    searchHintText =
                        getApplication<Application>().getString(R.string.enter_patient_name_or_mrn)
                } else if (selectedRecipients.isEmpty()) {
                    searchHintText =
                        getApplication<Application>().getString(R.string.enter_provider_name)
                }

                selectRecipientAdapter.searchHintText = searchHintText
            }
            State.FORWARD_FROM_PATIENT_NETWORK -> {
                val searchHintText = if (selectedRecipients.isEmpty())
                    getApplication<Application>().getString(R.string.enter_provider_name)
                else
                    null
                selectRecipientAdapter.searchHintText = searchHintText
            }
            else -> {
                selectRecipientAdapter.searchHintText = null
            }
        }
    }

    /**
     * Picks the toolbar title for each mode. Only forwarding from the patient network adds a
     * subtitle, built from the org name, and it is null if the org is unknown.
     */
    private fun computeToolbarTitleSubtitle() = when (state) {
        State.NEW_PATIENT_GROUP -> {
            Pair(getApplication<Application>().getString(R.string.create_a_patient_group), null)
        }
        State.NEW_PATIENT_MESSAGE -> {
            Pair(getApplication<Application>().getString(R.string.new_message), null)
        }
        State.FORWARD_FROM_PATIENT_NETWORK -> {
            val toolbarTitle = getApplication<Application>().getString(R.string.select_from_provider_network)
            val organization = tt.organizationManager.organizations[orgId]
            val toolbarSubtitle = organization?.name?.let {
                getApplication<Application>().getString(R.string.at_provider, it)
            }
            Pair(toolbarTitle, toolbarSubtitle)
        }
        State.FORWARD_MESSAGE -> {
            Pair(getApplication<Application>().getString(R.string.forward_a_message), null)
        }
        State.NEW_GROUP, State.EDIT_GROUP -> {
            Pair(getApplication<Application>().getString(R.string.add_members), null)
        }
        State.STATE_NEW_TEAM -> {
            Pair(getApplication<Application>().getString(R.string.new_team), null)
        }
        State.STATE_EDIT_TEAM -> {
            Pair(getApplication<Application>().getString(R.string.edit_team), null)
        }
        State.NEW_MESSAGE -> {
            // If new message and selected recipient is team, then show new activation instead
            if (selectedRecipients.size == 1 && selectedRecipients.values.first() is Team) {
                Pair(getApplication<Application>().getString(R.string.new_activation), null)
            } else {
                Pair(getApplication<Application>().getString(R.string.new_message), null)
            }
        }
        else -> {
            Pair(getApplication<Application>().getString(R.string.new_message), null)
        }
    }

    /**
     * Two or more recipients in the message and forward modes, or NEW_GROUP, get the group-name
     * hint with flag true. A lone team gets a generated activation name with flag false. Other
     * cases get null.
     */
    private fun computeGroupNameHint() = when (state) {
        State.NEW_GROUP -> {
            Pair(getApplication<Application>().getString(R.string.create_group_name_hint), true)
        }
        State.FORWARD_MESSAGE, State.NEW_MESSAGE, State.FORWARD_FROM_PATIENT_NETWORK -> {
            when {
                selectedRecipients.size >= 2 -> {
                    Pair(getApplication<Application>().getString(R.string.create_group_name_hint), true) // If group, show name hint
                }
                selectedRecipients.size == 1 && selectedRecipients.values.first() is Team -> {
                    // If new message and selected recipient is team, then show activation name as hint
                    val teamName = (selectedRecipients.values.first() as Team).displayName
                    Pair(
                        getApplication<Application>().getString(
                            R.string.generated_team_name,
                            teamName
                        ),
                        false
                    )
                }
                else -> {
                    null
                }
            }
        }
        else -> {
            null
        }
    }

    /**
     * The row is shown only after its text has been published.
     */
    private fun setMatchedEmailOrPhone(matchedText: String?) {
        // Publish the matched email or phone so the row can display it
        updateEmailOrPhoneMatched.value = matchedText
        showMatchedEmailPhoneRow.value = true
    }

    /**
     * Contacts-org mode is tied to this single fixed org id, which is also checked in
     * isAccountSearchEnabled.
     */
    fun isContactsOrg(): Boolean {
        return "UpM28mnfW65vJkbqEATtKvxm" == orgId
    }

    /**
     * Whether to show the sync row depends on this org's saved dismissal and on whether contact
     * matching is enabled on the device.
     */
    private fun shouldShowSyncContacts(): Boolean {
        return InviteLogic.showSyncContacts(
            orgId,
            ttDataSaverUtil,
            InviteLogic.isContactsMatchEnabled(deviceDataSaverUtil, getApplication<Application>())
        )
    }

    /**
     * Stored in saved state, so pending forward data survives process recreation.
     */
    internal var forwardCreationMetadata: ForwardCreationMetadata?
        get() = savedStateHandle.get<ForwardCreationMetadata>("forward.data")
        set(value) {
            savedStateHandle["forward.data"] = value
        }

    /**
     * Team modes need a member count within the flag-dependent minimum and maximum. EDIT_GROUP
     * also needs a real change. NEW_PATIENT_GROUP needs both a patient and a recipient. Other
     * listed modes need one recipient.
     */
    fun isDoneCheckMarkEnabled(): Boolean {
        return when (state) {
            State.STATE_EDIT_TEAM, State.STATE_NEW_TEAM -> {
                val env = FeatureFlagManager.currentEnv().get(BooleanFeature.TEAMS_TAGGING)
                val memberCount =
                    TeamUtils.getMemberCount(env, selectedRecipients.values)
                val minMembers = TeamUtils.getMinTeamMembers(env)
                val maxMembers = TeamUtils.getMaxTeamMembers(env)
                // For example, with bounds 2..5, a count of 1 or 6 disables the check mark, and 3
                // enables it.
                memberCount in minMembers..maxMembers
            }
            State.FORWARD_FROM_PATIENT_NETWORK -> {
                selectedRecipients.size >= 1
            }
            State.EDIT_GROUP -> {
                selectedRecipients.size >= 1 && membersChanged
            }
            State.NEW_PATIENT_GROUP -> {
                selectedPatientLiveData.value != null && selectedRecipients.size >= 1
            }
            State.NEW_GROUP, State.NEW_MESSAGE, State.FORWARD_MESSAGE ->
                selectedRecipients.size >= 1
            else -> {
                false
            }
        }
    }

    /**
     * True only when every search section's adapter is empty.
     */
    val isEmpty: Boolean
        get() = listOf(
            patientSearchViewModel.adapter,
            roleSearchViewModel.adapter,
            accountSearchViewModel.adapter,
            teamSearchViewModel.adapter,
            groupSearchViewModel.adapter,
            forumSearchViewModel.adapter,
            distributionListSearchViewModel.adapter
        ).all { adapter ->
            adapter.isEmpty()
        }

    /**
     * Forwards off the main thread, then reacts by mode. Patient-network forwards show a success
     * card naming the role, the providers or the entry. FORWARD_MESSAGE opens the entry. Any other
     * mode throws inside the try, so it ends in the error snackbar.
     */
    fun forwardMessages(rosterEntry: RosterEntry, forwardCreationMetadata: ForwardCreationMetadata) {
        viewModelScope.launch {
            progressBarLiveData.value = true

            try {
                withContext(dispatcherProvider.io) {
                    forwardMessagesAction(rosterEntry, forwardCreationMetadata)
                }
                when (state) {
                    State.FORWARD_FROM_PATIENT_NETWORK -> {
                        val successMessage = when {
                            rosterEntry.isTypeRole -> {
                                getApplication<Application>()
                                    .getString(
                                        R.string.forwarded_to_provider,
                                        RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry)
                                    )
                            }
                            rosterEntry is Group -> {
                                getApplication<Application>().getString(R.string.forwarded_to_providers)
                            }
                            else -> {
                                getApplication<Application>().getString(R.string.forwarded_to_provider, rosterEntry.displayName)
                            }
                        }
                        successCardLiveData.value = successMessage
                    }
                    State.FORWARD_MESSAGE -> {
                        onRosterEntrySelectedLiveData.value = rosterEntry
                    }
                    else -> {
                        throw IllegalArgumentException("Unexpected state $state")
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error forwarding message")
                errorSnackBarLiveData.value =
                    SingleEvent(getApplication<Application>().getString(R.string.retry_group_creation_msg))
            } finally {
                progressBarLiveData.value = false
            }
        }
    }

    /**
     * Diffs the selection against the baseline. For example, a baseline {A, B, C} with selection
     * {B, C, D} adds D and removes A. Removals run first, and a removal failure stops the job
     * before anything is added.
     */
    private fun removeMembersFromGroup() {
        if (isOverMemberLimit()) return
        val toBeAdded: MutableSet<String> = HashSet(selectedRecipients.keys)
        val toBeRemoved: MutableSet<String> = HashSet(previouslyAddedIds)

        toBeAdded.removeAll(previouslyAddedIds)
        toBeRemoved.removeAll(selectedRecipients.keys)

        viewModelScope.launch {
            progressBarLiveData.value = true
            try {
                if (toBeRemoved.isNotEmpty()) {
                    withContext(dispatcherProvider.io) {
                        removeParticipantsAction(
                            this@MultiSearchViewModel,
                            toBeRemoved
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error removing members")
                errorSnackBarLiveData.value =
                    SingleEvent(getApplication<Application>().getString(R.string.group_members_removed_failure))
                progressBarLiveData.value = false
                return@launch
            }
            try {
                if (toBeAdded.isNotEmpty()) {
                    withContext(dispatcherProvider.io) {
                        addParticipantsAction(
                            this@MultiSearchViewModel,
                            toBeAdded
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error adding members")
                errorSnackBarLiveData.value =
                    SingleEvent(getApplication<Application>().getString(R.string.group_members_add_failure))
                progressBarLiveData.value = false
                return@launch
            }

            // Role analytics run only after both the removal and the addition succeed.
            SuggestedMembersAnalytics.trackAddedElementsIfAvailable()
            for (id: String in toBeAdded) {
                val participant = selectedRecipients[id]
                if (participant is Role) {
                    AnalyticsWrapper.trackRoleAddedToGroupEvent(
                        false,
                        participant.displayName, participant.orgId
                    )
                }
            }

            // a long-press launch opens the updated group instead of returning a result
            if (launchedFromKey != SearchEvent.LONG_PRESS) {
                resultIntentLiveData.value = Pair(Activity.RESULT_OK, null)
            } else {
                // The group is reloaded off the main thread. If it is missing, the activity simply
                // finishes with RESULT_OK.
                val group = withContext(dispatcherProvider.io) {
                    groupEntryFetcher(this@MultiSearchViewModel)
                }
                if (group != null) {
                    onRosterEntrySelectedLiveData.value = group
                } else {
                    resultIntentLiveData.value = Pair(Activity.RESULT_OK, null)
                }
            }
            progressBarLiveData.value = false
        }
    }

    /**
     * Clears the shared-groups offer so the activity dismisses it.
     */
    fun cancelSharedGroups() {
        sharedGroupsWithUserLiveData.value = null
    }

    /**
     * Exposes the search types currently allowed, recomputed on each read.
     */
    interface QueryBuilderListener {
        val types: Set<SearchQuery.Type>
    }

    /**
     * Holds the view model weakly, so a pending participant fetch does not keep it alive. Results
     * that arrive after it is gone are dropped.
     */
    private class GroupParticipantsListener(viewModel: MultiSearchViewModel) :
        GenericActionListener<Set<Participant>, Throwable> {
        private val reference: WeakReference<MultiSearchViewModel>

        init {
            reference = WeakReference(viewModel)
        }

        override fun onResult(recipients: Set<Participant>) {
            val viewModel = reference.get() ?: return
            val participants = ArrayList(recipients)
            // Users carrying patient metadata are removed, so patients are never added as members
            // from a group or team fetch.
            participants.removeAll { it is User && it.userPatientMetadata != null }
            viewModel.addRecipients(participants)
        }

        override fun onFail(reason: Throwable) {
            Timber.e(reason, "Error Getting Users from Group Participants")
        }
    }

    companion object {
        const val TEAM_BANNER_HIDE_LIMIT = 20
    }
}
