/*
 * Holds everything that belongs to one signed-in user's session. Construction builds per-user
 * preferences, crypto, datastores, the database, the HTTP client and then the feature managers, in
 * the order they are declared; many managers receive this object and read properties declared
 * above them. All session coroutines run in loginScope. HTTP and websocket unauthorized signals
 * are passed to onUnauthorized with this Login. close() cancels that scope and then deletes the
 * user's stored data.
 */
package com.solmero.ttandroid.login

import androidx.work.WorkManager

import com.solmero.network.config.NetworkConfig
import com.solmero.ttandroid.TTEnvironmentPointer
import com.solmero.ttandroid.SolmeRoInitializer
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.api.SdkConfig
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.call.CallManager
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.conversation.LocalTypingManager
import com.solmero.ttandroid.db.DatabaseWrapper
import com.solmero.ttandroid.db.TableChanges
import com.solmero.ttandroid.expires.MessageExpireHandler.launchExpireMessages
import com.solmero.ttandroid.http.NetworkTracker
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.launch.EpicLaunchManager
import com.solmero.ttandroid.message.MessageSchedulingManager
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.pbx.PbxDataStore
import com.solmero.ttandroid.prefs.SecureCrypto
import com.solmero.ttandroid.prefs.SecureSharedPrefsManager
import com.solmero.ttandroid.prefs.SharedPreferencesHelper
import com.solmero.ttandroid.prefs.def.IntDefaultKey
import com.solmero.ttandroid.prefs.def.StringDefaultKey
import com.solmero.ttandroid.prefs.user.UserDataStore
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.roles.RoleManager
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.settings.SettingsManager
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.service.TCConnectionManager
import com.solmero.ttandroid.sse.service.TTService
import com.solmero.ttandroid.storage.datastore.app.AppDataStore
import com.solmero.ttandroid.storage.datastore.main.MainDataStore
import com.solmero.ttandroid.team.TeamRepository
import com.solmero.ttandroid.user.IsTypingRepository
import com.solmero.ttandroid.user.UserManager
import com.solmero.ttandroid.user.UserStatusManager
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import com.solmero.ttandroid.workmanager.worker.AvailabilityWorker
import com.solmero.ttandroid.workmanager.worker.VacuumDatabaseWorker

import java.io.Closeable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response

import timber.log.Timber

/**
 * Login session storage. All parts of an authenticated session.
 */
