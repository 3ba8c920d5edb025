/*
 * Holds one process-wide SDK object, built once by init from an SdkConfig, that creates and owns
 * the shared preferences, crypto, work manager, the main and outgoing database wrappers, the HTTP
 * manager and the feature managers, many of which are handed this object itself. After
 * construction, init runs a one-time crypto upgrade and then restoreSession and initSdkData, each
 * guarded by its own flag so its body runs once until the flag is cleared. Callers reach the
 * managers through the getters. onLoginInit wipes both databases and rekeys them with the current
 * auth token, while startService and stopService drive TTService together with message expiry. On
 * a first-time install, expiring and vacuuming is deferred until an "initSdkData" event arrives on
 * the object's own pub/sub.
 */
package com.solmero.ttandroid.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkManager;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.TTEnvironmentPointer;
import com.solmero.ttandroid.SolmeRoInitializer;
import com.solmero.ttandroid.account.SolmeRoAccountManager;
import com.solmero.ttandroid.call.CallManager;
import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.db.DatabaseWrapper;
import com.solmero.ttandroid.expires.ExpiresHandler;
import com.solmero.ttandroid.http.NetworkTracker;
import com.solmero.ttandroid.http.retrofit.HttpManager;
import com.solmero.ttandroid.message.MessageSchedulingManager;
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper;
import com.solmero.ttandroid.modules.outgoing.OutgoingDatabaseWrapper;
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.prefs.AbsCrypto;
import com.solmero.ttandroid.prefs.CryptoUpgrader;
import com.solmero.ttandroid.prefs.SecureCrypto;
import com.solmero.ttandroid.prefs.SecureSharedPrefsManager;
import com.solmero.ttandroid.prefs.SharedPreferencesHelper;
import com.solmero.ttandroid.pubsub.EventsManager;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.roles.RoleManager;
import com.solmero.ttandroid.roster.RosterManager;
import com.solmero.ttandroid.search.SolmeRoSearchManager;
import com.solmero.ttandroid.security.SecurityEnforcer;
import com.solmero.ttandroid.settings.SettingsManager;
import com.solmero.ttandroid.sse.BatchUpdateHelper;
import com.solmero.ttandroid.sse.service.TTService;
import com.solmero.ttandroid.team.TeamRepository;
import com.solmero.ttandroid.user.PresenceManager;
import com.solmero.ttandroid.user.UserManager;
import com.solmero.ttandroid.workmanager.worker.VacuumDatabaseWorker;

import timber.log.Timber;

/**
 * Entry point to SolmeRo SDK.
 */
public class TT implements TTPubSub.Listener {
    /**
     * Written only inside the synchronized block of init, and volatile so the unsynchronized null
     * checks in init and getInstance see a fully published object.
     */
    private static volatile TT instance;
    @NonNull
    private final TTPubSub pubSub = new TTPubSub("TC SDK: PubSub", 5);
    @NonNull
    private final EventsManager eventsManager = new EventsManager();
    @NonNull
    private final AbsCrypto crypto = SecureCrypto.INSTANCE;

    @NonNull
    private final SdkConfig config;
    /**
     * Null below Lollipop, and PresenceManager is given this same possibly-null value.
     */
    @Nullable
    private final NetworkTracker networkTracker;
    @NonNull
    private final SharedPreferencesHelper prefsHelper;
    @NonNull
    private final SecureSharedPrefsManager securePrefs;
    @NonNull
    private final WorkManager workManager;
    @NonNull
    private final DatabaseWrapper databaseWrapper;
    @NonNull
    private final OutgoingDatabaseWrapper outgoingDbWrapper;
    @NonNull
    private final HttpManager httpManager;
    @NonNull
    private final SolmeRoAccountManager accountManager;
    @NonNull
    private final OrganizationManager organizationManager;
    @NonNull
    private final RosterManager rosterManager;
    @NonNull
    private final MessageSchedulingManager messageSchedulingManager;
    @NonNull
    private final SolmeRoInitializer initializer;
    @NonNull
    private final SolmeRoSearchManager searchManager;
    @NonNull
    private final ConversationManager conversationManager;
    @NonNull
    private final UserManager userManager;
    @NonNull
    private final SettingsManager settingsManager;
    @NonNull
    private final RoleManager roleManager;
    @NonNull
    private final ExpiresHandler expiresHandler;
    @NonNull
    private final CallManager callManager;
    @NonNull
    private final TeamRepository teamRepository;
    @NonNull
    private final PresenceManager presenceManager;

