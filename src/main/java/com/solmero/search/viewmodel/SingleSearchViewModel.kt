/*
 * Backs a single-pick search screen. The user types text, results come from up to seven server
 * search sections plus recent conversations and device contacts, and a tap turns one result into
 * an activity result. The launch state and org id come from the saved state handle. The state
 * fixes which search types the organization allows, and either that set or the user's own type
 * filter decides which sections run. All sections feed one ConcatAdapter in a fixed order. A click
 * is routed by state to handlers that may start a role or team conversation on the io dispatcher,
 * join a forum, look up a contact or ask the view to show a dialog through
 * contextRunnableLiveData; a completed pick lands in resultIntentLiveData.
 */
package com.solmero.search.viewmodel

import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.collection.ArraySet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.application.SolmeRoApplication
import com.solmero.invite.logic.InviteLogic
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.search.adapter.ConnectWithPeopleRowAdapter
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.logic.SearchQueryProvider
import com.solmero.search.viewmodel.SearchSubViewModel.Companion.applyText
import com.solmero.search.states.data.GroupCreationMetadata
import com.solmero.search.states.logic.CreateGroupFrontController
import com.solmero.search.states.logic.JoinRoomLogic
import com.solmero.search.view.SingleSearchActivity
import com.solmero.search.view.SingleSearchActivity.State
import com.solmero.search.view.SingleSearchActivity.State.ASSIGN_TO_ROLE
import com.solmero.search.view.SingleSearchActivity.State.AUTO_FORWARD
import com.solmero.search.view.SingleSearchActivity.State.PATIENT
import com.solmero.search.view.SingleSearchActivity.State.PBX
import com.solmero.search.view.SingleSearchActivity.State.SCHEDULE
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
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.MediatorLiveDataExtensions
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import android.app.Activity
import android.content.DialogInterface
import com.solmero.roles.interpreters.RoleDetailScreenInfoInterpreter
import com.solmero.ttandroid.search.SearchResultEntity
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTConstants
import com.solmero.utils.TTUtilsForStrings
import java.util.Locale