class Login(
    val userId: String,
    tt: TT,
    onCorrupt: (Throwable) -> Unit,
    private val onUnauthorized: (Login) -> Unit,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Closeable {

    init {
        Timber.d("Creating Login: %s", userId)
    }

    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so one failing child does not
     * cancel its siblings. The handler logs uncaught exceptions from launched coroutines instead
     * of letting them crash the app. close() cancels this scope, which stops every flow and job
     * started with it.
     */
    val loginScope: CoroutineScope = MainScope() + CoroutineExceptionHandler { context, throwable ->
        Timber.e(throwable, "Suppressed loginScope exception in context $context")
    }

    val sdkConfig: SdkConfig = tt.sdkConfig
    val isForeground: StateFlow<Boolean> = tt.isForeground
    val networkTracker: NetworkTracker = tt.networkTracker
    val mainDataStore: MainDataStore = tt.mainDataStore

    /**
     * EventsManager is tied to loginScope, so its work stops when the session closes.
     */
    val eventsManager: EventsManager = EventsManager(loginScope)

    // Storage data sources
    val sharedPrefsHelper: SharedPreferencesHelper =
        SharedPreferencesHelper(sdkConfig.context, userId)
    val appDataStore = AppDataStore(sdkConfig.context, userId)
    val userDataStore = UserDataStore(sdkConfig.context, userId)
    val crypto: SecureCrypto = SecureCrypto(sharedPrefsHelper)
    val pbxDataStore = PbxDataStore(sdkConfig.context, crypto, onCorrupt, userId)
    val securePrefs: SecureSharedPrefsManager =
        SecureSharedPrefsManager(sharedPrefsHelper, crypto, onCorrupt)

    // Managers
    val workManager: WorkManager = sdkConfig.workManager
    /**
     * authToken!! throws if no token is stored, so a Login can only be built after the token has
     * been saved. This initializer must stay below securePrefs because property initializers run
     * top to bottom.
     */
    val databaseHelper: DatabaseWrapper = DatabaseWrapper(
        sdkConfig.context,
        sharedPrefsHelper,
        DatabaseWrapper.getDatabaseName(userId),
        securePrefs.authToken!!,
        sdkConfig.databaseConfig,
    )
    /**
     * The base URL comes from the user's selected value, or TTEnvironmentPointer.baseUrl when none
     * is set. The initial stateIn value reads that preference synchronously, so the StateFlow
     * holds a usable URL before the eager collection emits. toHttpUrl throws on a malformed
     * string, and that would abort construction.
     */
    val httpManager = HttpManager(
        sharedPrefsHelper.flowOf(StringDefaultKey.SELECTED_BASE_URL, TTEnvironmentPointer.baseUrl)
            .map { it!!.toHttpUrl() }
            .stateIn(
                loginScope,
                SharingStarted.Eagerly,
                sharedPrefsHelper[StringDefaultKey.SELECTED_BASE_URL, TTEnvironmentPointer.baseUrl]!!.toHttpUrl()
            ),
        loginScope,
        securePrefs.authToken!!,
        sdkConfig.networkConfig,
        this::notifyUnauthorized,
        this::handleResponse,
    )
    /**
     * Each manager built with this can see only the properties declared above its own line.
     * Anything declared further down is still uninitialized while its constructor runs.
     */
    val accountManager = SolmeRoAccountManager(this)
    val conversationManager = ConversationManager(this, workManager)
    val rosterManager = RosterManager(this)
    val userManager = UserManager(this)
    val settingsManager = SettingsManager(securePrefs)
    val userStatusManager = UserStatusManager(this)
    val localTypingManager = LocalTypingManager(this)
    val isTypingRepository = IsTypingRepository(userId, loginScope)
    val callManager = CallManager(httpManager)
    val searchManager = SolmeRoSearchManager(httpManager)
    val roleManager = RoleManager(this)
    val teamRepository = TeamRepository(this)
    val messageSchedulingManager = MessageSchedulingManager(httpManager)
    val muteProcessor = MuteProcessor(this)
    val organizationManager = OrganizationManager(this)
    val solmeRoInitializer = SolmeRoInitializer(this)
    val epicLaunchManager = EpicLaunchManager(this)

    /**
     * This block runs after every property above has been initialized, because init blocks and
     * property initializers run in textual order.
     */
    init {

        // Apply pending database content changes once, then record the current content version
        TableChanges.getContentChanges(sharedPrefsHelper[IntDefaultKey.DATABASE_CONTENT_VERSION])
            ?.let { contentChanges ->
                WorkManagerUtil.applyToWorkManager(contentChanges, workManager, userId)
                // The version is written only when getContentChanges returns a non-null set. That
                // set is applied to WorkManager first, so a crash in between leaves the old
                // version stored and the changes are applied again on the next login.
                sharedPrefsHelper.edit {
                    put(IntDefaultKey.DATABASE_CONTENT_VERSION, 6)
                }
            }

        // Both workers are enqueued with userId, so each signed-in user gets their own scheduled
        // work.
        VacuumDatabaseWorker.enqueue(workManager, userId)
        AvailabilityWorker.enqueue(workManager, userId)

        launchExpireMessages()
    }

    /**
     * This is passed to HttpManager as a function reference, so the HTTP layer can report
     * unauthorized responses without holding this Login directly.
     */
    private fun notifyUnauthorized() = onUnauthorized(this)

    private fun handleResponse(response: Response, request: HttpUrl) =
        solmeRoInitializer.onResponse(response, request)

    private fun deleteAttachments() {
        val context = sdkConfig.context
        Timber.d("Delete all attachment files")
        AttachmentHelper.clearUserAttachments(context, userId)
    }

    /**
     * The scope is cancelled first, so running coroutines stop before the storage they use is
     * deleted. After close the object should not be used, because its preferences, datastores and
     * database have been wiped.
     */
    override fun close() {
        Timber.d("Closing Login: %s", userId)
        loginScope.cancel("Logged Out")

        sharedPrefsHelper.delete()
        appDataStore.delete()
        userDataStore.delete()
        pbxDataStore.delete()
        // crypto is reset only after pbxDataStore is deleted, since that datastore was built with
        // this crypto instance.
        crypto.reset()

        deleteAttachments()
        databaseHelper.wipe()
        isTypingRepository.clear()
        organizationManager.close()
        roleManager.close()
    }

    /**
     * By default this reads the service's current value from ttServiceFlow. It returns null when
     * no service is running, when the managers map is null, or when there is no entry for userId.
     */
    fun findConnectionManager(ttService: TTService? = TTService.ttServiceFlow.value): TCConnectionManager? =
        ttService?.tcConnectionManagers?.value?.get(userId)

    val networkConfig: NetworkConfig
        get() = sdkConfig.networkConfig

    /**
     * The getter creates a new helper on every access, so callers that need a single helper should
     * keep their own reference.
     */
    val newBatchUpdateHelper: BatchUpdateHelper
        get() = BatchUpdateHelper(databaseHelper.roomDatabase, this)

    /**
     * 401 triggers the same unauthorized callback used by HTTP, and 440 puts the account into
     * hibernation. Every other code is ignored.
     */
    fun onWebSocketCode(code: Int) {
        if (code == 401) onUnauthorized(this)
        else if (code == 440) accountManager.setHibernateStatus(true)
    }

    /**
     * Only the user manager's cache is cleared here. Other managers keep their in-memory state.
     */
    internal fun trimMemory() {
        userManager.clearCache()
    }
}