    /**
     * Guards restoreSession; only close clears it, which lets a later onLoginInit run the restore
     * again.
     */
    private boolean sessionReady;
    /**
     * Set to true only at the end of initSdkData and never cleared here, so that method's body
     * runs at most once per instance.
     */
    private boolean dataInitialized;

    private TT(SdkConfig config) {
        this.config = config;

        Timber.d("TT instantiated for client=%s", config.getAuthorityString());

        NonFatalErrorReporter.INSTANCE.mListener = config.getNonFatalErrorReporterListener();

        // NetworkTracker is only created on Lollipop or later; older devices get null, which is
        // why the getter is nullable.
        networkTracker = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new NetworkTracker(config.getContext()) : null;
        prefsHelper = new SharedPreferencesHelper(config.getContext());

        ((SecureCrypto) crypto).setSharedPrefsHelper(prefsHelper);

        // Built after crypto has received prefsHelper, so the crypto it wraps can already read
        // shared preferences.
        securePrefs = new SecureSharedPrefsManager(prefsHelper, crypto);
        workManager = initWorkManager(config.getContext());
        // The getters used here return fields already assigned above; moving this line above
        // prefsHelper or workManager would pass null.
        databaseWrapper = new DatabaseWrapper(config.getContext(), getSharedPrefsHelper(), getWorkManager());
        outgoingDbWrapper = new OutgoingDatabaseWrapper(config.getContext(), getSharedPrefsHelper());
        httpManager = new HttpManager(config);
        // Managers get a reference to this object while the constructor is still running, so any
        // getter for a field assigned further down still returns null at that moment.
        accountManager = new SolmeRoAccountManager(this);
        organizationManager = new OrganizationManager(this);
        rosterManager = new RosterManager(this);
        messageSchedulingManager = new MessageSchedulingManager(this);
        initializer = new SolmeRoInitializer(this);
        searchManager = new SolmeRoSearchManager(httpManager);
        conversationManager = new ConversationManager(this);
        userManager = new UserManager(this);
        settingsManager = new SettingsManager(securePrefs);
        roleManager = new RoleManager(this);
        expiresHandler = new ExpiresHandler(this);
        callManager = new CallManager(httpManager);
        teamRepository = new TeamRepository(this);
        presenceManager = new PresenceManager(httpManager, networkTracker);
    }

    /**
     * Restore session according to settings
     */
    private void restoreSession() {
        // A second call while the session is ready leaves the token, base URL and temp directory
        // untouched.
        if (sessionReady) {
            return;
        }

        // The stored REST key is copied into secure prefs as the token only when non-empty;
        // otherwise any existing token is kept.
        final String restKey = prefsHelper.getRestKey();
        if (!TextUtils.isEmpty(restKey)) {
            getSecurePrefs().setToken(restKey);
        }

        final String selectedBaseUrl = prefsHelper.getSelectedBaseUrl();
        // Without a saved selection the environment pointer keeps its current base URL.
        if (!TextUtils.isEmpty(selectedBaseUrl)) {
            TTEnvironmentPointer.setBaseUrl(selectedBaseUrl);
        }

        // Temporary attachment files are cleared on every session restore, not only on the first.
        AttachmentHelper.clearTempDirectory(config.getContext());

        userManager.init();

        // Set last, so if any step above throws the flag stays false and the next call retries
        // every step.
        sessionReady = true;
    }

    private void initSdkData() {
        if (dataInitialized) {
            return;
        }

        OutgoingMessageManager.getInstance(config.getContext()).init();

        // If first-time init has already happened, messages expire now; otherwise expiry waits
        // until an "initSdkData" event reaches onEventReceived.
        if (prefsHelper.hasFirstTimeInit()) {
            expireAndVacuum();
        } else {
            getTTPubSub().addListener("initSdkData", this);
        }

        // Both databases use the auth token as their password, and onLoginInit repeats this after
        // a wipe.
        final String authToken = accountManager.getAuthToken();
        databaseWrapper.setPassword(authToken);
        outgoingDbWrapper.setPassword(authToken);

        final String userId = getAccountManager().getUserId();
        // The upgrade migration and the security check run only when a user id is stored, that is,
        // for an account that has logged in.
        if (!TextUtils.isEmpty(userId)) {
            getSharedPrefsHelper().migrateUpgradesToWorkManager(getWorkManager(), userId);
            new SecurityEnforcer().checkSecure(null);
        }

        dataInitialized = true;
    }