@HiltViewModel
class SingleSearchViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    val ttDataSaverUtil: TTDataSaverUtil,
    val deviceDataSaverUtil: DeviceDataSaverUtil,
    searchManager: SolmeRoSearchManager,
    private val tt: TT,
    private val dispatcherProvider: DispatcherProvider,
    errorReporter: ErrorReporter,
    private val accountManager: SolmeRoAccountManager,
) : AndroidViewModel(app),
    EntryRowListener {
    /**
     * The screen must be launched with both "state" and "orgId" in its saved state, or
     * construction throws. A missing launchedFromKey becomes 0, which is only passed to search
     * analytics.
     */
    val state = savedStateHandle.get<SingleSearchActivity.State>("state")!!
    private val orgId = savedStateHandle.get<String>("orgId")!!
    private val launchedFrom =
        savedStateHandle.get<Int>("launchedFromKey") ?: 0

    val organizationLiveData = OrganizationLiveData(orgId)

    /**
     * Written by the failure paths in this class; the view reads it through
     * getErrorSnackbarLiveData.
     */
    private val errorSnackbarLiveData = MutableLiveData<SingleEvent<String>>()

    // Pushes every new search text to the sub view models
    var searchText: String by Delegates.observable("") { _, _, newValue ->
        patientSearch.applyText(newValue)
        // Delegates.observable runs this block after every assignment, even an unchanged one, and
        // never for the initial empty string, so each section starts from the empty searchText
        // given in its QueryInfo.
        roleSearch.applyText(newValue)
        userSearch.applyText(newValue)
        teamSearch.applyText(newValue)
        groupSearch.applyText(newValue)
        forumSearch.applyText(newValue)
        broadcastSearch.applyText(newValue)
        recentConversations.filterText = newValue
        deviceContacts.filterText = newValue
    }

    //Live Data subviewmodels to watch.
    private val searchTypes = ArraySet<SearchQuery.Type>()
    /**
     * The search types the organization permits for each launch state. Example: in SEARCH with
     * rooms off, roles on and the TEAMS setting true, the set is ACCOUNT, DISTRIBUTION_LIST,
     * GROUP, ROLE, TEAM; a null organization leaves only the first three. distinctUntilChanged
     * keeps an organization that re-emits the same set from re-applying it.
     */
    val allowedSearchTypes: LiveData<Set<SearchQuery.Type>> =
        organizationLiveData.map { organization ->
            when (state) {
                State.SEARCH -> {
                    buildSet {
                        addAll(
                            setOf(
                                SearchQuery.Type.ACCOUNT,
                                SearchQuery.Type.DISTRIBUTION_LIST,
                                SearchQuery.Type.GROUP,
                            )
                        )

                        if (organization?.isRoomsEnabled == true)
                            add(SearchQuery.Type.PUBLIC_GROUP)
                        if (organization?.isRolesEnabled == true)
                            add(SearchQuery.Type.ROLE)
                        if (organization?.settings?.get(OrgSetting.TEAMS)?.value == true)
                            add(SearchQuery.Type.TEAM)
                    }
                }
                // Unless updateSearchTypeSet adds types, only userSearch runs in these
                // pick-a-person flows.
                ASSIGN_TO_ROLE, AUTO_FORWARD, PBX -> setOf(SearchQuery.Type.ACCOUNT)
                PATIENT, SCHEDULE -> buildSet {
                    add(SearchQuery.Type.PATIENT_ACCOUNT)
                    // PATIENT and SCHEDULE always search patient accounts; patient broadcasts are
                    // added only when PF_BROADCAST is true.
                    if (organization?.settings?.get(OrgSetting.PF_BROADCAST)?.value == true)
                        add(SearchQuery.Type.PATIENT_DISTRIBUTION_LIST)
                }
            }
        }.distinctUntilChanged()

    /**
     * Callbacks from the sync-contacts row at the top of concatAdapter; both hide the row. They
     * refer to connectWithPeopleAdapter and askForContactsPermission, which are declared later;
     * this works because these methods only run after construction.
     */
    private val connectWithPeopleListener = object : ConnectWithPeopleRowAdapter.ConnectWithPeopleViewListener {
        override fun onCloseClick() {
            connectWithPeopleAdapter.show = false
            InviteLogic.onShowSyncContactsCloseClicked(orgId = orgId, dataSaverUtil = ttDataSaverUtil)
        }

        override fun onSyncContactsClick() {
            connectWithPeopleAdapter.show = false
            AnalyticsWrapper.trackAddressBook(true, "CTA - Android")
            // Signals the view to ask for the contacts permission; permissionToReadContactsGranted
            // starts device contacts once it is granted.
            askForContactsPermission.value = true
        }
    }

    //Livedata for the view to watch
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    /**
     * The result code and intent for a finished pick, written by returnRosterEntry,
     * returnPhoneNumber, onSuggestedMemberClicked and AssignRoleConfirmation.
     */
    val resultIntentLiveData = MutableLiveData<Pair<Int, Intent>>()
    /**
     * Holds a patient contact and the groups it already shares with the current user when that
     * list is non-empty; cancelSharedGroups resets it to null.
     */
    val sharedGroupsWithUserLiveData = MutableLiveData<Pair<User, List<Group>>?>()
    val askForContactsPermission = MutableLiveData<Boolean>(false)

    /**
     * The seven server sections differ only in query type, header and local filter. Each gets the
     * same filter fields and the current searchText, and reports clicks to this view model as its
     * EntryRowListener.
     */
    private val patientSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.PATIENT_ACCOUNT)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = true,
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.search_individuals_header_title),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        localFilter = null
    )

    /**
     * A role result is kept when its owner list is null or has no id equal to the current user's;
     * the `!= true` makes a null list count as kept.
     */
    private val roleSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.ROLE)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = false,
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.roles),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        //Hide roles owned by the current user.
        localFilter = { searchResult ->
            searchResult.entity.roleOwners?.any { it.id == accountManager.userId } != true
        }
    )

    private val userSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getUserBuilder(orgId),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = false,
            searchText = searchText,
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.search_individuals_header_title),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        //Don't show current user specifically in the search results
        localFilter = { searchResult ->
            searchResult.entity.id != accountManager.userId
        }
    )

    private val teamSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getTeamBuilder(orgId).type(listOf(SearchQuery.Type.TEAM)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = false,
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.teams),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        localFilter = null
    )

    private val groupSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.GROUP)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = false,
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.groups),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        localFilter = null
    )

    private val forumSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(listOf(SearchQuery.Type.PUBLIC_GROUP)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = false,
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.forums),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        localFilter = null
    )

    /**
     * The query type is fixed at construction from the launch state: PATIENT and SCHEDULE search
     * patient broadcasts with patient search on, and every other state searches regular
     * distribution lists, sorted by name. isPatientState reads state, which is set above, so this
     * order of declarations must stay.
     */
    private val broadcastSearch = SearchSubViewModel(
        startingInfo = SearchSubViewModel.QueryInfo(
            baseBuilder = SearchQueryProvider.getOrgCommonBuilder(orgId)
                .type(
                    listOf(
                        if (isPatientState()) {
                            SearchQuery.Type.PATIENT_DISTRIBUTION_LIST
                        } else {
                            SearchQuery.Type.DISTRIBUTION_LIST
                        }
                    )
                )
                .sort(listOf(ReturnField2.NAME)),
            filterFields = SearchQueryProvider.getFilterFields(),
            usePatientSearch = isPatientState(),
            searchText = searchText
        ),
        entryRowListener = this,
        headerName = app.getString(R.string.broadcasts),
        searchManager = searchManager,
        dispatcherProvider = dispatcherProvider,
        errorReporter = errorReporter,
        localFilter = null
    )

    /**
     * Appended to concatAdapter only when isContactsOrg is false.
     */
    val loadingIndicatorAdapter = SearchStatusAdapter()
    private val connectWithPeopleAdapter: ConnectWithPeopleRowAdapter = ConnectWithPeopleRowAdapter(connectWithPeopleListener)

    /**
     * deviceContacts is told at construction whether this is a PBX pick.
     */
    private val recentConversations: RecentConversationsSubViewModel =
        RecentConversationsSubViewModel(app = app, entryRowListener = this)
    private val deviceContacts = DeviceContactsSubViewModel(
        app = app,
        entryRowListener = this,
        orgId = orgId,
        isPbx = isPbxState()
    )

    /**
     * Adapter order is display order: sync row, recents, device contacts (header, status, list),
     * then the seven server sections. With setIsolateViewTypes(false), the children share one
     * view-type space, so a view-type id used by two children must stand for the same row layout.
     */
    val concatAdapter: ConcatAdapter =
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            connectWithPeopleAdapter,
            recentConversations.recentConversationsHeaderAdapter,
            recentConversations.recentConversationsAdapter,
            deviceContacts.deviceContactsHeaderAdapter,
            deviceContacts.searchingStatusAdapter,
            deviceContacts.contactLookupAdapter,
            patientSearch.concatAdapter,
            roleSearch.concatAdapter,
            userSearch.concatAdapter,
            teamSearch.concatAdapter,
            groupSearch.concatAdapter,
            forumSearch.concatAdapter,
            broadcastSearch.concatAdapter,
        )

    /**
     * Combines the seven sections' isLoading sources through the or extension. The conversation
     * starters, JoinRoomListener and updateProgress also write it directly, which replaces
     * whatever the sources last produced.
     */
    val progressLiveData: MediatorLiveData<Boolean> = with(MediatorLiveDataExtensions) {
        MediatorLiveData<Boolean>().or(
            listOf(
                patientSearch.isLoading,
                roleSearch.isLoading,
                userSearch.isLoading,
                teamSearch.isLoading,
                groupSearch.isLoading,
                forumSearch.isLoading,
                broadcastSearch.isLoading,
            )
        )
    }

    //Role conversation
    //The role the current user is sending as, if any.
    var sendingAsRole: Role? = null

    /**
     * Property initializers and init blocks run in declaration order, so setUpSearch must stay
     * after every adapter and sub view model it touches.
     */
    init {
        setUpSearch()
    }

    private fun shouldShowSyncContacts(): Boolean {
        return InviteLogic.showSyncContacts(
            orgId = orgId,
            dataSaverUtil = ttDataSaverUtil,
            isContactsMatchEnabled = InviteLogic.isContactsMatchEnabled(deviceDataSaverUtil, app)
        )
    }

    /**
     * Runs the role call on the io dispatcher, then posts the resulting group from
     * viewModelScope's main dispatcher. Progress is raised first and cleared in finally, so it
     * drops on both success and failure. Any exception is logged and shown as the
     * role-conversation snackbar.
     */
    private fun startRoleConversation(recipientId: String, senderId: String, orgId: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            try {
                returnRosterEntry(
                    withContext(dispatcherProvider.io) {
                        startRoleConversationCoroutine(
                            senderId = senderId,
                            roleId = recipientId,
                            orgId = orgId
                        )
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error starting conversation with role")
                errorSnackbarLiveData.value =
                    SingleEvent(app.getString(R.string.create_conversation_with_role_error))
            } finally {
                progressLiveData.value = false
            }

        }
    }

    /**
     * Same flow as startRoleConversation, but getOrCreateGroupCoroutine reuses the team's group
     * when the token resolves to one, and otherwise creates a group with the team and the sender.
     */
    private fun startTeamConversation(teamId: String, groupToken: String?, orgId: String) {
        viewModelScope.launch {
            progressLiveData.value = true
            try {
                returnRosterEntry(
                    withContext(dispatcherProvider.io) {
                        getOrCreateGroupCoroutine(
                            groupId = groupToken,
                            memberId = teamId,
                            orgId = orgId
                        )
                    }
                )

            } catch (e: Exception) {
                Timber.e(e, "Error starting conversation with team")
                errorSnackbarLiveData.value =
                    SingleEvent(app.getString(R.string.create_conversation_with_role_error))
            } finally {
                progressLiveData.value = false
            }

        }
    }

    /**
     * Starts each section whose type is in types and shuts down the rest. Broadcasts run for
     * either distribution-list type. Example: {ACCOUNT, GROUP} starts userSearch and groupSearch
     * and shuts down the other five.
     */
    private fun applySearchTypes(types: Set<SearchQuery.Type>) {
        if (types.contains(SearchQuery.Type.PATIENT_ACCOUNT)) {
            patientSearch.startUp()
        } else {
            patientSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.ROLE)) {
            roleSearch.startUp()
        } else {
            roleSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.ACCOUNT)) {
            userSearch.startUp()
        } else {
            userSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.TEAM)) {
            teamSearch.startUp()
        } else {
            teamSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.GROUP)) {
            groupSearch.startUp()
        } else {
            groupSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.PUBLIC_GROUP)) {
            forumSearch.startUp()
        } else {
            forumSearch.shutDown()
        }

        if (types.contains(SearchQuery.Type.DISTRIBUTION_LIST)
            || types.contains(SearchQuery.Type.PATIENT_DISTRIBUTION_LIST)
        ) {
            broadcastSearch.startUp()
        } else {
            broadcastSearch.shutDown()
        }
    }

    /**
     * A result without an entity is ignored. A DND entity cannot be picked and only shows an
     * error. Otherwise the view gets a confirmation dialog, and only its OK button posts the
     * result.
     */
    private fun onAssignToRoleResult(result: SearchResult) {
        val entity = result.entity ?: return
        if (!entity.dnd) {
            contextRunnableLiveData.value =
                SingleEvent(
                    AssignRoleConfirmation(
                        entity = entity,
                        result = result,
                        model = this
                    )
                )
        } else {
            errorSnackbarLiveData.value =
                SingleEvent(getApplication<SolmeRoApplication>().getString(R.string.cant_select_dnd_message))
        }
    }

    /**
     * Unlike onAssignToRoleResult, a null entity does not stop here. Only account results become a
     * User and are returned; any other type ends with no result and no error.
     */
    private fun onAutoForwardResult(result: SearchResult) {
        val entity = result.entity
        if (entity != null && entity.dnd) {
            errorSnackbarLiveData.value =
                SingleEvent(getApplication<SolmeRoApplication>().getString(R.string.cant_select_dnd_message))
        } else {
            var user: User? = null
            if ("solmero:entity:account" == result.type) {
                user = TTUtilsForEntity.getUserFromSearchEntity(entity)
            }
            user?.let { returnRosterEntry(it) }
        }
    }

    /**
     * A non-empty user filter wins; when it is empty, the organization's allowed set is used.
     * Before allowedSearchTypes has a value, the result is empty.
     */
    private fun getEffectiveSearchTypes() =
        searchTypes.ifEmpty { allowedSearchTypes.value }.orEmpty()

    /**
     * Finishes a patient pick after getSharedGroupsWithUser. The view model is held weakly, so a
     * callback that arrives after it is collected does nothing. Existing shared groups go to the
     * view for a choice. With none, a group with this user's id as its member list and the user's
     * display name is created, and GroupCreatedListener returns it. Failures are only logged.
     */
    private class SharedGroupsListener(reference: SingleSearchViewModel, private val user: User) :
        GenericActionListener<List<Group>, Exception> {
        private val viewModelRef = WeakReference(reference)
        override fun onFail(t: Exception) {
            Timber.e(t, "Error in SharedGroupsListener")
        }

        override fun onResult(result: List<Group>) {
            val model = viewModelRef.get() ?: return
            if (result.isNotEmpty()) {
                model.sharedGroupsWithUserLiveData.value = Pair(user, result)
            } else {
                CreateGroupFrontController().createGroup(
                    user.orgId,
                    listOf(user.id),
                    GroupCreationMetadata(
                        user.displayName, null
                    ),
                    GroupCreatedListener(model)
                )
            }
        }
    }

    /**
     * Resolves a device contact to a server user on the io dispatcher and returns it. No progress
     * is shown here, and any failure is reported as an invalid lookup key.
     */
    private fun lookUpContact(contact: ContactLookup) {
        viewModelScope.launch {
            try {
                returnRosterEntry(
                    withContext(dispatcherProvider.io) {
                        userLookupCoroutine(
                            lookup = contact
                        )
                    }
                )
            } catch (e: Exception) {
                errorSnackbarLiveData.value =
                    SingleEvent(app.getString(R.string.select_contact_with_valid_lookup_key))
                Timber.e(e, "Error looking up user")
            }
        }
    }

    /**
     * size is phones only in PBX and phones plus emails otherwise. A PBX contact with no phone
     * stops here, which also keeps handleContactSelection from calling first() on an empty list.
     * More than one address opens a pick list; zero or one goes straight to
     * handleContactSelection. Example: 2 phones and 1 email give 3 items in SEARCH but 2 in PBX.
     */
    private fun selectContactMethod(size: Int, contactLookup: ContactLookup) {
        if (isPbxState() && size == 0) return
        if (size > 1) {
            val adapter = ArrayAdapter<String>(
                app, android.R.layout.select_dialog_singlechoice
            )
            adapter.addAll(contactLookup.phones)
            if (state != PBX) {
                adapter.addAll(contactLookup.emails)
            }
            contextRunnableLiveData.value = SingleEvent(
                PickContactAddressDialog(
                    adapter = adapter,
                    model = this,
                    lookup = contactLookup,
                )
            )
        } else {
            handleContactSelection(contactLookup, null)
        }
    }

    /**
     * True for every state except SEARCH; passed to deviceContacts.showDirectory.
     */
    private fun isPatientStateNotSearch() = state != State.SEARCH

    private fun isPbxState() = state == PBX

    /**
     * PBX picks return a raw phone string under phone_number instead of a roster entry.
     */
    private fun returnPhoneNumber(phone: String) {
        resultIntentLiveData.value = Pair(
            RESULT_OK,
            Intent().apply {
                putExtra("phone_number", phone)
            })
    }

    /**
     * Public so the dialogs and listeners in this file can finish a pick.
     */
    fun returnRosterEntry(entry: RosterEntry) {
        resultIntentLiveData.value = Pair(
            RESULT_OK,
            Intent().apply {
                putExtra(SINGLE_ROSTER_ENTRY, entry)
            })
    }

    /**
     * In PBX, the chosen phone is returned; when it is null or empty, the first phone is returned
     * instead. In other states, a chosen address replaces the lookup's id before lookUpContact,
     * and with none chosen the original lookup is sent.
     */
    fun handleContactSelection(lookup: ContactLookup, singlePhone: String? = null) {
        when (state) {
            PBX -> {
                if (singlePhone.isNullOrEmpty()) {
                    returnPhoneNumber(lookup.phones.first())
                } else {
                    returnPhoneNumber(singlePhone)
                }
            }
            else -> {
                lookUpContact(if (singlePhone.isNullOrEmpty()) lookup else lookup.copy(id = singlePhone))
            }
        }
    }

    /**
     * isContactsOrg chooses between two setups. That organization starts recents (except in PBX),
     * shows the sync row or asks for the permission directly, and lets device contacts drive
     * progress; the seven server sections are not started here, and only updateSearchTypeSet
     * starts them. Every other organization shuts down recents and device contacts and lets
     * allowedSearchTypes start the sections as the organization loads.
     */
    private fun setUpSearch() {
        if (isContactsOrg()) {
            if (state != PBX) {
                //We don't show recents in PBX
                recentConversations.filterText = ""
                recentConversations.startUp()
            }
            if (shouldShowSyncContacts()) {
                connectWithPeopleAdapter.show = true
            } else {
                askForContactsPermission.value = true
            }
            // Device contact loading drives the same spinner as the server sections.
            deviceContacts.populatingNewResults.observeForever(::updateProgress)
        } else {
            // The loading indicator always sits after every section.
            concatAdapter.addAdapter(loadingIndicatorAdapter)
            deviceContacts.shutDown()
            recentConversations.shutDown()
            // observeForever also activates the mapped organization chain, so each distinct
            // allowed set re-applies the effective types.
            allowedSearchTypes.observeForever(::refreshSearchTypes)
        }
    }

    private fun updateProgress(it: Boolean?) {
        progressLiveData.value = it
    }

    /**
     * The emitted set is not used; getEffectiveSearchTypes lets a non-empty user filter override
     * it. Example: when allowed gains ROLE while searchTypes is {GROUP}, only groupSearch keeps
     * running.
     */
    private fun refreshSearchTypes(set: Set<SearchQuery.Type>?) {
        applySearchTypes(getEffectiveSearchTypes())
    }

    private fun hasSendingAsRole() = sendingAsRole != null

    /**
     * Finishes a forum join started from handleSearchResult. Both paths clear the progress that
     * the join dialog raised. Success returns the group and then mutes it for MUTE_24_HOURS. Once
     * the view model is collected, success does nothing and failure only logs.
     */
    private class JoinRoomListener(viewModel: SingleSearchViewModel) :
        GenericActionListener<RosterEntry, Throwable> {
        private val viewModelRef = WeakReference(viewModel)

        override fun onFail(e: Throwable) {
            Timber.e(e, "Error joining Forum")
            val model = viewModelRef.get() ?: return
            model.progressLiveData.value = false
            model.errorSnackbarLiveData.value =
                SingleEvent(model.getApplication<SolmeRoApplication>().getString(R.string.unable_to_join_room))
        }

        override fun onResult(groupEntry: RosterEntry) {
            val model = viewModelRef.get() ?: return
            model.progressLiveData.value = false
            model.returnRosterEntry(groupEntry)
            MuteProcessor.muteRosterEntry(groupEntry, TTConstants.IntegerConstants.MUTE_24_HOURS, null)
        }
    }


    /**
     * True only for one fixed organization id; this switches setUpSearch between its two setups.
     */
    fun isContactsOrg(): Boolean {
        return "UpM28mnfW65vJkbqEATtKvxm" == orgId
    }

    /**
     * Returns a newly created group if the view model is still reachable; failures are only
     * logged.
     */
    class GroupCreatedListener(singleSearchViewModel: SingleSearchViewModel) :
        CreateGroupListener {
        private val viewModelRef = WeakReference(singleSearchViewModel)

        override fun onGroupCreated(group: Group) {
            viewModelRef.get()?.returnRosterEntry(group) ?: return
        }

        override fun onFailed(throwable: Throwable) {
            Timber.e(throwable, "Error creating group")
        }
    }

    private fun showPatientContactDialog(isPatientContact: Boolean) {
        contextRunnableLiveData.value = SingleEvent(PatientOptOutDialog(isPatientContact))
    }

    /**
     * Counts only the seven server sections; recents and device contacts do not affect the result.
     */
    fun isEmpty() = patientSearch.adapter.isEmpty() &&
            roleSearch.adapter.isEmpty() &&
            userSearch.adapter.isEmpty() &&
            teamSearch.adapter.isEmpty() &&
            groupSearch.adapter.isEmpty() &&
            forumSearch.adapter.isEmpty() &&
            broadcastSearch.adapter.isEmpty()

    fun isPatientState() = state == State.PATIENT || state == State.SCHEDULE

    fun getOrgId() = orgId

    fun getErrorSnackbarLiveData() = errorSnackbarLiveData

    /**
     * Single search carries no preselected recipients or contact lookups, reports SEARCH as the
     * profile launch source, and answers false to shouldShowPlus.
     */
    override val selectedRecipients: Map<String, Participant>
        get() = emptyMap()

    override val selectedContactLookups: Map<String, String>
        get() = emptyMap()

    override val profileLaunchSource: ProfileLaunched.From
        get() = ProfileLaunched.From.SEARCH

    override val isSingleSearch: Boolean
        get() = true

    override fun shouldShowPlus(): Boolean = false

    override fun onCleared() {
        super.onCleared()
        patientSearch.shutDown()
        roleSearch.shutDown()
        userSearch.shutDown()
        teamSearch.shutDown()
        groupSearch.shutDown()
        forumSearch.shutDown()
        broadcastSearch.shutDown()
        recentConversations.shutDown()
    }

    /**
     * Contact lookups go through the address-choice flow, and roster entries are returned as they
     * are; any other entity type is ignored.
     */
    override fun onEntityClicked(entity: TCEntity) {
        when (entity) {
            is ContactLookup -> {
                handleContactLookup(entity)
            }

            is RosterEntry -> {
                returnRosterEntry(entity)
            }
        }
    }

    /**
     * General click handler for SEARCH, SCHEDULE and PATIENT broadcasts. It first converts the
     * result by its type string. Teams, roles and unknown types give null here and are handled
     * below from the entity's fields.
     */
    private fun handleSearchResult(result: SearchResult) {
        val resultEntity = result.entity
        val type = result.type
        val selectedRosterEntry = when (type) {
            "solmero:entity:account" -> TTUtilsForEntity.getUserFromSearchEntity(resultEntity)
            "solmero:entity:distribution_list" -> TTUtilsForEntity.getDistListFromSearchEntity(resultEntity)
            "solmero:entity:group" -> {
                // A public group the user is not a member of needs a join confirmation; a null
                // memberSet counts as not a member.
                if (resultEntity.isPublic &&
                    (resultEntity.memberSet?.contains(accountManager.userId) != true)
                ) {
                    contextRunnableLiveData.value = SingleEvent(object : ContextRunnable {
                        override fun run(context: Context) {
                            JoinRoomLogic.getJoinDialog(context, false) { _, _ ->
                                progressLiveData.value = true
                                // Joining needs a signed-in user id.
                                tt.rosterManager.joinRoom(
                                    resultEntity.id,
                                    orgId,
                                    listOf(accountManager.userId!!),
                                    JoinRoomListener(this@SingleSearchViewModel)
                                )
                            }.show()
                        }
                    })

                    //Return early, now this new group listeners will execute the original logic on success.
                    return
                } else {
                    TTUtilsForEntity.getGroupFromSearchEntity(resultEntity)
                }
            }

            else -> null
        }
        // Picking a broadcast while acting as a role shows a warning first; its Yes button returns
        // the entry only when it is non-null.
        if ("solmero:entity:distribution_list" == type && hasSendingAsRole()) {
            contextRunnableLiveData.value = SingleEvent(
                BroadcastSendWarningDialog(
                    sendingAsRole!!.displayName,
                    selectedRosterEntry,
                    this
                )
            )
        } else {
            // A null entity ends the click with no result. The checks run in order: team, group,
            // role, plain entry. While sending as a role, an account result also goes to
            // startRoleConversation with the role as sender; without a role, the current user is
            // the sender.
            if (resultEntity != null) {
                if ("solmero:entity:team" == type) {
                    startTeamConversation(
                        teamId = resultEntity.id,
                        groupToken = resultEntity.associatedGroupToken,
                        orgId = orgId,
                    )
                } else if (selectedRosterEntry is Group) {
                    returnRosterEntry(selectedRosterEntry)
                } else if (hasSendingAsRole() || resultEntity.isRole) {
                    startRoleConversation(
                        recipientId = resultEntity.id,
                        senderId = sendingAsRole?.id ?: accountManager.userId!!,
                        orgId = orgId,
                    )
                } else if (selectedRosterEntry != null) {
                    // A patient-messaging user who opted out of SMS gets the opt-out dialog
                    // instead of being returned. Example: smsOptedOut true with isPatientContact
                    // null shows the non-contact wording.
                    val user = selectedRosterEntry as? User
                    if ("patient_messaging" == selectedRosterEntry.featureService
                        && user?.userPatientMetadata?.smsOptedOut == true
                    ) {
                        showPatientContactDialog(user.userPatientMetadata?.isPatientContact ?: false)
                    } else {
                        returnRosterEntry(selectedRosterEntry)
                    }
                }
            }
        }
    }

    private fun handleContactLookup(contact: ContactLookup) {
        selectContactMethod(
            size = if (state == PBX) contact.phones.size else (contact.phones.size + contact.emails.size),
            contactLookup = contact
        )
    }

    /**
     * An opted-out contact always gets the dialog. SCHEDULE returns the contact directly.
     * Otherwise, the patient's data is copied into the contact's metadata before the shared-groups
     * request, and SharedGroupsListener finishes the pick. A null patient outside SCHEDULE does
     * nothing.
     */
    override fun onPatientContactClicked(contact: User, patient: SearchResult?) {
        if (contact.userPatientMetadata?.smsOptedOut == true) {
            showPatientContactDialog(contact.userPatientMetadata?.isPatientContact ?: false)
        } else if (state == SCHEDULE) {
            returnRosterEntry(contact)
        } else if (patient != null) {
            PatientUtils.injectPatientDataIntoContactMetadata(patient.entity, contact)
            tt.rosterManager.getSharedGroupsWithUser(
                contact.id,
                contact.orgId,
                SharedGroupsListener(this, contact)
            )
        }
    }

    override fun onSearchItemClicked(searchResult: SearchResult) {
        // Records the current text length and launch source on every result click, before any
        // handling.
        AnalyticsWrapper.trackSearch(searchText.length, launchedFrom)
        when (state) {
            State.SEARCH, SCHEDULE -> handleSearchResult(searchResult)

            ASSIGN_TO_ROLE -> onAssignToRoleResult(searchResult)

            AUTO_FORWARD -> onAutoForwardResult(searchResult)

            // Patient broadcasts use the general handler. Every other result is treated as a user
            // and goes through the opt-out check and the shared-groups request, as in
            // onPatientContactClicked but without injecting patient data.
            State.PATIENT -> {
                //This is real hacky
                if ("solmero:entity:distribution_list" == searchResult.type) {
                    handleSearchResult(searchResult)
                } else {
                    val user = TTUtilsForEntity.getUserFromSearchEntity(searchResult.entity)
                    if (user.userPatientMetadata?.smsOptedOut == true) {
                        showPatientContactDialog(user.userPatientMetadata?.isPatientContact ?: false)
                    } else {
                        tt.rosterManager.getSharedGroupsWithUser(
                            searchResult.entity.id,
                            searchResult.organizationId,
                            SharedGroupsListener(this, user)
                        )
                    }
                }
            }
            // PBX has no search-result handling, so a click in that state throws.
            PBX -> throw UnsupportedOperationException("This state is not supported")
        }
    }

    /**
     * Suggested members are returned as the Participant itself, under the same key as roster
     * entries.
     */
    override fun onSuggestedMemberClicked(participant: Participant) {
        resultIntentLiveData.value =
            Pair(
                RESULT_OK,
                Intent().apply {
                    putExtra(SINGLE_ROSTER_ENTRY, participant)
                }
            )
    }

    fun cancelSharedGroups() {
        sharedGroupsWithUserLiveData.value = null
    }

    /**
     * Does nothing unless contacts matching is enabled. The empty filter is set before startUp;
     * showDirectory gets true for every state other than SEARCH.
     */
    fun permissionToReadContactsGranted() {
        if (InviteLogic.isContactsMatchEnabled(deviceDataSaverUtil, app)) {
            deviceContacts.filterText = ""
            deviceContacts.startUp()
            deviceContacts.showDirectory(isPatientStateNotSearch())
        }
    }

    /**
     * You have to use this to mutate the set of search [SearchQuery.Type]s applied. The set is read only outside
     * of the view model.
     *
     * @param type the [SearchQuery.Type] to add/remove.
     * @param add true if you want to add the filter, false if you want to remove it.
     *
     * @return true if the filter was added/removed, false otherwise.
     */
    fun updateSearchTypeSet(type: SearchQuery.Type, add: Boolean): Boolean {
        // ArraySet.add returns false for a type already present and remove returns false for one
        // that is absent, so duplicates change nothing and skip the re-apply. Removing the last
        // type empties the set and falls back to allowedSearchTypes. Example: removing ROLE from
        // {ROLE} brings back all allowed types.
        val changed = if (add) {
            searchTypes.add(type)
        } else {
            searchTypes.remove(type)
        }

        if (changed) applySearchTypes(getEffectiveSearchTypes())

        return changed
    }

  // Coroutine versions of certain functions
  private suspend fun userLookupCoroutine(lookup: ContactLookup): User {
    // Suspending wrappers run inside withContext(dispatcherProvider.io) by lookUpContact and the
    // conversation starters.
    return tt.userManager.lookupUser(lookup)
  }

  /**
   * With no signed-in user the !! throws, and the caller's catch turns that into the role error
   * snackbar.
   */
  private suspend fun startRoleConversationCoroutine(senderId: String, roleId: String, orgId: String): Group {
    // The group is created by the signed-in user, also when sending as a role
    return tt.roleManager.startConversationWithRole(senderId, roleId, accountManager.userId!!, orgId)
  }

  /**
   * A non-null token is tried first. A null token, or a lookup that returns null, leads to
   * creating a group with the team and sender ids as members; sendingAsRole != null is passed as
   * the final flag.
   */
  private suspend fun getOrCreateGroupCoroutine(groupId: String?, memberId: String, orgId: String): Group {
    val groupEntry = if (groupId != null) tt.rosterManager.getGroupEntry(groupId) else null
    return groupEntry ?: run {
      val senderId = sendingAsRole?.id ?: accountManager.userId!! // sending as the role or sending as ourself
      val members = setOf(memberId, senderId)
      tt.rosterManager.createGroup(
          false,
          members,
          orgId,
          null,
          null,
          false,
          null,
          sendingAsRole != null
      )
    }
  }

  /**
   * The message names the role and a lowercased send label in the device locale. The dont_send
   * button just closes, and Yes returns the entry if there is one.
   */
  class BroadcastSendWarningDialog(private val roleName: String?, private val entry: RosterEntry?, private val model: SingleSearchViewModel) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context)
          .setMessage(context.getString(R.string.we_cant_send_to_broadcast_from_role, roleName, context.getString(R.string.send).lowercase(Locale.getDefault())))
          .setNegativeButton(R.string.dont_send, { _, _ -> })
          .setPositiveButton(R.string.yes, { _, _ -> entry?.let { model.returnRosterEntry(it) }
          })
          .show()
    }


  }

  /**
   * The flag picks which of two strings fills the opt-out message; got_it dismisses without a
   * result.
   */
  class PatientOptOutDialog(private val usePatientsContact: Boolean) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context).setTitle(R.string.patient_opted_out_via_sms)
          .setMessage(context.getString(R.string.patient_opt_out_automated_message, if (usePatientsContact) context.getString(R.string.patients_contact) else context.getString(R.string.patients_we_siren)))
          .setPositiveButton(R.string.got_it, { dialog, _ -> dialog?.dismiss() })
          .show()
    }

  }

  /**
   * A tapped item is passed on only when it exists and isValidEmailOrPhone accepts it, so an
   * invalid entry gives no result.
   */
  class PickContactAddressDialog(private val adapter: ArrayAdapter<String>, private val model: SingleSearchViewModel, private val lookup: ContactLookup) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getListAlertDialog(context, adapter, DialogInterface.OnClickListener { _, which -> onContactAddressChosen(adapter, model, lookup, which) })
          .show()
    }

    private fun onContactAddressChosen(arrayAdapter: ArrayAdapter<String>, model: SingleSearchViewModel, entity: ContactLookup, i: Int) {
      val item = arrayAdapter.getItem(i)
      if (item != null && TTUtilsForStrings.isValidEmailOrPhone(item)) {
        model.handleContactSelection(entity, item)
      }
    }
  }

  /**
   * Back and outside taps cannot dismiss it, and Cancel closes without a result. OK posts
   * RESULT_OK: account results carry the extras from sendAssignResults, and any other type gets an
   * empty intent.
   */
  class AssignRoleConfirmation(private val entity: SearchResultEntity, private val result: SearchResult, private val model: SingleSearchViewModel) : ContextRunnable {
    override fun run(context: Context) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context)
          .setCancelable(false)
          .setIcon(R.drawable.icon_role_popup)
          .setTitle(context.getString(R.string.you_have_selected_someone_to_assign, entity.displayName))
          .setNegativeButton(R.string.cancel, { dialog, _ -> cancelDialog(dialog) })
          .setPositiveButton(R.string.ok, { dialog, _ -> onAssignConfirmed(result, entity, model, dialog) })
          .show()
    }

    private fun onAssignConfirmed(result: SearchResult, entity: SearchResultEntity, model: SingleSearchViewModel, dialog: DialogInterface?) {
      val intent = Intent()
      if ("solmero:entity:account" == result.type) {
        val extras = RoleDetailScreenInfoInterpreter.sendAssignResults(entity)

        intent.putExtras(extras)
      }
      model.resultIntentLiveData.value = Pair(Activity.RESULT_OK, intent)
    }

    private fun cancelDialog(dialog: DialogInterface) {
      dialog.cancel()
    }
  }

    companion object {
        /**
         * Shared by returnRosterEntry and onSuggestedMemberClicked; whatever reads the result
         * intent must use this same key.
         */
        private const val SINGLE_ROSTER_ENTRY = "search.roster.entry"
    }
}