    private void expireAndVacuum() {
        // Expiry runs directly on the calling thread, and only then is the vacuum queued as
        // background work for the current user id.
        expiresHandler.expireMessagesNow();
        VacuumDatabaseWorker.Companion.enqueue(getWorkManager(), getAccountManager().getUserId());
    }

    /**
     * Retrieve the instance. Must be initiated with a {@link SdkConfig} before using.
     *
     * @return a cached instance of {@link TT}.
     * @throws IllegalStateException in case there is no instance initialized.
     */
    @NonNull
    public static TT getInstance() throws IllegalStateException {
        // Every caller must go through init first; there is no lazy creation here.
        if (instance == null) {
            throw new IllegalStateException("SolmeRo must be initialized before being used. Call TT.init(context)");
        }

        return instance;
    }

    /**
     * Initialize the instance, also it restores previous session info such as BaseUrl and
     * RESTKey specified in SharedPreferences file.
     *
     * @param config contains the info required for the instance.
     * @return a cached instance of {@link TT}.
     */
    @NonNull
    public static TT init(final SdkConfig config) {
        // The application context is taken up front and used only by the crypto upgrade below.
        Context context = config.getContext().getApplicationContext();
        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner one stops two racing threads from both constructing.
        if (instance == null) {
            synchronized (TT.class) {
                if (instance == null) {
                    instance = new TT(config);

                    // The upgrade flag is set after the try block, so a failed upgrade is logged
                    // and is still marked done rather than retried on the next launch.
                    if (!instance.prefsHelper.isSDKUpgradedToSupportAndroidNDone()) {
                        try {
                            long startTime = System.currentTimeMillis();
                            new CryptoUpgrader(instance.getSharedPrefsHelper(),
                                    instance.getSecurePrefs()).upgrade(context);
                            long endTime = System.currentTimeMillis();
                            Timber.i("SpTest : Time to upgrade to N (ms) : %s", (endTime - startTime));
                        } catch (Exception e) {
                            Timber.e(e, "SpTest : Exception in upgrading to N");
                        }
                        instance.prefsHelper.setIsUpgradeToNDone(true);
                    }

                    // Session restore runs before data initialization, and both run only for the
                    // call that creates the instance.
                    instance.restoreSession();
                    instance.initSdkData();
                }
            }
        }

        // Later calls return the existing instance and ignore the config they pass.
        return instance;
    }

    @VisibleForTesting
    protected static WorkManager initWorkManager(Context context) {
        return WorkManager.getInstance(context);
    }

    /**
     * Mark the session as closed.
     */
    public void close() {
        // Only the session flag is cleared; databases, managers and the singleton stay alive.
        sessionReady = false;
    }

    @NonNull
    public SolmeRoAccountManager getAccountManager() {
        return accountManager;
    }

    @NonNull
    public CallManager getCallManager() {
        return callManager;
    }

    @Deprecated
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Context getContext() {
        return config.getContext();
    }

    @NonNull
    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    @NonNull
    public AbsCrypto getCrypto() {
        return crypto;
    }

    @NonNull
    public DatabaseWrapper getDatabaseHelper() {
        return databaseWrapper;
    }

    @NonNull
    public EventsManager getEventsManager() {
        return eventsManager;
    }

    @NonNull
    public ExpiresHandler getExpireHandler() {
        return expiresHandler;
    }

    @NonNull
    public HttpManager getHttpManager() {
        return httpManager;
    }

    @NonNull
    public MessageSchedulingManager getMessageSchedulingManager() {
        return messageSchedulingManager;
    }

    @Nullable
    public NetworkTracker getNetworkTracker() {
        return networkTracker;
    }

    @Nullable
    public BatchUpdateHelper getNewBatchUpdateHelper() {
        // Each call builds a new helper over the writable database, and returns null when the
        // wrapper has no writable database.
        final DatabaseWrapper dbHelper = getDatabaseHelper();
        final SupportSQLiteDatabase database = dbHelper.getWritableDatabase();
        if (database == null) {
            return null;
        }
        return new BatchUpdateHelper(database, getTTPubSub(), getEventsManager());
    }

    @NonNull
    public OrganizationManager getOrganizationManager() {
        return organizationManager;
    }

    @NonNull
    public OutgoingDatabaseWrapper getOutgoingDBHelperWrapper() {
        return outgoingDbWrapper;
    }

    @NonNull
    public PresenceManager getPresenceManager() {
        return presenceManager;
    }

    @NonNull
    public RoleManager getRoleManager() {
        return roleManager;
    }

    @NonNull
    public RosterManager getRosterManager() {
        return rosterManager;
    }

    @NonNull
    public SdkConfig getSdkConfig() {
        return config;
    }

    @NonNull
    public SolmeRoSearchManager getSearchManager() {
        return searchManager;
    }

    @NonNull
    public SecureSharedPrefsManager getSecurePrefs() {
        return securePrefs;
    }

    @NonNull
    public SettingsManager getSettingsManager() {
        return settingsManager;
    }

    @NonNull
    public SharedPreferencesHelper getSharedPrefsHelper() {
        return prefsHelper;
    }

    @NonNull
    public TTPubSub getTTPubSub() {
        return pubSub;
    }

    @NonNull
    public TeamRepository getTeamRepository() {
        return teamRepository;
    }

    @NonNull
    public SolmeRoInitializer getSolmeRoInitializer() {
        return initializer;
    }

    @NonNull
    public UserManager getUserManager() {
        return userManager;
    }

    @NonNull
    public WorkManager getWorkManager() {
        return workManager;
    }

    @Override
    public void onEventReceived(@NonNull String key, @Nullable Object data) {
        // Events with any other key are ignored; this one only arrives on the first-time path of
        // initSdkData.
        if ("initSdkData".equals(key)) {
            expireAndVacuum();
        }
    }


    public void onLoginInit() {
        // wipe both databases on a new login
        databaseWrapper.wipe();
        outgoingDbWrapper.wipe();
        // the databases are created anew, so mark both as already upgraded to SQLCipher 4
        getSharedPrefsHelper().setUpgradedToSQLCipher4(true);
        getSharedPrefsHelper().setOutgoingUpgradedToSQLCipher4(true);
        // The token is read after login, so it belongs to the new account rather than the one used
        // in initSdkData.
        final String authToken = getAccountManager().getAuthToken();
        databaseWrapper.setPassword(authToken);
        outgoingDbWrapper.setPassword(authToken);

        // This only has an effect if close was called first, or if the earlier restore never
        // finished.
        restoreSession();
    }

    public void setForegrounded(final boolean isForeground) {
        // Presence tracking and the account's presence status are both updated from the same
        // foreground flag.
        presenceManager.setForegrounded(isForeground);
        accountManager.setPresenceStatus(isForeground);
    }

    public void startService() {
        // Defaults to starting the service without forcing a reconnect.
        startService(false);
    }

    public void stopService() {
        final Intent intent = new Intent(config.getContext(), TTService.class);
        // Stopping the service also stops message expiry, mirroring startService.
        config.getContext().stopService(intent);

        expiresHandler.stopExpiringMessages();
    }

    /**
     * Delegates to the initializer, which reports the outcome through the listener.
     */
    public void sync(final SyncListener listener) {
        initializer.sync(listener);
    }

    public void startService(final boolean forceReconnect) {
        Timber.i("Start Service call");
        final Intent intent = new Intent(config.getContext(), TTService.class);
        // The reconnect choice travels to TTService as a boolean intent extra.
        intent.putExtra("force_reconnect", forceReconnect);

        config.getContext().startService(intent);

        // Message expiry is started alongside the service on every call, including repeated ones.
        expiresHandler.startExpiringMessages();
    }

    public static int getVersionCode() {
        // Always returns 0, independent of the version name below.
        return 0;
    }

    @NonNull
    public static String getVersionName() {
        return "4.1.0";
    }

    /**
     * Provides feedback on the status of the sync.
     */
    public interface SyncListener {

        /**
         * The sync has completed.
         */
        void onSyncComplete();

        /**
         * The sync has failed.
         */
        void onSyncFailed(final Throwable t);
    }
}
